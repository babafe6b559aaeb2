/*
 * Reads the finished session's duration parts, country name, flag address and both speeds from the
 * launching intent and fills the detail layout with them. Glide loads the flag image from its
 * address into the flag view.
 */
package com.quarilor.vpnpro.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.quarilor.vpnpro.R;
import com.quarilor.vpnpro.databinding.ActivityDetailBinding;

/**
 * What the last connection gave, shown after a disconnect.
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_detail);

        Intent intent = getIntent();
        // The three parts are joined as given, with no padding, so hour 1, minutes 5 and seconds
        // 30 show as 1:5:30 unless the sender padded them already.
        binding.duration.setText(part(intent, "DetailHour") + ":" + part(intent, "DetailMiniuts") + ":" + part(intent, "DetailSecond"));
        binding.countryName.setText(intent.getStringExtra("DetailCountryName"));
        Glide.with(this).load(intent.getStringExtra("DetailImageLink")).into(binding.countryFlag);
        // A missing speed extra is concatenated as the text null, unlike a missing duration part,
        // which part turns into 00.
        binding.downloadSpeed.setText("Download " + intent.getStringExtra("DetailDownloadSpeed") + " Mbit/s");
        binding.uploadSpeed.setText("Upload " + intent.getStringExtra("DetailUploadSpeed") + " Mbit/s");
    }

    // A part of the duration that never arrived shows as 00
    private static String part(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "00" : value;
    }
}
