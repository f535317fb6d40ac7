/*
 * Posts a missed-call notification for an incoming call signal, with one voice method and one
 * video method that follow the same flow. Each method raises a stored counter keyed from caller id
 * and call type, and creates the channel on newer platforms. It fills the q instance with caller
 * text, a delete broadcast and two activity actions. It then either starts a Glide load of the
 * caller photo into a target object, or calls postNotification at once with the launcher icon.
 * Afterwards the ongoing call notification is cancelled and shared Constants call fields are
 * cleared.
 */
package Util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.q;

import com.seldenor.AppState;
import com.seldenor.NotificationClearReciever;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.revamplogin.SplashScreenActivity;

import parser.CallSignalMessage;
import storage.PreferenceStore;

public final class MissedCallNotifier {
    /**
     * Single shared instance; the show methods are instance methods and pass this instance on to
     * the image target objects.
     */
    public static final MissedCallNotifier INSTANCE = new MissedCallNotifier();
    /**
     * Each show method sets this to FLAG_IMMUTABLE before making any PendingIntent, so those
     * methods never use its initial 0; both methods share it on the single instance.
     */
    public int pendingIntentFlags = 0;

    public final void showVoipMissedCall(Context context, CallSignalMessage callSignalMessage) {
        try {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The counter is looked up under a key built from the caller id and the call type.
            String missedCallKey = Constants.getVoipMissedCallKey(callSignalMessage.uId, callSignalMessage.callType);

            PreferenceStore.getInstance();
            // The count is read, incremented and written back before the notification is set up,
            // so a later exception still leaves it raised; for example, a stored 2 becomes 3 and
            // the text then reads "3 " plus the plural string.
            int missedCalls = (Integer) PreferenceStore.getValue(0, missedCallKey);
            missedCalls++;
            PreferenceStore.getInstance();
            PreferenceStore.putValue(missedCallKey, missedCalls);

            String notificationChannelId = context.getString(R.string.channel_user_comm_id);
            // Notification channels exist only from Android O; below that the channel id is still
            // passed to q but no channel is created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String notificationChannelName = context.getString(R.string.channel_user_comm);
                ChannelApiHelper.prepareChannel();
                notificationManager.createNotificationChannel(
                        ChannelReceiverHelper.createChannel(
                                notificationChannelId,
                                notificationChannelName));
            }

            BitmapFactory.decodeResource(
                    context.getResources(), R.drawable.ic_launcher);
            q smallIconId = new q(context, notificationChannelId);
            smallIconId.B.icon = R.drawable.notification_logo;
            smallIconId.f(16, true);

            // Combines name and id; a name A with id 42 gives "A (42)".
            smallIconId.e = q.c(callSignalMessage.sName + " (" + callSignalMessage.uId + ")");
            // A count of exactly 1 uses the singular string; any other count puts the number in
            // front, so 4 gives "4 " followed by the plural missed-calls string.
            smallIconId.f = q.c(missedCalls == 1 ?
                    context.getString(R.string.missed_call) :
                    missedCalls + " " + context.getString(R.string.missed_calls));
            smallIconId.k = Notification.PRIORITY_DEFAULT;
            pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE;

            // Notification deleted.
            Intent onCreateIntent = new Intent(context, NotificationClearReciever.class);
            // Stored as B's deleteIntent; the broadcast goes to NotificationClearReciever with
            // request code 0.
            PendingIntent deletePendingIntent = PendingIntent.getBroadcast(
                    context.getApplicationContext(), 0, onCreateIntent, pendingIntentFlags);
            smallIconId.B.deleteIntent = deletePendingIntent;
            smallIconId.d(true);

            Intent i = new Intent(context, SplashScreenActivity.class);
            // A non-null, non-empty member token sends the tap to HomeScreen, otherwise to
            // SplashScreenActivity; each intent below repeats the same test.
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals(""))
                i = new Intent(context, HomeScreen.class);

            // A random action makes each Intent differ under Intent.filterEquals, so the two
            // PendingIntents that share request code 1 stay separate instead of one matching the
            // other and reusing its extras.
            i.setAction("" + Math.random());
            i.putExtra("FromPushnotification", true);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AppState.getInstance().CURRENT_PAGE_TYPE = 1405;
            // The call-back path is marked by Landing 2 and the voip_missed_call extra; the
            // view-profile intent below uses Landing 1 plus MatriId and ViewProfile instead.
            i.putExtra("voip_missed_call", "SearchMatchingProfiles");
            i.putExtra("VoipMissedCallType", callSignalMessage.callType);
            i.putExtra("MissedCallUserId", callSignalMessage.uId);
            i.putExtra("MissedCallUserName", callSignalMessage.sName);
            i.putExtra("MissedCallUserImage", callSignalMessage.sImage);
            i.putExtra("messageType", 90);
            i.putExtra("Landing", 2);

