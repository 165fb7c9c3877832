/*
 * Reads the title and script from the two EditTexts it was given, adds a copy of every shared
 * preference under status, writes the map with setValue, and reports the outcome once the write
 * completes. The clicked view is stored first because onComplete needs it for the Snackbar or the
 * failure handler.
 */
package reportform;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.galvovia.newfreetv.R;
import com.galvovia.newfreetv.ui.report.reportFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Map;

/**
 * Submit button of the report form: writes title, script and the "cs" status to the report's
 * database child, then tells the user whether it went through.
 */
public final class ReportSubmitListener implements View.OnClickListener, OnCompleteListener {

    public final reportFragment fragment;
    public final EditText titleEdit;
    public final EditText scriptEdit;
    public final SharedPreferences prefs;
    public final DatabaseReference reference;
    public View view;

    public ReportSubmitListener(reportFragment fragment, EditText titleEdit, EditText scriptEdit,
                                SharedPreferences prefs, DatabaseReference reference) {
        this.fragment = fragment;
        this.titleEdit = titleEdit;
        this.scriptEdit = scriptEdit;
        this.prefs = prefs;
        this.reference = reference;
    }

    @Override
    public void onClick(View v) {
        view = v;
        Map<String, Object> values = new HashMap<>();
        values.put("title", titleEdit.getText().toString());
        values.put("script", scriptEdit.getText().toString());
        // getAll is copied into a new HashMap, so the status that gets written is a snapshot taken
        // at the click.
        values.put("status", new HashMap<>(prefs.getAll()));
        // Each click starts a new write that replaces the whole child with these three keys. A
        // second click before the first write completes overwrites view, so both results are shown
        // on the latest view.
        reference.setValue(values).addOnCompleteListener(this);
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Snackbar.make(view, fragment.getResources().getString(R.string.toast_send_success), Snackbar.LENGTH_LONG).show();
        } else {
            // The task's exception, which can be null, goes with the fragment and view to
            // reportFragment's static handler.
            reportFragment.showSendFailure(fragment, view, task.getException());
        }
    }
}
