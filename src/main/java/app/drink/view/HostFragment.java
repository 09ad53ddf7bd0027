/*
 * Exposes the fragment's EditCupView as a public field for code that acts on the overlay.
 */
package app.drink.view;

import androidx.fragment.app.Fragment;

/**
 * The screen whose EditCupView overlay ShowContentAction and UpdateTimeAction act on. Nothing
 * creates those two actions (EditCupView has local copies of them), so nothing extends this yet.
 */
public class HostFragment extends Fragment {
    public EditCupView editCupView;
}
