/*
 * Main VPN screen: it shows the chosen server, starts and stops an OpenVPN tunnel, mirrors the
 * connection state in the button, text and rotating images, and routes drawer and tile clicks to
 * the tool screens. onCreate fetches the server list into preferences, reads the selected server's
 * config from the launching intent, starts and binds the notification service, and registers a
 * local receiver for "connectionState" broadcasts. A connect goes from prepareVpn through the VPN
 * consent (request 1, answered in onActivityResult) to startVpn, which hands the config to
 * OpenVpnApi and starts an upload-then-download speed test. State broadcasts pass through
 * setStatus into status(), which redraws the UI, while the static vpnStart flag records whether a
 * tunnel is believed up. A disconnect goes through a confirmation dialog and stopVpn, then opens a
 * summary screen fed with the last received duration and the measured speeds.
 */
package com.quarilor.vpnpro.activities;

import add.skc.com.admodule.Constants;
import add.skc.com.admodule.ErrorListner;
import add.skc.com.admodule.SData;
import add.skc.com.admodule.models.AddCall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.quarilor.vpnpro.Config;
import com.quarilor.vpnpro.NotificationConnectionService;
import com.quarilor.vpnpro.R;
import com.quarilor.vpnpro.databinding.DisconnectDialogBinding;
import com.quarilor.vpnpro.model.ServerModel;
import com.quarilor.vpnpro.model.SpeedTestResultPojo;
import com.quarilor.vpnpro.utils.CheckInternetConnection;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements View.OnClickListener so that the drawer items and the main-screen tiles share one
 * onClick dispatcher, keyed by view id.
 */
