package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.dorvetor.drinkwater.R;

import app.core.base.ui.common.ActivityResultHandler;

import java.util.ArrayList;
import java.util.Locale;

import l.e;
import l.k_2;
import l.m_2;
import l.s.a.l_2;
import l.s.a.p_2;
import l.s.b.j_2;

/**
 * Base screen built from FragmentContract, with the same request-code callback bookkeeping as
 * BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements FragmentContract, ActivityResultHandler {

  public View mRootView;

  @Override
  public Context getHostContext() {
    // Null while the fragment is not attached to a host.
    return getContext();
  }

  public final l.d_2 resultCallbacksLazy = e.b(FragmentResultListFactory.INSTANCE);

  public final ArrayList<k_2<Integer, p_2<Integer, Intent, m_2>, l_2<Integer, m_2>>> getResultCallbacks() {
    return (ArrayList) resultCallbacksLazy.getValue();
  }

  /**
   * Stores an entry only when onResult is non-null. If startActivityForResult throws because the
   * fragment is detached, nothing is stored.
   */
  @Override public void startActivityForResultWithCallback(Intent intent, int i,
      p_2<? super Integer, ? super Intent, m_2> onResult, l_2<? super Integer, m_2> onCancel) {
    j_2.f(intent, "intent");
    if (onCancel == null) onCancel = FragmentNoOpResultCallback.INSTANCE;
    startActivityForResult(intent, i);
    if (onResult != null) {
      getResultCallbacks().add(new k_2(Integer.valueOf(i), onResult, onCancel));
    }
  }

  @Override public void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);

    // Load the animations
    AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
    AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);

    Locale current;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      current = Resources.getSystem().getConfiguration().getLocales().get(0);
    } else {
      current = Resources.getSystem().getConfiguration().locale;
    }
    current.getLanguage();
  }

  /**
   * Every entry matching requestCode fires. RESULT_OK goes to f and anything else to g, and each
   * entry is removed after running. The backward walk keeps remove(j) from skipping entries.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (resultCode == Activity.RESULT_OK) {
      for (int j = getResultCallbacks().size() - 1; j >= 0; j--) {
        if (getResultCallbacks().get(j).e == requestCode) {
          getResultCallbacks().get(j).f.invoke(requestCode, intent);
          getResultCallbacks().remove(j);
        }
      }
    } else {
      for (int j = getResultCallbacks().size() - 1; j >= 0; j--) {
        if (getResultCallbacks().get(j).e == requestCode) {
          getResultCallbacks().get(j).g.invoke(requestCode);
          getResultCallbacks().remove(j);
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    j_2.f(inflater, "inflater");
    // With attachToRoot false, the fragment manager adds the returned view itself.
    mRootView = inflater.inflate(getLayoutRes(), container, false);
    return mRootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    j_2.f(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // Subclasses can rely on this order: views, then listeners, then data.
    initViews();
    initListeners();
    initData();
  }

  public void onViewReleased() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Subclass hook, called after the base teardown has run.
    onViewReleased();
  }
}
