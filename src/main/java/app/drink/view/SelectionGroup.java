/*
 * Radio-style selection across items, each with an optional main view and any number of linked
 * views. updateSelection marks every view of a matching item as selected and clears the views of
 * all other items. setOnChangeListener attaches click handlers only to items already added, so all
 * addRadio calls must come first.
 */
package app.drink.view;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionGroup {

    public ArrayList<SelectionItem> radios = new ArrayList<>();

    @NonNull
    public final SelectionGroup addRadio(@NonNull SelectionItem radio) {
        radios.add(radio);
        return this;
    }

    public final void updateSelection(@NonNull View viewSelected) {
        for (SelectionItem item : radios) {
            // Example: item A has main view a and linked view a1, and item B has main view b.
            // updateSelection(a1) selects a and a1 and clears b. A view shared by two items
            // selects both of them.
            boolean isSelected = item.linkedViews.contains(viewSelected) ||
                    Objects.equals(item.mainView, viewSelected);

            for (View viewRelated : item.linkedViews) {
                viewRelated.setSelected(isSelected);
            }
            if (item.mainView != null) item.mainView.setSelected(isSelected);
        }
    }

    /**
     * Only items present at this moment get a listener, and calling it again replaces each main
     * view's listener.
     */
    public final void setOnChangeListener(@NonNull Function1<? super View, Unit> onChange) {
        for (SelectionItem item : radios) {
            // items without a main view get no click listener
            if (item.mainView == null) {
                continue;
            }
            item.mainView.setOnClickListener(new ItemClickListener(item,this,onChange));
        }
    }

    public static final class SelectionItem {

        public View mainView;
        public ArrayList<View> linkedViews = new ArrayList<>();

        @NonNull
        public final SelectionItem setMainView(@NonNull View view) {
            mainView = view;
            return this;
        }

        @NonNull
        public final SelectionItem addLinkedView(@NonNull View view) {
            linkedViews.add(view);
            return this;
        }
    }
}
