/*
 * Inflates one colour swatch per ItemRef for a LoadingAdapter list and can force every swatch to a
 * fixed height. The view holder copies the item's selected flag onto the image and applies a
 * colour filter from the item. It sends clicks through setOnClickNoDoubleClick to an
 * AlarmItemClickAction built from the holder, the item and its position.
 */
package app.drink.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.catalog.ItemRef
import app.water.core.feature.hydration.extensions.setOnClickNoDoubleClick
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LoadingAdapter
import com.dorvetor.drinkwater.R

class ColorAdapter(private var itemHeight: Int = -1) : LoadingAdapter<ItemRef>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_color_item, parent, false
            )
        )
    }


    inner class ColorViewHolder(itemView: View) : ItemViewHolder<ItemRef>(itemView) {
        @JvmField val adapter: ColorAdapter = this@ColorAdapter

        override fun bind(position: Int, data: ItemRef) {
            // Only a positive itemHeight overrides the height, so the default -1 or 0 keeps the
            // height set in the layout XML.
            if (itemHeight > 0) {
                // The cast needs frame_color_item to be the inflated root whose params came from
                // the RecyclerView; any other parent's params would throw ClassCastException.
                val layoutParams =
                    itemView.findViewById<FrameLayout>(R.id.frame_color_item).layoutParams as RecyclerView.LayoutParams
                layoutParams.height = itemHeight
                // Setting the params back, rather than only changing the field, makes the view lay
                // out again with the new height.
                itemView.findViewById<FrameLayout>(R.id.frame_color_item).layoutParams =
                    layoutParams
            }
            itemView.findViewById<AppCompatImageView>(R.id.ivColor).isSelected = data.selected
            itemView.findViewById<AppCompatImageView>(R.id.ivColor).setColorFilter(data.position)
            // A new action is made on every bind, so a recycled row always clicks with its current
            // data and position.
            itemView.setOnClickNoDoubleClick(AlarmItemClickAction(this, data, position)::invoke)
        }
    }
}
