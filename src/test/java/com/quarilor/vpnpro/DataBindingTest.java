/*
 * Checks the layout-to-binding mapper. Every listed layout must inflate to its matching Impl
 * class, and its root tag must map back to the layout id. Missing or wrong tags give an exception,
 * unknown names give zero, and layouts without a binding give null.
 */
package com.quarilor.vpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private static final String[] LAYOUTS = {"activity_about_us", "activity_ad", "activity_check_ip",
            "activity_connected_vpn_info", "activity_detail", "activity_first_splash", "activity_intro_main",
            "activity_network_booster", "activity_network_protect", "activity_purchases", "activity_security_check",
            "activity_signal_booster", "activity_speed_test", "ad_unified_second", "disconnect_dialog",
            "fragment_recommended_servers", "rate_dialog"};

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void eachLayoutBindsToItsImplAndItsTagMapsBack() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (String layout : LAYOUTS) {
            // The id is resolved by resource name, so a renamed layout file yields 0 and the
            // inflation fails.
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(layout, "layout", "com.quarilor.vpnpro");
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            StringBuilder name = new StringBuilder();
            // Builds the class name by capitalising each underscore-separated word; for example
            // rate_dialog becomes RateDialog, giving RateDialogBindingImpl. A double underscore
            // would produce an empty word, and charAt(0) would throw.
            for (String word : layout.split("_")) {
                name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(name + "BindingImpl", binding.getClass().getSimpleName());
            // Tags take the form layout/<name>_0.
            assertEquals(id, mapper.getLayoutId("layout/" + layout + "_0"));
        }
    }

    @Test
    public void aRootWithoutItsTagIsRejected() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A root with no tag is refused with a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.rate_dialog));
        view.setTag("layout/disconnect_dialog_0");
        // A tag from a different layout is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.rate_dialog));
    }

    @Test
    public void unknownTagsAndIdsGiveNothing() {
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals("_all", mapper.convertBrIdToString(BR._all));
        // activity_vpn_main has no binding, so the mapper returns null rather than throwing.
        assertEquals(null, mapper.getDataBinder(null, new View(RuntimeEnvironment.getApplication()), R.layout.activity_vpn_main));
    }
}
