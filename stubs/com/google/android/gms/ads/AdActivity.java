// Stand-in for the ad SDKs' full-screen ad activity: a plain placeholder screen with a close button.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows one interstitial. The ad that starts it hands over what to run once the screen is shown
 * and once it is closed (close button or Back).
 */
public class AdActivity extends Activity {

    private static Runnable pendingShown;
    private static Runnable pendingClosed;

    private Runnable onClosed;

    public static synchronized void start(Context from, Runnable onShown, Runnable onClosed) {
        pendingShown = onShown;
        pendingClosed = onClosed;
        Intent intent = new Intent(from, AdActivity.class);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Runnable onShown;
        synchronized (AdActivity.class) {
            onShown = pendingShown;
            onClosed = pendingClosed;
            pendingShown = null;
            pendingClosed = null;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(this);
        label.setText("광고");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        layout.addView(label);
        Button close = new Button(this);
        close.setText("닫기");
        close.setOnClickListener(v -> finish());
        layout.addView(close);
        setContentView(layout);
        if (onShown != null) {
            onShown.run();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        Runnable closed = onClosed;
        onClosed = null;
        if (closed != null) {
            closed.run();
        }
    }
}
