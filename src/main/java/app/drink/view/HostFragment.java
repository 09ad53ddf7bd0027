package app.drink.view;

import androidx.fragment.app.Fragment;

/**
 * A screen that shows an EditCupView overlay; ShowContentAction and UpdateTimeAction act on it.
 */
public class HostFragment extends Fragment {
    public EditCupView editCupView;
}
