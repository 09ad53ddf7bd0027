/*
 * Base fragment that inflates the layout given by getLayoutRes, then calls initViews,
 * initListeners and initData once the view exists. It also offers the same request-code callback
 * registry as the activity base. startActivityForResultWithCallback stores a (request code, result
 * callback, cancel callback) triple, and onActivityResult runs and removes every triple with that
 * code. onViewReleased is a hook run after the view is destroyed.
 */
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

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment implements FragmentContract, ActivityResultHandler {

  public View mRootView;

  @Override
  public Context getHostContext() {
    // Fragment.getContext returns null while the fragment is not attached to a host.
    return getContext();
  }

  /**
   * Built by FragmentResultListFactory on first access through getResultCallbacks.
   */
  public final Lazy resultCallbacksLazy = LazyKt.lazy(FragmentResultListFactory.INSTANCE);

  public final ArrayList<Triple<Integer, Function2<Integer, Intent, Unit>, Function1<Integer, Unit>>> getResultCallbacks() {
    return (ArrayList) resultCallbacksLazy.getValue();
  }

  @Override public void startActivityForResultWithCallback(Intent intent, int requestCode,
      Function2<? super Integer, ? super Intent, Unit> onResult, Function1<? super Integer, Unit> onCancel) {
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    // Filling in the no-op default means the cancel slot is never null when onActivityResult
    // invokes it.
    if (onCancel == null) onCancel = FragmentNoOpResultCallback.INSTANCE;
    startActivityForResult(intent, requestCode);
    // Without onResult nothing is stored, so the request is launched but neither callback runs for
    // it.
    if (onResult != null) {
      getResultCallbacks().add(new Triple(Integer.valueOf(requestCode), onResult, onCancel));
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
   * Every entry matching requestCode fires. RESULT_OK runs onResult and anything else onCancel, and each
   * entry is removed after running. The backward walk keeps remove(j) from skipping entries.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (resultCode == Activity.RESULT_OK) {
      for (int j = getResultCallbacks().size() - 1; j >= 0; j--) {
        if (getResultCallbacks().get(j).getFirst() == requestCode) {
          getResultCallbacks().get(j).getSecond().invoke(requestCode, intent);
          getResultCallbacks().remove(j);
        }
      }
    } else {
      for (int j = getResultCallbacks().size() - 1; j >= 0; j--) {
        if (getResultCallbacks().get(j).getFirst() == requestCode) {
          getResultCallbacks().get(j).getThird().invoke(requestCode);
          getResultCallbacks().remove(j);
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // attachToRoot is false so the fragment manager attaches the returned view. The view is also
    // kept in mRootView.
    mRootView = inflater.inflate(getLayoutRes(), container, false);
    return mRootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // Views are set up before listeners and data, so initListeners and initData can use the views
    // that initViews prepared.
    initViews();
    initListeners();
    initData();
  }

  public void onViewReleased() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after super.onDestroyView, so subclasses release their view references once the view is
    // torn down.
    onViewReleased();
  }
}
