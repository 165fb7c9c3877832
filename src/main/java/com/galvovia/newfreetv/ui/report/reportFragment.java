/*
 * Sets up a report form whose submit button writes to a Firebase Realtime Database child chosen
 * when the view is created. onCreateView checks three required views, initializes Firebase and
 * then builds a reference under "Report Center" keyed by the current time. It passes that
 * reference, both text fields and the "cs" preferences to ReportSubmitListener. showSendFailure is
 * a static helper that shows a failure Snackbar and logs the exception when one is given.
 */
package com.galvovia.newfreetv.ui.report;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.galvovia.newfreetv.R;

import reportform.ReportSubmitListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.android.material.snackbar.Snackbar;

public class reportFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // This variable holds the id of the first missing view, checked in the order button, body
        // text, title, and that id is reported in the exception.
        int i;
        View viewInflate = layoutInflater.inflate(R.layout.fragment_report, viewGroup, false);
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(viewInflate, R.id.button_report);
        if (appCompatButton != null) {
            EditText editText = ViewBindings.findChildViewById(viewInflate, R.id.script_report);
            if (editText != null) {
                EditText editText2 = ViewBindings.findChildViewById(viewInflate, R.id.title_report);
                if (editText2 != null) {
                    LinearLayout linearLayout = (LinearLayout) viewInflate;
                    EditText editText3 = (EditText) linearLayout.findViewById(R.id.title_report);
                    EditText editText4 = (EditText) linearLayout.findViewById(R.id.script_report);
                    // The default Firebase app must be initialized before
                    // FirebaseDatabase.getInstance can be called.
                    FirebaseApp.initializeApp(getContext());
                    DatabaseReference databaseReferenceChild = FirebaseDatabase.getInstance().getReference().child("Report Center");
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    // The time is captured once, when the view is created, not when the button is
                    // pressed. Every submit from this view targets the same second-resolution key,
                    // and two views created in the same second share one key.
                    Date date = new Date(jCurrentTimeMillis);
                    // Each report is stored under a timestamp key
                    DatabaseReference databaseReferenceChild2 = databaseReferenceChild.child(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                    // Mode 0 is Context.MODE_PRIVATE. getActivity is used here, so the fragment
                    // must be attached.
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("cs", 0);
                    ((Button) linearLayout.findViewById(R.id.button_report)).setOnClickListener(new ReportSubmitListener(this, editText3, editText4, sharedPreferences, databaseReferenceChild2));
                    return linearLayout;
                }
                i = R.id.title_report;
            } else {
                i = R.id.script_report;
            }
        } else {
            i = R.id.button_report;
        }
        // Only the first missing id is named, even if several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * It takes the fragment as an explicit argument, and getResources needs that fragment
     * attached. The Snackbar is always shown, but the log entry is written only when exc is
     * non-null.
     */
    public static void showSendFailure(reportFragment reportfragment, View view, Exception exc) {
        Snackbar.make(view, reportfragment.getResources().getString(R.string.toast_send_fail), Snackbar.LENGTH_LONG).show();
        if (exc != null) {
            Log.e("FirebaseRealtimeDB", "Failed to add FirebaseRealtime Database : " + exc, exc);
        }
    }
}