            // FLAG_ONE_SHOT lets this PendingIntent be sent only once, and FLAG_IMMUTABLE stops
            // the sender from changing its extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 1, i, pendingIntentFlags | PendingIntent.FLAG_ONE_SHOT);

            Intent pIntent = new Intent(context, SplashScreenActivity.class);
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals(""))
                pIntent = new Intent(context, HomeScreen.class);
            pIntent.setAction("" + Math.random());
            pIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            pIntent.putExtra("MatriId", callSignalMessage.uId);
            pIntent.putExtra("ViewProfile", true);
            pIntent.putExtra("FromPushnotification", true);
            pIntent.putExtra("VoipMissedCallType", callSignalMessage.callType);
            pIntent.putExtra("MissedCallUserId", callSignalMessage.uId);
            pIntent.putExtra("MissedCallUserName", callSignalMessage.sName);
            pIntent.putExtra("MissedCallUserImage", callSignalMessage.sImage);
            pIntent.putExtra("messageType", 90);
            pIntent.putExtra("Landing", 1);

            PendingIntent viewPendingIntent = PendingIntent.getActivity(
                    context, 1, pIntent, pendingIntentFlags | PendingIntent.FLAG_ONE_SHOT);
            // Actions are added in the order View Profile, then Call Back; the call-back
            // PendingIntent is also assigned to g.
            smallIconId.a(0, "View Profile", viewPendingIntent);
            smallIconId.a(0, "Call Back", pendingIntent);
            smallIconId.g = pendingIntent;

            Notification notification = smallIconId.b();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults |= Notification.DEFAULT_SOUND;

            // The id is built from uId and callType; notify with an id that is already showing
            // replaces that notification instead of adding a second one.
            int notifyId = Constants.getVoipNotifyId(callSignalMessage.uId, callSignalMessage.callType);

            // A non-empty image URL starts a Glide bitmap request handed to NotificationIconTarget
            // with the id, manager, context and q instance; a null or empty URL posts at once with
            // the launcher bitmap.
            if (callSignalMessage.sImage != null && !callSignalMessage.sImage.equals("")) {
                com.bumptech.glide.l<Bitmap> bitmap = com.bumptech.glide.b.c(context).b(context).b().H(callSignalMessage.sImage);
                bitmap.F(new NotificationIconTarget(
                        notifyId,
                        this,
                        notificationManager,
                        context,
                        smallIconId
                ), null, bitmap, com.bumptech.glide.util.e.a);
            } else {
                postNotification(notificationManager, smallIconId, notifyId,
                        BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
            }

            // Runs right after the post or the start of the image request; it cancels the ongoing
            // call notification and clears the shared pushparser and voipSocketResult fields.
            Constants.cancelVoipCallNotification(context);
            Constants.pushparser = null;
            Constants.voipSocketResult = null;
        } catch (Exception e) {
            e.getMessage();
            // On any exception the call notification is still cancelled, but pushparser and
            // voipSocketResult keep their values and a counter already written stays raised.
            Constants.cancelVoipCallNotification(context);
        }
    }

    /**
     * Same flow as showVoipMissedCall but with the video strings and NotificationLargeIconTarget;
     * it builds the view-profile intent before the call-back one and does not call d(true).
     */
    public final void showVideoMissedCall(Context context, CallSignalMessage callSignalMessage) {
        try {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            String missedCallKey = Constants.getVoipMissedCallKey(callSignalMessage.uId, callSignalMessage.callType);

            // Get the Counting Value For the user and increment.
            PreferenceStore.getInstance();
            int mssCounter = (Integer) PreferenceStore.getValue(0, missedCallKey);
            mssCounter++;
            PreferenceStore.getInstance();
            PreferenceStore.putValue(missedCallKey, mssCounter);

            String notificationChannelId = context.getString(R.string.channel_user_comm_id);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String notificationChannelName = context.getString(R.string.channel_user_comm);
                ChannelApiHelper.prepareChannel();
                notificationManager.createNotificationChannel(
                        ChannelReceiverHelper.createChannel(
                                notificationChannelId,
                                notificationChannelName));
            }

            BitmapFactory.decodeResource(
                    context.getResources(), R.drawable.ic_launcher);
            q smallIconId = new q(context, notificationChannelId);

            smallIconId.e = q.c(callSignalMessage.sName + " (" + callSignalMessage.uId + ")");
            smallIconId.f = q.c(mssCounter == 1 ?
                    context.getString(R.string.video_missed_call) :
                    mssCounter + " " + context.getString(R.string.video_missed_calls));
            smallIconId.k = Notification.PRIORITY_DEFAULT;

            smallIconId.B.icon = R.drawable.notification_logo;
            smallIconId.f(16, true);

            pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE;

            // Notification deleted.
            Intent onCreateIntent = new Intent(context, NotificationClearReciever.class);
            PendingIntent deletePendingIntent = PendingIntent.getBroadcast(
                    context.getApplicationContext(), 0, onCreateIntent, pendingIntentFlags);
            smallIconId.B.deleteIntent = deletePendingIntent;

            Intent pIntent = new Intent(context, SplashScreenActivity.class);
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals(""))
                pIntent = new Intent(context, HomeScreen.class);
            pIntent.setAction("" + Math.random());
            pIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            pIntent.putExtra("MatriId", callSignalMessage.uId);
            pIntent.putExtra("ViewProfile", true);
            pIntent.putExtra("FromPushnotification", true);
            pIntent.putExtra("VoipMissedCallType", callSignalMessage.callType);
            pIntent.putExtra("MissedCallUserId", callSignalMessage.uId);
            pIntent.putExtra("MissedCallUserName", callSignalMessage.sName);
            pIntent.putExtra("MissedCallUserImage", callSignalMessage.sImage);
            pIntent.putExtra("messageType", 90);
            pIntent.putExtra("Landing", 1);

            PendingIntent viewPendingIntent = PendingIntent.getActivity(
                    context, 1, pIntent, pendingIntentFlags | PendingIntent.FLAG_ONE_SHOT);

            Intent callBackIntent = new Intent(context, SplashScreenActivity.class);
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals(""))
                callBackIntent = new Intent(context, HomeScreen.class);
            callBackIntent.setAction("" + Math.random());
            callBackIntent.putExtra("FromPushnotification", true);
            callBackIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AppState.getInstance().CURRENT_PAGE_TYPE = 1405;
            callBackIntent.putExtra("voip_missed_call", "SearchMatchingProfiles");
            callBackIntent.putExtra("VoipMissedCallType", callSignalMessage.callType);
            callBackIntent.putExtra("MissedCallUserId", callSignalMessage.uId);
            callBackIntent.putExtra("MissedCallUserName", callSignalMessage.sName);
            callBackIntent.putExtra("MissedCallUserImage", callSignalMessage.sImage);
            callBackIntent.putExtra("messageType", 90);
            callBackIntent.putExtra("Landing", 2);

            // The flags are written out here; they equal pendingIntentFlags | FLAG_ONE_SHOT
            // because the field was just set to FLAG_IMMUTABLE.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 1, callBackIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            smallIconId.a(0, "View Profile", viewPendingIntent);
            smallIconId.a(0, "Call Back", pendingIntent);
            smallIconId.g = pendingIntent;

            int notifyId = Constants.getVoipNotifyId(callSignalMessage.uId, callSignalMessage.callType);

            if (callSignalMessage.sImage != null && !callSignalMessage.sImage.equals("")) {
                com.bumptech.glide.l<Bitmap> bitmap = com.bumptech.glide.b.c(context).b(context).b().H(callSignalMessage.sImage);
                // Receives the same arguments as the voice path, but the target is
                // NotificationLargeIconTarget instead of NotificationIconTarget.
                bitmap.F(new NotificationLargeIconTarget(
                        notifyId,
                        this,
                        notificationManager,
                        context,
                        smallIconId
                ), null, bitmap, com.bumptech.glide.util.e.a);
            } else {
                postNotification(notificationManager, smallIconId, notifyId,
                        BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
            }

            Constants.cancelVoipCallNotification(context);
            Constants.pushparser = null;
            Constants.voipSocketResult = null;
        } catch (Exception e) {
            e.getMessage();
            Constants.cancelVoipCallNotification(context);
        }
    }

    /**
     * Final step shared by both paths: it hands the bitmap to iconId.g and builds with b(). It ORs
     * in auto-cancel and default sound so flags set by b() are kept, and posts under notifyId,
     * replacing any notification already showing that id.
     */
    public static void postNotification(
            NotificationManager notificationManager,
            q iconId,
            int notifyId,
            Bitmap bitmap) {
        iconId.g(bitmap);
        Notification notification = iconId.b();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notificationManager.notify(notifyId, notification);
    }
}
