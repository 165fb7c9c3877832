/*
 * Builds a report form with title, contents and email fields and a send button, and prepares the
 * place where a report will be written. onCreateView inflates fragment_cs and throws if any of the
 * four views is missing. It keeps the three EditText fields and starts Firebase, so it can point
 * at a child of the "Report Center" node keyed by the time the view was made. The button gets a
 * ReportButtonListener holding this fragment, a private "cs" preferences file and that child
 * reference. showSendFailure reports a failed send on screen and in the log.
 */
package com.galvovia.newfreetv.ui.cs;

import android.app.Activity;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import report.ReportButtonListener;

import com.google.android.material.snackbar.Snackbar;

public class csFragment extends Fragment {

    //1. Firebase Realtime Database와 Android App과 연결한다.
    // 2-1. 액티비티 레이아웃의 각각의 화면 구성요소를 찾아낸다.
    // 2-2. 1에서 찾아낸 화면 구성요소가 클릭되었을 때 다른 일을 하도록 만든다.
    // 2-4. 1의 과정에서 만들어진 연결 정보를 이용해서 데이터베이스에 대한 참조를 만들어낸다.

    public EditText titleEdit, contentsEdit, emailEdit;

    /**
     * It is static, so the fragment whose resources supply the message is passed in. The Snackbar
     * is anchored at v, and a null exception still shows the message but writes no log line.
     */
    public static void showSendFailure(csFragment csFragment, View v, Exception exception) {
        Snackbar.make(v, csFragment.getResources().getString(R.string.toast_send_fail), Snackbar.LENGTH_LONG).show();
        if (exception != null)
            Log.e("FirebaseRealtimeDB", "Failed to add FirebaseRealtime Database : " + exception, exception);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = R.layout.fragment_cs;

        View view = inflater.inflate(i, container, false);

        // Checks run in the order button, contents, email, title; the first missing view throws
        // with its resource name and the rest go unchecked.
        if (((AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_cscenter_check)) == null) {
            String concat = view.getResources().getResourceName(R.id.button_cscenter_check);
            throw new NullPointerException("Missing required view with ID: ".concat(concat));
        } else if (((EditText) ViewBindings.findChildViewById(view, R.id.textView_cscenter_contents)) == null) {
            String concat2 = view.getResources().getResourceName(R.id.textView_cscenter_contents);
            throw new NullPointerException("Missing required view with ID: ".concat(concat2));
        } else if (((EditText) ViewBindings.findChildViewById(view, R.id.textView_cscenter_email)) == null) {
            String concat3 = view.getResources().getResourceName(R.id.textView_cscenter_email);
            throw new NullPointerException("Missing required view with ID: ".concat(concat3));
        } else if (((EditText) ViewBindings.findChildViewById(view, R.id.textView_cscenter_title)) == null) {
            String concat4 = view.getResources().getResourceName(R.id.textView_cscenter_title);
            throw new NullPointerException("Missing required view with ID: ".concat(concat4));
        } else {
            LinearLayout root = (LinearLayout) view;
            this.titleEdit = (EditText) root.findViewById(R.id.textView_cscenter_title);
            this.contentsEdit = (EditText) root.findViewById(R.id.textView_cscenter_contents);
            this.emailEdit = (EditText) root.findViewById(R.id.textView_cscenter_email);

            // FirebaseDatabase.getInstance uses the default FirebaseApp, so initialization has to
            // come before it.
            FirebaseApp.initializeApp(this.getContext());
            DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("Report Center");  // DB 테이블 연결
            Date time = new Date(System.currentTimeMillis());
            // The key is fixed when the view is created, not when the button is pressed, at
            // one-second resolution in the default time zone. HH is a 24-hour clock, so a view
            // made at 2:05:09 PM gets a key ending in 14:05:09.
            DatabaseReference child = reference.child(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time));

            SharedPreferences shared = this.getActivity().getSharedPreferences("cs", Activity.MODE_PRIVATE);
            Button btnCheck = (Button) root.findViewById(R.id.button_cscenter_check);
            // The listener gets the fragment itself, whose EditText fields point at this view's
            // inputs until onDestroyView sets them to null.
            btnCheck.setOnClickListener(new ReportButtonListener(this, shared, child));

            return root;
        }
    }

    /**
     * Lets go of the EditText fields, so the old views can be freed. onCreateView sets them again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        titleEdit = contentsEdit = emailEdit = null;
    }
}
