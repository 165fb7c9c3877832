/*
 * Page fragment that inflates an image layout and, when its arguments are set, loads the
 * "image_res" resource into the image view with Glide. The Glide request manager follows this
 * fragment's lifecycle when called on the main thread, and the application's otherwise, so a load
 * started off the main thread is not stopped along with the fragment.
 */
package app.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.galvovia.newfreetv.R;

import com.bumptech.glide.manager.RequestManagerRetriever;
import imageutil.CharTable;

public class ImagePageFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.viewpager_imageviewlayout, container, false);

        ImageView imageView = rootView.findViewById(R.id.viewpager_imageView);

        // Without arguments the image view keeps whatever the layout gives it and no load starts.
        if (getArguments() != null) {
            // A missing key yields 0, which goes to Glide unchanged.
            int res = getArguments().getInt("image_res");

            RequestManagerRetriever retriever = Glide.get(getContext()).getRequestManagerRetriever();
            RequestManager load;
            if (getContext() == null) {
                throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
            } else {
                // Touches CharTable; the value itself is not used.
                char[] chars = CharTable.CHARS;
                boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
                if (onMainThread) {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    load = retriever.get(this);
                } else {
                    // Off the main thread the load is bound to the application context.
                    load = retriever.get(getContext().getApplicationContext());
                }
                load.load(res).into(imageView);
            }
        }

        return rootView;
    }

}
