/*
 * Main screen activity that sets up ads, the install-referrer connection, billing, remote config,
 * drawer navigation and a connectivity check in onCreate. Before the layout exists, onCreate
 * either shows an interstitial already held by the MultiEncoder singleton or initialises the
 * AppLovin SDK with the MAX mediation provider. The MAX interstitial callbacks implemented here
 * reload ads, schedule AdTask work on a Handler with exponential backoff, and trigger the
 * first-run setup and the purchase popup. The layout is bound by hand, and any missing required
 * view throws NullPointerException naming its resource. checkFirstRun writes preferences that
 * onCreate opens, so it depends on onCreate having run first.
 */
package com.galvovia.newfreetv;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.customview.widget.Openable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.collection.a_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import core.AppBarMainBinding;
import app.billing.BillingConnection;
import core.RemoteConfigFetchListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import referrer.ReferrerClient;
import referrer.ServiceConnectionListener;

import databinding.ActivityMainBinding;

import permission.PermissionUtils;

import logging.Logger;

import nav.NavItemSelectedListener;

import app.ui.SubscriptionListener;
import ui.DialogClickListener;
import ui.FabClickListener;
import app.ui.InterstitialAdCallback;
import app.ui.AdSdkInitListener;
import app.ui.AdTask;
import app.ui.HideOnClickListener;
import ui.PurchaseClickListener;
import app.ui.MultiEncoder;

import com.google.android.material.snackbar.Snackbar;

public class MainActivity extends AppCompatActivity implements MaxAdViewAdListener {
    public static String yearlyKey = "yearly";
    public static String monthlyKey = "monthly";
    public AppBarConfiguration appBarConfiguration;
    public ActivityMainBinding binding;
    /**
     * Time in milliseconds of the last back press that did not exit. Because it starts at 0, the
     * first press always falls outside the exit window.
     */
    public long lastBackPressTime = 0;
    public MaxInterstitialAd maxInterstitialAd;
    public SharedPreferences purchasePrefs;
    public SharedPreferences playStoreRestorePrefs;
    public SharedPreferences developerRestorePrefs;
    public SharedPreferences subscribePrefs;
    public SharedPreferences csPrefs;
    public ReferrerClient billingClient;
    public BillingConnection billingManager;
    public FirebaseAnalytics firebaseAnalytics;
    public InterstitialAd interstitialAd;

    public double basePrice = 43D;
    public boolean adsShown = false;
    public double priceMultiplier = 1.0;
    public String currentPlan = "0";
    public String networkErrorMessage = "네트워크 연결이 불안정합니다. 잠시 후 다시 시도해 주세요."; // 디폴트 메시지

    public double yearlyPrice = 18900.0d;
    public double monthlyPrice = 1900.0d;
    public String yearlySku = "yearly";
    public String monthlySku = "monthly";
    public String pendingSku = "null";


    public boolean purchasePopupShown = false;
    /**
     * Counts consecutive failed interstitial loads and sets the backoff delay. onAdLoaded resets
     * it to 0.
     */
    public int retryCount;

    public final Bundle extrasBundle = new Bundle();
    public int adShowCount = 0;
    public boolean startupDone = false;
    public boolean navigationReady = false;
    public boolean adLoadPending = false;

