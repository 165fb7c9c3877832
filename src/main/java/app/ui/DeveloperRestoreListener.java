/*
 * Handles the single database read of a developer restore code entered through
 * RestoreDialogClickListener. A code that exists with the value true is used up by writing false
 * back to it. The restore flag is then saved to two preference stores, and the user is told to
 * restart the app. An existing code whose value is not true counts as expired, and a missing code
 * counts as mistyped. Every outcome clears the input field, shows a Snackbar and logs its own
 * analytics event.
 */
package app.ui;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.galvovia.newfreetv.PurchaseActivity;
import com.google.android.material.snackbar.Snackbar;

public final class DeveloperRestoreListener implements ValueEventListener {
    public final RestoreDialogClickListener dialog;
    public final String code;
    public final EditText codeField;

    public DeveloperRestoreListener(RestoreDialogClickListener restoreDialogClickListener, String code, EditText editText) {
        this.dialog = restoreDialogClickListener;
        this.code = code;
        this.codeField = editText;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onCancelled(DatabaseError databaseError) {
        this.codeField.setText("");
        Snackbar.make(dialog.activity.findViewById(android.R.id.content), "잠시 후 다시 시도 해 주세요.\n" + databaseError, 0).show();
        this.dialog.activity.analytics.logEvent("developer_restore_error", null);
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            Boolean value = dataSnapshot.getValue(Boolean.class);
            // Boolean.TRUE.equals also sends a null value to the expired branch instead of failing
            // on unboxing.
            if (Boolean.TRUE.equals(value)) {
                // Writing false marks the code as used, so entering the same code again takes the
                // expired branch. The write is not awaited, and the local flags below are set
                // whatever its outcome.
                this.dialog.activity.restoreCodeReference.child(this.code).setValue(Boolean.FALSE);
                PurchaseActivity activity = this.dialog.activity;
                // The same developerRestore key is written to both developerRestorePrefs and
                // csPrefs, and each edit is saved with apply.
                activity.developerRestorePrefs.edit().putBoolean("developerRestore", true).apply();
                activity.csPrefs.edit().putBoolean("developerRestore", true).apply();
                this.codeField.setText("");
                this.codeField.setCursorVisible(false);
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                if (inputMethodManager != null && activity.getCurrentFocus() != null) {
                    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, and the keyboard is hidden
                    // only when some view currently has focus.
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                // The message says the benefit takes effect after the app is restarted.
                Snackbar.make(activity.findViewById(android.R.id.content), "앱을 다시 시작하면 혜택이 적용됩니다.", 0).show();
                activity.analytics.logEvent("developer_restore_success", null);
            } else {
                this.codeField.setText("");
                Snackbar.make(this.dialog.activity.findViewById(android.R.id.content), "만료된 코드입니다.", 0).show();
                this.dialog.activity.analytics.logEvent("developer_restore_failed", null);
            }
        } else {
            this.codeField.setText("");
            Snackbar.make(this.dialog.activity.findViewById(android.R.id.content), "입력 된 코드가 올바르지 않습니다.", 0).show();
            this.dialog.activity.analytics.logEvent("developer_restore_typo", null);
        }
    }
}
