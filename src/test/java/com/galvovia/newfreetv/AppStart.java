/*
 * Drives the app under Robolectric from SplashActivity to MainActivity, one started activity at a
 * time. It then prints the toolbar title, the drawer items and the visible texts, and renders the
 * window to a PNG. Each hop reads the intent the current activity started and builds that class
 * with setup(), which takes it through create, start and resume. NATIVE graphics mode lets draw()
 * rasterize the views into the bitmap.
 */
package com.galvovia.newfreetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start: launches SplashActivity as the launcher would, follows the activities it
 * starts into MainActivity, prints what the screen shows and saves target/start.png.
 * Not part of the test run (pom.xml excludes it); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Called before any activity is built, as the other tests do in setUp.
        Host.install();
        // The Play Store sells the two plans; nothing is bought.
        InAppBillingService.addProduct("yearly", "subs", "연간 구독", "₩18,900");
        InAppBillingService.addProduct("monthly", "subs", "월간 구독", "₩1,900");

        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The loop ends only when the activity just built is a MainActivity; every activity before
        // it is built and followed in turn.
        while (!(activity instanceof MainActivity)) {
            // Runs work posted to the main looper, which may be what starts the next activity.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // No start has happened yet, so the loop pauses 100 ms to let work on other threads go
            // on, then idles and looks again.
            if (next == null) {
                Thread.sleep(100);
                continue;
            }
            System.out.println("started: " + next.getComponent().getClassName());
            // Passing next to the builder carries over the extras and data that the previous
            // activity put on the intent.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // Runs whatever MainActivity posted during setup before its views are read.
        ShadowLooper.idleMainLooper();
        MainActivity main = (MainActivity) activity;
        System.out.println("toolbar title: " + main.getSupportActionBar().getTitle());
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("drawer item: " + menu.getItem(i).getTitle());
        }
        View root = main.getWindow().getDecorView();
        printTexts(root);
        // Measuring and laying out at exactly 1080 by 1920 pixels gives the window the bitmap's
        // size, so draw() fills the whole bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        // FileOutputStream fails if the target directory does not exist. The try-with-resources
        // closes the stream even if compress throws.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass counts, so buttons and edit fields print too; views with empty
        // text are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
