/*
 * Walks every network interface and gathers each non-loopback address. It shows the addresses one
 * per line, or a fixed message when none are found.
 */
package com.quarilor.vpnpro.activities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quarilor.vpnpro.R;
import com.quarilor.vpnpro.databinding.ActivityCheckIpBinding;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists this device's IP addresses.
 */
public class CheckIpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCheckIpBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_check_ip);

        List<String> addresses = new ArrayList<>();
        try {
            // Collections.list turns the Enumerations into lists so the nested loops can walk the
            // interfaces and then each interface's addresses, IPv4 and IPv6 alike.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress()) {
                        addresses.add(address.getHostAddress());
                    }
                }
            }
        } catch (SocketException e) {
            // If listing fails, whatever was gathered so far is still shown below, and that may be
            // nothing.
            e.printStackTrace();
        }
        // For example, two addresses show on two lines; an empty list shows the fallback text
        // rather than a blank view.
        binding.ipAddresses.setText(addresses.isEmpty() ? "No IP address" : TextUtils.join("\n", addresses));
    }
}
