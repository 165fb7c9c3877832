/*
 * View binding that hands out views already found in one layout, so callers skip findViewById. The
 * constructor only stores references, and getRoot returns the top LinearLayout.
 */
package android.support.v4.media;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_appinfo under their root.
 */
public final class o_2 implements ViewBinding {

    public final LinearLayout root;
    public final AppCompatButton shareButton;
    public final ImageView icon;
    public final TextView installerText;
    public final TextView versionText;
    public final Button applyButton;
    public final LinearLayout codeLayout;
    public final EditText codeText;

    /**
     * No lookup or null check happens here; whoever builds it must pass the views in that layout,
     * or later field use fails.
     */
    public o_2(LinearLayout root, AppCompatButton shareButton, ImageView icon, TextView installerText,
               TextView versionText, Button applyButton, LinearLayout codeLayout, EditText codeText) {
        this.root = root;
        this.shareButton = shareButton;
        this.icon = icon;
        this.installerText = installerText;
        this.versionText = versionText;
        this.applyButton = applyButton;
        this.codeLayout = codeLayout;
        this.codeText = codeText;
    }

    /**
     * Returns the root given to the constructor, so the binding's owner attaches exactly that
     * view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
