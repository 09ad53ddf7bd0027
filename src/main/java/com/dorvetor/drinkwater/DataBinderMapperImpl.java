/*
 * Maps layout tags and binding-resource ids for Android data binding, and chains to the
 * baseAdapters library mapper. The lookup tables are static and start empty or nearly so:
 * TAG_REQUIRED_IDS and LAYOUT_IDS have no entries and NAMES holds only id 0, so the layout lookups
 * here fall through to their default results.
 */
package com.dorvetor.drinkwater;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray TAG_REQUIRED_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one mapper, the data binding library's baseAdapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get yields null for any id other than 0, the one entry in NAMES.
    return BrIdNames.NAMES.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layoutId without an entry returns null
    // here before the tag is read.
    int tagRequiredId = TAG_REQUIRED_IDS.get(layoutId);
    if (tagRequiredId <= 0) {
      return null;
    }

    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }

    final Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    // An absent tag maps to 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot go out of bounds.
    if (views == null || views.length == 0) {
      return null;
    }

    int tagRequiredId = TAG_REQUIRED_IDS.get(layoutId);
    if (tagRequiredId <= 0) {
      return null;
    }

    Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(0);
  }

  public static class BrIdNames {

    public static final SparseArray<String> NAMES = new SparseArray<String>(1);

    static {
      NAMES.put(0, "_all");

    }
  }
}
