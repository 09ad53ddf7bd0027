/*
 * Screen for creating a custom drink cup: the user picks a category, picks a cup icon, enters a
 * capacity and submits them to MitaRelViewModel. initViews sets up both grids, the native ad and
 * the interstitial callback, then asks the view model for data. initData wires the adapter
 * callbacks, the edit and delete buttons, capacity validation and the save-status observer.
 * initListeners feeds the category and icon lists from the view model into the adapters.
 * viewModel.selectedDrink decides which icon folder is loaded, and canSubmit together with the
 * capacity range decides whether Create is enabled.
 */
package app.mitarel

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialAdManager
import app.drink.view.DrinkCreateView
import app.drink.view.IconPickerView
import app.model.catalog.CatalogItem
import app.database.converter.WaterUnit
import app.water.core.feature.hydration.extensions.*
import app.settings.AppSettings
import app.ui.base.SelectionMode
import app.common.ToastDuration
import app.common.ToastHelper
import app.ui.activity.BaseActivity
import app.ui.cuppicker.CupAdapter
import app.ui.cuppicker.WaterCategoryAdapter
import app.ui.fragment.BaseFragment
import com.dorvetor.drinkwater.MyApplication
import com.dorvetor.drinkwater.R
import com.dorvetor.drinkwater.module.adsmodule.adsview.NativeAdSmallView
import com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel
import com.dorvetor.drinkwater.widget.ViewDisableTouch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap
import java.util.Locale
import kotlin.text.toDoubleOrNull

class MitaRelFragment : BaseFragment()  {
    /**
     * Takes the fragment as a parameter so the same refresh can run from the capacity TextWatcher
     * and from the category mode callback.
     */
    companion object Helpers {
        // -- Read only helpers
        private fun refreshCreateState(fragment: MitaRelFragment) {
            fragment.apply {
                findViewCached<AppCompatEditText>(R.id.edtCapacity)?.run {
                    // Empty or non-numeric text is treated as 0.0, so the range check below still
                    // gets a number.
                    val value = text?.toString()?.toDoubleOrNull() ?: 0.0
                    val unit = AppSettings.INSTANCE.getWaterUnit()
                    // Rebuilt on every call so the message uses the current water unit: range
                    // text, min, "to" text, max with unit, then "!".
                    findViewCached<TextView>(R.id.tvCapacityError)?.text = StringBuilder()
                        .append(getString(R.string.warning_range_water)).append(' ')
                        .append(minWaterCapacity().formatWater(unit)).append(' ')
                        .append(getString(R.string.warning_range_water_to)).append(' ')
                        .append(maxWaterCapacity().formatWaterWithUnit(unit)).append('!')
                        .toString()
                    // Create needs both conditions, so a valid capacity still leaves it disabled
                    // while categories are in MULTI selection.
                    findViewCached<TextView>(R.id.tvCreate)?.isEnabled = value.isInWaterRange() && canSubmit
                }
            }
        }
    }
    override fun getLayoutRes(): Int {
        return R.layout.fragment_custom_drink
    }

    val viewModel by viewModel<MitaRelViewModel>()
    @JvmField val categoryAdapter = WaterCategoryAdapter()
    val iconAdapter = CupAdapter()

    /**
     * Set to false while the category adapter is in MULTI mode; read only through
     * refreshCreateState.
     */
    private var canSubmit = true

    /**
     * Passed to showAd after a successful save; closing the interstitial finishes the activity.
     */
    private var adCallback: com.google.android.gms.ads.AdListener? = null
    private val nativeAdLoader = MyApplication.preloader

    private var adsHelper = InterstitialAdManager.instance