    /**
     * Registered in a field initializer so that registration happens before the activity is
     * started, as registerForActivityResult requires. Results go to the a_2 instance built with
     * 22.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new a_2(22));


    /**
     * On a top-level destination with a drawer configured, this opens the drawer. Otherwise it
     * pops the nav back stack, and if nothing was popped it asks the configuration's fallback
     * listener. The superclass is consulted only when neither path reports success.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        AppBarConfiguration configuration = this.appBarConfiguration;
        NavDestination destination = navController.getCurrentDestination();
        Openable openable = configuration.getOpenableLayout();
        boolean handled = true;
        // Any one of these failing sends control to normal up navigation: no openable layout, no
        // current destination, or a destination that is not top-level. With the configuration
        // built in onCreate, only nav_home is top-level.
        if (openable == null || destination == null || !configuration.getTopLevelDestinations().contains(destination.getId())) {
            if (!navController.navigateUp()) {
                AppBarConfiguration.OnNavigateUpListener callback = configuration.getFallbackOnNavigateUpListener();
                handled = callback != null ? callback.onNavigateUp() : false;
            }
        } else {
            openable.open();
        }
        // The || short-circuits, so super.onSupportNavigateUp runs only when handled is false.
        handled = handled || super.onSupportNavigateUp();
        return handled;
    }


    /**
     * One-time setup that runs only while the "firstRunning" flag still holds its default of
     * false. It then sets the flag to true, so every later call does nothing. It writes through
     * developerRestorePrefs, playStoreRestorePrefs and purchasePrefs, which stay null until
     * onCreate assigns them.
     */
    public final void checkFirstRun() {
        SharedPreferences prefs = getSharedPreferences("firstRunning", Context.MODE_PRIVATE);
        boolean isFirstRunning = prefs.getBoolean("firstRunning", false);
        if (!isFirstRunning) {
            // On the first run this hides the popup. From onAdHidden, showPurchasePopup(100) runs
            // right after and makes it visible again, so there the popup still ends up shown.
            findViewById(R.id.purchasePopup).setVisibility(View.GONE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstRunning", true);
            // commit writes synchronously and returns a result, which is ignored here, unlike the
            // apply calls below, which write in the background.
            editor.commit();
            // The POST_NOTIFICATIONS runtime permission exists only from API 33. It is requested
            // only when it is not yet granted and PermissionUtils.shouldShowRationale returns
            // false.
            if (Build.VERSION.SDK_INT >= 33
                    && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")
                    != PackageManager.PERMISSION_GRANTED) {
                if (!PermissionUtils.shouldShowRationale(this)) {
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
            }

            // The three restore flags start out false on a fresh install, each in its own
            // preferences file.
            developerRestorePrefs.edit().putBoolean("developerRestore", false).apply();
            playStoreRestorePrefs.edit().putBoolean("playStoreRestore", false).apply();
            purchasePrefs.edit().putBoolean("purchaseRestore", false).apply();

        }
    }

    //팝업을 보여주는 함수.
    public final void showPurchasePopup(int chance) {
        // chance is a percentage. Math.random() * 100 falls in [0, 100), so 100 always shows the
        // popup, 0 never does, and 30 shows it about three times in ten. The click listeners are
        // set again on every show, replacing the earlier ones.
        final double randomValue = Math.random() * 100.0;
        if (randomValue < chance) {
            final FrameLayout purchasePopup = findViewById(R.id.purchasePopup);
            purchasePopup.setVisibility(View.VISIBLE);
            TextView closeButton = findViewById(R.id.button_purchasepopup_close);
            closeButton.setOnClickListener(new HideOnClickListener(purchasePopup));
            final Button purchaseButton = findViewById(R.id.button_purchasepopup_purchase);
            purchaseButton.setOnClickListener(new PurchaseClickListener(this, purchasePopup));
        }
    }

    /**
     * A failed display starts a fresh load so that an ad is ready for the next attempt.
     */
    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        maxInterstitialAd.loadAd();
    }

    /**
     * After the user dismisses an interstitial, this preloads the next one, runs the first-run
     * setup, and then forces the purchase popup with chance 100. The order matters, because
     * checkFirstRun hides the popup on the first run.
     */
    @Override
    public final void onAdHidden(MaxAd ad) {
        maxInterstitialAd.loadAd();
        checkFirstRun();
        showPurchasePopup(100);
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // A successful load ends the backoff sequence, so the next failure waits 2 s again.
        retryCount = 0; // ✅ 성공했으니 카운터 초기화
        final long delayInMillis = 1000;
        // The no-argument Handler binds to the calling thread's Looper. AdTask mode 0 runs one
        // second after the load.
        new Handler().postDelayed(new AdTask(this, 0), delayInMillis);
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, com.applovin.mediation.MaxError error) {

        retryCount++;
        // The exponent is capped at 6. Retry 1 waits 2 s, retry 3 waits 8 s, and retry 6 or later
        // waits 64 s. retryCount itself keeps growing until a load succeeds.
        long delay = (long) Math.pow(2, Math.min(6, retryCount)); // 지수 백오프 (최대 64초)
        delay = TimeUnit.SECONDS.toMillis(delay);

        // AdTask mode 1 runs after the backoff delay.
        new Handler().postDelayed(new AdTask(this, 1), delay);

        // First-run setup also runs on a failed load, so it is not held back when no ad can be
        // loaded.
        checkFirstRun();

    }

    /**
     * Exits only on a second press within 3500 ms of the stored time. Example: a press at t=10000
     * is stored. A press at 12000 (2000 ms later) exits. A press at 14000 (4000 ms later) is
     * stored instead and shows the snackbar again.
     */
    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        final long exitTimeInterval = 3500;
        if ((currentTime - lastBackPressTime) < exitTimeInterval) {
            super.onBackPressed();
        } else {
            lastBackPressTime = currentTime;

    // Show a message to the user
            final String messageForThreeSecond = "뒤로가기를 한번 더 누르면 종료됩니다.";
            Snackbar.make(findViewById(android.R.id.content), messageForThreeSecond, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Ads are handled before super.onCreate and the layout. The rest of the setup order matters:
     * the preferences come before anything can call checkFirstRun, the toolbar comes before
     * NavigationUI setup, and setContentView comes before findNavController.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        MultiEncoder adHolder;
        // Lazily creates the shared MultiEncoder under its class lock, so concurrent callers see a
        // single instance.
        synchronized (MultiEncoder.class) {
            if (MultiEncoder.instance == null) {
                MultiEncoder.instance = new MultiEncoder(0);
            }
            adHolder = MultiEncoder.instance;
        }
        // The delegate is cast to InterstitialAd. A null delegate means no preloaded ad, and
        // control falls to the SDK initialisation branch.
        interstitialAd = (InterstitialAd) adHolder.delegate;
        if (interstitialAd != null) {
            interstitialAd.show(this);
            // The full-screen callback is attached only after show is called.
            interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
        } else {
            Intent intent = getIntent();
            // The launching intent can set "isAdLoaded" to skip SDK initialisation. When the extra
            // is absent it defaults to false, and the SDK is initialised.
            boolean isAdLoaded = intent.getBooleanExtra("isAdLoaded", false);

            if (!isAdLoaded) {
                AppLovinSdk.getInstance(getApplicationContext()).setMediationProvider("max");
                AppLovinSdk.initializeSdk(getApplicationContext(), new AdSdkInitListener(this));
            }
        }
        super.onCreate(savedInstanceState);

        // 레이아웃 inflate 및 필수 뷰 확인
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each required view is looked up and null-checked in turn. The popup buttons, fab, popup
        // frame and toolbar are searched inside the app bar, while the container and nav_view are
        // searched in the root.
        View appBarView = ViewBindings.findChildViewById(rootView, R.id.app_bar_main);
        if (appBarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.app_bar_main)));
        }
        TextView closeButton = ViewBindings.findChildViewById(appBarView, R.id.button_purchasepopup_close);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBarView.getResources().getResourceName(R.id.button_purchasepopup_close)));
        }
        AppCompatButton purchaseButton = ViewBindings.findChildViewById(appBarView,
                R.id.button_purchasepopup_purchase);
        if (purchaseButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBarView.getResources().getResourceName(R.id.button_purchasepopup_purchase)));
        }
        FloatingActionButton fab = ViewBindings.findChildViewById(appBarView, R.id.fab);
        if (fab == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBarView.getResources().getResourceName(R.id.fab)));
        }
        FrameLayout purchasePopup = ViewBindings.findChildViewById(appBarView, R.id.purchasePopup);
        if (purchasePopup == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBarView.getResources().getResourceName(R.id.purchasePopup)));
        }
        Toolbar appBarToolbar = ViewBindings.findChildViewById(appBarView, R.id.toolbar);
        if (appBarToolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBarView.getResources().getResourceName(R.id.toolbar)));
        }
        // The app bar root is cast to CoordinatorLayout, so the app_bar_main layout must have one
        // as its root or a ClassCastException follows.
        AppBarMainBinding appBarMain = new AppBarMainBinding((CoordinatorLayout) appBarView, closeButton,
                purchaseButton, fab, purchasePopup, appBarToolbar);
        FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.container)));
        }
        // The inflated root must be a DrawerLayout. It is passed to the binding twice, as both the
        // root and the drawer.
        DrawerLayout rootDrawer = (DrawerLayout) rootView;
        NavigationView inflatedNavView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
        if (inflatedNavView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.nav_view)));
        }
        binding = new ActivityMainBinding(rootDrawer, appBarMain, container, rootDrawer, inflatedNavView);
        setContentView((DrawerLayout) binding.root);

        // These preference files must be assigned before checkFirstRun runs, because it writes to
        // three of them.
        subscribePrefs = getSharedPreferences("subscribe", Context.MODE_PRIVATE);

        purchasePrefs = getSharedPreferences("doPurchase", Context.MODE_PRIVATE);

        playStoreRestorePrefs = getSharedPreferences("playStoreRestore", Context.MODE_PRIVATE);

        developerRestorePrefs = getSharedPreferences("developerRestore", Context.MODE_PRIVATE);

        csPrefs = getSharedPreferences("cs", Context.MODE_PRIVATE);

        // 설치 리퍼러 서비스 연결
        billingClient = new ReferrerClient(this);
        // Treats ReferrerClient.state as 2 for ready with a live service and connection, 1 for
        // connecting and 3 for closed, and anything else starts setup. Each early outcome reports
        // a code through onSetupFinished: 0 ready, 3 busy or closed, 2 service unavailable or
        // store too old, 1 bind refused, 4 SecurityException.
        SubscriptionListener referrerListener = new SubscriptionListener(this);
        int clientState = billingClient.state;
        if (clientState == 2 && billingClient.service != null && billingClient.serviceConnection != null) {
            Logger.verbose("Service connection is valid. No need to re-initialize.");
            referrerListener.onSetupFinished(0);
        } else if (clientState == 1) {
            Logger.warn("Client is already in the process of connecting to the service.");
            referrerListener.onSetupFinished(3);
        } else if (clientState == 3) {
            Logger.warn("Client was already closed and can't be reused. Please create another instance.");
            referrerListener.onSetupFinished(3);
        } else {
            Logger.verbose("Starting install referrer service setup.");
            // The explicit component targets the store's referrer service. queryIntentServices
            // confirms that it resolves before any bind is tried.
            Intent serviceIntent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
            serviceIntent.setComponent(new ComponentName("com.android.vending",
                    "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
            Context context = (Context) billingClient.context;
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(serviceIntent, 0);
            ServiceInfo serviceInfo;
            // Only the first resolved service is checked. It must belong to "com.android.vending"
            // and have a class name.
            if (services != null && !services.isEmpty()
                    && (serviceInfo = services.get(0).serviceInfo) != null) {
                String packageName = serviceInfo.packageName;
                String name = serviceInfo.name;
                if ("com.android.vending".equals(packageName) && name != null) {
                    PackageManager packageManager = context.getPackageManager();
                    boolean compatible;
                    try {
                        // A versionCode below 80837300, or a missing package, counts as
                        // incompatible and leads to code 2.
                        compatible = packageManager.getPackageInfo("com.android.vending",
                                PackageManager.GET_META_DATA).versionCode >= 80837300;
                    } catch (PackageManager.NameNotFoundException e) {
                        compatible = false;
                    }
                    if (compatible) {
                        Intent bindIntent = new Intent(serviceIntent);
                        // The connection is stored on the client before binding, so later state
                        // checks see it.
                        ServiceConnectionListener connection = new ServiceConnectionListener(billingClient,
                                referrerListener);
                        billingClient.serviceConnection = connection;
                        // The labelled block lets the SecurityException path jump past the bound
                        // check after it has reported code 4.
                        bindService: {
                            boolean bound;
                            try {
                                // BIND_AUTO_CREATE starts the service if needed. When bound is
                                // true, this method reports no result.
                                bound = context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
                            } catch (SecurityException e) {
                                Logger.warn("No permission to connect to service.");
                                billingClient.state = 0;
                                referrerListener.onSetupFinished(4);
                                break bindService;
                            }
                            if (bound) {
                                Logger.verbose("Service was bonded successfully.");
                            } else {
                                Logger.warn("Connection to service is blocked.");
                                // Every failure path resets state to 0, so a later setup attempt
                                // takes the else branch again.
                                billingClient.state = 0;
                                referrerListener.onSetupFinished(1);
                            }
                        }
                    } else {
                        Logger.warn("Play Store missing or incompatible. Version 8.3.73 or later required.");
                        billingClient.state = 0;
                        referrerListener.onSetupFinished(2);
                    }
                } else {
                    Logger.warn("Play Store missing or incompatible. Version 8.3.73 or later required.");
                    billingClient.state = 0;
                    referrerListener.onSetupFinished(2);
                }
            } else {
                billingClient.state = 0;
                Logger.verbose("Install Referrer service unavailable on device.");
                referrerListener.onSetupFinished(2);
            }
        }

        // Initialize BillingManager
        a_2 billingCallback = new a_2(21);
        // The billing connection gets its own a_2 callback, built with 21, and a second
        // SubscriptionListener, separate from the referrer one.
        billingManager = new BillingConnection(this, billingCallback);

        // Set listener for billing
        billingManager.startConnection(new SubscriptionListener(this));

        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();

        // 항상 캐시 무시
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();

        // The minimum fetch interval is 0, so each launch fetches fresh values. The settings and
        // the XML defaults are applied asynchronously, and fetchAndActivate reports to
        // RemoteConfigFetchListener mode 0.
        instance.setConfigSettingsAsync(configSettings);
        instance.setDefaultsAsync(R.xml.remote_config_default);

        instance.fetchAndActivate()
                .addOnCompleteListener(new RemoteConfigFetchListener(this, 0));


        Toolbar toolbar = (Toolbar) ((AppBarMainBinding) binding.appBarMain).toolbar;
        // The toolbar becomes the support action bar here, and setupActionBarWithNavController
        // below needs that action bar.
        getDelegate().setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this,  R.color.bars));
        DrawerLayout drawerLayout = (DrawerLayout) binding.drawerLayout;
        NavigationView navigationView = (NavigationView) binding.navView;

        // Only nav_home is top-level. There the up button opens the drawer through
        // onSupportNavigateUp, and on other destinations it navigates back.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(R.id.nav_home);
        builder.setOpenableLayout(drawerLayout);
        appBarConfiguration = builder.build();


        // This finds the NavController of the nav host fragment that setContentView has already
        // placed in the layout.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        // The same listener class serves drawer item clicks (mode 0) and destination changes (mode
        // 1). The second holds the NavigationView only through a WeakReference.
        navigationView.setNavigationItemSelectedListener(
                new NavItemSelectedListener(0, navController, navigationView));
        WeakReference reference = new WeakReference<>(navigationView);
        navController.addOnDestinationChangedListener(new NavItemSelectedListener(1, navController, reference));


        ActionBar actionBar = getSupportActionBar();

        // Throws NullPointerException if no support action bar was set above.
        Objects.requireNonNull(actionBar);

        actionBar.show();

        NavigationView navView = findViewById(R.id.nav_view);

        TextView appVersionTextView = navView
                .getHeaderView(0)
                .findViewById(R.id.textView_navHeader_appVersion);

        // The header version text is a fixed literal and is not read from the package.
        String appVersion = "Ver.1.5.9";

        appVersionTextView.setText(appVersion);

        //FloatingActionButton 터치했을 때 action 설정
        ((FloatingActionButton) ((AppBarMainBinding) binding.appBarMain).fab)
                .setOnClickListener(new FabClickListener(this));

        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Uses the per-type getNetworkInfo API. Any connected WiMAX, mobile or Wi-Fi network
        // counts. Example: mobile null and Wi-Fi connected gives true through the else branch.
        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);

        boolean isConnected = false;
        if (networkInfo != null) {
            isConnected = networkInfo.isConnected();
        }

        if (mobileNetwork != null) {
            isConnected |= mobileNetwork.isConnected() || wifiNetwork.isConnected() || isConnected;
        } else {
            isConnected |= wifiNetwork.isConnected() || isConnected;
        }

        // The alert offers two buttons that both use DialogClickListener: mode 0 for the negative
        // "okay" button and mode 1 for the positive "setting" button.
        if (!isConnected) { //인터넷이 안되면 팝업창을 띄움
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

            dialogBuilder.setTitle(this.getResources().getString(R.string.internet_info))
                    .setMessage(this.getResources().getString(R.string.internet_exp));

            dialogBuilder.setNegativeButton(this.getResources().getString(R.string.okay),
                    new DialogClickListener(this, 0));

            dialogBuilder.setPositiveButton(this.getResources().getString(R.string.setting),
                    new DialogClickListener(this, 1));

            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
        }

        Window window = getWindow();
        // setStatusBarColor takes effect only when the window draws the system bar backgrounds,
        // which this flag turns on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.bars));

    }

    /**
     * These MaxAdViewAdListener callbacks are left empty. Only load, display-failure and hide
     * events drive behaviour.
     */
    @Override
    public final void onAdClicked(MaxAd ad) {}

    @Override
    public final void onAdCollapsed(MaxAd ad) {}

    @Override
    public final void onAdDisplayed(MaxAd ad) {}

    @Override
    public final void onAdExpanded(MaxAd ad) {}
}
