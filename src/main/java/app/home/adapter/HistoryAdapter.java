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
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Home grid: one tile per drink of the selected day and, for today, one alarm tile whose label is
 * the next reminder time and which is selected while notifications are off.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int drinkType = 0;
    public static final int alarmType = 1;

    public final List<ListItemBase> items = new ArrayList<>();
    public Function2<Integer, ListItemBase, Unit> onItemClick;

    /**
     * Replaces every item and redraws the whole grid.
     */
    public void submitList(List<? extends ListItemBase> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type == ListItemBase.ItemKind.ALARM ? alarmType : drinkType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == alarmType ? R.layout.item_home_alarm : R.layout.item_home_drink;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItemBase item = items.get(position);
        View itemView = holder.itemView;
        if (item instanceof DrinkInfo) {
            DrinkInfo drinkInfo = (DrinkInfo) item;
            Context context = itemView.getContext();
            int size = (int) AppExtensionsKt.dpToPx(context, 40.0f);
            AppCompatImageView cupView = (AppCompatImageView) itemView.findViewById(R.id.ivCup);
            ImageLoader.loadImage(ImageLoader.INSTANCE, context, null, cupView, AssetUtils.assetUrl(drinkInfo.imageCup), size, size,
                    R.drawable.ic_cup, false, true, false, null, false, R.drawable.ic_cup, 3714);
            WaterUnit waterUnit = AppSettings.INSTANCE.getWaterUnit();
            ((TextView) itemView.findViewById(R.id.tvCapacity)).setText(AppExtensionsKt.formatWaterWithUnit(drinkInfo.getCapacity(waterUnit), waterUnit));
            ((TextView) itemView.findViewById(R.id.tvTime)).setText(drinkInfo.time.format());
        } else {
            ((TextView) itemView.findViewById(R.id.tvTime)).setText(item.label);
            itemView.findViewById(R.id.ivAlarm).setSelected(item.isSelected);
        }
        itemView.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.invoke(position, item);
            }
        });
    }
}
