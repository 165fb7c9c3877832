/*
 * Forwards a tap on one FAQ title row to the fragment's own onClick, passing along the tapped
 * view, so the toggling logic stays in the fragment.
 */
package faqclick;

import android.view.View;

import com.galvovia.newfreetv.ui.faq.faqFragment;

/**
 * Title row of FAQ entry index + 1: hands the tap to the fragment, which toggles that entry.
 */
public final class FaqTitleListener implements View.OnClickListener {

    public final faqFragment fragment;
    public final int index;

    public FaqTitleListener(faqFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
