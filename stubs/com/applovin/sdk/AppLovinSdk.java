// Stand-in for the AppLovin SDK: initialisation needs no network and reports back on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {

    private static AppLovinSdk instance;

    private String mediationProvider;
    private boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public synchronized void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public synchronized String getMediationProvider() {
        return mediationProvider;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        final AppLovinSdk sdk = getInstance(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (sdk) {
                sdk.initialized = true;
            }
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }
}
