/*
 * Reads the VPN service's status string once, when the screen is created, and shows one of two
 * labels.
 */
package com.quarilor.vpnpro.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quarilor.vpnpro.R;
import com.quarilor.vpnpro.databinding.ActivitySecurityCheckBinding;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Says whether the VPN protects the connection.
 */
public class SecurityCheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySecurityCheckBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_security_check);
        // Only an exact match with CONNECTED counts, and any other value, including null, reads as
        // not protected. The label does not change while the screen stays open.
        binding.protectionStatus.setText("CONNECTED".equals(OpenVPNService.getStatus()) ? "Protected" : "Not protected");
    }
}
