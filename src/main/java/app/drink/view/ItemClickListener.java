/*
 * Handles clicks for one SelectionGroup item. It calls onChange with the clicked view first and
 * then updates the group's selection, so onChange runs while the old selection is still shown.
 */
package app.drink.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {

    public final SelectionGroup.SelectionItem item;

    public final SelectionGroup group;

    public final Function1<? super View, Unit> onChange;


    public ItemClickListener(SelectionGroup.SelectionItem item, SelectionGroup group, Function1<? super View, Unit> onChange) {
        this.item = item;
        this.group = group;
        this.onChange = onChange;
    }

    @Override
    public void onClick(View view) {
        onChange.invoke(view);
        // SelectionGroup only attaches this listener to items that have a main view, but mainView
        // is a public field and could be cleared afterwards.
        if (item.mainView == null) {
            throw new NullPointerException();
        }
        group.updateSelection(item.mainView);
    }
}