public class VPN_MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int NOTIFICATION_ID = 2;
    public static final String NOTIFICATION_CHANNEL_ID = "notification_connection_service_channel";
    protected static final String TAG = "main_aa";
    private boolean check;
    private boolean check_click;
    /**
     * Holds a label for the last tile or screen opened, such as "ActivitySpeedTest" or
     * "ActivityServer", and is set to "Connected" on the first connecting state after a connect
     * request.
     */
    private String check_Ad;

    /**
     * Handler and runnable for a repeating ripple tint; status("connected") removes any pending
     * runs of backRunnable from this handler.
     */
    private Handler backHandler;
    private Runnable backRunnable;

    boolean vpn_toast_check = true;


    /**
     * rotateAnim1 is rebuilt by fImageRotation for the connect button image, rotateAnim2 spins
     * tImageView the other way, and animation is a 15-second loop that is cancelled on disconnect.
     */
    private RotateAnimation rotateAnim1, rotateAnim2,animation;

    private ImageView ic;
    private ImageView ic1;
    private ImageView ic2;
    private ImageView ic3;
    private ImageView ic4;
    private TextView tt;
    private TextView tt1;
    private TextView tt2;
    private TextView tt3;
    private TextView tt4;
    private TextView tt5;
    private TextView tt6;
    private TextView tt7;
    private TextView tt8;
    private TextView tt9;

    @BindView(R.id.flag_image)
    ImageView imgFlag;
    @BindView(R.id.flag_name)
    TextView flagName;
    @BindView(R.id.tv_timer)
    TextView timerTextView;
    @BindView(R.id.connect_btn)
    ImageView connectBtnImageView;
    @BindView(R.id.toggle_menu)
    ImageView toggle_menu;
    @BindView(R.id.connection_status_image)
    ImageView i_connection_status_image;
    @BindView(R.id.serverConnect)
    ImageView serverConnect;
    @BindView(R.id.rotate_bee)
    GifImageView rotate_bee;
    @BindView(R.id.action_glob)
    ImageView action_glob;
    @BindView(R.id.action_purchase)
    ImageView action_purchase;
    @BindView(R.id.check_ip)
    LinearLayout check_ip;
    @BindView(R.id.connection_status)
    TextView t_connection_status;
    @BindView(R.id.tImage)
    ImageView tImageView;
    @BindView(R.id.connection_state)
    TextView connectionStateTextView;
    @BindView(R.id.network_booster)
    LinearLayout network_booster;
    @BindView(R.id.network_protector)
    LinearLayout network_protector;
    @BindView(R.id.speed_test)
    LinearLayout speed_test;
    @BindView(R.id.vpn_location)
    RelativeLayout vpn_location;

    @BindView(R.id.progress_bar_new)
    ProgressBar progress_bar;

    int progressBarValue = 0;
    Handler handler = new Handler();

    /**
     * Static, so a new instance of this screen sees the same value; it is set true by startVpn and
     * by a CONNECTED state, and false by stopVpn and by a DISCONNECTED state.
     */
    private static boolean vpnStart;
    /**
     * The hour, minute and second strings from the last state broadcast, forwarded to
     * DetailActivity on disconnect; they stay null until a broadcast carries them.
     */
    private String d_hour;
    private String d_min;
    private String d_sec;
    private String d_s;
    private String u_s;

    private String mUnits;
    private String mDownloadSpeedOutput;
    private String mUploadSpeedOutput;
    private Handler customHandler = new Handler();
    private long startTime = 0L;
    private boolean mTimerRunning;
    long timeInMilliseconds = 0;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    private boolean checkf = false;
    private NavigationView navigationView;
    private LinearLayout nav_speed_test;
    private LinearLayout nav_network_booster;
    private LinearLayout nav_check_ip;
    private LinearLayout nav_network_protector;
    private LinearLayout nav_purchase;
    private LinearLayout nav_help_us;
    private LinearLayout nav_rate;
    private LinearLayout nav_settings;
    private LinearLayout nav_faq;
    private String STATUS;
    private NotificationCompat.Builder builder;
    private OpenVPNService vpnService = new OpenVPNService();
    private OpenVPNThread vpnThread = new OpenVPNThread();
    private SharedPreferences preferencesNew;
    private Activity activity;
    private NotificationManager nm;
    private SpeedTestResultPojo speedTestResultPojo;
    /**
     * Formatted speed results from the speed test chain; each keeps "0.00" until its own test
     * completes.
     */
    private String download_speed = "0.00";
    private String upload_speed = "0.00";
    /**
     * One-shot flag: the first "connecting" status after it is set clears it, and a server pick or
     * a confirmed disconnect sets it again.
     */
    private boolean cad = true;
    private boolean serviceBound = false;
    private NotificationConnectionService notificationService;
    private NotificationConnectionService notificationService2;
    private boolean serviceBound2 = false;
    private Locale locale;
    private SData preference;
    private int check_conn = 0;
    private SharedPreferences open_start;
    private boolean check_pause = false;
    RemoteViews collapsed;
    private boolean click_connect;
    private int count = 0;
    @BindView(R.id.free_server)
    TextView free_server;
    /**
     * Overwritten in onCreate by the "c" intent extra, which is null when the screen is launched
     * without it; a null value makes connects use the "all" path.
     */
    private String selectedCountry = "";
    private String selectedCountryFlag = "";
    /**
     * Config text and credentials of the server picked on the servers screen, read from intent
     * extras in onCreate and used only by startVpn("selected").
     */
    String ovpn;
    String ovpnUserName;
    String ovpnUserPassword;
    /**
     * Gauge angle written by getAngle each time formatFileSizeS formats a speed.
     */
    private float angle;
    private CheckInternetConnection connection;
    /**
     * One socket shared by the upload and download tasks; each task adds its own listener and
     * clears it when it finishes or fails.
     */
    private SpeedTestSocket speedTestSocket;

    private ServerModel serverModel;
    private String country_name;
    private String image_link;
    private ArrayList<ServerModel.DataBean> countryArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_main);

        // Kept as the Context for dialogs, Glide, the toasts and intents, including the ones built
        // inside anonymous listeners.
        activity = this;

        preference = new SData(this);
        open_start = getSharedPreferences("start", MODE_PRIVATE);
        // Binding must come before any use of the @BindView fields; isServiceRunning, the
        // animations and the click listeners below all touch them.
        ButterKnife.bind(this);

        speedTestSocket = new SpeedTestSocket();
        connection = new CheckInternetConnection();
        backHandler = new Handler();


        // Starts the server-list request; its response is cached under Config.VPN_SERVERS, which
        // startVpn("all") reads later.
        getVPNList();

        // Syncs the UI with the tunnel state the OpenVPN service already holds, for when the
        // screen is recreated while a tunnel is up; later changes arrive through the receiver
        // registered next.
        isServiceRunning();
        LocalBroadcastManager.getInstance(activity)
                .registerReceiver(broadcastReceiver, new IntentFilter("connectionState"));


        rotateAnim1 = new RotateAnimation(0, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // rotateAnim2 must exist before sImageRotation runs, because that method only configures
        // it and does not create it.
        rotateAnim2 = new RotateAnimation(360f, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        connectBtnImageView.setVisibility(View.VISIBLE);
        // 7000 ms per turn is the idle speed; connected and auto-started states switch to 4000 ms.
        fImageRotation(7000);
        sImageRotation();
        animation = new RotateAnimation(0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, .5f,
                RotateAnimation.RELATIVE_TO_SELF, .5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(15000);
        animation.setRepeatCount(RotateAnimation.INFINITE);

        // Mobile ads are initialised only for users without a subscription and when the ads_switch
        // resource is true; a failed resource lookup is printed and skipped.
        if (!Config.all_subscription) {
            try {
                if (getResources().getBoolean(R.bool.ads_switch)) {
                    if (!Config.all_subscription) {
                        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(InitializationStatus initializationStatus) {
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Extras come from the servers screen; any of them is null when this screen is opened
        // another way.
        Intent extras = getIntent();
        selectedCountry = extras.getStringExtra("c");
        selectedCountryFlag = extras.getStringExtra("cf");
        ovpn = extras.getStringExtra("ovpn");
        ovpnUserName = extras.getStringExtra("ovpnUserName");
        ovpnUserPassword = extras.getStringExtra("getOvpnUserPassword");


        // One-shot flag raised when a server is picked. It is cleared first so the connect runs
        // only once. Both branches start the selected server, or ask for the VPN consent whose
        // result starts it; when already connected, the button image and state text are reset first.
        if (Config.VPN_SERVER_CLICKED) {
            Config.VPN_SERVER_CLICKED = false;
            cad = true;
            if (vpnStart) {
                connectBtnImageView.setImageResource(R.drawable.connect_circle_space);
                connectionStateTextView.setText("");

                Intent intent = VpnService.prepare(activity);
                if (intent != null) {
                    startActivityForResult(intent, 1);
                } else {
                    startVpn("selected");
                }
            } else {
                Intent intent = VpnService.prepare(activity);
                if (intent != null) {
                    startActivityForResult(intent, 1);
                } else {
                    startVpn("selected");
                }
            }
        }


        // Shows the server passed in, if any; onResume later replaces it with the server stored in
        // preferences, or with the default flag.
        if (selectedCountryFlag != null) {
            updateCurrentServerIcon(selectedCountryFlag);
            flagName.setText(selectedCountry);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        toggle_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.LEFT);

            }
        });

        // Starts with the left drawer closed; toggle_menu opens it.
        drawer.closeDrawer(Gravity.LEFT);

        navigationView = findViewById(R.id.nav_view);
        // The drawer items live inside the navigation header view, so they are looked up there
        // instead of in the activity layout.
        View headerView = navigationView.getHeaderView(0);

        nav_speed_test = headerView.findViewById(R.id.nav_speed_test);
        nav_network_booster = headerView.findViewById(R.id.nav_network_booster);
        nav_network_protector = headerView.findViewById(R.id.nav_network_protector);
        nav_check_ip = headerView.findViewById(R.id.nav_check_ip);
        nav_purchase = headerView.findViewById(R.id.nav_select_purchase);
        nav_help_us = headerView.findViewById(R.id.nav_help_us);
        nav_rate = headerView.findViewById(R.id.nav_rate_us);
        nav_settings = headerView.findViewById(R.id.nav_settings);
        nav_faq = headerView.findViewById(R.id.nav_select_faq);


        // Every drawer item and tile below goes to this activity's onClick, where a drawer item
        // and its matching tile share one case.
        nav_speed_test.setOnClickListener(this);
        nav_network_protector.setOnClickListener(this);
        nav_network_booster.setOnClickListener(this);
        nav_check_ip.setOnClickListener(this);
        nav_purchase.setOnClickListener(this);
        nav_help_us.setOnClickListener(this);
        nav_rate.setOnClickListener(this);
        nav_settings.setOnClickListener(this);
        nav_faq.setOnClickListener(this);
        check_ip.setOnClickListener(this);
        speed_test.setOnClickListener(this);
        network_booster.setOnClickListener(this);
        network_protector.setOnClickListener(this);

        action_glob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ServersActivity.class));

            }
        });
        action_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, PurchasesActivity.class));
            }
        });

        vpn_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Sets the same tracking fields as the tool tiles before opening the server list.
                check_click = true;
                check_Ad = "ActivityServer";
                startActivity(new Intent(activity, ServersActivity.class));

            }
        });

        // The central button toggles: with a tunnel up it asks for confirmation before
        // disconnecting, otherwise it starts the consent and connect flow.
        serverConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vpnStart) {
                    confirmDisconnect();
                } else {
                    prepareVpn();
                }
            }
        });

        // Runs checkAd 3 seconds after creation, so the server label is updated late rather than
        // inside onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAd();
            }
        }, 3000);


        // Restores a stored flag from the SData preferences under the key "checkf".
        checkf = preference.getBoolean("checkf");

        // Starting the service before binding keeps it running on its own after this activity
        // unbinds in onDestroy.
        Intent serviceIntent = new Intent(this, NotificationConnectionService.class);
        startService(serviceIntent);
        bindService(serviceIntent, notificationConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * On connect it keeps the service instance, records the binding both here and in the shared
     * Config.isServiceBound, and asks the service to set up its custom notification.
     */
    private final ServiceConnection notificationConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            notificationService2 = ((NotificationConnectionService.LocalBinder) service).getService();
            serviceBound2 = true;
            Config.isServiceBound = true;
            notificationService2.initCustomNotification();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound2 = false;
            Config.isServiceBound = false;
        }
    };

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(broadcastReceiver);
        // Unbinds only if the connection was made, since onServiceConnected is the only place that
        // sets serviceBound2.
        if (serviceBound2) {
            unbindService(notificationConnection);
            serviceBound2 = false;
        }
        super.onDestroy();
    }

    // The VPN consent asked for with request 1 was granted
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Uses the server from the intent when one was passed, otherwise a random cached
            // server; a refused consent starts nothing.
            startVpn(selectedCountry != null ? "selected" : "all");
        }
    }


    /**
     * Only relabels the server text to "VIP Server" when ads are switched on and the user has a
     * subscription; in every other case the label is left as it is.
     */
    private void checkAd() {
        try {
            if (getResources().getBoolean(R.bool.ads_switch)) {
                if (Config.all_subscription) {
                    free_server.setText("VIP Server");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void isServiceRunning() {
        // Feeds the service's current status string through the same mapping the broadcast
        // receiver uses.
        setStatus(OpenVPNService.getStatus());
    }

    private void getVPNList() {
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            // Requests the server list with an empty parameter map; on success the raw JSON string
            // is stored in preferences so that startVpn can parse it later, and a failure is only
            // logged.
            new AddCall().handleCall(activity, Constants.TAG_GET_VPN_LIST,
                    hashMap, new ErrorListner() {
                        @Override
                        public void onLoaded(Object response) {
                            Log.e("onSuccess", "" + response.toString());

                            preference.setString(Config.VPN_SERVERS, "" + response.toString());
                            ServerModel listJson = new Gson().fromJson(response.toString(), ServerModel.class);

                        }

                        @Override
                        public void onFailed(Object object) {
                            Log.e("onFailed", "");
                        }
                    }, true);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Error", e.getMessage() + e.getLocalizedMessage());
        }

    }

    /**
     * Glide loads the flag from the given string into imgFlag asynchronously; the string is
     * whatever the server list or the intent supplied.
     */
    private void updateCurrentServerIcon(String selectedCountryFlag) {
        Glide.with(activity).
                load(selectedCountryFlag).into(imgFlag);

    }

    public boolean getInternetStatus() {
        return connection.netCheck(activity);
    }

    /**
     * Prepare for vpn connect with required permission
     */
    private void prepareVpn() {
        // Runs the connect flow only when no tunnel is believed up, and a connect also needs a
        // network check that passes, otherwise only a toast is shown.
        if (!vpnStart) {
            if (getInternetStatus()) {

                // VpnService.prepare returns an intent when the user still has to grant VPN
                // consent; null means consent is already held and the tunnel can start at once.
                Intent intent = VpnService.prepare(activity);
                if (intent != null) {
                    startActivityForResult(intent, 1);
                } else {
                    if (selectedCountry != null) {
                        startVpn("selected");
                    } else {
                        startVpn("all");
                    }

                }
                // A start that found no server leaves the screen as it was.
                if (intent != null || vpnStart) status("connecting");

            } else {

                showToast("you have no internet connection !!");
            }

        } else if (stopVpn()) {

            showToast("Disconnect Successfully");
        }
    }

    /**
     * Start the VPN
     */
    private void startVpn(String type) {
        // Records that a connect was attempted, before either start path runs.
        check_conn = 1;
        try {
            String conf = "";
            // "selected" builds the config from the ovpn, ovpnUserName and ovpnUserPassword
            // fields, read from the intent extras, so ovpn must be non-null here.
            if (type.equals("selected")) {

                // Copying line by line turns "\r\n" and "\r" endings into "\n" and ends the text
                // with a newline; for example "a\r\nb" becomes "a\nb\n".
                InputStream ovpnFile = new ByteArrayInputStream(ovpn.getBytes(Charset.forName("UTF-8")));
                BufferedReader reader = new BufferedReader(new InputStreamReader(ovpnFile));

                String sh;
                while ((sh = reader.readLine()) != null) {
                    conf += sh + "\n";
                }
                reader.readLine();
                // Hands the config, display name and credentials to the OpenVPN library; the
                // connection progress then arrives as "connectionState" broadcasts.
                OpenVpnApi.startVpn(activity, conf, selectedCountry, ovpnUserName, ovpnUserPassword);

                // Persisted so that onResume and the disconnect summary show this server even
                // after the screen is recreated.
                preference.setString(Config.S_COUNTRY_NAME, selectedCountry);
                preference.setString(Config.S_COUNTRY_FLAG, selectedCountryFlag);
                // Set as soon as the start is handed off, before any CONNECTED broadcast, so the
                // button offers a disconnect while still connecting.
                vpnStart = true;
                updateCurrentServerIcon(selectedCountryFlag);
                flagName.setText(selectedCountry);
                SpeedTestActivity.status = true;
                // Starts the upload-then-download speed test described on UploadSppedTask.
                new UploadSppedTask().execute();

            } else {

                // Reads the JSON cached by getVPNList; before that request succeeds there is
                // nothing to parse, and the guard below shows a toast and returns with vpnStart
                // left false.
                String response = preference.getString(Config.VPN_SERVERS);
                ServerModel serverModel = new Gson().fromJson(response, ServerModel.class);
                if (serverModel == null || serverModel.getData() == null || serverModel.getData().isEmpty()) {
                    showToast("No server is loaded yet");
                    return;
                }

                // picks one of the first four servers at random, or of all when fewer are cached
                Random random = new Random();
                List<Integer> list = Arrays.asList(0, 1, 2, 3);
                // With 2 cached servers nextInt(2) gives 0 or 1, so n is 0 or 1; with 10 servers
                // nextInt(4) limits the pick to indexes 0 to 3.
                int n = list.get(random.nextInt(Math.min(list.size(), serverModel.getData().size())));

                String countryName = serverModel.getData().get(n).getCountryName();
                String countryFlag = serverModel.getData().get(n).getCountryFlag();
                // These locals shadow the fields of the same names, so the "all" path never uses
                // the server that was passed in through the intent.
                String ovpn = serverModel.getData().get(n).getVpnText();
                String ovpnUserName = serverModel.getData().get(n).getUsername();
                String ovpnUserPassword = serverModel.getData().get(n).getPassword();


                InputStream ovpnFile = new ByteArrayInputStream(ovpn.getBytes(Charset.forName("UTF-8")));
                BufferedReader reader = new BufferedReader(new InputStreamReader(ovpnFile));

                String sh;
                while ((sh = reader.readLine()) != null) {
                    conf += sh + "\n";
                }
                reader.readLine();
                OpenVpnApi.startVpn(activity, conf, countryName, ovpnUserName, ovpnUserPassword);

                preference.setString(Config.S_COUNTRY_NAME, countryName);
                preference.setString(Config.S_COUNTRY_FLAG, countryFlag);

                // Switches the button image to the faster 4000 ms rotation used for an active
                // connection.
                fImageRotation(4000);

                vpnStart = true;
                updateCurrentServerIcon(countryFlag);
                flagName.setText(countryName);
                new UploadSppedTask().execute();
                SpeedTestActivity.status = true;
            }


        } catch (IOException | RemoteException e) {
            e.printStackTrace();
        }
    }

    private void getLayerDrawable12() {

        serverConnect.setBackground(getResources().getDrawable(R.drawable.ripple_background));

        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.ripple_background);

        Drawable shape = layerDrawable.findDrawableByLayerId(R.id.shape);
        Drawable shape1 = layerDrawable.findDrawableByLayerId(R.id.shape_1);
        Drawable shape2 = layerDrawable.findDrawableByLayerId(R.id.shape_2);

        backHandler.postDelayed(backRunnable, 200);
        backRunnable = new Runnable() {
            @Override
            public void run() {
                backHandler.postDelayed(backRunnable, 500);

                shape.setTint(getResources().getColor(R.color.transparent));
                shape1.setTint(getResources().getColor(R.color.transparent));
                shape2.setTint(getResources().getColor(R.color.orange_3));

            }
        };

    }

    /**
     * Tints the three ripple layers in orange and shows the "connecting" text.
     */
    private void getLayerDrawable3() {

        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.ripple_background);

        Drawable shape = layerDrawable.findDrawableByLayerId(R.id.shape);
        Drawable shape1 = layerDrawable.findDrawableByLayerId(R.id.shape_1);
        Drawable shape2 = layerDrawable.findDrawableByLayerId(R.id.shape_2);

        shape.setTint(getResources().getColor(R.color.orange_1));
        shape1.setTint(getResources().getColor(R.color.orange_2));
        shape2.setTint(getResources().getColor(R.color.orange_3));

        connectionStateTextView.setText(activity.getString(R.string.connecting));

    }

    /**
     * Kept as a field so that the disconnect click listener can dismiss the dialog it belongs to.
     */
    AlertDialog dialog;

    protected void confirmDisconnect() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View view1 = layoutInflater.inflate(R.layout.disconnect_dialog, null);
            builder.setView(view1);
            // Binds the inflated view through data binding, which gives the disconnect and cancel
            // controls as typed fields.
            DisconnectDialogBinding binding = DataBindingUtil.bind(view1);


            dialog = builder.create();
            // A transparent window background lets the dialog layout's own shape show without the
            // default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            binding.disconnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Resets the one-shot flag and the speed-test status shared with
                    // SpeedTestActivity, so the next connect starts fresh.
                    cad = true;
                    SpeedTestActivity.status = false;
                    mTimerRunning = false;
                    dialog.dismiss();

                    rotate_bee.setImageResource(R.drawable.white_round_btn);
                    rotate_bee.setVisibility(View.GONE);
                    if (animation!=null)animation.cancel();

                    // The tunnel is stopped before the summary opens, so the summary follows the
                    // reset UI rather than a live connection.
                    stopVpn();

                    openActivity();
                }
            });

            // Cancel only closes the dialog and leaves the tunnel and the UI as they are.
            binding.dialogCancel.setOnClickListener(view12 -> dialog.dismiss());

            dialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    private void openActivity() {
        // The summary receives the last broadcast duration parts, the server stored in preferences
        // and the speed strings; any speed whose test has not completed is sent as "0.00".
        startActivity(new Intent(activity, DetailActivity.class)
                .putExtra("DetailHour", d_hour)
                .putExtra("DetailMiniuts", d_min)
                .putExtra("DetailSecond", d_sec)
                .putExtra("DetailCountryName", preference.getString(Config.S_COUNTRY_NAME))
                .putExtra("DetailImageLink", preference.getString(Config.S_COUNTRY_FLAG))
                .putExtra("DetailDownloadSpeed", download_speed)
                .putExtra("DetailUploadSpeed", upload_speed));
    }


    /**
     * Stops the OpenVPN thread and resets the button, ripple and text to the idle look; it returns
     * true unless any of these steps throws, in which case the error is printed and vpnStart keeps
     * its old value.
     */
    public boolean stopVpn() {
        try {
            OpenVPNThread.stop();
            connectBtnImageView.setVisibility(View.VISIBLE);
            connectBtnImageView.setImageResource(R.drawable.connect_circle_space);
            serverConnect.setImageResource(R.drawable.vpn_connect_unlock);
            serverConnect.setBackground(getResources().getDrawable(R.drawable.ripple_background));
            fImageRotation(7000);
            removeLayer();
            status("connect");
            // Cleared last, after the idle UI is in place, so that the next button press starts a
            // connect.
            vpnStart = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Makes the two outer ripple layers transparent and keeps the inner layer orange, the idle
     * look; addLayer below gives all three orange tints for the connecting look.
     */
    private void removeLayer() {
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.ripple_background);

        Drawable shape = layerDrawable.findDrawableByLayerId(R.id.shape);
        Drawable shape1 = layerDrawable.findDrawableByLayerId(R.id.shape_1);
        Drawable shape2 = layerDrawable.findDrawableByLayerId(R.id.shape_2);

        shape.setTint(getResources().getColor(R.color.transparent_color));
        shape1.setTint(getResources().getColor(R.color.transparent_color));
        shape2.setTint(getResources().getColor(R.color.orange_3));

    }

    private void addLayer() {
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.ripple_background);

        Drawable shape = layerDrawable.findDrawableByLayerId(R.id.shape);
        Drawable shape1 = layerDrawable.findDrawableByLayerId(R.id.shape_1);
        Drawable shape2 = layerDrawable.findDrawableByLayerId(R.id.shape_2);

        shape.setTint(getResources().getColor(R.color.orange_1));
        shape1.setTint(getResources().getColor(R.color.orange_2));
        shape2.setTint(getResources().getColor(R.color.orange_3));

    }


    @Override
    public void onResume() {

        // The stored values come from the last startVpn; both empty means no server has been
        // stored yet, which shows the default flag and "Best Choice".
        String countryName = preference.getString(Config.S_COUNTRY_NAME);
        String countryFlag = preference.getString(Config.S_COUNTRY_FLAG);

        if (countryName.isEmpty() && countryFlag.isEmpty()) {
            imgFlag.setImageResource(R.drawable.flag_default);
            flagName.setText("Best Choice");
        } else {
            updateCurrentServerIcon(countryFlag);
            flagName.setText(countryName);
        }


        super.onResume();
    }

    /**
     * Maps the OpenVPN status strings to UI states; null and any other string, such as
     * intermediate states, leave the screen unchanged.
     */
    public void setStatus(String connectionState) {
        if (connectionState != null) {
            switch (connectionState) {
                case "DISCONNECTED":
                    status("connect");
                    vpnStart = false;
                    // Resets the service's stored status after a disconnect has been shown.
                    OpenVPNService.setDefaultStatus();
                    break;
                case "CONNECTED":
                    vpnStart = true;
                    status("connected");
                    break;
                case "WAIT":
                    status("connecting");
                    break;
                case "RECONNECTING":
                    status("connecting");
                    break;
            }
        }
    }

    /**
     * Status change with corresponding vpn connection status
     */
    public void status(String connectionState) {
        if (connectionState.equals("connect")) {

            connectionStateTextView.setText(activity.getString(R.string.connect));
            connectBtnImageView.setVisibility(View.VISIBLE);
            connectBtnImageView.setImageResource(R.drawable.connect_circle_space);
            serverConnect.setImageResource(R.drawable.vpn_connect_unlock);
            serverConnect.setBackground(getResources().getDrawable(R.drawable.ripple_background));
            fImageRotation(7000);
            removeLayer();
            connectionStateTextView.setTextColor(activity.getResources().getColor(R.color.gnt_black));

        } else if (connectionState.equals("connecting")) {
            // Only the first connecting state after the flag is raised records "Connected";
            // repeated WAIT or RECONNECTING states skip it.
            if (cad) {
                cad = false;
                check_Ad = "Connected";

            }

            connectionStateTextView.setText(activity.getString(R.string.connecting));
            connectBtnImageView.setVisibility(View.VISIBLE);
            serverConnect.setImageResource(R.drawable.vpn_connect_unlock);
            addLayer();
            serverConnect.setBackground(getResources().getDrawable(R.drawable.ripple_background));

        }

        else if (connectionState.equals("connected")) {
            connectionStateTextView.setTextColor(activity.getResources().getColor(R.color.greenColor));
            connectionStateTextView.setText(activity.getString(R.string.connected));
            connectBtnImageView.setVisibility(View.VISIBLE);
            // Stops any pending ripple tint runs before the connected look is drawn.
            backHandler.removeCallbacks(backRunnable);
            connectBtnImageView.setVisibility(View.VISIBLE);
            connectBtnImageView.setImageResource(R.drawable.vpn_connected);
            serverConnect.setImageResource(R.drawable.vpin_connect_lock);
            serverConnect.setBackground(getResources().getDrawable(R.drawable.ripple_green));

            fImageRotation(4000);
            // This literal colour replaces the greenColor resource set at the start of the branch,
            // so it is the colour shown.
            connectionStateTextView.setTextColor(Color.parseColor("#80bd3a"));


        } else if (connectionState.equals("tryDifferentServer")) {
            // These states only change the text and leave the images and colours of the previous
            // state.
            connectionStateTextView.setText("Try Different\nServer");

        } else if (connectionState.equals("loading")) {
            connectionStateTextView.setText("Loading Server..");
        } else if (connectionState.equals("invalidDevice")) {
            connectionStateTextView.setText("Invalid Device");
        } else if (connectionState.equals("authenticationCheck")) {
            connectionStateTextView.setText("Authentication \n Checking...");
        }

    }

    /**
     * Receives the local "connectionState" broadcasts registered in onCreate; each one may carry a
     * state and the duration fields.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The state update and the duration update are in separate try blocks, so a failure in
            // one does not skip the other.
            try {
                setStatus(intent.getStringExtra("state"));

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                String duration = intent.getStringExtra("duration");
                String hour = intent.getStringExtra("hours");
                String min = intent.getStringExtra("minutes");
                String sec = intent.getStringExtra("seconds");

                // Stored even when null, so a broadcast without time fields clears the values that
                // the disconnect summary would send.
                d_hour = hour;
                d_min = min;
                d_sec = sec;


                String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");

                // Missing fields get defaults, so a broadcast that carries only a state still
                // shows "00:00:00".
                if (duration == null) duration = "00:00:00";
                if (lastPacketReceive == null) lastPacketReceive = "0";
                if (byteIn == null) byteIn = " ";
                if (byteOut == null) byteOut = " ";

                updateConnectionStatus(duration, lastPacketReceive, byteIn, byteOut);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Only the duration is shown; the packet and byte counts are accepted but not displayed.
     */
    public void updateConnectionStatus(String duration, String lastPacketReceive, String byteIn, String byteOut) {
        timerTextView.setText(duration);
    }

    /**
     * @param message String message to show toast
     */
    public void showToast(String message) {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Builds a new infinite linear spin for the connect button image each time, replacing the one
     * running; the argument is the time for one turn.
     */
    private void fImageRotation(int milliSec) {

        rotateAnim1 = new RotateAnimation(0, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        rotateAnim1.setDuration(milliSec);
        rotateAnim1.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnim1.setInterpolator(new LinearInterpolator());

        connectBtnImageView.startAnimation(rotateAnim1);


    }


    /**
     * Configures the rotateAnim2 created in onCreate as an 8-second infinite counter-clockwise
     * spin of tImageView.
     */
    private void sImageRotation() {
        rotateAnim2.setDuration(8000);
        rotateAnim2.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnim2.setInterpolator(new LinearInterpolator());

        tImageView.startAnimation(rotateAnim2);
    }

    @Override
    public void onClick(View v) {

        // Each drawer item shares its case with the matching main-screen tile, so both open the
        // same screen and then close the drawer.
        switch (v.getId()) {
            case R.id.nav_speed_test:
            case R.id.speed_test: {


                check_click = true;
                check_Ad = "ActivitySpeedTest";

                try {
                    if (!Config.all_subscription) {
                        // The counter cycles 0, 1, 2, 0: at 0 or 1 it is incremented, and at 2 it
                        // is reset to 0; SpeedTestActivity opens on every click, and subscribers
                        // skip the counter.
                        if (preference.getInt(Config.SPEED_TEST_AD_CLICK) < 2) {
                            preference.setInt(Config.SPEED_TEST_AD_CLICK, (preference.getInt(Config.SPEED_TEST_AD_CLICK) + 1));

                            startActivity(new Intent(activity, SpeedTestActivity.class));

                        } else {

                            preference.setInt(Config.SPEED_TEST_AD_CLICK, 0);
                            startActivity(new Intent(activity, SpeedTestActivity.class));
                        }
                    } else {
                        startActivity(new Intent(activity, SpeedTestActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                closeDrawer();

                break;
            }

            case R.id.nav_network_booster:
            case R.id.network_booster: {

                check_click = true;
                check_Ad = "ActivitySignalBoost";
                try {
                    if (!Config.all_subscription) {
                        startActivity(new Intent(activity, SignalBoosterActivity.class));
                    } else {
                        startActivity(new Intent(activity, SignalBoosterActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                closeDrawer();
                break;
            }

            case R.id.nav_network_protector:
            case R.id.network_protector: {

                check_click = true;
                check_Ad = "ActivitySecurityCheck";
                try {
                    if (!Config.all_subscription) {
                        startActivity(new Intent(activity, SecurityCheckActivity.class));
                    } else {
                        startActivity(new Intent(activity, SecurityCheckActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                closeDrawer();
                break;
            }

            case R.id.nav_check_ip:
            case R.id.check_ip: {

                check_click = true;
                check_Ad = "ActivityCheckIp";
                try {
                    if (!Config.all_subscription) {
                        startActivity(new Intent(activity, CheckIpActivity.class));
                    } else {
                        startActivity(new Intent(activity, CheckIpActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                closeDrawer();
                break;
            }

            case R.id.nav_select_purchase: {


                startActivity(new Intent(this, PurchasesActivity.class));

                closeDrawer();
                break;
            }


            case R.id.nav_select_faq: {
                startActivity(new Intent(this, Faq.class));
                closeDrawer();
                break;
            }

            case R.id.nav_help_us: {

                // A "mailto:" SENDTO intent limits the chooser to mail apps; the address, subject
                // and empty body are prefilled.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@vpnapp.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Improve");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    // When no app can take the mail, the failure is swallowed and only the drawer
                    // closes.
                    startActivity(Intent.createChooser(intent, "send mail"));
                } catch (Exception ignored) {
                }

                closeDrawer();

                break;
            }

            case R.id.nav_rate_us: {

                rateUs();

                closeDrawer();

                break;
            }


            case R.id.nav_settings: {


                startActivity(new Intent(this, AboutUs.class));

                closeDrawer();
                break;
            }


        }

    }

    private void share() {
        // Builds a plain-text share message whose store link is built from this app's package
        // name.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Boost VPN");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "🔥 Boost VPN Proxy Connection For IP Changer, Unblock Sites 🔥\n\n \u2705 Hello Friends, Install an amazing application from Play store to change your phone IP using VPN.\n\n \u2705 Install this app to unblock site access any content over world.\n\n \u2705 Install & join app using this link\n\n\n App Link\uD83D\uDC47\uD83D\uDC47\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
        startActivity(sharingIntent);

    }

    protected void rateUs() {
        // Tries the store app through the market scheme and falls back to the web store page when
        // no app handles that scheme.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void closeDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // Closes the drawer at the start edge, which is the left edge that toggle_menu opens in
        // left-to-right layouts.
        drawer.closeDrawer(GravityCompat.START);

    }


    /**
     * Scales a rate by 1024 per step and returns the figure for the largest unit above 1, with two
     * decimals and no unit; 3,145,728 gives megaByte 3.0 and "3.00", so "1.50" can mean either
     * mega or giga.
     */
    public String formatFileSizeS(double size) {
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        double gigaByte = megaByte / 1024;
        double teraByte = gigaByte / 1024;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");


        String hrSize = null;

        // Terabytes are used only above 1024^4; below 1024^3 the result stays in the mega scale,
        // so slow rates format as values such as "0.25".
        if (teraByte > 1) {
            hrSize = decimalFormat.format(teraByte);
            getAngle(hrSize);

        } else if (gigaByte > 1) {
            hrSize = decimalFormat.format(gigaByte);
            getAngle(hrSize);

        } else {
            hrSize = decimalFormat.format(megaByte);
            getAngle(hrSize);
        }

        return hrSize;
    }

    // maps a speed value to a random gauge angle within its speed band
    private void getAngle(String hrSize) {

        if (Double.parseDouble(hrSize) < 1) {
            Random random = new Random();
            List<Integer> list = Arrays.asList(3, 5, 7, 9, 11, 13, 15, 18, 20);
            int n = list.get(random.nextInt(list.size()));
            angle = n;


        } else if (Double.parseDouble(hrSize) > 1 && Double.parseDouble(hrSize) < 5) {
            Random random = new Random();
            List<Integer> list = Arrays.asList(32, 35, 37, 39, 42, 45, 48, 50);
            int n = list.get(random.nextInt(list.size()));
            angle = n;
        } else if (Double.parseDouble(hrSize) > 5 && Double.parseDouble(hrSize) < 10) {
            Random random = new Random();
            List<Integer> list = Arrays.asList(60, 62, 64, 66, 69, 72, 75, 78, 80);
            int n = list.get(random.nextInt(list.size()));
            angle = n;
        } else if (Double.parseDouble(hrSize) > 10 && Double.parseDouble(hrSize) < 20) {
            Random random = new Random();
            List<Integer> list = Arrays.asList(94, 96, 98, 99, 102, 105, 109, 120, 125);
            int n = list.get(random.nextInt(list.size()));
            angle = n;
        } else if (Double.parseDouble(hrSize) > 20 && Double.parseDouble(hrSize) < 30) {
            Random random = new Random();
            List<Integer> list = Arrays.asList(130, 135, 138, 140, 145, 150, 153, 155, 159);
            int n = list.get(random.nextInt(list.size()));
            angle = n;
        } else if (Double.parseDouble(hrSize) > 30 && Double.parseDouble(hrSize) < 50) {
            Random random = new Random();
            List<Integer> list = Arrays.asList(170, 172, 175, 178, 185, 190);
            int n = list.get(random.nextInt(list.size()));
            angle = n;
        } else if (Double.parseDouble(hrSize) > 50 && Double.parseDouble(hrSize) < 75) {
            Random random = new Random();
            List<Integer> list = Arrays.asList(195, 200, 205, 208, 215);
            int n = list.get(random.nextInt(list.size()));
            angle = n;
        } else if (Double.parseDouble(hrSize) > 75) {
            Random random = new Random();
            List<Integer> list = Arrays.asList(225, 228, 235, 240, 245);
            int n = list.get(random.nextInt(list.size()));
            angle = n;
        }
    }

    /**
     * Speed test chain started after each connect. It runs an upload first, and its completion
     * starts SpeedTestTask for the download. Both share speedTestSocket. On error the step logs
     * and clears its listener, so the chain stops there and the speed that was not measured keeps
     * its last value, "0.00" at first.
     */
    public class UploadSppedTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {

            // The listener is registered before the upload starts, so completion and error
            // callbacks for this run reach it.
            speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {
                @Override
                public void onCompletion(SpeedTestReport report) {

                    Log.d(TAG, "onCompletion: ");
                    Log.d(TAG, "onProgress Complete UPLOAD : " + report.getTransferRateBit());
                    Log.d(TAG, "onProgress Complete UPLOAD : " + report.getTransferRateOctet());

                    // The completion callback hands the result to the UI thread, where the field
                    // is written and the download step is started.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The bit rate is formatted through formatFileSizeS, which also
                            // updates angle as a side effect.
                            upload_speed = formatFileSizeS(Double.parseDouble(report.getTransferRateBit().toString()));

                            // Clearing this listener before starting the download keeps the
                            // upload's callbacks off the download run that shares the socket.
                            speedTestSocket.clearListeners();
                            new SpeedTestTask().execute();

                        }
                    });

                }

                @Override
                public void onProgress(float percent, SpeedTestReport report) {
                    Log.d(TAG, "onProgress: ");
                    Log.d(TAG, "onProgress UPLOAD : " + percent);
                    Log.d(TAG, "onProgress UPLOAD : " + formatFileSizeS(Double.parseDouble(report.getTransferRateBit().toString())));
                    Log.d(TAG, "onProgress UPLOAD : " + report.getTransferRateOctet());

                }

                @Override
                public void onError(SpeedTestError speedTestError, String errorMessage) {
                    Log.d(TAG, "onError: ");
                    // Clearing the listener on error ends the chain, and upload_speed keeps its
                    // previous value.
                    speedTestSocket.clearListeners();

                }

            });


            // Uploads to the test endpoint with a payload size of 1000000; the task returns at
            // once and the result comes through the listener.
            speedTestSocket.startUpload("http://ipv4.ikoula.testdebit.info/", 1000000);
            return null;
        }
    }

    /**
     * Second step of the chain, started only by a completed upload; it measures the download rate
     * on the shared socket.
     */
    public class SpeedTestTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            // Records the start time of the download step in the startTime field.
            startTime = System.currentTimeMillis();

            speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {

                @Override
                public void onCompletion(SpeedTestReport report) {


                    Log.d(TAG, "onCompletion: ");
                    Log.d(TAG, "onProgress Complete DOWNLOAD : " + report.getTransferRateBit());
                    Log.d(TAG, "onProgress Complete DOWNLOAD : " + report.getTransferRateOctet());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Written on the UI thread, like upload_speed, and sent to the summary
                            // screen by openActivity.
                            download_speed = formatFileSizeS(Double.parseDouble(report.getTransferRateBit().toString()));

                            speedTestSocket.clearListeners();
                            // The download is the last step, so the socket is closed once its
                            // result is stored.
                            speedTestSocket.closeSocket();

                        }
                    });

                }

                @Override
                public void onError(SpeedTestError speedTestError, String errorMessage) {

                    Log.d(TAG, "onError: " + speedTestError);
                    // An error clears the listener and leaves download_speed at its previous
                    // value, "0.00" if no test has completed.
                    speedTestSocket.clearListeners();

                }


                @Override
                public void onProgress(float percent, SpeedTestReport report) {


                }
            });

            // Downloads a test file from the same endpoint the upload used.
            speedTestSocket.startDownload("http://ipv4.ikoula.testdebit.info/" + "1M" + ".iso");

            return null;
        }
    }

}
