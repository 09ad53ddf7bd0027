/*
 * Supplies the lazy adjustment editor: each invoke builds a new AdjustmentView with default
 * attributes and style and a freshly generated view id, so the caller needs to cache the result.
 */
package app.drink.view;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdjustmentViewFactory extends Lambda implements Function0 {
    public final Context context;

    public AdjustmentViewFactory(Context viewContext) {
        super(0);
        this.context = viewContext;
    }

    @Override
    public Object invoke() {
        ConstraintLayout adjustmentView = new AdjustmentView(this.context, null, 0, 6, null);
        adjustmentView.setId(View.generateViewId());
        return adjustmentView;
    }
}
