/*
 * Hooks that BaseFragment calls: the layout to inflate, then view, listener and data setup.
 */
package app.ui.fragment;

import androidx.annotation.LayoutRes;

public interface FragmentContract {

  @LayoutRes
  int getLayoutRes();

  void initViews();

  void initData();

  void initListeners();
}
