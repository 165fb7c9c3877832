/*
 * On a click, starts an ACTION_SENDTO intent with a mailto: URI, so only apps that handle mailto
 * are offered, and puts the purchase_contact_subject string in EXTRA_SUBJECT.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvovia.newfreetv.PurchaseActivity;
import com.galvovia.newfreetv.R;

/** Opens a mail app to write to customer service about the subscription. */
public final class ContactUsClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;

    public ContactUsClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // The subject is read from the activity at click time, so it follows the current
        // resources.
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.purchase_contact_subject));
        activity.startActivity(intent);
    }
}
