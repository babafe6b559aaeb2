/*
 * Downloads a fixed file, then uploads 1,000,000 bytes to the same host, and shows each rate in
 * Mbit/s. The upload is started from the download's completion callback. Listener callbacks may
 * arrive off the UI thread, so each one posts its view changes through runOnUiThread. The start
 * button stays disabled from the click until the upload completes or an error arrives.
 */
package com.quarilor.vpnpro.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quarilor.vpnpro.R;
import com.quarilor.vpnpro.databinding.ActivitySpeedTestBinding;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;
import fr.bmartel.speedtest.model.SpeedTestMode;

import java.util.Locale;

/**
 * Measures the download and then the upload rate against the main screen's test host.
 */
public class SpeedTestActivity extends AppCompatActivity {

    /**
     * True while the main screen holds a VPN connection.
     */
    public static boolean status;

    private static final String TEST_HOST = "http://ipv4.ikoula.testdebit.info/";

    /**
     * One socket serves every run, which is why startTest clears its listeners before adding a new
     * one; otherwise each earlier run's listener would fire again.
     */
    private final SpeedTestSocket speedTestSocket = new SpeedTestSocket();
    private ActivitySpeedTestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speed_test);
        binding.startTest.setOnClickListener(v -> startTest());
    }

    private void startTest() {
        // Disabling the button keeps a second run from starting on the same socket while one is
        // still in flight.
        binding.startTest.setEnabled(false);
        binding.testMessage.setText("");
        speedTestSocket.clearListeners();
        speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {
            @Override
            public void onCompletion(SpeedTestReport report) {
                // The bit rate is divided by 1,000,000, so 12,345,678 bit/s shows as 12.35 Mbit/s.
                // Locale.US keeps the decimal separator a dot.
                String rate = String.format(Locale.US, "%.2f Mbit/s", report.getTransferRateBit().doubleValue() / 1000000);
                runOnUiThread(() -> {
                    if (report.getSpeedTestMode() == SpeedTestMode.DOWNLOAD) {
                        binding.downloadResult.setText("Download " + rate);
                        // Starting the upload only here chains the two phases, so they never run
                        // at the same time.
                        speedTestSocket.startUpload(TEST_HOST, 1000000);
                    } else {
                        binding.uploadResult.setText("Upload " + rate);
                        binding.startTest.setEnabled(true);
                    }
                });
            }

            // Progress reports are ignored; only the final reports and errors change the screen.
            @Override
            public void onProgress(float percent, SpeedTestReport report) {
            }

            @Override
            public void onError(SpeedTestError speedTestError, String errorMessage) {
                // An error in either phase ends the run: the message is shown and the button is
                // enabled again. After a failed download, no upload follows.
                runOnUiThread(() -> {
                    binding.testMessage.setText(errorMessage);
                    binding.startTest.setEnabled(true);
                });
            }
        });
        speedTestSocket.startDownload(TEST_HOST + "1M.iso");
    }
}
