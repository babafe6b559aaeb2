/*
 * Resolves a layout resource id and the root view's tag to the matching binding class for the data
 * binding library. A static table maps each of 17 R.layout ids to a small local number from 1 to
 * 17. getDataBinder switches on that number, checks the root tag, and only then builds the
 * binding. getLayoutId does the reverse lookup from tag to R.layout id, and convertBrIdToString
 * names binding property ids. Adding a layout means touching the constant, the static table, a
 * switch case and the tag map together.
 */
package com.quarilor.vpnpro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarilor.vpnpro.databinding.ActivityAboutUsBindingImpl;
import com.quarilor.vpnpro.databinding.ActivityAdBindingImpl;
import com.quarilor.vpnpro.databinding.ActivityCheckIpBindingImpl;
import com.quarilor.vpnpro.databinding.ActivityConnectedVpnInfoBindingImpl;
import com.quarilor.vpnpro.databinding.ActivityDetailBindingImpl;
import com.quarilor.vpnpro.databinding.ActivityFirstSplashBindingImpl;
import com.quarilor.vpnpro.databinding.ActivityIntroMainBindingImpl;
import com.quarilor.vpnpro.databinding.ActivityNetworkBoosterBindingImpl;
import com.quarilor.vpnpro.databinding.ActivityNetworkProtectBindingImpl;
import com.quarilor.vpnpro.databinding.ActivityPurchasesBindingImpl;
import com.quarilor.vpnpro.databinding.ActivitySecurityCheckBindingImpl;
import com.quarilor.vpnpro.databinding.ActivitySignalBoosterBindingImpl;
import com.quarilor.vpnpro.databinding.ActivitySpeedTestBindingImpl;
import com.quarilor.vpnpro.databinding.AdUnifiedSecondBindingImpl;
import com.quarilor.vpnpro.databinding.DisconnectDialogBindingImpl;
import com.quarilor.vpnpro.databinding.FragmentRecommendedServersBindingImpl;
import com.quarilor.vpnpro.databinding.RateDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAD = 2;

  private static final int LAYOUT_ACTIVITYCHECKIP = 3;

  private static final int LAYOUT_ACTIVITYCONNECTEDVPNINFO = 4;

  private static final int LAYOUT_ACTIVITYDETAIL = 5;

  private static final int LAYOUT_ACTIVITYFIRSTSPLASH = 6;

  private static final int LAYOUT_ACTIVITYINTROMAIN = 7;

  private static final int LAYOUT_ACTIVITYNETWORKBOOSTER = 8;

  private static final int LAYOUT_ACTIVITYNETWORKPROTECT = 9;

  private static final int LAYOUT_ACTIVITYPURCHASES = 10;

  private static final int LAYOUT_ACTIVITYSECURITYCHECK = 11;

  private static final int LAYOUT_ACTIVITYSIGNALBOOSTER = 12;

  private static final int LAYOUT_ACTIVITYSPEEDTEST = 13;

  private static final int LAYOUT_ADUNIFIEDSECOND = 14;

  private static final int LAYOUT_DISCONNECTDIALOG = 15;

  private static final int LAYOUT_FRAGMENTRECOMMENDEDSERVERS = 16;

  private static final int LAYOUT_RATEDIALOG = 17;

  /**
   * Sized to the 17 entries put in the static block below; it is filled once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.activity_check_ip, LAYOUT_ACTIVITYCHECKIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.activity_connected_vpn_info, LAYOUT_ACTIVITYCONNECTEDVPNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.activity_first_splash, LAYOUT_ACTIVITYFIRSTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.activity_intro_main, LAYOUT_ACTIVITYINTROMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.activity_network_booster, LAYOUT_ACTIVITYNETWORKBOOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.activity_network_protect, LAYOUT_ACTIVITYNETWORKPROTECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.activity_purchases, LAYOUT_ACTIVITYPURCHASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.activity_security_check, LAYOUT_ACTIVITYSECURITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.activity_signal_booster, LAYOUT_ACTIVITYSIGNALBOOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.activity_speed_test, LAYOUT_ACTIVITYSPEEDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.ad_unified_second, LAYOUT_ADUNIFIEDSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.disconnect_dialog, LAYOUT_DISCONNECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.fragment_recommended_servers, LAYOUT_FRAGMENTRECOMMENDEDSERVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarilor.vpnpro.R.layout.rate_dialog, LAYOUT_RATEDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.rate_dialog gives 17 and an unknown id gives 0, which skips the switch
    // and returns null to signal that this mapper does not handle the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag tells the mapper which layout variant was inflated. A root without a
      // tag cannot be matched, so it fails immediately with a RuntimeException rather than
      // building a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Each layout here has exactly one accepted tag, "layout/<name>_0". If a view inflated
          // from activity_about_us carries any other tag, such as the rate_dialog tag, that is an
          // IllegalArgumentException and not a fallback.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAD: {
          if ("layout/activity_ad_0".equals(tag)) {
            return new ActivityAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKIP: {
          if ("layout/activity_check_ip_0".equals(tag)) {
            return new ActivityCheckIpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTEDVPNINFO: {
          if ("layout/activity_connected_vpn_info_0".equals(tag)) {
            return new ActivityConnectedVpnInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connected_vpn_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTSPLASH: {
          if ("layout/activity_first_splash_0".equals(tag)) {
            return new ActivityFirstSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTROMAIN: {
          if ("layout/activity_intro_main_0".equals(tag)) {
            return new ActivityIntroMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKBOOSTER: {
          if ("layout/activity_network_booster_0".equals(tag)) {
            return new ActivityNetworkBoosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_booster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKPROTECT: {
          if ("layout/activity_network_protect_0".equals(tag)) {
            return new ActivityNetworkProtectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_protect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASES: {
          if ("layout/activity_purchases_0".equals(tag)) {
            return new ActivityPurchasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchases is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYCHECK: {
          if ("layout/activity_security_check_0".equals(tag)) {
            return new ActivitySecurityCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNALBOOSTER: {
          if ("layout/activity_signal_booster_0".equals(tag)) {
            return new ActivitySignalBoosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signal_booster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEEDTEST: {
          if ("layout/activity_speed_test_0".equals(tag)) {
            return new ActivitySpeedTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
        }
        // Same rule for the ad layout: the tag must match exactly before
        // AdUnifiedSecondBindingImpl is built.
        case  LAYOUT_ADUNIFIEDSECOND: {
          if ("layout/ad_unified_second_0".equals(tag)) {
            return new AdUnifiedSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_unified_second is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCONNECTDIALOG: {
          if ("layout/disconnect_dialog_0".equals(tag)) {
            return new DisconnectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for disconnect_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDEDSERVERS: {
          if ("layout/fragment_recommended_servers_0".equals(tag)) {
            return new FragmentRecommendedServersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommended_servers is invalid. Received: " + tag);
        }
        // This is the case reached by Config.openRatingDialog when it binds the inflated
        // rate_dialog view.
        case  LAYOUT_RATEDIALOG: {
          if ("layout/rate_dialog_0".equals(tag)) {
            return new RateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, because every known id either returns a
    // binding or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialized only on first use, so this table is built the first time
   * convertBrIdToString runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Its keys must stay identical to the tag strings compared in getDataBinder. Otherwise
   * getLayoutId and getDataBinder disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_about_us_0", com.quarilor.vpnpro.R.layout.activity_about_us);
      sKeys.put("layout/activity_ad_0", com.quarilor.vpnpro.R.layout.activity_ad);
      sKeys.put("layout/activity_check_ip_0", com.quarilor.vpnpro.R.layout.activity_check_ip);
      sKeys.put("layout/activity_connected_vpn_info_0", com.quarilor.vpnpro.R.layout.activity_connected_vpn_info);
      sKeys.put("layout/activity_detail_0", com.quarilor.vpnpro.R.layout.activity_detail);
      sKeys.put("layout/activity_first_splash_0", com.quarilor.vpnpro.R.layout.activity_first_splash);
      sKeys.put("layout/activity_intro_main_0", com.quarilor.vpnpro.R.layout.activity_intro_main);
      sKeys.put("layout/activity_network_booster_0", com.quarilor.vpnpro.R.layout.activity_network_booster);
      sKeys.put("layout/activity_network_protect_0", com.quarilor.vpnpro.R.layout.activity_network_protect);
      sKeys.put("layout/activity_purchases_0", com.quarilor.vpnpro.R.layout.activity_purchases);
      sKeys.put("layout/activity_security_check_0", com.quarilor.vpnpro.R.layout.activity_security_check);
      sKeys.put("layout/activity_signal_booster_0", com.quarilor.vpnpro.R.layout.activity_signal_booster);
      sKeys.put("layout/activity_speed_test_0", com.quarilor.vpnpro.R.layout.activity_speed_test);
      sKeys.put("layout/ad_unified_second_0", com.quarilor.vpnpro.R.layout.ad_unified_second);
      sKeys.put("layout/disconnect_dialog_0", com.quarilor.vpnpro.R.layout.disconnect_dialog);
      sKeys.put("layout/fragment_recommended_servers_0", com.quarilor.vpnpro.R.layout.fragment_recommended_servers);
      sKeys.put("layout/rate_dialog_0", com.quarilor.vpnpro.R.layout.rate_dialog);
    }
  }
}