    override fun initViews() {
        // The observer is registered before loadAd, so a loaded ad fills the small native view and
        // makes it visible.
        nativeAdLoader?.nativeAd?.observe(this) {
            it?.data?.let { nativeAd ->
                findViewCached<NativeAdSmallView>(R.id.adsNativeView)?.setNativeAd(nativeAd)
                findViewCached<NativeAdSmallView>(R.id.adsNativeView)?.setVisible(true)
            }
        }
        nativeAdLoader?.loadAd()
        // Both grids use one column count, derived from a cell width of 30dp plus the category
        // item size in pixels.
        val columnCategories = requireContext().calculateColumnsByPx(
            (requireContext().dpToPx(30f) +
                    resources.getDimensionPixelSize(R.dimen.size_water_category).toFloat()).toInt()
        )
        adCallback = object : com.google.android.gms.ads.AdListener() {
            override fun onAdClosed() {
                activity?.finish()
            }
        }
        waterCategoryLayoutManager = GridLayoutManager(requireContext(), columnCategories)
        iconsLayoutManager = GridLayoutManager(requireContext(), columnCategories)
        findViewCached<RecyclerView>(R.id.rcvCategories)?.run {
            layoutManager = waterCategoryLayoutManager
            adapter = categoryAdapter
        }
        findViewCached<RecyclerView>(R.id.rcvIcons)?.run {
            layoutManager = iconsLayoutManager
            adapter = iconAdapter
        }
        // Starts the loading whose results arrive through drinksData and drinkItemsData, observed
        // in initListeners.
        viewModel.refreshData()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Long click selects a category. Icons are reloaded only when it differs from the stored
        // one, so repeating a long click on the same category does not reload them.
        categoryAdapter.onItemLongClick = { _, category ->
            // Remember the selected category
            val selected = viewModel.selectedDrink
            if (selected == null || selected.id != category.id) {
                viewModel.selectedDrink = category
                // Refresh cup
                viewModel.refreshCategoryIcons(category.iconsFolder)
            }
            // Edit and delete logic
            findViewCached<AppCompatImageView>(R.id.ivEdit)?.setVisible(!category.isPremium)
            findViewCached<AppCompatImageView>(R.id.ivDelete)?.setVisible(!category.isPremium)
        }
        // A plain click opens the editor with null, meaning an empty editor for a new category.
        categoryAdapter.onItemClick = { _, _ ->
            showCategoryEditor(null)
        }
        categoryAdapter.onSelectionChanged = { categories ->
            findViewCached<AppCompatImageView>(R.id.ivDelete)?.setVisible(categories.isNotEmpty())
        }
        // Example: SINGLE with a non-premium item selected shows both edit and delete. MULTI shows
        // only delete, covers the icon grid with a touch-blocking view and disables Create.
        categoryAdapter.onModeChanged = { mode ->
            findViewCached<AppCompatImageView>(R.id.ivEdit)?.setVisible(
                mode == SelectionMode.SINGLE &&
                        categoryAdapter.selectedItem?.isPremium == false
            )
            findViewCached<AppCompatImageView>(R.id.ivDelete)?.setVisible(
                (mode == SelectionMode.SINGLE && categoryAdapter.selectedItem?.isPremium == false) ||
                        mode == SelectionMode.MULTI
            )
            findViewCached<ViewDisableTouch>(R.id.viewDisableIconSelected)?.setVisible(mode == SelectionMode.MULTI)
            canSubmit = mode != SelectionMode.MULTI
            refreshCreateState(this)
        }

        // Overlays the icon picker full-size on the container; its callbacks are reassigned on
        // every click.
        iconAdapter.onItemClick = { _, _ ->
            val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            findViewCached<ConstraintLayout>(R.id.container)?.addView(iconPicker, lp)
            iconPicker.onClose = { DismissAndFinishAction(this).invoke() }
            iconPicker.setIconsFolder(viewModel.selectedDrink?.iconsFolder ?: "")
            iconPicker.onChooseIcon = { iconPath ->
                AddIconAction(this).invoke(iconPath)
            }
        }

        (activity as? BaseActivity)?.keyboardHeightListeners?.add {
            // The scroll view's bottom margin follows the reported keyboard height, keeping the
            // form above the keyboard.
            findViewCached<NestedScrollView>(R.id.scrollView)?.run {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = it
                }
            }
        }
        // Shows a confirmation dialog that cannot be cancelled from outside. Cancel only dismisses
        // it; confirm hands the dialog to ConfirmDeleteAction.
        findViewCached<AppCompatImageView>(R.id.ivDelete)?.setOnClickNoDoubleClick {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_delete, null)
            val dialog = AlertDialog.Builder(requireContext())
                .setView(view)
                .setCancelable(false)
                .create()
            view.findViewById<TextView>(R.id.tvCancel)?.apply {
                setOnClickNoDoubleClick {
                    dialog.dismiss()
                }
            }
            view.findViewById<TextView>(R.id.tvConfirm)?.apply {
                setOnClickNoDoubleClick {
                    // Delete category here
                    ConfirmDeleteAction(this@MitaRelFragment, dialog).invoke(it)
                }
            }
            dialog.show()
        }
        findViewCached<AppCompatImageView>(R.id.ivEdit)?.setOnClickNoDoubleClick {
            showCategoryEditor(categoryAdapter.selectedItem)
        }
        // Checks run in order: icon chosen, capacity parses, capacity in range. The first failure
        // shows a toast and stops.
        findViewCached<TextView>(R.id.tvCreate)?.setOnClickListener {
            // Validate inputs
            val icon = iconAdapter.selectedItem
            // A null Editable turns into the text "null", which fails to parse, so a missing field
            // counts as no capacity.
            val capacity = findViewCached<AppCompatEditText>(R.id.edtCapacity)?.text.toString().toDoubleOrNull()
            val category = categoryAdapter.selectedItem
            if (icon == null) {
                ToastHelper.show(context, getString(R.string.warning_choose_icon), ToastDuration.SHORT)
                return@setOnClickListener
            }
            if (capacity == null) {
                ToastHelper.show(context, getString(R.string.warning_enter_capacity), ToastDuration.SHORT)
                return@setOnClickListener
            }
            val sourceUnit = AppSettings.INSTANCE.getWaterUnit()
            if (capacity.isInWaterRange()) {
                // The cup is saved with capacity in both ML and FL_OZ, converted from the unit in
                // settings. With no category selected, id 0 is used. The name becomes the Double
                // plus the unit label, for example "250.0 ml".
                viewModel.createNewCup(
                    category?.id ?: 0,
                    "$capacity ${findViewCached<TextView>(R.id.tvWaterUnit)?.text}",
                    icon.image,
                    if (findViewCached<TextView>(R.id.tvWaterUnit)?.text.toString().lowercase(Locale.getDefault()) ==
                        WaterUnit.ML.unit) {
                        WaterUnit.ML
                    } else {
                        WaterUnit.FL_OZ
                    },
                    capacity.convertWater(sourceUnit, WaterUnit.ML),
                    capacity.convertWater(sourceUnit, WaterUnit.FL_OZ))
            } else {
                ToastHelper.show(context,
                    getString(R.string.warning_range_water) + " ${minWaterCapacity().formatWater(sourceUnit)} " + getString(R.string.warning_range_water_to) +
                            " ${maxWaterCapacity().formatWaterWithUnit(sourceUnit)}!", ToastDuration.SHORT)
            }
        }
        // Returning true consumes the IME action after hiding the keyboard.
        findViewCached<AppCompatEditText>(R.id.edtCapacity)?.setOnEditorActionListener { _, _, _ ->
            context?.hideKeyboard()
            true
        }

        val unit = AppSettings.INSTANCE.getWaterUnit()

        // Sets the initial range message in the same format that refreshCreateState rebuilds.
        findViewCached<TextView>(R.id.tvCapacityError)?.text = StringBuilder(getString(R.string.warning_range_water)).apply {
            append(" ")
            append(minWaterCapacity().formatWater(unit))
            append(" ")
            append(getString(R.string.warning_range_water_to))
            append(" ")
            append(maxWaterCapacity().formatWaterWithUnit(unit))
            append("!")
        }.toString()
        findViewCached<AppCompatEditText>(R.id.edtCapacity)
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Shows the error label while the value is out of range, then re-evaluates whether
                // Create is enabled.
                override fun afterTextChanged(s: Editable?) {
                    val value = s?.toString()?.toDoubleOrNull() ?: 0.0
                    when {
                        value.isInWaterRange() -> {
                            findViewCached<TextView>(R.id.tvCapacityError)?.setVisible(false)
                        }
                        else -> {
                            findViewCached<TextView>(R.id.tvCapacityError)?.setVisible(true)
                        }
                    }
                    refreshCreateState(this@MitaRelFragment)
                }
            })
        // After a successful save the activity result is set to RESULT_OK. If showAd returns false
        // the activity finishes now; otherwise adCallback finishes it when the ad closes.
        viewModel.saveStatus.observe(this) {
            if (it.data == true) {
                activity?.setResult(Activity.RESULT_OK)
                if (!adsHelper.showAd(adCallback)) {
                    activity?.finish()
                }
            }
        }
    }

    override fun initListeners() {
        // Each new category list reloads icons for the kept selection and updates edit and delete
        // visibility for the current mode.
        viewModel.drinksData.observe(this) {
            it.data?.let {
                categoryAdapter.setData(it)

                when {
                    viewModel.selectedDrink != null -> {
                        viewModel.refreshCategoryIcons()
                    }
                }

                when (categoryAdapter.selectionMode) {
                    SelectionMode.SINGLE -> {
                        categoryAdapter.selectedItem.run {
                            findViewCached<AppCompatImageView>(R.id.ivDelete)?.setVisible(this?.isPremium == false)
                            findViewCached<AppCompatImageView>(R.id.ivEdit)?.setVisible(this?.isPremium == false)
                        }
                    }
                    SelectionMode.MULTI -> {
                        // Counts categories the user could still select in MULTI mode, meaning
                        // non-premium ones with a positive id.
                        val categoriesHaveId = categoryAdapter.items.filter {
                            !it.isPremium && it.id > 0
                        }
                        when {
                            // When none remain, for example after the last user category is
                            // deleted, the adapter drops back to SINGLE mode.
                            categoriesHaveId.isEmpty() -> {
                                categoryAdapter.setSelectionMode(SelectionMode.SINGLE)
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
        // Icon lists for the selected category's folder go straight into the icon adapter.
        viewModel.drinkItemsData.observe(this) {
            it.data?.let {
                iconAdapter.setData(it)
            }
        }
        findViewCached<AppCompatImageView>(R.id.ivBack)?.setOnClickListener {
            activity?.onBackPressed()
        }
        // This label is read again on Create to decide between ML and FL_OZ.
        findViewCached<TextView>(R.id.tvWaterUnit)?.text = AppSettings.INSTANCE.getWaterUnit().unit
    }

    /**
     * Created once on first use and reused each time the editor opens; the generated id gives it a
     * unique view id.
     */
    val categoryEditor by lazy {
        DrinkCreateView(requireContext()).apply {
            id = View.generateViewId()
        }
    }
    /**
     * Like categoryEditor, created once and reused for every icon click.
     */
    val iconPicker by lazy {
        IconPickerView(requireContext()).apply {
            id = View.generateViewId()
        }
    }

    /**
     * Overlays the editor on the container; a null item means a new category. Both cancel and OK
     * remove the overlay and hide the keyboard.
     */
    private fun showCategoryEditor(drinkItem: CatalogItem?) {
        val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        findViewCached<ConstraintLayout>(R.id.container)?.addView(categoryEditor, lp)
        categoryEditor.onCancel = {
            findViewCached<ConstraintLayout>(R.id.container)?.removeView(categoryEditor)
            activity?.hideKeyboard()
        }
        categoryEditor.setWaterCategory(drinkItem)
        // OK passes only the color item's key to createNewCategory.
        categoryEditor.onOk = { id, name, hydration, colorItem ->
            findViewCached<ConstraintLayout>(R.id.container)?.removeView(categoryEditor)
            activity?.hideKeyboard()
            viewModel.createNewCategory(id, name, hydration, colorItem.key)
        }
    }

    /**
     * Both grid managers are assigned in initViews.
     */
    private var waterCategoryLayoutManager: GridLayoutManager? = null
    private var iconsLayoutManager: GridLayoutManager? = null

    // View cache
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * The map is created on first use. A missing fragment view or unknown id returns null without
     * caching, so a later call retries the lookup.
     */
    fun <T : View> findViewCached(@IdRes id: Int): T? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        if (viewCache?.get(id) == null) {
            // Only non-null views are stored, so a null get means a cache miss.
            viewCache?.set(id, view?.findViewById<View>(id) ?: return null)
        }
        // The as? cast gives null instead of throwing when the cached view is of another type.
        @Suppress("UNCHECKED_CAST")
        return viewCache?.get(id) as? T
    }

    override fun onViewReleased() {
        // Clearing the cache keeps views of a released hierarchy from being returned.
        viewCache?.clear()
    }

    override fun onDestroyView() {
        // The cache is also cleared here, so the next view hierarchy repopulates it with fresh
        // lookups.
        super.onDestroyView()
        viewCache?.clear()
    }
}
