/*
 * A full-screen panel that shows a grid of cup icons taken from an asset folder and passes the
 * chosen icon's image string to a callback. The constructor inflates the layout, sizes the grid
 * columns, attaches the adapter and wires two buttons. The back button calls onClose. The create
 * button reads the adapter's selected item and either shows a short warning toast or hands
 * cup.image to onChooseIcon. The grid shows nothing from a folder until setIconsFolder is called,
 * and because the class extends TouchBlockLayout, touches stop at this panel.
 */
package app.drink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.drinkwater.R;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.model.catalog.CupItem;
import app.ui.AssetUtils;
import app.common.ToastDuration;
import app.common.ToastHelper;
import app.ui.cuppicker.CupAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IconPickerView extends TouchBlockLayout {

    @NonNull
    public GridLayoutManager layoutManager;

    @NonNull
    public CupAdapter iconsAdapter = new CupAdapter();

    @Nullable
    public Function0<Unit> onClose;

    @Nullable
    public Function1<? super String, Unit> onChooseIcon;

    /**
     * Replaces the adapter's data with the items AssetUtils lists for the given folder, so calling
     * it again swaps the grid contents.
     */
    public final void setIconsFolder(@NonNull String iconsFolder) {
        List<CupItem> cups = AssetUtils.listAssetFiles(iconsFolder);
        iconsAdapter.setData(cups);
    }

    @Nullable
    public final Function0<Unit> getOnClose() {
        return onClose;
    }

    public final void setOnClose(@Nullable Function0<Unit> onClose) {
        this.onClose = onClose;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final Function1<String, Unit> getOnChooseIcon() {
        // The cast only changes the declared wildcard type; the stored function itself is returned
        // unchanged.
        return (Function1<String, Unit>) onChooseIcon;
    }

    public final void setOnChooseIcon(@Nullable Function1<? super String, Unit> onChooseIcon) {
        this.onChooseIcon = onChooseIcon;
    }

    public IconPickerView(@NonNull Context context) {
        this(context, null, 0);
    }

    public IconPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_choose_icon, this);
        // One column's width is the item size plus 30dp of spacing, converted to pixels; for
        // example, a 60px item at a density where 30dp is 90px gives 150px per column for
        // calculateColumnsByPx.
        float itemSize = getResources().getDimensionPixelSize(R.dimen.size_water_category);
        layoutManager = new GridLayoutManager(context, AppExtensionsKt
                .calculateColumnsByPx(context, (int) (AppExtensionsKt.dpToPx(context, 30.0F) + itemSize)));
        this.<RecyclerView>findViewById(R.id.rcvIcons).setLayoutManager(layoutManager);
        // This is set before the adapter is attached, so the first layout pass already uses it.
        this.iconsAdapter.showAddItem = false;
        this.<RecyclerView>findViewById(R.id.rcvIcons).setAdapter(iconsAdapter);
        this.<AppCompatImageView>findViewById(R.id.ivBack).setOnClickListener(v -> {
            if (onClose != null) {
                onClose.invoke();
            }
        });
        this.<TextView>findViewById(R.id.tvCreate).setOnClickListener(v -> {
            // The selection lives in the adapter; null means the user has not picked an icon yet,
            // so no callback is made.
            CupItem cup = iconsAdapter.getSelectedItem();
            if (cup == null) {
                ToastHelper.Companion.show(context, R.string.warning_choose_icon, ToastDuration.SHORT);
            } else {
                if (onChooseIcon != null) {
                    onChooseIcon.invoke(cup.image);
                }
            }
        });
    }
}
