package manager;

import androidx.fragment.app.Fragment;

/**
 * The fragment that ties image requests to an AndroidX fragment's lifecycle.
 */
public class SupportManagerFragment extends Fragment {
}
