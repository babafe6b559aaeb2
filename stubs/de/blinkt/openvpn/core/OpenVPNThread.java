package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;

/**
 * Stand-in for the OpenVPN library's tunnel thread (see de.blinkt.openvpn.OpenVpnApi). The
 * pretend tunnel sends the local broadcast "connectionState": state WAIT at once, state CONNECTED
 * a second later, then once a second the time connected (duration hh:mm:ss, hours, minutes,
 * seconds) until stop() sends state DISCONNECTED.
 */
public class OpenVPNThread {

    private static Context context;
    private static Handler handler;
    private static long connectedAt;

    private static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
            String hours = two(seconds / 3600), minutes = two(seconds / 60 % 60), secs = two(seconds % 60);
            send(new Intent("connectionState").putExtra("duration", hours + ":" + minutes + ":" + secs)
                    .putExtra("hours", hours).putExtra("minutes", minutes).putExtra("seconds", secs));
            handler.postDelayed(this, 1000);
        }
    };

    public static void start(Context appContext) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        context = appContext.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        state("WAIT");
        // CONNECTED always follows WAIT after exactly one second of main-looper time here, while
        // the library's state follows the tunnel's actual exchange with its server.
        handler.postDelayed(() -> {
            connectedAt = SystemClock.elapsedRealtime();
            state("CONNECTED");
            handler.postDelayed(tick, 1000);
        }, 1000);
    }

    public static void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
            state("DISCONNECTED");
        }
    }

    private static void state(String state) {
        OpenVPNService.status = state;
        send(new Intent("connectionState").putExtra("state", state));
    }

    private static void send(Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private static String two(long value) {
        return String.format(Locale.US, "%02d", value);
    }
}
