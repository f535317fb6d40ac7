package Util;

/**
 * Util.MissedCallNotifier: readies the call before a notification channel is made. Channels exist
 * from API 26 on, which the caller checks, so there is nothing more to ready here.
 */
public final class ChannelApiHelper {
    public static void prepareChannel() {
    }
}
