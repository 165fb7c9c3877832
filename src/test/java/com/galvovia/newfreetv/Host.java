/*
 * Prepares the Robolectric application so that every test sees the same device. It clears static
 * state left by earlier tests and creates the Firebase init provider. It installs a package named
 * STORE, and it routes the install-referrer bind intent and the billing bind intent to service
 * binders created in the same process. Tests call install from their @Before method, before any
 * activity or service exists, so that later binds with these intents get the preset binders.
 */
package com.galvovia.newfreetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import app.ui.MultiEncoder;

import com.android.vending.billing.InAppBillingService;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.finsky.externalreferrer.GetInstallReferrerService;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the device gives the app under Robolectric: the manifest's Firebase provider, and the Play
 * Store package with its install-referrer and billing services (the stand-ins in stubs/).
 */
public final class Host {
    /**
     * Package name used for the installed package, for both service components and for the app's
     * installer name.
     */
    public static final String STORE = "com.android.vending";

    private Host() {
    }

    /**
     * Order matters: static state is reset first, so the provider and services created below start
     * from empty fields; the services are then set up before their binders are registered; the app
     * is returned for shadow calls and resources.
     */
    public static Application install() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric keeps static state between tests: start each one as a fresh process would.
        MultiEncoder.instance = null;
        InterstitialAd.nextLoadError = null;
        MaxInterstitialAd.nextLoadError = null;
        InAppBillingService.reset();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.galvovia.newfreetv.firebaseinitprovider");

        PackageInfo store = new PackageInfo();
        store.packageName = STORE;
        store.versionCode = 80837300;
        // installPackage makes STORE visible to package manager lookups, so code that checks
        // whether that package is present finds it.
        shadowOf(app.getPackageManager()).installPackage(store);

        Intent referrer = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        ComponentName referrerName = new ComponentName(STORE, GetInstallReferrerService.class.getName());
        referrer.setComponent(referrerName);
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = new ServiceInfo();
        resolve.serviceInfo.packageName = STORE;
        resolve.serviceInfo.name = referrerName.getClassName();
        // Without this entry, a query for services that handle this exact intent returns nothing,
        // even though the bind below would succeed.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(referrer, resolve);
        // setupService creates the service and runs its onCreate; the binder returned by onBind is
        // what any bindService call with an equal intent receives.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(referrer, referrerName,
                Robolectric.setupService(GetInstallReferrerService.class).onBind(referrer));

        // The billing intent is matched by action and package; unlike the referrer, it gets only a
        // bind mapping and no resolve entry.
        Intent billing = new Intent(InAppBillingService.ACTION_BIND).setPackage(STORE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(billing,
                new ComponentName(STORE, InAppBillingService.class.getName()),
                Robolectric.setupService(InAppBillingService.class).onBind(billing));
        // Makes the app's installer reported as STORE, as for an app installed from that package.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), STORE);
        return app;
    }
}
