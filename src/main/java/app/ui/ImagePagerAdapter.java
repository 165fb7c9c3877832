/*
 * A pager with one page per image resource id; each requested position gets a new fragment that
 * carries its id in its arguments.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

// Custom FragmentPagerAdapter with the list of image resources.
public final class ImagePagerAdapter extends FragmentPagerAdapter {
    public final int[] imageResIds;

    public ImagePagerAdapter(FragmentManager fragmentManager, int[] imageResIds) {
        super(fragmentManager);
        this.imageResIds = imageResIds;
    }

    @Override
    public final int getCount() {
        return imageResIds.length;
    }

    /**
     * The id is stored under the "image_res" key, which the fragment must read back with the same
     * key. A position outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final ImagePageFragment getItem(int position) {
        int imageResId = imageResIds[position];
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        args.putInt("image_res", imageResId);
        fragment.setArguments(args);

        return fragment;
    }
}
