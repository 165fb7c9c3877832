package manager;

import android.app.Fragment;

/**
 * The fragment that ties image requests to a platform fragment's lifecycle.
 */
public class ManagerFragment extends Fragment {
}
