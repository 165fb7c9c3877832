/*
 * Shows ten collapsible FAQ entries, each made of a title row, a script body and an icon, plus one
 * button. onCreateView inflates the layout and throws if any of the 31 required views is missing.
 * It then stores the views in fields and gives each title a FaqTitleListener with an index from 0
 * to 9, and the button a FaqButtonListener. onClick takes a title view, flips the matching body
 * between GONE and VISIBLE, adds 180 to that entry's counter and redraws its icon from the
 * drawable turned by the counter's total. onDestroyView clears the counters so a new view starts
 * again from 0.
 */
package com.galvovia.newfreetv.ui.faq;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.galvovia.newfreetv.R;

import faqclick.FaqButtonListener;
import faqclick.FaqTitleListener;

public class faqFragment extends Fragment {

    /**
     * Title rows and script bodies are numbered by entry. They stay null until onCreateView
     * assigns them, and onClick reads them, so onClick relies on onCreateView having run first.
     */
    public LinearLayout script1Layout, script2Layout, script3Layout, script4Layout, script5Layout,
            script6Layout, script7Layout, script8Layout, script9Layout, script10Layout,
            title1Layout, title2Layout, title3Layout, title4Layout, title5Layout,
            title6Layout, title7Layout, title8Layout, title9Layout, title10Layout;
    /**
     * Each entry has one icon, and onClick replaces its bitmap on every toggle.
     */
    public ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10;

