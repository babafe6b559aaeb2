/*
 * Drives the app's secondary screens under Robolectric, mostly by clicking a view and then reading
 * the activity it started or the texts left visible. The tests cover the drawer, the main-screen
 * shortcuts, the speed-test counter, the rate dialog and its web fallback, the speed test against
 * a local HTTP server, and the signal booster. They also cover the security check, which follows
 * the timed states of the OpenVpnApi stub, Check IP, and purchases, which depend on the
 * StoreBilling stub. The tunnel, the subscription flag and the paid flag are static, so tearDown
 * resets them before the next test.
 */
package com.quarilor.vpnpro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import add.skc.com.admodule.SData;

import com.google.android.material.navigation.NavigationView;
import com.quarilor.vpnpro.activities.AboutUs;
import com.quarilor.vpnpro.activities.CheckIpActivity;
import com.quarilor.vpnpro.activities.Faq;
import com.quarilor.vpnpro.activities.PurchasesActivity;
import com.quarilor.vpnpro.activities.SecurityCheckActivity;
import com.quarilor.vpnpro.activities.SignalBoosterActivity;
import com.quarilor.vpnpro.activities.SpeedTestActivity;
import com.sun.net.httpserver.HttpServer;

import de.blinkt.openvpn.OpenVpnApi;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import store.billing.StoreBilling;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The web address that the rate-us item falls back to and that the rate dialog's rate-now
     * button opens.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.quarilor.vpnpro";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // These values are static and outlive a test, so without this reset a test that subscribes
        // or pays would change the results of later tests in the same JVM.
        MainScreenTest.stopTunnel();
        Config.all_subscription = false;
        StoreBilling.setPaidForTest(false);
    }

    /**
     * Steps the paused main looper 16 ms at a time for 200 frames, 3.2 s in all. computeScroll is
     * called on each frame because nothing draws under Robolectric, so the drawer's open or close
     * slide only advances when it is stepped here.
     */
    private static void settle(DrawerLayout drawer) {
        for (int frame = 0; frame < 200; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * getNextStartedActivity hands back the most recent start and removes it, so each call reads
     * the start before the previous one. If nothing was started, it returns null and getComponent
     * throws.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Builds a new activity on every call, so each result reflects the network or VPN state set up
     * just before the call.
     */
    private static List<String> texts(Class<? extends Activity> screen) {
        return StartApp.texts(Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView());
    }

    @Test
    public void eachDrawerItemActsThenClosesTheDrawer() {
        Activity activity = StartApp.launch().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The help and rate entries have no class because started() is not called for them. Their
        // intents stay queued and are checked after the loop, when only those two are left.
        Object[][] items = {{R.id.nav_network_booster, SignalBoosterActivity.class},
                {R.id.nav_network_protector, SecurityCheckActivity.class}, {R.id.nav_check_ip, CheckIpActivity.class},
                {R.id.nav_select_purchase, PurchasesActivity.class}, {R.id.nav_select_faq, Faq.class},
                {R.id.nav_settings, AboutUs.class}, {R.id.nav_speed_test, SpeedTestActivity.class},
                {R.id.nav_help_us, null}, {R.id.nav_rate_us, null}};
        for (Object[] item : items) {
            activity.findViewById(R.id.toggle_menu).performClick();
            settle(drawer);
            // The drawer must be fully open before an item is clicked. The items live in the
            // navigation view's header layout rather than its menu, so they are found through
            // getHeaderView(0).
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).findViewById((int) item[0]).performClick();
            settle(drawer);
            // isDrawerVisible stays true while any part of the drawer is on screen, so this passes
            // only once the closing slide has finished.
            assertFalse(drawer.isDrawerVisible(GravityCompat.START));
            if (item[1] != null) {
                assertEquals(((Class<?>) item[1]).getName(), started(activity));
            }
        }
        // started last, so handed back first
        assertEquals("market://details?id=com.quarilor.vpnpro", shadowOf(activity).getNextStartedActivity().getDataString());
        // Help opens a chooser that wraps the mail intent under EXTRA_INTENT, as
        // Intent.createChooser does. The mail goes to exactly one address.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Improve", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
    }

    @Test
    public void rateUsFallsBackToTheWebPageWithoutAStoreApp() {
        // Only a browser is registered for the https page, and checkActivities makes an unresolved
        // start throw. Starting the market: link therefore fails, and the screen is expected to
        // catch that and open STORE_PAGE instead.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        shadowOf(app).checkActivities(true);
        Activity activity = StartApp.launch().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.nav_rate_us).performClick();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSpeedTestItemCountsToTwoThenStartsAgainUnlessSubscribed() {
        Activity activity = StartApp.launch().get();
        SData preference = new SData(activity);
        // Each drawer click is expected to move the stored count 1, 2, then back to 0 on the third
        // click, then 1 again. The speed test opens on every click.
        for (int expected : new int[]{1, 2, 0, 1}) {
            ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.nav_speed_test).performClick();
            assertEquals(expected, preference.getInt(Config.SPEED_TEST_AD_CLICK));
            assertEquals(SpeedTestActivity.class.getName(), started(activity));
        }
        // Once subscribed, a click, here on the main-screen shortcut, must leave the count at the
        // 1 it already had.
        Config.all_subscription = true;
        activity.findViewById(R.id.speed_test).performClick();
        assertEquals(1, preference.getInt(Config.SPEED_TEST_AD_CLICK));
    }

    @Test
    public void theMainScreenShortcutsOpenTheSameScreensAsTheirDrawerTwins() {
        Activity activity = StartApp.launch().get();
        // Each main-screen button is expected to open the same activity as the drawer item of the
        // same purpose.
        Object[][] shortcuts = {{R.id.check_ip, CheckIpActivity.class}, {R.id.speed_test, SpeedTestActivity.class},
                {R.id.network_booster, SignalBoosterActivity.class}, {R.id.network_protector, SecurityCheckActivity.class},
                {R.id.action_purchase, PurchasesActivity.class}};
        for (Object[] shortcut : shortcuts) {
            activity.findViewById((int) shortcut[0]).performClick();
            assertEquals(((Class<?>) shortcut[1]).getName(), started(activity));
        }
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 s of wall-clock time, so work on other threads can
     * finish. Each round idles the main looper so that results posted back to the UI run. The
     * method returns an empty string if no text arrives in time.
     */
    private static String waitForText(Activity activity, int id) throws InterruptedException {
        TextView view = activity.findViewById(id);
        for (int i = 0; i < 200 && view.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return view.getText().toString();
    }

    @Test
    public void theSpeedTestShowsBothRatesFromTheTestHost() throws Exception {
        // The speed test is expected to reach this server at loopback port 80. A backlog of 0
        // leaves the queue length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/", exchange -> {
            // The request body, which is the upload, is read to the end before replying, so the
            // client's write completes.
            try (InputStream body = exchange.getRequestBody()) {
                body.readAllBytes();
            }
            // A GET is treated as the download and answered with exactly 1,000,000 zero bytes. Any
            // other method is the upload and gets status 200 with length -1, which means no body.
            boolean download = exchange.getRequestMethod().equals("GET");
            exchange.sendResponseHeaders(200, download ? 1000000 : -1);
            if (download) {
                exchange.getResponseBody().write(new byte[1000000]);
            }
            exchange.close();
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
            activity.findViewById(R.id.start_test).performClick();
            // Each result must read like "Download 12.34 Mbit/s", with exactly two decimals.
            assertTrue(waitForText(activity, R.id.download_result).matches("Download \\d+\\.\\d\\d Mbit/s"));
            assertTrue(waitForText(activity, R.id.upload_result).matches("Upload \\d+\\.\\d\\d Mbit/s"));
        } finally {
            // Stopping in finally frees port 80 even when an assertion fails. The error test below
            // depends on nothing answering there.
            server.stop(0);
        }
    }

    @Test
    public void theSpeedTestShowsAnError() throws Exception {
        Activity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        // With no server on port 80, the test expects an error message, an empty download result
        // and a start button that is enabled again.
        activity.findViewById(R.id.start_test).performClick();
        assertFalse(waitForText(activity, R.id.test_message).isEmpty());
        assertEquals("", ((TextView) activity.findViewById(R.id.download_result)).getText().toString());
        assertTrue(activity.findViewById(R.id.start_test).isEnabled());
    }

    @Test
    public void theSignalBoosterShowsTheNetworkAndTheWifiLevel() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // An RSSI of -50 with Wi-Fi active must read "Signal 4 of 5". The mobile and no-network
        // cases show no signal line at all.
        shadowOf(wifi).setRssi(-50);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(List.of("Wi-Fi", "Signal 4 of 5"), texts(SignalBoosterActivity.class));

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(List.of("Mobile"), texts(SignalBoosterActivity.class));

        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(List.of("No network"), texts(SignalBoosterActivity.class));
    }

    @Test
    public void theSecurityCheckFollowsTheVpnState() throws Exception {
        assertEquals(List.of("Not protected"), texts(SecurityCheckActivity.class));
        // The OpenVpnApi stub reports only WAIT at first, so the screen still reads Not protected.
        // CONNECTED follows after one second of looper time, and the screen then reads Protected.
        OpenVpnApi.startVpn(app, "client", "Japan", "user", "pass");
        assertEquals(List.of("Not protected"), texts(SecurityCheckActivity.class));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Protected"), texts(SecurityCheckActivity.class));
    }

    @Test
    public void checkIpListsTheDevicesAddressesButLoopback() throws Exception {
        String shown = texts(CheckIpActivity.class).get(0);
        boolean any = false;
        // Robolectric leaves NetworkInterface to the host JVM, so the check compares against the
        // host's real addresses. Every non-loopback address must appear, and no loopback address
        // may. The assertion message names the address that failed.
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                assertEquals(address.getHostAddress(), !address.isLoopbackAddress(), shown.contains(address.getHostAddress()));
                any |= !address.isLoopbackAddress();
            }
        }
        // "No IP address" must be shown exactly when the host has no non-loopback address.
        assertEquals(any, !shown.equals("No IP address"));
    }

    @Test
    public void aPurchaseSetsTheSubscriptionOnlyWhenTheStoreSaysPaid() {
        Activity activity = Robolectric.buildActivity(PurchasesActivity.class).setup().get();
        // The stub answers unpaid by default, so the first purchase must show the failure toast
        // and leave the subscription off. The yearly button is then expected to take the same path
        // once the stub pays.
        activity.findViewById(R.id.buy_monthly).performClick();
        assertEquals("The purchase did not complete", ShadowToast.getTextOfLatestToast());
        assertFalse(Config.all_subscription);

        StoreBilling.setPaidForTest(true);
        activity.findViewById(R.id.buy_yearly).performClick();
        assertTrue(Config.all_subscription);
    }

    @Test
    public void faqAndAboutShowTheirTexts() {
        // Two of the FAQ strings, the first question and the third answer, are checked for
        // presence; the order is not checked.
        assertTrue(texts(Faq.class).containsAll(List.of(app.getString(R.string.faq_question_1), app.getString(R.string.faq_answer_3))));
        assertEquals(List.of("VPN Pro", "Version 1.0"), texts(AboutUs.class));
    }

    @Test
    public void theRateDialogOnlyClosesThroughItsButtons() {
        // A plain Activity is enough to host the dialog, and nothing the app's own screens would
        // start gets in the way.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Config.openRatingDialog(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Not cancelable, so back or a touch outside cannot close it; only its buttons do.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.rate_later).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        Config.openRatingDialog(activity);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Unlike the drawer's rate-us item, which tries the market: link first, rate-now is
        // expected to open the web page directly.
        dialog.findViewById(R.id.rate_now).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
