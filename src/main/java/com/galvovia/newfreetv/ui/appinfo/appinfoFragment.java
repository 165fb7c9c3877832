/*
 * Builds the app-info screen. It inflates a layout, checks that seven required child views exist,
 * and wraps them in an o_2 kept in binding. It then fills the version label and a status line and
 * attaches click listeners to the version label and the share button. The status line is read from
 * the "cs" shared preferences each time the view is created. onDestroyView clears binding, so
 * binding is non-null only between a successful onCreateView and the next onDestroyView.
 */
package com.galvovia.newfreetv.ui.appinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.o_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.galvovia.newfreetv.R;

import listeners.ShareClickListener;
import listeners.VersionClickListener;

public class appinfoFragment extends Fragment {

    /**
     * Set only after every required view has been found; the wiring below reads the views back
     * through its root field.
     */
    public o_2 binding;

    public int counter = 0;


    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment returns this view and the host attaches it.
        View view = inflater.inflate(R.layout.fragment_appinfo, container, false);
        // Id of the first required view that could not be found
        int missingId = R.id.appinfo_button_share;
        // Each nested lookup runs only if the previous view was found, and the first absent view
        // sets missingId in its else branch, so the error names exactly that view. For example, if
        // the share button is present but the icon is absent, missingId becomes the icon id and
        // the lookups after it never run.
        AppCompatButton shareButton = ViewBindings.findChildViewById(view, R.id.appinfo_button_share);
        if (shareButton != null) {
            ImageView icon = ViewBindings.findChildViewById(view, R.id.appinfo_imageview_icon);
            if (icon != null) {
                TextView installerText = ViewBindings.findChildViewById(view, R.id.appinfo_textView_checkInstallerPackageName);
                if (installerText != null) {
                    TextView versionText = ViewBindings.findChildViewById(view, R.id.appinfo_textView_version);
                    if (versionText != null) {
                        Button applyButton = ViewBindings.findChildViewById(view, R.id.button_appinfo_apply);
                        if (applyButton != null) {
                            LinearLayout codeLayout = ViewBindings.findChildViewById(view, R.id.linearlayout_appinfo_code);
                            if (codeLayout != null) {
                                EditText codeText = ViewBindings.findChildViewById(view, R.id.textView_appinfo_code);
                                if (codeText != null) {
                                    // The inflated root is cast to LinearLayout, so the layout's
                                    // top element must be one or this throws ClassCastException.
                                    binding = new o_2((LinearLayout) view, shareButton, icon, installerText,
                                            versionText, applyButton, codeLayout, codeText);
                                    // Shown on every view creation, including each time the
                                    // fragment's view is recreated.
                                    Toast.makeText(getActivity(), getResources().getString(R.string.toast_thankyou), Toast.LENGTH_SHORT).show();

                                    TextView version = binding.root.findViewById(R.id.appinfo_textView_version);
                                    version.setText("Ver.1.5.9");
                                    version.setOnClickListener(new VersionClickListener(this));

                                    Button share = binding.root.findViewById(R.id.appinfo_button_share);
                                    share.setOnClickListener(new ShareClickListener(this));


                                    TextView checkINstaller = binding.root.findViewById(R.id.appinfo_textView_checkInstallerPackageName);

                                    SharedPreferences pref = getActivity().getSharedPreferences("cs", Context.MODE_PRIVATE);
                                    // Each flag is turned into a 1 or 0 digit; referrer defaults
                                    // to true and the other three default to false.
                                    int a = pref.getBoolean("referrer",true)?1:0;
                                    int b = pref.getBoolean("developerRestore",false)?1:0;
                                    int c = pref.getBoolean("playStoreRestore",false)?1:0;
                                    int d = pref.getBoolean("purchaseRestore",false)?1:0;
                                    String subscribe = pref.getString("subscribe","type:0");
                                    String expiryDate = pref.getString("expiryDate","null");
                                    // Starting the expression with a string makes every + a
                                    // concatenation instead of an int addition. With nothing
                                    // stored the text reads 1000type:0null, whereas a+b+c+d alone
                                    // would sum to 1.
                                    checkINstaller.setText(""+a+b+c+d+subscribe+expiryDate);
                                    return binding.root;
                                }
                                missingId = R.id.textView_appinfo_code;
                            } else {
                                missingId = R.id.linearlayout_appinfo_code;
                            }
                        } else {
                            missingId = R.id.button_appinfo_apply;
                        }
                    } else {
                        missingId = R.id.appinfo_textView_version;
                    }
                } else {
                    missingId = R.id.appinfo_textView_checkInstallerPackageName;
                }
            } else {
                missingId = R.id.appinfo_imageview_icon;
            }
        }
        // Reached only when a lookup failed; resolving the id to its resource name makes the
        // message readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Dropping binding releases the destroyed view hierarchy; onCreateView builds a new one when
     * the view is recreated.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
