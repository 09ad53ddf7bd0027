/*
 * Supplies the three chart pages to a ViewPager2: weekly, monthly and yearly. Each page is a new
 * ChartFragment that receives its position as the "arg_type_char" argument, which the fragment
 * reads as its page type.
 */
package app.report.chart;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChartPagerAdapter extends FragmentStateAdapter {
  public ChartPagerAdapter(Fragment fragment) {
    super(fragment);
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
  }

  @Override
  public Fragment createFragment(int index) {
    ChartFragment chartFragment = new ChartFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("arg_type_char", index);
    chartFragment.setArguments(bundle);
    return chartFragment;
  }

  @Override
  public int getItemCount() {
    // The count must stay at 3, because ChartFragment handles only page types 0, 1 and 2.
    return 3;
  }
}
