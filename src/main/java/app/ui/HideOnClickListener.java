/*
 * Click listener that sets the given FrameLayout to GONE, taking it out of view and layout;
 * nothing here shows it again.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class HideOnClickListener implements View.OnClickListener {

    public final FrameLayout layout;

    public HideOnClickListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.GONE);
    }

}
