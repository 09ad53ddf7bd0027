/*
 * Lays out a RecyclerView as a picker wheel. Items shrink and fade as they move away from the
 * centre along the scroll axis, and a snap helper settles scrolling on one item. onMeasure sizes
 * the list to exactly visibleItemCount items and pads both ends so the first and last items can
 * reach the centre. onLayoutChildren and every scroll step then rescale the children on the axis
 * chosen by orientation. The sizing branch needs the seven-argument constructor, because only it
 * supplies the RecyclerView that gets the padding and a positive visibleItemCount.
 */
package com.dorvetor.drinkwater.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PickerLayoutManager extends LinearLayoutManager {
  
  /**
   * Smallest scale. A child reaches it at half the list's extent from the centre or farther, and a
   * value of 1 turns shrinking off.
   */
  public float minScale = 0.5F;
  /**
   * When true, alpha follows the scale, so an item at a minScale of 0.5 is also half transparent.
   */
  public boolean alphaEnabled = true;
  /**
   * The default of -1, or any value up to 0, leaves measuring to LinearLayoutManager.
   */
  public int visibleItemCount = -1;
  
  /**
   * Measured size of the item at position 0, recorded in onMeasure.
   */
  public int itemWidth;
  
  public int itemHeight;
  
  /**
   * Gets the padding in onMeasure and is set only by the seven-argument constructor.
   */
  public RecyclerView recyclerView;
  
  /**
   * Kept here so that the scaling and measuring code can branch on it.
   */
  public int orientation;
  
  
  public LinearSnapHelper snapHelper = new LinearSnapHelper();
  
  @Override
  public boolean isAutoMeasureEnabled() {
    // Returning false makes RecyclerView call the onMeasure override below instead of
    // auto-measuring.
    return false;
  }
  
  /**
   * Scale drops linearly with the child's distance from the horizontal centre and stops at
   * minScale. Example: with width 1000 and minScale 0.5, a child centred at 750 is 250 away, so
   * its scale is 1 - 0.5 * 250/500 = 0.75. A child 500 or more away gets 0.5.
   */
  public final void scaleHorizontally() {
    int width = this.getWidth();
    float halfWidth = (float) width / (float) 2;
    int childCount = this.getChildCount();
    
    for (int index = 0; index < childCount; index++) {
      float scale;
      View itemView = this.getChildAt(index);
      if (itemView == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      
      // Decorated edges include item decorations, so the midpoint matches what is drawn.
      int childLeft = this.getDecoratedLeft(itemView);
      int childRight = this.getDecoratedRight(itemView);
      float childMidPoint = (float) (childLeft + childRight) / (float) 2;
      
      scale = -(1 - minScale) * Math.min(halfWidth, Math.abs(halfWidth - childMidPoint)) / halfWidth + 1;
      
      itemView.setScaleX(scale);
      itemView.setScaleY(scale);
      
      if (alphaEnabled) {
        itemView.setAlpha(scale);
      }
    }
  }
  
  /**
   * Vertical twin of scaleHorizontally, using the top and bottom of each child.
   */
  public final void scaleVertically() {
    int height = this.getHeight();
    float halfHeight = (float) height / (float) 2;
    int childCount = this.getChildCount();
    
    for (int index = 0; index < childCount; index++) {
      float scale;
      View itemView = this.getChildAt(index);
      if (itemView == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      
      int childTop = this.getDecoratedTop(itemView);
      int childBottom = this.getDecoratedBottom(itemView);
      float childMidPoint = (float) (childTop + childBottom) / (float) 2;
      
      scale = -(1 - minScale) * Math.min(halfHeight, Math.abs(halfHeight - childMidPoint)) / halfHeight + 1;
      
      itemView.setScaleX(scale);
      itemView.setScaleY(scale);
      
      if (alphaEnabled) {
        itemView.setAlpha(scale);
      }
    }
  }
  
  
  @Override
  public void onAttachedToWindow(RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "view");
    super.onAttachedToWindow(recyclerView);
    if (snapHelper == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    
    // Snapping brings the nearest item to the centre, where its scale is 1.
    snapHelper.attachToRecyclerView(recyclerView);
  }
  
  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(recycler, "recycler");
    Intrinsics.checkNotNullParameter(state, "state");
    super.onLayoutChildren(recycler, state);
    
    // The pre-layout pass used for animations is skipped, so scaling applies only to final
    // positions.
    if (getItemCount() >= 0 && !state.isPreLayout()) {
      if (orientation == RecyclerView.HORIZONTAL) {
        scaleHorizontally();
      } else if (orientation == RecyclerView.VERTICAL) {
        scaleVertically();
      }
    }
  }
  
  
  @Override
  public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
      int widthSpec, int heightSpec) {
    Intrinsics.checkNotNullParameter(recycler, "recycler");
    Intrinsics.checkNotNullParameter(state, "state");
    
    if (getItemCount() != 0 && visibleItemCount > 0) {
      // Sizes come from the item at position 0 only, so every item is treated as that size.
      View scrap = recycler.getViewForPosition(0);
      Intrinsics.checkNotNullExpressionValue(scrap, "recycler.getViewForPosition(0)");
      measureChildWithMargins(scrap, widthSpec, heightSpec);
      itemWidth = scrap.getMeasuredWidth();
      itemHeight = scrap.getMeasuredHeight();
      int padding;
      if (orientation == RecyclerView.HORIZONTAL) {
        // Padding of (visibleItemCount - 1) / 2 items on each side lets the end items reach the
        // centre. With integer division, 5 items of 100 px give 200 px per side and a 500 px
        // width, while 4 items give only 100 px per side.
        padding = (visibleItemCount - 1) / 2 * itemWidth;
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(padding, 0, padding, 0);
        
        setMeasuredDimension(itemWidth * visibleItemCount, itemHeight);
        
      } else if (orientation == RecyclerView.VERTICAL) {
        padding = (visibleItemCount - 1) / 2 * itemHeight;
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, padding, 0, padding);
        
        setMeasuredDimension(itemWidth, itemHeight * visibleItemCount);
        
      }
    } else {
      // With no items or no positive visibleItemCount, normal LinearLayoutManager measuring
      // applies.
      super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
    
    
  }
  
  @Override
  public void onScrollStateChanged(int state) {
    super.onScrollStateChanged(state);
  }
  
  
  @Override
  public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
      RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(recycler, "recycler");
    Intrinsics.checkNotNullParameter(state, "state");
    // Rescaling after each scroll step keeps the sizes tracking the positions while the list
    // moves.
    int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
    scaleHorizontally();
    return scrolled;
  }
  
  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
      RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(recycler, "recycler");
    Intrinsics.checkNotNullParameter(state, "state");
    int scrolled = super.scrollVerticallyBy(dy, recycler, state);
    scaleVertically();
    return scrolled;
  }
  
  
  public PickerLayoutManager(Context context, int orientation,
      boolean reverseLayout) {
    super(context, orientation, reverseLayout);
    this.orientation = orientation;
  }
  
  public PickerLayoutManager(Context context, RecyclerView recyclerView,
      int orientation, boolean reverseLayout, int visibleItemCount,
      float minScale, boolean alphaEnabled) {
    super(context, orientation, reverseLayout);
    this.visibleItemCount = visibleItemCount;
    this.orientation = orientation;
    this.recyclerView = recyclerView;
    
    this.alphaEnabled = alphaEnabled;
    this.minScale = minScale;
  }
  
}
