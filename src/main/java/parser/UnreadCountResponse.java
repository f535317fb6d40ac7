/*
 * Holds notification and total unread counts as ints, with a MATRIID String and an int JSONTYPE.
 */
package parser;

public final class UnreadCountResponse extends ApiResponse3 {
    public int NOTIFICATIONUNREADCOUNT;
    public int JSONTYPE;
    public String MATRIID;
    public int TOTALUNREADCOUNT;

}
