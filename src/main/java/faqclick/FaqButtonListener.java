/*
 * Click handler that pops the back stack of the navigation controller found from the clicked view.
 */
package faqclick;

import android.view.View;

import androidx.navigation.Navigation;

/**
 * The FAQ screen's back button returns to the previous screen.
 */
public final class FaqButtonListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Navigation.findNavController(v).popBackStack();
    }
}
