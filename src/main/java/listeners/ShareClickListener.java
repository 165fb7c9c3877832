/*
 * Opens the system chooser to share plain text: the app name as the subject and a store link built
 * from the package name.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.galvovia.newfreetv.R;
import com.galvovia.newfreetv.ui.appinfo.appinfoFragment;

/**
 * Shares the app's store link through the system share sheet.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final appinfoFragment fragment;

    public ShareClickListener(appinfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
        // The link is built at click time through requireContext, which throws
        // IllegalStateException if the fragment is not attached.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + fragment.requireContext().getPackageName());
        // Wrapping the intent in createChooser always shows a picker titled with R.string.share
        // instead of going to a saved default app.
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share)));
    }
}
