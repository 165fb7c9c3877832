/*
 * Shows the system splash screen, then either starts a background SplashRunnable or goes straight
 * to MainActivity. The choice comes from the "cs" preferences. A toast is shown and the runnable
 * thread started only when "referrer" is true and the four restore and subscription flags are all
 * false. Any other combination starts MainActivity with "isAdLoaded" set to true and finishes the
 * splash.
 */
package com.galvovia.newfreetv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.collection.a_2;
import com.safedk.android.utils.Logger;

import ui.SplashRunnable;

public class SplashActivity extends AppCompatActivity {

    public AdRequest adRequest;

    public static final int STATE_DEFAULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // installSplashScreen is called before super.onCreate, as the androidx splash screen
        // library requires.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashScreen.setKeepOnScreenCondition(new a_2(24));

        adRequest = new AdRequest.Builder().build();

        SharedPreferences csPrefs = getSharedPreferences("cs", MODE_PRIVATE);
        boolean referrer = csPrefs.getBoolean("referrer", true);
        boolean developerRestore = csPrefs.getBoolean("developerRestore", false);
        boolean playStoreRestore = csPrefs.getBoolean("playStoreRestore", false);
        boolean purchaseRestore = csPrefs.getBoolean("purchaseRestore", false);
        boolean subscribeType = csPrefs.getBoolean("subscribeType", false);

        boolean adLoaded = false;

        // With default values (referrer true, the rest false), a device with no stored flags takes
        // this branch.
        if(referrer && !developerRestore && !playStoreRestore && !purchaseRestore && !subscribeType) {
            Toast.makeText(this, "짧은 광고 후 앱으로 이동됩니다 :)", Toast.LENGTH_LONG).show();
            adLoaded = true;
        }

        if(adLoaded) {
            Thread splashThread = new Thread(new SplashRunnable(this, 0));
            splashThread.start();
        } else {
            launchMainActivity(true);
        }
    }

    /**
     * Passes the flag to MainActivity as the "isAdLoaded" extra, then finishes so Back does not
     * return to the splash.
     */
    public final void launchMainActivity(boolean isAdLoaded) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isAdLoaded", isAdLoaded);
        startActivityWithLogging(this, intent);
        finish();
    }

    /**
     * Logs the call before starting; a null intent is skipped without error.
     */
    public static void startActivityWithLogging(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
