/*
 * Binds the home grid. getItemViewType marks alarm items with alarmType, and onCreateViewHolder
 * picks the loading, alarm or drink layout from that type. TileViewHolder fills the tile and
 * forwards clicks to onItemClick with the position and item it was bound with.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.drinkwater.R;

import app.database.converter.WaterUnit;
import app.model.catalog.DrinkInfo;
import app.model.catalog.ListItemBase;
import app.settings.AppSettings;
import app.ui.AssetUtils;
import app.ui.ImageLoader;
import app.ui.adapter.ItemViewHolder;
import app.ui.adapter.LoadingAdapter;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import java.util.List;

/**
 * Home grid: one tile per drink of the selected day and, for today, one alarm tile whose label is
 * the next reminder time and which is selected while notifications are off.
 */
public final class HistoryAdapter extends LoadingAdapter<ListItemBase> {
    /**
     * Must differ from loadingType and from the base class's other types. onCreateViewHolder
     * checks loadingType first and inflates the drink layout for every remaining type except this
     * one.
     */
    public static final int alarmType = 1;

    public void submitList(List<? extends ListItemBase> newItems) {
        setData(newItems);
    }

    @Override
    public int getItemViewType(int position) {
        ListItemBase item = items.get(position);
        // A null item keeps the base class's type.
        return item != null && item.type == ListItemBase.ItemKind.ALARM ? alarmType : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == loadingType) {
            return createLoadingViewHolder(this, parent, null, 2, null);
        }
        int layout = viewType == alarmType ? R.layout.item_home_alarm : R.layout.item_home_drink;
        return new TileViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public final class TileViewHolder extends ItemViewHolder<ListItemBase> {

        public TileViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position, ListItemBase item) {
            // Any item that is not a DrinkInfo is bound as an alarm tile, which reads tvTime and
            // ivAlarm from the alarm layout.
            if (item instanceof DrinkInfo) {
                DrinkInfo drinkInfo = (DrinkInfo) item;
                Context context = itemView.getContext();
                // The cup image is requested at 40 dp square, converted to pixels for this screen,
                // from the item's asset path, with ic_cup passed as the fallback drawable.
                int size = (int) AppExtensionsKt.dpToPx(context, 40.0f);
                AppCompatImageView cupView = (AppCompatImageView) itemView.findViewById(R.id.ivCup);
                ImageLoader.loadImage(ImageLoader.INSTANCE, context, null, cupView, AssetUtils.assetUrl(drinkInfo.imageCup), size, size,
                        R.drawable.ic_cup, false, true, false, null, false, R.drawable.ic_cup, 3714);
                // The unit is read on every bind, so rebinding after a settings change shows the
                // new unit.
                WaterUnit waterUnit = AppSettings.INSTANCE.getWaterUnit();
                ((TextView) itemView.findViewById(R.id.tvCapacity)).setText(AppExtensionsKt.formatWaterWithUnit(drinkInfo.getCapacity(waterUnit), waterUnit));
                ((TextView) itemView.findViewById(R.id.tvTime)).setText(drinkInfo.time.format());
            } else {
                ((TextView) itemView.findViewById(R.id.tvTime)).setText(item.label);
                itemView.findViewById(R.id.ivAlarm).setSelected(item.isSelected);
            }
            // The listener keeps the position and item passed to this bind call. A null
            // onItemClick makes the click do nothing.
            itemView.setOnClickListener(view -> {
                if (onItemClick != null) {
                    onItemClick.invoke(position, item);
                }
            });
        }
    }
}
