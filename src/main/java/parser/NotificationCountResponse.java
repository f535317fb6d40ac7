/*
 * Holds an unread notification count and a list of update times as Strings, null until assigned.
 */
package parser;

import java.util.ArrayList;

public final class NotificationCountResponse extends ApiResponse3 {
    public ArrayList<String> UpdateTime;
    public int NOTIFICATIONUNREADCOUNT;

}
