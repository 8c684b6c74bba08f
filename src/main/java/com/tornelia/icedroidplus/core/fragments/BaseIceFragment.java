package com.tornelia.icedroidplus.core.fragments;

import android.app.Fragment;

/**
 * Base of the app's fragments.
 */
public class BaseIceFragment extends Fragment {

    /** Shows a fragment in place of the current content. */
    public interface ChangeFragmentListener {
        /**
         * @param fragment the fragment to show
         * @param title its title (HTML)
         * @param tag the fragment's tag, or null
         * @param weight the content's share of the screen beside the list (1)
         */
        void changeFragment(BaseIceFragment fragment, String title, String tag, float weight);
    }
}
