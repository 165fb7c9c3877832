/*
 * Dialog button handler that reads the code typed into the dialog's editText_dialog field. It
 * starts a single read of that child under the activity's restoreCodeReference. The result goes to
 * DeveloperRestoreListener together with the code and the field, so the listener can use up the
 * code and clear the input.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.galvovia.newfreetv.PurchaseActivity;
import com.galvovia.newfreetv.R;

public final class RestoreDialogClickListener implements DialogInterface.OnClickListener {
    public final PurchaseActivity activity;
    public final View view;

    public RestoreDialogClickListener(PurchaseActivity purchaseActivity, View view) {
        this.activity = purchaseActivity;
        this.view = view;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        EditText editText = (EditText) this.view.findViewById(R.id.editText_dialog);
        Log.d("RestoreDialog", "textView_dialog entered");
        String code = editText.getText().toString();
        this.activity.restoreCodeReference.child(code).addListenerForSingleValueEvent(new DeveloperRestoreListener(this, code, editText));
    }
}
