/*
 * Receives Firebase Cloud Messaging messages and turns their data payload into system
 * notifications. For each message it copies the data map into a PushMessage and creates a fresh
 * PushMessagePresenter, with this service as both its view and its navigator. It then passes the
 * presenter the message and a flag for whether this app's package is on top. The presenter calls
 * back one of the show*Notification methods. Each of those builds a NotificationCompat
 * notification whose tap opens a detail or main screen. It is posted under one fixed tag and id,
 * so a newer notification replaces the one already on screen.
 */
package com.valteno.creatuaplicacion.global.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.util.Pair;
import android.util.Log;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.util.SString;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.NotificationDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.OfferDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.PushMessagePresenter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.List;

public class CCFirebaseMessagingService extends FirebaseMessagingService
        implements PushMessagePresenter.MVPView, PushMessagePresenter.Navigator {

    private static final String TAG = CCFirebaseMessagingService.class.getCanonicalName();

    /**
     * Group key set on every notification built here. Each of them is also flagged as the summary
     * of that group.
     */
    private static final String GROUP_NOTIFICATIONS = "notifications";
    /**
     * Used with the fixed tag in showNotification, this id makes each post replace the previous
     * notification instead of stacking a new one.
     */
    private static final int NOTIFICATION_ID = 1234;

    private static final String NOTIFICATION_FIELD_TITLE = "title";
    private static final String NOTIFICATION_FIELD_ID = "id";
    private static final String NOTIFICATION_FIELD_CHAT_ID = "idchat";
    private static final String NOTIFICATION_FIELD_ORDER_ID = "idpedido";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());

        // A new presenter is built for each message. View and navigator must be set before
        // onPushReceived, because the presenter reports back only through those callbacks.
        PushMessagePresenter presenter = new PushMessagePresenter(userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);

        PushMessage pushMessage = new PushMessage();
        // hasData follows the size of the map. The loop below copies every key and value, so the
        // presenter can read fields by name through getData.
        pushMessage.setHasData(remoteMessage.getData() != null && remoteMessage.getData().size()>0);
        if (remoteMessage.getData().size() > 0) {
            for (Iterator<String> iter = remoteMessage.getData().keySet().iterator(); iter.hasNext(); ) {
                String field = iter.next();
                pushMessage.setData(field,remoteMessage.getData().get(field));
            }
            // Only payloads that carry data reach the presenter. The package name, the first item
            // of the pair, decides userInsideThisApp. When no task is listed the package is the
            // empty string and the flag is false.
            boolean userInsideThisApp = isUserInsideThisApp(getCurrentPackageAndClass().first);
            presenter.onPushReceived(pushMessage, userInsideThisApp);
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // A notification payload is only logged here; this method does not show it.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Parses a numeric field such as "42" to 42. Any text that is not a valid long, for example ""
     * or "abc", gives 0 instead of an exception.
     */
    protected long parseLongField(String field) {
        long parsed;
        try {
            parsed = Long.parseLong(field);
        } catch (NumberFormatException e) {
            parsed = 0;
        }
        return parsed;
    }

    /**
     * Case-insensitive comparison of the given package with the app's fixed package name. The
     * empty string returned when no task is listed gives false.
     */
    protected boolean isUserInsideThisApp(String currentPkgName) {
        return currentPkgName.equalsIgnoreCase("com.valteno.creatuaplicacion.tiresur");
    }

    /**
     * Returns (package, class) of the top activity of the first running task, or two empty strings
     * when the list is empty (since Android 5 it holds only this app's own tasks: none when the app
     * has no screen open, the usual case for a push).
     */
    protected Pair<String,String> getCurrentPackageAndClass() {
        ActivityManager am = (ActivityManager)getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        // The first in the list of RunningTasks is always the foreground task.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        // Checked before get(0), which would throw on an empty list.
        if (taskInfo.isEmpty()) {
            return new Pair<String,String>("", "");
        }
        SString clsname = new SString(taskInfo.get(0).topActivity.getClassName());
        SString pckname = new SString(taskInfo.get(0).topActivity.getPackageName());
        return new Pair<String,String>(pckname.str(),clsname.str());
    }

    /**
     * Calling notify again with the same tag and NOTIFICATION_ID updates the existing notification
     * in place, so at most one notification from this service is visible at a time.
     */
    private void showNotification(Notification not) {
        NotificationManagerCompat mNotifyMgr =
                NotificationManagerCompat.from(this);
        mNotifyMgr.notify("com.valteno.creatuaplicacion.tiresur", NOTIFICATION_ID, not);
    }

    /**
     * Builds a notification titled with the app name and showing the given message. It uses the
     * short post vibration, and a tap opens MainActivity with the extra eventId.
     */
    private Notification createSingleNotificationForPost(long eventId, String message) {
        int icon = getIconResId();
        // The small icon is also decoded to a bitmap and used as the Android Wear background.
        final Bitmap bmp = BitmapFactory.decodeResource(getResources(), icon);
        final NotificationCompat.WearableExtender wearAble =
                new NotificationCompat.WearableExtender()
                        .setBackground(bmp);

        // The device's default notification sound.
        Uri mp3Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(icon)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setGroup(GROUP_NOTIFICATIONS)
                        .setGroupSummary(true)
                        .setSound(mp3Uri)     // sound
                        .extend(wearAble)         // specific settings for android wear
                        .setVibrate(getVibrationPatternForPost())// vibration
                        .setLights(Color.RED, 3000, 3000);        // Set the ARGB color to use,milliseconds to turn on,milliseconds to turn off

        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // finished, so it comes back to the top of the stack.
        Intent notIntent = new Intent(getApplicationContext(), MainActivity.class);
        notIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notIntent.putExtra("eventId", eventId);

        // Request code 0 plus an intent that differs only in its extras matches any earlier
        // pending intent to this activity. FLAG_CANCEL_CURRENT cancels that one, so the tap
        // carries the new eventId.
        PendingIntent contIntent = PendingIntent.getActivity(this, 0, notIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        mBuilder.setContentIntent(contIntent);
        return mBuilder.build();
    }

    /**
     * Same layout as the post notification, but with the one-second vibration. A tap opens
     * OfferDetailActivity with the extra offerId.
     */
    private Notification createSingleNotificationForOffer(long offerId, String message) {
        int icon = getIconResId();
        final Bitmap bmp = BitmapFactory.decodeResource(getResources(), icon);
        final NotificationCompat.WearableExtender wearAble =
                new NotificationCompat.WearableExtender()
                        .setBackground(bmp);

        Uri mp3Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(icon)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setGroup(GROUP_NOTIFICATIONS)
                        .setGroupSummary(true)
                        .setSound(mp3Uri)     // sound
                        .extend(wearAble)         // specific settings for android wear
                        .setVibrate(getVibrationPatternForOrder())// vibration
                        .setLights(Color.RED, 3000, 3000);        // Set the ARGB color to use,milliseconds to turn on,milliseconds to turn off

        Intent notIntent = new Intent(getApplicationContext(), OfferDetailActivity.class);
        notIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notIntent.putExtra("offerId", offerId);

        // As above, cancel-current replaces the previous pending intent for OfferDetailActivity,
        // so the tap carries the newest offerId.
        PendingIntent contIntent = PendingIntent.getActivity(this, 0, notIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        mBuilder.setContentIntent(contIntent);
        return mBuilder.build();
    }

    /**
     * Gives the envelope mipmap on every SDK level. It is used as the small icon and, decoded, as
     * the wearable background.
     */
    protected int getIconResId() {
        boolean useWhiteSmallIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        int icon = (useWhiteSmallIcon) ? R.mipmap.ic_envelope: R.mipmap.ic_envelope;
        return icon;
    }

    private long[] getVibrationPattern() {
        return new long[]{0, 1000};
    }

    /**
     * Durations in milliseconds that alternate wait and vibrate, starting with a wait: 0 wait, 200
     * on, 0 off, 200 on, which comes to about 400 ms of vibration.
     */
    private long[] getVibrationPatternForPost() {
        return new long[]{0, 200, 0, 200};
    }

    /**
     * 0 ms wait, then a single 1000 ms vibration. The offer and file notifications also use this
     * pattern.
     */
    private long[] getVibrationPatternForOrder() {
        return new long[]{0, 1000};
    }

    /**
     * Presenter callback for an order. The id goes to the offer builder as offerId, so the tap
     * opens OfferDetailActivity.
     */
    @Override
    public void showNotificationForOrder(long orderId, String message) {
        Notification notification = createSingleNotificationForOffer(orderId, message);
        showNotification(notification);
    }

    @Override
    public void showNotificationForOffer(long offerId, String message) {
        Notification notification = createSingleNotificationForOffer(offerId, message);
        showNotification(notification);
    }

    /**
     * The image, PDF and text callbacks all build the same notification from the CNotification.
     * Only the presenter's choice of callback differs between them.
     */
    @Override
    public void showImageNotification(CNotification cnotification) {
        Notification notification = createAndroidNotificationForFile(cnotification);
        showNotification(notification);
    }

    @Override
    public void showPdfNotification(CNotification cnotification) {
        Notification notification = createAndroidNotificationForFile(cnotification);
        showNotification(notification);
    }

    @Override
    public void showTextNotification(CNotification cnotification) {
        Notification notification = createAndroidNotificationForFile(cnotification);
        showNotification(notification);
    }

    /**
     * Takes the title and text from the CNotification instead of the app name. A tap opens
     * NotificationDetailActivity with the notification's id under the extra notificationId.
     */
    private Notification createAndroidNotificationForFile(CNotification cnotification) {
        int icon = getIconResId();
        final Bitmap bmp = BitmapFactory.decodeResource(getResources(), icon);
        final NotificationCompat.WearableExtender wearAble =
                new NotificationCompat.WearableExtender()
                        .setBackground(bmp);

        Uri mp3Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(icon)
                        .setContentTitle(cnotification.getTitle())
                        .setContentText(cnotification.getText())
                        .setAutoCancel(true)
                        .setGroup(GROUP_NOTIFICATIONS)
                        .setGroupSummary(true)
                        .setSound(mp3Uri)     // sound
                        .extend(wearAble)         // specific settings for android wear
                        .setVibrate(getVibrationPatternForOrder())// vibration
                        .setLights(Color.RED, 3000, 3000);        // Set the ARGB color to use,milliseconds to turn on,milliseconds to turn off

        Intent notIntent = new Intent(getApplicationContext(), NotificationDetailActivity.class);
        notIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notIntent.putExtra("notificationId", cnotification.getId());

        // Same request code 0 and cancel-current rule as the other builders, so a tap delivers the
        // newest notificationId.
        PendingIntent contIntent = PendingIntent.getActivity(this, 0, notIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        mBuilder.setContentIntent(contIntent);
        return mBuilder.build();
    }
}
