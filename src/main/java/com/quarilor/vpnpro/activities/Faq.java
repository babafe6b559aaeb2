/*
 * Only shows the FAQ layout, using plain setContentView because it reads no views.
 */
package com.quarilor.vpnpro.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quarilor.vpnpro.R;

public class Faq extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
    }
}
