/*
 * Adds one to the app-info fragment's counter field on each tap of the version label. Nothing else
 * happens here.
 */
package listeners;

import android.view.View;

import com.galvovia.newfreetv.ui.appinfo.appinfoFragment;

/**
 * Counts taps on the app-info version label in the fragment's counter.
 */
public final class VersionClickListener implements View.OnClickListener {

    public final appinfoFragment fragment;

    public VersionClickListener(appinfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.counter++;
    }
}
