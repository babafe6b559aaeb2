/*
 * Checks the notification of the app's connection service under Robolectric. Each test starts with
 * StartApp.launch, which creates NotificationConnectionService and registers its binder before
 * opening the launcher screen. The tests then expect that screen to start and bind the service,
 * and the service to post the noti_layout_sec notification, also as its foreground notification.
 * They also expect each shortcut in that layout to open its screen, and onDestroy to remove the
 * notification and clear Config.isServiceBound.
 */
package com.quarilor.vpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.FrameLayout;
import android.view.View;

import com.quarilor.vpnpro.activities.CheckIpActivity;
import com.quarilor.vpnpro.activities.SecurityCheckActivity;
import com.quarilor.vpnpro.activities.ServersActivity;
import com.quarilor.vpnpro.activities.SignalBoosterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * JUnit makes a new test instance and Robolectric a new Application for each test, so the
     * shadow notification list starts empty in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void theMainScreenStartsAndBindsTheServiceWhichPostsTheShortcuts() {
        StartApp.launch();
        // StartApp.launch creates the service through Robolectric's controller, which records no
        // start, so a start seen here was requested by the app itself.
        assertEquals(NotificationConnectionService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(Config.isServiceBound);
        // Only the first notification is checked; if none was posted, get(0) throws.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(R.layout.noti_layout_sec, posted.contentView.getLayoutId());
        assertEquals(R.layout.noti_layout_sec, shadowOf(NotificationConnectionService.getInstance()).getLastForegroundNotification().contentView.getLayoutId());
    }

    @Test
    public void eachShortcutOpensItsScreen() {
        StartApp.launch();
        // apply inflates the notification's RemoteViews into real views, so a click on them fires
        // the intent set for that shortcut.
        View shortcuts = shadowOf(notifications).getAllNotifications().get(0).contentView.apply(app, new FrameLayout(app));
        Object[][] expected = {{R.id.noti_servers, ServersActivity.class}, {R.id.noti_check_ip, CheckIpActivity.class},
                {R.id.noti_protector, SecurityCheckActivity.class}, {R.id.noti_booster, SignalBoosterActivity.class}};
        for (Object[] shortcut : expected) {
            // Clearing first means getNextStartedActivity can only return what this click started.
            shadowOf(app).clearNextStartedActivities();
            shortcuts.findViewById((int) shortcut[0]).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(((Class<?>) shortcut[1]).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void destroyingTheServiceCancelsTheNotification() {
        ActivityController<Activity> main = StartApp.launch();
        // onDestroy is called directly, without unbinding; exactly one unbind is expected, and
        // only from the activity's destroy below.
        NotificationConnectionService.getInstance().onDestroy();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertFalse(Config.isServiceBound);

        main.destroy();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
