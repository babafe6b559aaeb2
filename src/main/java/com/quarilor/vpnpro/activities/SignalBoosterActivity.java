/*
 * Reads the active network once at creation and labels it as none, Wi-Fi or mobile. For Wi-Fi, it
 * also reads the connection's RSSI and scales it to a signal level.
 */
package com.quarilor.vpnpro.activities;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quarilor.vpnpro.R;
import com.quarilor.vpnpro.databinding.ActivitySignalBoosterBinding;

/**
 * Shows the active network's type and, on Wi-Fi, its signal level.
 */
public class SignalBoosterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySignalBoosterBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_signal_booster);

        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network; both that case and a network not
        // yet connected show No network.
        if (info == null || !info.isConnected()) {
            binding.networkType.setText("No network");
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            binding.networkType.setText("Wi-Fi");
            int rssi = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getRssi();
            // With 5 levels, calculateSignalLevel returns 0 to 4, so the text runs from Signal 0
            // of 5 to Signal 4 of 5 and never reads 5 of 5.
            binding.signalLevel.setText("Signal " + WifiManager.calculateSignalLevel(rssi, 5) + " of 5");
        } else {
            // Every connected type other than Wi-Fi, Ethernet included, is labelled Mobile.
            binding.networkType.setText("Mobile");
        }
    }
}
