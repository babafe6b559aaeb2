/*
 * Reads the server list cached as JSON under Config.VPN_SERVERS, parses it with Gson into a
 * ServerModel and inflates one row per server into serverList. Tapping a row sets
 * Config.VPN_SERVER_CLICKED and relaunches VPN_MainActivity with that server's name, flag, config
 * text and credentials as extras. It then closes this screen.
 */
package com.quarilor.vpnpro.activities;

import add.skc.com.admodule.SData;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quarilor.vpnpro.Config;
import com.quarilor.vpnpro.R;
import com.quarilor.vpnpro.databinding.FragmentRecommendedServersBinding;
import com.quarilor.vpnpro.model.ServerModel;

/**
 * Lists the cached servers; picking one brings the main screen back to start it.
 */
public class ServersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentRecommendedServersBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_recommended_servers);

        ServerModel serverModel = new Gson().fromJson(new SData(this).getString(Config.VPN_SERVERS), ServerModel.class);
        // Gson returns null for null or empty input, and the parsed list may itself be null or
        // empty. Each of these cases shows the empty-state view and adds no rows.
        if (serverModel == null || serverModel.getData() == null || serverModel.getData().isEmpty()) {
            binding.emptyServers.setVisibility(View.VISIBLE);
            return;
        }
        for (ServerModel.DataBean server : serverModel.getData()) {
            // The row is inflated with attachToRoot false, so it takes serverList's layout params
            // without being attached yet; addView below attaches it.
            View row = getLayoutInflater().inflate(R.layout.item_server, binding.serverList, false);
            ((TextView) row.findViewById(R.id.server_name)).setText(server.getCountryName());
            Glide.with(this).load(server.getCountryFlag()).into((ImageView) row.findViewById(R.id.server_flag));
            // Each lambda captures that iteration's server, so every row starts the server it
            // displays.
            row.setOnClickListener(v -> pick(server));
            binding.serverList.addView(row);
        }
    }

    // The main screen is made again, so its onCreate reads these extras and starts the server
    private void pick(ServerModel.DataBean server) {
        // The flag is set before the relaunch so that it is already true when the main screen's
        // onCreate runs.
        Config.VPN_SERVER_CLICKED = true;
        startActivity(new Intent(this, VPN_MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("c", server.getCountryName())
                .putExtra("cf", server.getCountryFlag())
                .putExtra("ovpn", server.getVpnText())
                .putExtra("ovpnUserName", server.getUsername())
                .putExtra("getOvpnUserPassword", server.getPassword()));
        // Finishing closes this list even when no main screen sits below it for
        // FLAG_ACTIVITY_CLEAR_TOP to return to.
        finish();
    }
}
