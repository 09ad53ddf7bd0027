/*
 * A RecyclerView adapter built on LoadingAdapter that draws every reminder row from one layout.
 * bind picks between two looks by the runtime type of the item. ScheduleManualItem and
 * ReminderTimeItem rows show only the alarm icon and the time. ReminderInfo rows show the cup
 * image and the check icon, and load the cup picture from its asset path. Each row hides its
 * bottom bar when it is the last item in the list.
 */
package app.drink.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.drinkwater.R;

import app.model.catalog.ReminderInfo;
import app.model.catalog.ReminderTimeItem;
import app.model.catalog.ScheduleManualItem;
import app.ui.AssetUtils;
import app.ui.ImageLoader;
import app.ui.adapter.ItemViewHolder;
import app.ui.adapter.LoadingAdapter;

public final class ReminderTimeAdapter extends LoadingAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored, so all rows, whatever their type, use the same layout and holder.
        return new ReminderTimeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_reminder_time_item, parent, false));
    }

    public final class ReminderTimeViewHolder extends ItemViewHolder {

        public ReminderTimeViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, Object data) {
            View itemView = this.itemView;
            // The data must be a ReminderItem, or the cast throws. For the bar below: with 5
            // items, positions 0 to 3 show it and position 4 hides it, and INVISIBLE keeps its
            // space so row heights stay the same.
            ReminderItem reminderItem = (ReminderItem) data;
            // the last row has no bottom bar
            itemView.findViewById(R.id.viewBarBottom).setVisibility(position <
                    ReminderTimeAdapter.this.items.size() - 1 ? View.VISIBLE : View.INVISIBLE);

            // Each branch sets all three icons explicitly because holders are reused; a row of any
            // other subtype matches neither branch and keeps the icons and time from the previous
            // binding.
            if (reminderItem instanceof ScheduleManualItem || reminderItem instanceof ReminderTimeItem) {
                itemView.findViewById(R.id.ivCup).setVisibility(View.GONE);
                itemView.findViewById(R.id.ivCheckDrink).setVisibility(View.GONE);
                itemView.findViewById(R.id.ivAlarm).setVisibility(View.VISIBLE);
                AppCompatTextView tvTime = itemView.findViewById(R.id.tvTime);
                tvTime.setText(reminderItem.getTime().format());
            } else if (reminderItem instanceof ReminderInfo) {
                itemView.findViewById(R.id.ivCup).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.ivCheckDrink).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.ivAlarm).setVisibility(View.GONE);
                AppCompatTextView tvTime = itemView.findViewById(R.id.tvTime);
                tvTime.setText(reminderItem.getTime().format());
                // Width and height both use image_size_water_item, so the cup image is requested
                // as a square at that size.
                ImageLoader.loadImage(ImageLoader.INSTANCE, itemView.getContext(), null,
                        itemView.<AppCompatImageView>findViewById(R.id.ivCup), AssetUtils.assetUrl((((ReminderInfo) reminderItem).imageCup)), itemView
                                .getContext().getResources().getDimensionPixelSize(R.dimen.image_size_water_item), itemView
                                .getContext().getResources().getDimensionPixelSize(R.dimen.image_size_water_item),
                        0, false, true, false, null,
                        false, null, 7874);
            }
        }
    }
}
