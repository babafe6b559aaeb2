/*
 * Holds app-wide constants and shared mutable static state, plus a helper that shows a rating
 * dialog. Several string constants are used by NotificationConnectionService as broadcast actions:
 * CHECK_NOTIFICATION is its cancel filter, and SERVER_VIP, CHECK_IP, NETWORK_PROTECTOR and
 * NETWORK_BOOSTER pick the screen its notification buttons open. The public static fields are
 * plain globals with no synchronization, so any screen can read or overwrite them.
 */
package com.quarilor.vpnpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.quarilor.vpnpro.databinding.RateDialogBinding;

public class Config {

    public static final String S_COUNTRY_FLAG = "S_COUNTRY_FLAG";
    public static final String S_COUNTRY_NAME = "S_COUNTRY_NAME";
    public static final String CHECK_IP = "check_ip_new";
    public static final String CHECK_IP_AD_CLICK = "check_ip_ad_click";
    public static final String SPEED_TEST_AD_CLICK = "speed_test_ad_click";
    public static final String SERVER_VIP = "server_vip_new";
    public static final String NETWORK_BOOSTER = "network_booster_new";
    public static final String NETWORK_PROTECTOR = "network_protector_new";
    public static final String CHECK_NOTIFICATION = "check_notification_new_latest";
    public static final String ConnectionTime = "ConnectionTimeNewData";
    public static final String boosterTime = "BoosterTime";
    public static final String SharePreferenceVpnConnect = "SharePreferenceVpnConnect";
    public static final String VPN_SERVERS = "VPN_SERVERS";
    public static String PACKAGE_NAME;
    public static UnifiedNativeAd nativeAd;
    /**
     * Reset to false by NotificationConnectionService.onDestroy, so it drops back to false when
     * that service is destroyed.
     */
    public static boolean isServiceBound = false;
    public static boolean VPN_SERVER_CLICKED = false;
    public static boolean SERVER_CLICKED = false;
    public static boolean CLICK_CHECK_CHECK_IP = false;
    public static boolean CLICK_CHECK_SERVER = false;
    public static boolean CLICK_CHECK_PROTECTOR = false;
    public static boolean CLICK_CHECK_BOOSTER = false;

    public static final String ACTION_BROADCAST_CONNECTIVITY_CHANGE= "CONNECTIVITY_CHANGE";
    public static boolean all_subscription = false;
    public static boolean CHECK_LOCATIONS = false;
    public static boolean PER = false;

    public static final String all_month_id = "all__month_id";
    public static final String all_yearly_id = "all__yearly_id";


    /**
     * Shows a non-cancelable dialog built from rate_dialog, so back or an outside tap cannot close
     * it and only the two buttons do. Any exception thrown while the dialog is built or shown is
     * caught and printed, and then no dialog appears.
     */
    public static void openRatingDialog(final Activity activity) {
        try {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            View layoutView = activity.getLayoutInflater().inflate(R.layout.rate_dialog, null);
            dialogBuilder.setView(layoutView);
            dialogBuilder.setCancelable(false);
            // Binding goes through DataBinderMapperImpl, which requires the inflated root to carry
            // the tag for rate_dialog or it throws.
            RateDialogBinding binding = DataBindingUtil.bind(layoutView);
            final AlertDialog alertDialog = dialogBuilder.create();
            // The window exists only after create(), and the transparent background lets the
            // layout's own shape show instead of the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            binding.rateLater.setOnClickListener(v -> alertDialog.dismiss());

            binding.rateNow.setOnClickListener(v -> {
                alertDialog.dismiss();
                // Builds a Play Store details address from this app's package name and opens it
                // with ACTION_VIEW, after closing the dialog.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            });

            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
