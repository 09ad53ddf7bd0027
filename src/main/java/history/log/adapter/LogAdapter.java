/*
 * Shows a log of drinks, split by date headers, in a RecyclerView built on LoadingAdapter.
 * getItemViewType maps each entry of the inherited items list to a row kind: a null entry becomes
 * the loading row, a SECTION entry a header, and anything else a drink row. onCreateViewHolder
 * turns that kind into a holder whose bind fills it from the data. Drink rows show a cup image,
 * the amount in the current water unit and the time, and headers show the total, a percent and the
 * date. Clicks on drink rows go through LogItemClickListener to the adapter's onItemClick.
 */
package history.log.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.database.converter.WaterUnit;
import app.model.catalog.DrinkInfo;
import app.model.catalog.ListItem;
import app.model.catalog.SectionHeader;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.settings.AppSettings;
import app.ui.adapter.ItemViewHolder;
import app.ui.adapter.LoadingAdapter;
import app.ui.AssetUtils;
import app.ui.ImageLoader;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.widget.CircleProgress;
import com.dorvetor.drinkwater.widget.autotext.AutofitTextView;

import kotlin.jvm.internal.Intrinsics;

public final class LogAdapter extends LoadingAdapter<ListItem> {

    @Override
    public int getItemViewType(int position) {
        // Null entries stand for rows that are still loading, so they must be checked before
        // getItemType is called.
        ListItem item = items.get(position);
        if (item == null) {
            return loadingType;
        }
        // If object is a section, we need to treat it differently.
        if (item.getItemType() == ListItem.ListItemType.SECTION) {
            // placeholderType has no branch of its own in onCreateViewHolder; it falls to the
            // final else, which builds a SectionViewHolder.
            return placeholderType;
        }
        return itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == loadingType) {
            // The loading row's layout and holder come from LoadingAdapter itself.
            return LoadingAdapter.createLoadingViewHolder(this, parent, null, 2, null);
        } else if (viewType == itemType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_log_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026_log_item, parent, false)");
            return new LogItemViewHolder(view);
        } else {
            // Reached for placeholderType and for any other unmatched view type.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_log_section_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(\n   \u2026tion_item, parent, false)");
            return new SectionViewHolder(view);
        }
    }

    /**
     * Item View-Holder.
     */
    public final class LogItemViewHolder extends ItemViewHolder {
        // Enclosing adapter, read by LogItemClickListener.
        public final LogAdapter adapter = LogAdapter.this;

        /**
         * Holds one drink row; bind fills its views only when the item is a DrinkInfo.
         */
        public LogItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        @Override
        public void bind(int position, Object data) {
            ListItem item = (ListItem) data;
            Intrinsics.checkNotNullParameter(item, "data");
            View itemView = this.itemView;
            if (item instanceof DrinkInfo) {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Both sizes are 25dp converted to pixels with the view's context, so the cup
                // image is requested as a square.
                int cupWidth = (int) AppExtensionsKt.dpToPx(context, 25.0f);
                int cupHeight = (int) AppExtensionsKt.dpToPx(context, 25.0f);
                AppCompatImageView cupView = (AppCompatImageView) itemView.findViewById(R.id.ivCup);
                Intrinsics.checkNotNullExpressionValue(cupView, "ivCup");
                ImageLoader.loadImage(imageLoader, context, null, cupView, AssetUtils.INSTANCE.assetUrl(((DrinkInfo) item).imageCup), cupWidth, cupHeight, 0, false, true, false, null, false, null, 7874);
                // The unit is read from settings on every bind, so rows bound after a unit change
                // use the new unit, and the capacity is converted into that unit before
                // formatting.
                WaterUnit waterUnit = AppSettings.INSTANCE.getWaterUnit();
                TextView capacityView = (TextView) itemView.findViewById(R.id.tvCapacity);
                Intrinsics.checkNotNullExpressionValue(capacityView, "tvCapacity");
                DrinkInfo drinkInfo = (DrinkInfo) item;
                capacityView.setText(AppExtensionsKt.formatWaterWithUnit(drinkInfo.getCapacity(waterUnit), waterUnit));
                TextView timeView = (TextView) itemView.findViewById(R.id.tvTime);
                Intrinsics.checkNotNullExpressionValue(timeView, "tvTime");
                timeView.setText(drinkInfo.time.format());
            }
            // Set for every item, not only for a DrinkInfo, and it captures the position given to
            // this bind, so a click reports that position until the row is bound again.
            itemView.setOnClickListener(new LogItemClickListener(this, item, position));
        }
    }

    /**
     * Section View-Holder.
     */
    public final class SectionViewHolder extends ItemViewHolder {

        /**
         * Holds one date header row; bind fills its views only when the item is a SectionHeader.
         */
        public SectionViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        @Override
        public void bind(int position, Object data) {
            ListItem item = (ListItem) data;
            Intrinsics.checkNotNullParameter(item, "data");
            View itemView = this.itemView;
            if (item instanceof SectionHeader) {
                WaterUnit waterUnit = AppSettings.INSTANCE.getWaterUnit();
                CircleProgress circleProgress = (CircleProgress) itemView.findViewById(R.id.progressDrinkComplete);
                SectionHeader sectionHeader = (SectionHeader) item;
                // Progress is total divided by value, times 100, cast to int; the percent label
                // below uses the same expression, so the ring and the text always agree.
                circleProgress.setProgress((int) ((sectionHeader.total / sectionHeader.value) * 100));
                TextView totalView = (TextView) itemView.findViewById(R.id.tvTotalCapacity);
                Intrinsics.checkNotNullExpressionValue(totalView, "tvTotalCapacity");
                totalView.setText(AppExtensionsKt.formatWaterWithUnit(sectionHeader.total, waterUnit));
                TextView dateView = (TextView) itemView.findViewById(R.id.tvDate);
                Intrinsics.checkNotNullExpressionValue(dateView, "tvDate");
                dateView.setText(sectionHeader.date);
                AutofitTextView percentView = (AutofitTextView) itemView.findViewById(R.id.tvPercent);
                Intrinsics.checkNotNullExpressionValue(percentView, "tvPercent");
                percentView.setText(((int) ((sectionHeader.total / sectionHeader.value) * 100)) + "%");
                // The header at position 0 gets a plain white background, and every later header
                // gets the bg_line_top drawable instead.
                int resId = position == 0 ? R.color.white : R.drawable.bg_line_top;
                LinearLayoutCompat itemLayout = (LinearLayoutCompat) itemView.findViewById(R.id.lnItem);
                itemLayout.setBackgroundResource(resId);
            }
        }
    }
}