    /**
     * Returns a copy turned by degrees about the origin. Bitmap.createBitmap shifts the result to
     * fit its bounds, so 180 keeps a 100×60 image at 100×60, while 90 would give 60×100. The true
     * filter flag smooths pixels for angles that are not multiples of 90.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Toggles the entry whose title id matches v, and does nothing for an id that matches none of
     * the ten titles. Both branches add 180, so each counter stays a multiple of 180 and follows
     * the clicks. For entry 1, opening gives 180, closing gives 360, and opening again gives 540.
     * The icon is decoded from icon_faq every time and turned by the whole counter, so turns never
     * stack on a bitmap that is already turned.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title1_faq) {

            // Only GONE counts as closed; a body that is INVISIBLE or VISIBLE takes the else
            // branch and becomes GONE.
            if (script1Layout.getVisibility() == View.GONE) {
                script1Layout.setVisibility(View.VISIBLE);
                // The counter rises before drawing, so the first opening of entry 1 draws the icon
                // at 180.
                rotation1 += 180;
                // Because the drawable is decoded fresh, the 180 applies to the unturned image,
                // and the icon shows a half turn from its resource.
                icon1.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation1));
            } else {
                script1Layout.setVisibility(View.GONE);
                // Closing also adds 180, taking 180 to 360, which draws the icon as it looks at 0.
                rotation1 += 180;
                icon1.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation1));
            }
        } else if (id == R.id.title2_faq) {
            // This is the same GONE test as entry 1; a second click on title 2 takes rotation2
            // from 180 to 360 and closes the body.
            if (script2Layout.getVisibility() == View.GONE) {
                script2Layout.setVisibility(View.VISIBLE);
                rotation2 += 180;
                icon2.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation2));
            } else {
                script2Layout.setVisibility(View.GONE);
                rotation2 += 180;
                icon2.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation2));
            }
        } else if (id == R.id.title3_faq) {
            if (script3Layout.getVisibility() == View.GONE) {
                script3Layout.setVisibility(View.VISIBLE);
                // After three clicks on title 3, rotation3 is 540: the body is open and the icon
                // looks as it does at 180.
                rotation3 += 180;
                icon3.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation3));
            } else {
                script3Layout.setVisibility(View.GONE);
                rotation3 += 180;
                icon3.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation3));
            }
        } else if (id == R.id.title4_faq) {
            if (script4Layout.getVisibility() == View.GONE) {
                script4Layout.setVisibility(View.VISIBLE);
                // rotation4 divided by 180 is odd while the body is open and even while it is
                // closed, provided the counter started at 0 with the body GONE.
                rotation4 += 180;
                icon4.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation4));
            } else {
                script4Layout.setVisibility(View.GONE);
                rotation4 += 180;
                icon4.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation4));
            }
        } else if (id == R.id.title5_faq) {
            if (script5Layout.getVisibility() == View.GONE) {
                script5Layout.setVisibility(View.VISIBLE);
                // Each entry keeps its own counter, so opening entry 5 leaves the icons of entries
                // 1 to 4 and 6 to 10 as they were.
                rotation5 += 180;
                icon5.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation5));
            } else {
                script5Layout.setVisibility(View.GONE);
                rotation5 += 180;
                icon5.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation5));
            }
        } else if (id == R.id.title6_faq) {
            // Like every other branch, this one touches only the sixth set of fields. A mismatched
            // number would open one entry and turn another entry's icon.
            if (script6Layout.getVisibility() == View.GONE) {
                script6Layout.setVisibility(View.VISIBLE);
                rotation6 += 180;
                // Each toggle costs one bitmap decode and one turned copy, and icon6 keeps only
                // the turned copy.
                icon6.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation6));
            } else {
                script6Layout.setVisibility(View.GONE);
                rotation6 += 180;
                icon6.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation6));
            }
        } else if (id == R.id.title7_faq) {
            if (script7Layout.getVisibility() == View.GONE) {
                script7Layout.setVisibility(View.VISIBLE);
                // Four clicks leave rotation7 at 720 with the body closed, drawn like 0.
                rotation7 += 180;
                icon7.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation7));
            } else {
                script7Layout.setVisibility(View.GONE);
                rotation7 += 180;
                icon7.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation7));
            }
        } else if (id == R.id.title8_faq) {
            // An INVISIBLE body also lands in the else branch, becomes GONE and still adds 180 to
            // rotation8.
            if (script8Layout.getVisibility() == View.GONE) {
                script8Layout.setVisibility(View.VISIBLE);
                rotation8 += 180;
                icon8.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation8));
            } else {
                script8Layout.setVisibility(View.GONE);
                rotation8 += 180;
                icon8.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation8));
            }
        } else if (id == R.id.title9_faq) {
            // Ids are compared in entry order, and each click runs at most one branch.
            if (script9Layout.getVisibility() == View.GONE) {
                script9Layout.setVisibility(View.VISIBLE);
                rotation9 += 180;
                icon9.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation9));
            } else {
                script9Layout.setVisibility(View.GONE);
                rotation9 += 180;
                icon9.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation9));
            }
        } else if (id == R.id.title10_faq) {
            if (script10Layout.getVisibility() == View.GONE) {
                script10Layout.setVisibility(View.VISIBLE);
                // The counter grows by 180 per click and nothing here lowers it, so it passes
                // Integer.MAX_VALUE only after about 11.9 million clicks on one entry within one
                // view.
                rotation10 += 180;
                icon10.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation10));
            } else {
                script10Layout.setVisibility(View.GONE);
                // Closing entry 10 adds 180 like the others, so after each even-numbered click its
                // icon is drawn as it looks at 0.
                rotation10 += 180;
                icon10.setImageBitmap(rotateBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_faq), rotation10));
            }
        }
    }

    /**
     * One counter per entry, in degrees, starting at 0. onDestroyView sets them back to 0, because
     * the layouts are inflated anew with every entry closed.
     */
    public int rotation1 = 0;
    public int rotation2 = 0;
    public int rotation3 = 0;
    public int rotation4 = 0;
    public int rotation5 = 0;
    public int rotation6 = 0;
    public int rotation7 = 0;
    public int rotation8 = 0;
    public int rotation9 = 0;
    public int rotation10 = 0;

