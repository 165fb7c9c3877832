/*
 * One listener class serves both buttons, chosen by the mode fixed at construction. Mode 0
 * dismisses the dialog, and any other mode starts the wireless settings screen.
 */
package ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.galvovia.newfreetv.MainActivity;

/**
 * Buttons of the "no network" dialog. Mode 0 (OK) closes the dialog; mode 1 (settings) opens the
 * network settings.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final int mode;

    public DialogClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not read; only mode picks the branch.
        if (mode == 0) {
            dialog.dismiss();
        } else {
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }
}
