/*
 * Shows the app's name and its installed version name on the about screen.
 */
package com.quarilor.vpnpro.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quarilor.vpnpro.R;
import com.quarilor.vpnpro.databinding.ActivityAboutUsBinding;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutUsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        binding.aboutName.setText(R.string.app_name);
        try {
            // NameNotFoundException is checked, so it must be caught here. If it is thrown, the
            // stack trace is printed and the version view keeps whatever text the layout set.
            binding.aboutVersion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
