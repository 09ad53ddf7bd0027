/*
 * Supplies the lazy weight editor: each invoke builds a new WeightView with default attributes and
 * style and a freshly generated view id, so the lazy caches it.
 */
package app.drink.view;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeightViewFactory extends Lambda implements Function0 {
    public final Context context;

    public WeightViewFactory(Context viewContext) {
        super(0);
        this.context = viewContext;
    }

    @Override
    public Object invoke() {
        ConstraintLayout weightView = new WeightView(this.context, null, 0, 6, null);
        weightView.setId(View.generateViewId());
        return weightView;
    }
}
