/*
 * Feeds a RecyclerView that mixes category headers, drink rows, a native ad slot and loading rows,
 * picking the view holder from each item's runtime class. Each drink's isDefault flag serves as
 * its selection state, and the check mark on a drink row depends on the current selection mode.
 * setSelectionMode clears that flag when switching to single mode, redraws every row and then
 * notifies onModeChanged. Clicks and long clicks on drink rows are handed to ItemClickListener and
 * ItemLongClickListener.
 */
package app.ui.choosedrink.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.model.catalog.AbstractListItem
import app.model.catalog.CatalogDrink
import app.model.catalog.CatalogItem
import app.model.catalog.DefaultListItem
import app.water.core.feature.hydration.extensions.dpToPx
import app.water.core.feature.hydration.extensions.formatWaterWithUnit
import app.water.core.feature.hydration.extensions.getStringByName
import app.water.core.feature.hydration.extensions.setVisible
import app.settings.AppSettings
import app.ui.AssetUtils
import app.ui.ImageLoader
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LoadingAdapter
import app.ui.base.SelectionMode
import com.dorvetor.drinkwater.R
import com.dorvetor.drinkwater.module.adsmodule.adsview.NativeAdSmallView
import com.google.android.gms.ads.formats.UnifiedNativeAd

class WaterAdapter : LoadingAdapter<AbstractListItem>() {

    /**
     * Both callbacks are optional. onModeChanged is invoked only when it is set, after the list
     * has been redrawn.
     */
    @JvmField var onSelectionChanged: ((List<CatalogDrink>) -> Unit)? = null
    @JvmField var onModeChanged: ((SelectionMode) -> Unit)? = null

    /**
     * Assigning this field directly skips the clearing, redraw and notification that
     * setSelectionMode performs.
     */
    @JvmField var selectionMode: SelectionMode = SelectionMode.SINGLE

    @JvmField var nativeAd: UnifiedNativeAd? = null

    /**
     * onCreateViewHolder matches this value after the placeholder and item types, so it must
     * differ from both to ever produce an ad row.
     */
    val adsViewType = 1

    fun setSelectionMode(selectedMode: SelectionMode) {
        selectionMode = selectedMode
        // If switching to single mode, clear previous selection
        if (selectedMode == SelectionMode.SINGLE) {
            // isDefault acts as the selected flag, so resetting it on every drink drops any
            // multi-selection. Items that are not drinks are skipped.
            items.filterIsInstance<CatalogDrink>().forEach { it.isDefault = false }
        }
        // A full redraw is needed because every drink row's check mark depends on the mode.
        notifyDataSetChanged()
        onModeChanged?.invoke(selectedMode)
    }

    override fun getItemViewType(position: Int): Int {
        // Positions out of range, along with items of any other class, fall through to the loading
        // view type.
        val item = items.getOrNull(position)
        return when (item) {
            is CatalogDrink -> itemType
            is CatalogItem -> placeholderType
            is DefaultListItem -> adsViewType
            else -> loadingType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            placeholderType -> {
                CategoryViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_water_content_section, parent, false)
                )
            }

            itemType -> {
                WaterItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_water_content_item, parent, false)
                )
            }

            adsViewType -> {
                AdsViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_water_ads_item, parent, false)
                )
            }

            else -> {
                // Any view type that matches none of the branches gets the base adapter's loading
                // row.
                createLoadingViewHolder(this, parent, null, 2, null)
            }
        }
    }

    inner class CategoryViewHolder(itemView: View) : ItemViewHolder<Any>(itemView) {
        override fun bind(position: Int, data: Any) {
            val item = data as AbstractListItem
            itemView.findViewById<View>(R.id.lnItem)!!.updateLayoutParams<RecyclerView.LayoutParams> {
                // The first row gets no top margin. Every later header gets 20 dp converted to
                // pixels, for example 40 px at a screen density of 2.
                this.topMargin = if (position == 0) 0 else itemView.context.dpToPx(20f).toInt()
            }

            with(item as CatalogItem) {
                itemView.findViewById<TextView>(R.id.tvCategoryName)!!.text = getStringByName(itemView.context, name)
                // capacityMl is shown as a percentage truncated toward zero, so 87.9 is displayed
                // as "87%".
                itemView.findViewById<TextView>(R.id.tvHydrationLevel)!!.text = capacityMl.toInt().toString() + "%"
            }
        }

    }

    inner class WaterItemViewHolder(rootView: View) : ItemViewHolder<Any>(rootView) {
        val adapter: WaterAdapter get() = this@WaterAdapter
        override fun bind(position: Int, data: Any) {
            val item = data as AbstractListItem
            with(item as CatalogDrink) {
                val context = itemView.context

                // The image is requested as a square, with the same dimen resource used for both
                // width and height.
                ImageLoader.loadImage(
                    ImageLoader.INSTANCE, context, null,
                    itemView.findViewById<ImageView>(R.id.ivCup),
                    AssetUtils.assetUrl(this.image),
                    context.resources.getDimensionPixelSize(R.dimen.image_size_water_item),
                    context.resources.getDimensionPixelSize(R.dimen.image_size_water_item),
                    0, false, true, false, null, false, null, 7874
                )

                // The check mark shows only in multi-selection mode, and never for favourite
                // drinks.
                itemView.findViewById<View>(R.id.ivChecked)!!.setVisible(selectionMode == SelectionMode.MULTI && !this.isFavorite)

                // Checkbox reflects whether the drink is selected
                itemView.findViewById<View>(R.id.ivChecked)!!.isSelected = this.isDefault

                // The unit setting is read on every bind, so a change of unit appears as soon as
                // rows are rebound.
                val unit = AppSettings.INSTANCE.waterUnit
                itemView.findViewById<TextView>(R.id.tvAmountWater)!!.text = volumeIn(unit).formatWaterWithUnit(unit)
                // Listeners are attached again on each bind because holders are recycled. The
                // position they capture is the one at bind time.
                itemView.setOnClickListener(ItemClickListener(this@WaterItemViewHolder, item, position))
                itemView.setOnLongClickListener(
                    ItemLongClickListener(
                        this@WaterItemViewHolder,
                        item,
                        position
                    )
                )
            }
        }

    }

    inner class AdsViewHolder(itemView: View) : ItemViewHolder<Any>(itemView) {
        override fun bind(position: Int, data: Any) {
            // Without a loaded ad, both the row and its ad view are hidden, so the ad slot stays
            // in the list but shows nothing.
            if (nativeAd != null) {
                itemView.setVisible(true)
                itemView.findViewById<NativeAdSmallView>(R.id.adsView)!!.setVisible(true)
                itemView.findViewById<NativeAdSmallView>(R.id.adsView)!!.setNativeAd(nativeAd!!)
            } else {
                itemView.setVisible(false)
                itemView.findViewById<NativeAdSmallView>(R.id.adsView)!!.setVisible(false)
            }
        }
    }
}
