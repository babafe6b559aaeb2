/*
 * Both plan buttons call one helper, passing the matching product id from Config to
 * StoreBilling.purchase. A true result flips the shared subscription flag and confirms with a
 * toast. A false result leaves the flag unchanged and shows a failure toast.
 */
package com.quarilor.vpnpro.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quarilor.vpnpro.Config;
import com.quarilor.vpnpro.R;
import com.quarilor.vpnpro.databinding.ActivityPurchasesBinding;

import store.billing.StoreBilling;

/**
 * Offers the monthly and the yearly plan; a plan bought through the store sets Config.all_subscription.
 */
public class PurchasesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPurchasesBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_purchases);
        binding.buyMonthly.setOnClickListener(v -> buy(Config.all_month_id));
        binding.buyYearly.setOnClickListener(v -> buy(Config.all_yearly_id));
    }

    private void buy(String productId) {
        // The boolean result is used at once, in the click handler. This method only ever sets the
        // flag to true and never sets it back to false.
        if (StoreBilling.purchase(this, productId)) {
            Config.all_subscription = true;
            Toast.makeText(this, "Subscribed", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "The purchase did not complete", Toast.LENGTH_SHORT).show();
        }
    }
}
