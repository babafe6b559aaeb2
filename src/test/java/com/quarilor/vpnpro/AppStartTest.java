/*
 * Robolectric check of app start. With a server list already cached, launching must land on the
 * main screen in its default state. After the list fetch fails, the cache must be left as it was.
 */
package com.quarilor.vpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import add.skc.com.admodule.SData;

import com.quarilor.vpnpro.activities.VPN_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theLauncherOpensTheMainScreenWhichKeepsTheCachedServersWhenTheFetchFails() {
        new SData(RuntimeEnvironment.getApplication()).setString(Config.VPN_SERVERS, "cached");
        Activity activity = StartApp.launch().get();

        assertTrue(activity instanceof VPN_MainActivity);
        // The default label and flag stay in place until a server is chosen.
        assertEquals("Best Choice", ((TextView) activity.findViewById(R.id.flag_name)).getText().toString());
        assertEquals(R.drawable.flag_default, shadowOf(((ImageView) activity.findViewById(R.id.flag_image)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.connect), ((TextView) activity.findViewById(R.id.connection_state)).getText().toString());
        // Exactly one entry under the "onFailed" log tag shows that the fetch ran once and failed.
        assertEquals(1, ShadowLog.getLogsForTag("onFailed").size());
        // A failed fetch must not overwrite the cached list.
        assertEquals("cached", new SData(activity).getString(Config.VPN_SERVERS));
    }
}
