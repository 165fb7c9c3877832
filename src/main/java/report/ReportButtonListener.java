/*
 * Collects the form's three text fields and a copy of every shared preference into one map, writes
 * that map with setValue, and reacts when the write completes. onClick must run before onComplete,
 * because it records the clicked view that the Snackbar or the failure handler uses.
 */
package report;

import android.content.SharedPreferences;
import android.view.View;

import com.galvovia.newfreetv.R;
import com.galvovia.newfreetv.ui.cs.csFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Map;

/**
 * Send button of the customer-service form: writes title, contents, email and the "cs" status
 * to the report's database child, then tells the user whether it went through.
 */
public final class ReportButtonListener implements View.OnClickListener, OnCompleteListener {

    public final csFragment fragment;
    public final SharedPreferences prefs;
    public final DatabaseReference reference;
    public View view;

    public ReportButtonListener(csFragment fragment, SharedPreferences prefs, DatabaseReference reference) {
        this.fragment = fragment;
        this.prefs = prefs;
        this.reference = reference;
    }

    @Override
    public void onClick(View v) {
        view = v;
        Map<String, Object> values = new HashMap<>();
        values.put("title", fragment.titleEdit.getText().toString());
        values.put("contents", fragment.contentsEdit.getText().toString());
        values.put("email", fragment.emailEdit.getText().toString());
        // The preferences are copied into a new HashMap, so the status that gets written is a
        // snapshot taken at the click.
        values.put("status", new HashMap<>(prefs.getAll()));
        // setValue replaces whatever the reference held with this map, so any other keys stored
        // there are removed.
        reference.setValue(values).addOnCompleteListener(this);
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Snackbar.make(view, fragment.getResources().getString(R.string.toast_send_success), Snackbar.LENGTH_LONG).show();
        } else {
            // Failures go to the fragment's static handler with the same view and the task's
            // exception, which can be null.
            csFragment.showSendFailure(fragment, view, task.getException());
        }
    }
}
