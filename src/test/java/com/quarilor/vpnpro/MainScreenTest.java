/*
 * Robolectric tests for the main VPN screen and the screens it opens. A server list is cached in
 * SData as JSON and the app is launched. Clicks, broadcasts and activity results then drive
 * connecting, disconnecting and picking a server, and OpenVPNService's status shows whether a
 * tunnel was started. stopTunnel runs before and after each test, so every test starts with a null
 * status. The looper is idled wherever work is posted to the main thread.
 */
package com.quarilor.vpnpro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import add.skc.com.admodule.SData;

import com.quarilor.vpnpro.activities.DetailActivity;
import com.quarilor.vpnpro.activities.ServersActivity;
import com.quarilor.vpnpro.activities.VPN_MainActivity;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Five servers in cache order. The connect tests expect a pick among the first four only, and
     * the picker test uses Norway at index 4.
     */
    static final List<String> NAMES = Arrays.asList("Germany", "Japan", "Canada", "Brazil", "Norway");

    private Activity activity;

    /** The server list as the server-list fetch would cache it; flags point nowhere reachable. */
    static void cacheServers() {
        List<String> servers = new ArrayList<>();
        for (String name : NAMES) {
            servers.add(String.format("{\"countryName\":\"%s\",\"countryFlag\":\"http://flags.invalid/%<s.png\","
                    + "\"vpnText\":\"client\\r\\ndev tun\",\"username\":\"user\",\"password\":\"pass\"}", name));
        }
        // Wrapped as {"data":[...]}, the shape that ServerModel reads.
        new SData(RuntimeEnvironment.getApplication()).setString(Config.VPN_SERVERS, "{\"data\":[" + String.join(",", servers) + "]}");
    }

    static void stopTunnel() {
        OpenVPNThread.stop();
        OpenVPNService.setDefaultStatus();
        // Idling runs whatever stopping posted to the main thread, so the status is settled before
        // the next step.
        shadowOf(getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        stopTunnel();
        ShadowVpnService.setPrepareResult(null); // the VPN consent was given before
    }

    @After
    public void tearDown() {
        stopTunnel();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int image(int id) {
        // Gives the resource id that the view's drawable was created from, so icons can be
        // compared by id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void connect() {
        cacheServers();
        activity = StartApp.launch().get();
        activity.findViewById(R.id.serverConnect).performClick();
    }

    @Test
    public void connectWithoutANetworkOrACachedServerStartsNothing() {
        activity = StartApp.launch().get();
        activity.findViewById(R.id.serverConnect).performClick();
        // With the default active network but nothing cached, the click is refused with this toast
        // and no tunnel starts.
        assertEquals("No server is loaded yet", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.connect), text(R.id.connection_state));
        assertNull(OpenVPNService.getStatus());

        // Clearing the active network makes netCheck return false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.serverConnect).performClick();
        // Both the network and the cache are now missing, yet the network toast shows, so the
        // network check comes before the server check.
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast());
        assertNull(OpenVPNService.getStatus());
    }

    @Test
    public void connectStartsOneOfTheFirstFourServersAndShowsItConnected() {
        connect();
        // The connecting label shows right after the click, before the looper runs.
        assertEquals(activity.getString(R.string.connecting), text(R.id.connection_state));

        // One simulated second lets the posted state changes reach the connected label, its color
        // and the icons.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.connected), text(R.id.connection_state));
        assertEquals(Color.parseColor("#80bd3a"), ((TextView) activity.findViewById(R.id.connection_state)).getCurrentTextColor());
        assertEquals(R.drawable.vpn_connected, image(R.id.connect_btn));
        assertEquals(R.drawable.vpin_connect_lock, image(R.id.serverConnect));
        String name = text(R.id.flag_name);
        // Only Germany, Japan, Canada and Brazil are possible here; Norway is never the automatic
        // pick.
        assertTrue(name, NAMES.subList(0, 4).contains(name));
        // The chosen server's name and flag URL are saved in SData.
        assertEquals(name, new SData(activity).getString(Config.S_COUNTRY_NAME));
        assertEquals("http://flags.invalid/" + name + ".png", new SData(activity).getString(Config.S_COUNTRY_FLAG));
    }

    @Test
    public void aGrantedConsentStartsTheVpn() {
        // A non-null prepare result means consent must be asked for first.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.CONSENT"));
        connect();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // Consent is requested with request code 1, and nothing starts while the request is
        // pending.
        assertEquals(1, asked.requestCode);
        assertNull(OpenVPNService.getStatus());

        // A cancelled answer still starts nothing; only RESULT_OK moves the status to WAIT.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertNull(OpenVPNService.getStatus());
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals("WAIT", OpenVPNService.getStatus());
    }

    @Test
    public void theStateBroadcastSetsTheStateAndTheTimer() {
        ActivityController<Activity> main = StartApp.launch();
        activity = main.get();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        // The screen listens for local "connectionState" broadcasts carrying "state" and
        // "duration" extras.
        broadcasts.sendBroadcast(new Intent("connectionState").putExtra("state", "CONNECTED").putExtra("duration", "01:02:03"));
        // LocalBroadcastManager delivers through the main looper, so the receiver runs only after
        // idling.
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.connected), text(R.id.connection_state));
        assertEquals("01:02:03", text(R.id.tv_timer));

        broadcasts.sendBroadcast(new Intent("connectionState").putExtra("state", "DISCONNECTED"));
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.connect), text(R.id.connection_state));
        // DISCONNECTED resets the timer to zeros, even though this broadcast carries no duration.
        assertEquals("00:00:00", text(R.id.tv_timer));

        // After destroy the receiver is gone, so a later duration leaves the timer untouched.
        main.destroy();
        broadcasts.sendBroadcast(new Intent("connectionState").putExtra("duration", "04:05:06"));
        shadowOf(getMainLooper()).idle();
        assertEquals("00:00:00", text(R.id.tv_timer));
    }

    @Test
    public void disconnectAsksFirstThenStopsAndShowsTheDetails() {
        connect();
        // Three simulated seconds after connecting, the timer must read between 2 and 9 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        String duration = text(R.id.tv_timer);
        assertTrue(duration, duration.matches("00:00:0[2-9]"));

        activity.findViewById(R.id.serverConnect).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel closes the dialog and leaves the tunnel CONNECTED.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("CONNECTED", OpenVPNService.getStatus());

        activity.findViewById(R.id.serverConnect).performClick();
        // Disconnect stops the tunnel, resets the label and opens the detail screen.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.disconnect).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.connect), text(R.id.connection_state));
        assertNull(OpenVPNService.getStatus());

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // DetailSecond is the seconds field of the timer; for example "00:00:03" gives "03"
        // through substring(6).
        assertEquals(duration.substring(6), detail.getStringExtra("DetailSecond"));
        assertEquals(text(R.id.flag_name), detail.getStringExtra("DetailCountryName"));
        assertEquals("0.00", detail.getStringExtra("DetailDownloadSpeed"));
        assertEquals("0.00", detail.getStringExtra("DetailUploadSpeed"));
    }

    @Test
    public void theDetailScreenShowsWhatItIsHanded() {
        activity = Robolectric.buildActivity(DetailActivity.class, new Intent()
                .putExtra("DetailHour", "01").putExtra("DetailSecond", "09")
                .putExtra("DetailCountryName", "Japan").putExtra("DetailImageLink", "http://flags.invalid/Japan.png")
                .putExtra("DetailDownloadSpeed", "0.00").putExtra("DetailUploadSpeed", "1.50")).setup().get();
        // Hour and second come from the extras; with no minute extra, the middle field reads 00.
        assertEquals("01:00:09", text(R.id.duration));
        assertEquals("Japan", text(R.id.country_name));
        // Speeds are shown as handed over, wrapped in "Download … Mbit/s" and "Upload … Mbit/s".
        assertEquals("Download 0.00 Mbit/s", text(R.id.download_speed));
        assertEquals("Upload 1.50 Mbit/s", text(R.id.upload_speed));
    }

    @Test
    public void aPickedServerIsStartedByTheMainScreen() {
        cacheServers();
        activity = StartApp.launch().get();
        activity.findViewById(R.id.vpn_location).performClick();
        activity.findViewById(R.id.action_glob).performClick();
        // The vpn_location click starts an activity first. It is discarded, so the next started
        // activity is the server list.
        shadowOf(activity).getNextStartedActivity();
        Intent servers = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServersActivity.class.getName(), servers.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(ServersActivity.class, servers).setup().get();
        LinearLayout rows = list.findViewById(R.id.server_list);
        // One row per cached server, in cache order, so index 4 is Norway.
        assertEquals(NAMES.size(), rows.getChildCount());
        assertEquals("Norway", ((TextView) rows.getChildAt(4).findViewById(R.id.server_name)).getText().toString());
        rows.getChildAt(4).performClick();
        // Picking a row finishes the list and sets the shared static flag
        // Config.VPN_SERVER_CLICKED.
        assertTrue(list.isFinishing());
        assertTrue(Config.VPN_SERVER_CLICKED);

        Intent back = shadowOf(list).getNextStartedActivity();
        // The intent back to the main screen carries the chosen server's vpnText unchanged as
        // "ovpn", CR LF included.
        assertEquals("client\r\ndev tun", back.getStringExtra("ovpn"));
        activity = Robolectric.buildActivity(VPN_MainActivity.class, back).setup().get();
        // Starting the main screen from that intent clears the flag and starts the picked server
        // at once.
        assertFalse(Config.VPN_SERVER_CLICKED);
        assertEquals("Norway", text(R.id.flag_name));
        assertNotNull(OpenVPNService.getStatus());

        // The status is reset and consent is made pending, so the same intent must now wait for
        // RESULT_OK.
        stopTunnel();
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.CONSENT"));
        // The flag is static, and the previous start cleared it, so it is set again by hand.
        Config.VPN_SERVER_CLICKED = true;
        activity = Robolectric.buildActivity(VPN_MainActivity.class, back).setup().get();
        assertNull(OpenVPNService.getStatus());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("WAIT", OpenVPNService.getStatus());
    }

    @Test
    public void theServerListSaysWhenItIsEmpty() {
        // Nothing is cached in this test and no intent is given, so the list shows its empty text
        // and no rows.
        Activity list = Robolectric.buildActivity(ServersActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_servers).getVisibility());
        assertEquals(0, ((LinearLayout) list.findViewById(R.id.server_list)).getChildCount());
    }
}
