/*
 * Runs a service that shows an ongoing foreground notification with four buttons. Each button
 * sends a broadcast to NotificationReceiverNew, which opens the matching screen using the service
 * instance stored when the service was started. Clients in the same process get the service
 * through LocalBinder and must call initCustomNotification to show the notification and stop to
 * remove it. A CHECK_NOTIFICATION broadcast, received while the service is alive, cancels the
 * notification. The manager, builder and views are static, so they are shared with other code and
 * stay null until initCustomNotification first runs.
 */
package com.quarilor.vpnpro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.quarilor.vpnpro.activities.CheckIpActivity;
import com.quarilor.vpnpro.activities.SecurityCheckActivity;
import com.quarilor.vpnpro.activities.ServersActivity;
import com.quarilor.vpnpro.activities.SignalBoosterActivity;

public class NotificationConnectionService extends Service {

    public static final String NOTIFICATION_CHANNEL_ID = "notification_connection_service_channel";
    /**
     * The same id is used for startForeground, notify and every cancel, so all of them act on one
     * notification slot.
     */
    private static final int NOTIFICATION_ID = 2;
    public static NotificationManager notificationManager;
    public static NotificationCompat.Builder notificationBuilder;
    public static RemoteViews remoteContentViews;
    public static int list = 0;
    /**
     * Assigned only in onStartCommand and cleared in onDestroy, so getInstance returns null until
     * the service has been started, even if it has already been bound.
     */
    static NotificationConnectionService mInstance;
    private final IBinder iBinder = new LocalBinder();
    private PendingIntent protectorIntent, serversIntent, checkIpIntent, boosterIntent;


    public static NotificationConnectionService getInstance() {
        return mInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, and the two calls must stay paired, or a
        // registration is leaked or unregistering a receiver that was never registered throws.
        registerReceiver(cancelNotification, new IntentFilter(Config.CHECK_NOTIFICATION));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mInstance = this;
        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // mInstance stays null until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        Log.e("Destroyed", "Called");
        unregisterReceiver(cancelNotification);
        mInstance = null;
        // Clears the shared bound flag in Config so other code sees the service as gone.
        Config.isServiceBound = false;
    }

    /**
     * Removes the notification and drops foreground status, but does not stop the service itself.
     */
    public void stop() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        stopForeground(true);
    }

    public void initCustomNotification() {
        // Drops any earlier foreground notification so a repeated call replaces it instead of
        // stacking.
        stopForeground(true);
        remoteContentViews = new RemoteViews(getPackageName(), R.layout.noti_layout_sec);
        serversIntent = receiverIntent(Config.SERVER_VIP);
        checkIpIntent = receiverIntent(Config.CHECK_IP);
        protectorIntent = receiverIntent(Config.NETWORK_PROTECTOR);
        boosterIntent = receiverIntent(Config.NETWORK_BOOSTER);
        remoteContentViews.setOnClickPendingIntent(R.id.noti_servers, serversIntent);
        remoteContentViews.setOnClickPendingIntent(R.id.noti_check_ip, checkIpIntent);
        remoteContentViews.setOnClickPendingIntent(R.id.noti_protector, protectorIntent);
        remoteContentViews.setOnClickPendingIntent(R.id.noti_booster, boosterIntent);
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later require a channel before posting. It is created at low
            // importance with vibration off, and recreating an existing id does not add a second
            // channel.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        // This notification is built before the ongoing, no-auto-cancel and chronometer settings
        // below, so the copy passed to startForeground lacks them. The notify call then reposts
        // under the same id with a fresh build that includes them.
        Notification notification = notificationBuilder.setSmallIcon(R.drawable.app_icon).setContent(remoteContentViews).setVisibility(NotificationCompat.VISIBILITY_PRIVATE).setPriority(NotificationCompat.PRIORITY_MAX).build();
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setUsesChronometer(true);
        startForeground(NOTIFICATION_ID, notification);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    // A broadcast to NotificationReceiverNew with the action that picks its screen
    private PendingIntent receiverIntent(String action) {
        Intent intent = new Intent(this, NotificationReceiverNew.class).setAction(action);
        // All four share request code 0, but their actions differ, so the system keeps them as
        // four separate PendingIntents instead of merging them into one.
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private BroadcastReceiver cancelNotification = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cancelNotification();
        }
    };

    private void cancelNotification() {
        if (notificationManager != null)
            notificationManager.cancel(NOTIFICATION_ID);
    }


    public static class NotificationReceiverNew extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions other than the four below do nothing. Each case starts its screen from the
            // stored service instance, so it depends on onStartCommand having run.
            switch (intent.getAction()) {
                case Config.SERVER_VIP:
                    Intent intent2 = new Intent(mInstance, ServersActivity.class);
                    // A new task flag is required because the activity is started from a service
                    // context, not from an activity.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mInstance.startActivity(intent2);
                    break;
                case Config.CHECK_IP:
                    Intent intent5 = new Intent(mInstance, CheckIpActivity.class);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mInstance.startActivity(intent5);
                    break;
                case Config.NETWORK_PROTECTOR:
                    Intent intent3 = new Intent(mInstance, SecurityCheckActivity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mInstance.startActivity(intent3);
                    break;
                case Config.NETWORK_BOOSTER:
                    Intent intent4 = new Intent(mInstance, SignalBoosterActivity.class);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mInstance.startActivity(intent4);
                    break;

            }
        }
    }


    /**
     * Hands same-process clients the running service object directly, which is how they reach
     * initCustomNotification and stop.
     */
    public class LocalBinder extends Binder {
        public NotificationConnectionService getService() {
            Log.e("LocalBinder", "getService");
            return NotificationConnectionService.this;
        }
    }


}