    /**
     * Inflates fragment_faq, verifies every view it needs, then binds fields and listeners entry
     * by entry.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = R.layout.fragment_faq;

        View view = inflater.inflate(i, container, false);

        // The chain checks the button, then icons 10 and 1 to 9, bodies 10 and 1 to 9, and titles
        // 10 and 1 to 9. The first missing id stops it with a NullPointerException naming that
        // resource, so the ids after it go unchecked.
        if (((AppCompatButton)ViewBindings.findChildViewById(view, R.id.button_faq)) == null) {
            String concat = view.getResources().getResourceName(R.id.button_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat));
        } else if (((ImageView)ViewBindings.findChildViewById(view, R.id.imageView10_faq)) == null) {
            String concat2 = view.getResources().getResourceName(R.id.imageView10_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat2));
        } else if (((ImageView)ViewBindings.findChildViewById(view, R.id.imageView1_faq)) == null) {
            String concat3 = view.getResources().getResourceName(R.id.imageView1_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat3));
        } else if (((ImageView)ViewBindings.findChildViewById(view, R.id.imageView2_faq)) == null) {
            String concat4 = view.getResources().getResourceName(R.id.imageView2_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat4));
        } else if (((ImageView)ViewBindings.findChildViewById(view, R.id.imageView3_faq)) == null) {
            String concat5 = view.getResources().getResourceName(R.id.imageView3_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat5));
        } else if (((ImageView)ViewBindings.findChildViewById(view, R.id.imageView4_faq)) == null) {
            String concat6 = view.getResources().getResourceName(R.id.imageView4_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat6));
        } else if (((ImageView)ViewBindings.findChildViewById(view, R.id.imageView5_faq)) == null) {
            String concat7 = view.getResources().getResourceName(R.id.imageView5_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat7));
        } else if (((ImageView)ViewBindings.findChildViewById(view, R.id.imageView6_faq)) == null) {
            String concat8 = view.getResources().getResourceName(R.id.imageView6_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat8));
        } else if (((ImageView)ViewBindings.findChildViewById(view, R.id.imageView7_faq)) == null) {
            String concat9 = view.getResources().getResourceName(R.id.imageView7_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat9));
        } else if (((ImageView)ViewBindings.findChildViewById(view, R.id.imageView8_faq)) == null) {
            String concat10 = view.getResources().getResourceName(R.id.imageView8_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat10));
        } else if (((ImageView)ViewBindings.findChildViewById(view, R.id.imageView9_faq)) == null) {
            String concat11 = view.getResources().getResourceName(R.id.imageView9_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat11));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.script10_faq)) == null) {
            String concat12 = view.getResources().getResourceName(R.id.script10_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat12));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.script1_faq)) == null) {
            String concat13 = view.getResources().getResourceName(R.id.script1_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat13));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.script2_faq)) == null) {
            String concat14 = view.getResources().getResourceName(R.id.script2_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat14));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.script3_faq)) == null) {
            String concat15 = view.getResources().getResourceName(R.id.script3_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat15));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.script4_faq)) == null) {
            String concat16 = view.getResources().getResourceName(R.id.script4_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat16));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.script5_faq)) == null) {
            String concat17 = view.getResources().getResourceName(R.id.script5_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat17));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.script6_faq)) == null) {
            String concat18 = view.getResources().getResourceName(R.id.script6_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat18));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.script7_faq)) == null) {
            String concat19 = view.getResources().getResourceName(R.id.script7_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat19));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.script8_faq)) == null) {
            String concat20 = view.getResources().getResourceName(R.id.script8_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat20));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.script9_faq)) == null) {
            String concat21 = view.getResources().getResourceName(R.id.script9_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat21));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.title10_faq)) == null) {
            String concat22 = view.getResources().getResourceName(R.id.title10_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat22));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.title1_faq)) == null) {
            String concat23 = view.getResources().getResourceName(R.id.title1_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat23));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.title2_faq)) == null) {
            String concat24 = view.getResources().getResourceName(R.id.title2_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat24));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.title3_faq)) == null) {
            String concat25 = view.getResources().getResourceName(R.id.title3_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat25));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.title4_faq)) == null) {
            String concat26 = view.getResources().getResourceName(R.id.title4_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat26));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.title5_faq)) == null) {
            String concat27 = view.getResources().getResourceName(R.id.title5_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat27));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.title6_faq)) == null) {
            String concat28 = view.getResources().getResourceName(R.id.title6_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat28));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.title7_faq)) == null) {
            String concat29 = view.getResources().getResourceName(R.id.title7_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat29));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.title8_faq)) == null) {
            String concat30 = view.getResources().getResourceName(R.id.title8_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat30));
        } else if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.title9_faq)) == null) {
            String concat31 = view.getResources().getResourceName(R.id.title9_faq);
            throw new NullPointerException("Missing required view with ID: ".concat(concat31));
        } else {
            // The cast assumes fragment_faq's root is a LinearLayout; another root type throws
            // ClassCastException.
            LinearLayout root = (LinearLayout) view;
            // Every id looked up below passed the checks above, so these lookups find a view
            // rather than null.
            this.title1Layout = (LinearLayout) root.findViewById(R.id.title1_faq);
            this.script1Layout = (LinearLayout) root.findViewById(R.id.script1_faq);
            this.icon1 = (ImageView) root.findViewById(R.id.imageView1_faq);
            // Listener indexes start at 0, one less than the entry number: title1 gets 0 and
            // title10 gets 9.
            this.title1Layout.setOnClickListener(new FaqTitleListener(this, 0));

            this.title2Layout = (LinearLayout) root.findViewById(R.id.title2_faq);
            this.script2Layout = (LinearLayout) root.findViewById(R.id.script2_faq);
            this.icon2 = (ImageView) root.findViewById(R.id.imageView2_faq);
            this.title2Layout.setOnClickListener(new FaqTitleListener(this, 1));

            this.title3Layout = (LinearLayout) root.findViewById(R.id.title3_faq);
            this.script3Layout = (LinearLayout) root.findViewById(R.id.script3_faq);
            this.icon3 = (ImageView) root.findViewById(R.id.imageView3_faq);
            this.title3Layout.setOnClickListener(new FaqTitleListener(this, 2));

            this.title4Layout = (LinearLayout) root.findViewById(R.id.title4_faq);
            this.script4Layout = (LinearLayout) root.findViewById(R.id.script4_faq);
            this.icon4 = (ImageView) root.findViewById(R.id.imageView4_faq);
            this.title4Layout.setOnClickListener(new FaqTitleListener(this, 3));

            this.title5Layout = (LinearLayout) root.findViewById(R.id.title5_faq);
            this.script5Layout = (LinearLayout) root.findViewById(R.id.script5_faq);
            this.icon5 = (ImageView) root.findViewById(R.id.imageView5_faq);
            this.title5Layout.setOnClickListener(new FaqTitleListener(this, 4));

            this.title6Layout = (LinearLayout) root.findViewById(R.id.title6_faq);
            this.script6Layout = (LinearLayout) root.findViewById(R.id.script6_faq);
            this.icon6 = (ImageView) root.findViewById(R.id.imageView6_faq);
            this.title6Layout.setOnClickListener(new FaqTitleListener(this, 5));

            this.title7Layout = (LinearLayout) root.findViewById(R.id.title7_faq);
            this.script7Layout = (LinearLayout) root.findViewById(R.id.script7_faq);
            this.icon7 = (ImageView) root.findViewById(R.id.imageView7_faq);
            this.title7Layout.setOnClickListener(new FaqTitleListener(this, 6));

            this.title8Layout = (LinearLayout) root.findViewById(R.id.title8_faq);
            this.script8Layout = (LinearLayout) root.findViewById(R.id.script8_faq);
            this.icon8 = (ImageView) root.findViewById(R.id.imageView8_faq);
            this.title8Layout.setOnClickListener(new FaqTitleListener(this, 7));

            this.title9Layout = (LinearLayout) root.findViewById(R.id.title9_faq);
            this.script9Layout = (LinearLayout) root.findViewById(R.id.script9_faq);
            this.icon9 = (ImageView) root.findViewById(R.id.imageView9_faq);
            this.title9Layout.setOnClickListener(new FaqTitleListener(this, 8));

            // Entry 10 is bound last, with index 9.
            this.title10Layout = (LinearLayout) root.findViewById(R.id.title10_faq);
            this.script10Layout = (LinearLayout) root.findViewById(R.id.script10_faq);
            this.icon10 = (ImageView) root.findViewById(R.id.imageView10_faq);
            this.title10Layout.setOnClickListener(new FaqTitleListener(this, 9));

            // The check above treated this view as an AppCompatButton, which extends Button, so
            // the cast holds.
            Button btnBack = (Button) root.findViewById(R.id.button_faq);
            // FaqButtonListener is built with no arguments and gets no reference to this fragment.
            btnBack.setOnClickListener(new FaqButtonListener());

            return root;
        }
    }

    /**
     * Sets the counters back to 0 for the next layout. The layout and icon fields keep their
     * values until the next onCreateView reassigns the views.
     */
    @Override
    public final void onDestroyView() {
        // The reset touches only plain int fields, so running it after super.onDestroyView changes
        // nothing about the view teardown.
        super.onDestroyView();
        rotation1 = rotation2 = rotation3 = rotation4 = rotation5 = 0;
        rotation6 = rotation7 = rotation8 = rotation9 = rotation10 = 0;
    }
}
