/*
 * Builds a form for defining a custom drink: a name field, a hydration percentage seek bar with a
 * live label, and a seven-column grid of fourteen color choices. OK checks the name first, then a
 * nonzero hydration, then a selected color. When all three pass, it reports them through the OK
 * callback and resets the form. Cancel reports through its own callback and resets.
 * setWaterCategory fills the form from a catalog item, or clears it on null. Child views are
 * looked up once and kept in viewCache, which every handler shares.
 */
package app.drink.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.GridSpacingDecoration;
import app.common.ToastDuration;
import app.common.ToastHelper;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.model.catalog.CatalogItem;
import app.model.catalog.ItemRef;
import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.widget.ProgressGradient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DrinkCreateView extends TouchBlockLayout {
    /**
     * Category being edited, set by setWaterCategory; OK reads only its id, which becomes the
     * first argument of the OK callback.
     */
    public CatalogItem waterCategory;
    /**
     * Called on a valid OK with the category id or null, the entered name, the seek bar progress
     * and the selected color item; when it is null, OK still clears the form.
     */
    public Function4<? super Integer, ? super String, ? super Integer, ? super ItemRef, Unit> onOkCallback;
    public Function0<Unit> onCancelCallback;
    /**
     * Created on first lookup by findCachedViewById and filled one id at a time.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Its items list holds the selection flags that OK reads and that clearForm and
     * setWaterCategory rewrite.
     */
    public ColorAdapter adapter;
    public GridLayoutManager layoutManager;

    public DrinkCreateView(Context context) {
        this(context, null, 0, 6, null);
    }

    public DrinkCreateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; the one-argument
     * constructor passes 6, so both take defaults, and the two-argument one passes 4, so only
     * defStyleAttr does.
     */
    public DrinkCreateView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public DrinkCreateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be inflated into this view before any findCachedViewById call, or the
        // lookups would find nothing.
        View.inflate(context, R.layout.view_create_drink, this);

        int itemPadding = 0;
        // Each cell gets a seventh of 80 percent of the screen width: on a 1080 px wide screen
        // that is 864 / 7 ≈ 123.4, cast to 123 below.
        float itemWidth = AppExtensionsKt.screenWidth(context) * 0.8f / 7;

        final ColorAdapter adapter = this.adapter = new ColorAdapter((int) itemWidth);
        // Seven columns match the divisor of itemWidth and the span count given to the decoration,
        // so the fourteen entries fill two full rows.
        GridLayoutManager gridLayoutManager = layoutManager = new GridLayoutManager(context, 7);
        RecyclerView rcvColor = (RecyclerView) findCachedViewById(R.id.rcvColor);
        rcvColor.setLayoutManager(gridLayoutManager);
        rcvColor.setAdapter(adapter);
        // itemPadding is 0, so the decoration adds no spacing between cells.
        rcvColor.addItemDecoration(new GridSpacingDecoration(7, (int) AppExtensionsKt.dpToPx(context, itemPadding), false, 0));


        // Each entry pairs an asset key with a color and starts unselected; setWaterCategory
        // compares the key with category.image to preselect a color.
        final ArrayList<ItemRef> waterColors = new ArrayList<>();
        waterColors.add(new ItemRef("watercat/ic_custom_cup_0.webp", Color.parseColor("#ffcdd2"), false, 4, null));
        waterColors.add(new ItemRef("watercat/ic_custom_cup_1.webp", Color.parseColor("#ef5350"), false, 4, null));
        waterColors.add(new ItemRef("watercat/ic_custom_cup_2.webp", Color.parseColor("#ec407a"), false, 4, null));
        waterColors.add(new ItemRef("watercat/ic_custom_cup_3.webp", Color.parseColor("#ba68c8"), false, 4, null));
        waterColors.add(new ItemRef("watercat/ic_custom_cup_4.webp", Color.parseColor("#9575cd"), false, 4, null));

        waterColors.add(new ItemRef("watercat/ic_custom_cup_5.webp", Color.parseColor("#9fa8da"), false, 4, null));
        waterColors.add(new ItemRef("watercat/ic_custom_cup_6.webp", Color.parseColor("#303f9f"), false, 4, null));
        waterColors.add(new ItemRef("watercat/ic_custom_cup_13.webp", Color.parseColor("#29b6f6"), false, 4, null));
        waterColors.add(new ItemRef("watercat/ic_custom_cup_7.webp", Color.parseColor("#42a5f5"), false, 4, null));
        waterColors.add(new ItemRef("watercat/ic_custom_cup_8.webp", Color.parseColor("#26a69a"), false, 4, null));

        waterColors.add(new ItemRef("watercat/ic_custom_cup_9.webp", Color.parseColor("#66bb6a"), false, 4, null));
        waterColors.add(new ItemRef("watercat/ic_custom_cup_10.webp", Color.parseColor("#fdd835"), false, 4, null));
        waterColors.add(new ItemRef("watercat/ic_custom_cup_11.webp", Color.parseColor("#ff6f00"), false, 4, null));
        waterColors.add(new ItemRef("watercat/ic_custom_cup_12.webp", Color.parseColor("#dd2c00"), false, 4, null));

        adapter.setData(waterColors);

        ((ProgressGradient) findCachedViewById(R.id.seekBarHydration)).setOnSeekChangeListener(new ProgressGradient.OnSeekChangeListener() {
            @Override
            public void onStartTracking(ProgressGradient seekBar, int progress) {
            }

            @Override
            public void onProgressChanged(ProgressGradient seekBar, int progress) {
                // Only the label follows the bar; OK reads the value it submits from the bar
                // itself.
                TextView tvHydration = (TextView) DrinkCreateView.this.findCachedViewById(R.id.tvHydration);
                tvHydration.setText(progress + "%");
            }
        });


        ((TextView) findCachedViewById(R.id.tvCancel)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The callback runs before the reset, so a listener still sees the filled form.
                Function0<Unit> onCancel = DrinkCreateView.this.getOnCancel();
                if (onCancel != null) {
                    onCancel.invoke();
                }
                clearForm();
            }
        });

        ((TextView) findCachedViewById(R.id.tvOK)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Linear scan for the first item whose selected flag is set, skipping null
                // entries; element ends as null when nothing is selected.
                Iterator<ItemRef> iterator = DrinkCreateView.this.adapter.items.iterator();
                Object element;
                while (true) {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }
                    element = iterator.next();
                    ItemRef itemRef = (ItemRef) element;
                    boolean isSelected = itemRef != null && itemRef.selected;
                    if (isSelected) {
                        break;
                    }
                }
                ItemRef foundItem = (ItemRef) element;

                AppCompatEditText edtName = (AppCompatEditText) DrinkCreateView.this.findCachedViewById(R.id.edtName);

                Editable nameText = edtName.getText();
                boolean isBlankName = nameText != null && StringsKt.isBlank(nameText);

                // Only the first failing check shows a toast, and the form keeps its contents so
                // the user can correct it.
                if (isBlankName) {
                    ToastHelper.Companion.show(context, context.getString(R.string.warning_name_required), ToastDuration.SHORT);
                } else {
                    if (((ProgressGradient) DrinkCreateView.this.findCachedViewById(R.id.seekBarHydration)).getProgress() == 0) {
                        ToastHelper.Companion.show(context, context.getString(R.string.hydration_must) + " > 0", ToastDuration.SHORT);
                    } else {
                        if (foundItem == null) {
                            ToastHelper.Companion.show(context, context.getString(R.string.color_is_required), ToastDuration.SHORT);
                        } else {
                            Function4<Integer, String, Integer, ItemRef, Unit> onOk = DrinkCreateView.this.getOnOk();
                            if (onOk != null) {
                                CatalogItem category = DrinkCreateView.this.waterCategory;
                                // categoryId is null when no category has been set.
                                Integer categoryId = category == null ? null : Integer.valueOf(category.id);

                                AppCompatEditText nameField = (AppCompatEditText) DrinkCreateView.this.findCachedViewById(R.id.edtName);

                                String enteredName = String.valueOf(nameField.getText());

                                int percent = ((ProgressGradient) DrinkCreateView.this.findCachedViewById(R.id.seekBarHydration)).getProgress();

                                // The category id is null when no category has been set, so the
                                // listener must accept a null first argument.
                                onOk.invoke(categoryId, enteredName, percent, foundItem);
                            }

                            // The reset runs after the callback, and also when no callback is set.
                            clearForm();
                        }
                    }
                }
            }
        });

        ((AppCompatEditText) findCachedViewById(R.id.edtName)).setOnEditorActionListener(new EditorDoneListener(context));
    }

    /**
     * Empties the name, returns the bar and its label to 0, and clears every selected flag,
     * notifying only the rows whose flag changed. It runs after Cancel, after a valid OK, and when
     * the category is set to null.
     */
    public final void clearForm() {
        ((AppCompatEditText) findCachedViewById(R.id.edtName)).setText("");
        ((ProgressGradient) findCachedViewById(R.id.seekBarHydration)).setProgress(0);

        ColorAdapter adapter = this.adapter;
        Iterator<ItemRef> iterator = adapter.items.iterator();
        int index = 0;

        while (iterator.hasNext()) {
            Object element = iterator.next();

            int current = index;
            index++;

            // Guards an index that wrapped past Integer.MAX_VALUE; with the fourteen fixed entries
            // it is never reached.
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            ItemRef itemRef = (ItemRef) element;
            if (itemRef != null && itemRef.selected) {
                itemRef.selected = false;
                // The non-null payload lets the adapter receive this row's change as a partial
                // update.
                adapter.notifyItemChanged(current, Unit.INSTANCE);
            }
        }

        TextView tvHydration = (TextView) findCachedViewById(R.id.tvHydration);
        tvHydration.setText("0%");
    }


    public final Function0<Unit> getOnCancel() {
        return onCancelCallback;
    }

    public final void setOnCancel(Function0<Unit> listener) {
        onCancelCallback = listener;
    }

    public final Function4<Integer, String, Integer, ItemRef, Unit> getOnOk() {
        return (Function4<Integer, String, Integer, ItemRef, Unit>) onOkCallback;
    }

    public final void setOnOk(Function4<? super Integer, ? super String, ? super Integer, ? super ItemRef, Unit> listener) {
        onOkCallback = listener;
    }


    /**
     * Stores the category, then either clears the form or fills it. The fill is posted to the seek
     * bar's queue, so it runs on a later pass of the main thread rather than during this call.
     */
    public final void setWaterCategory(final CatalogItem category) {
        waterCategory = category;

        if (category == null) {
            clearForm();
            return;
        }

        ((ProgressGradient) findCachedViewById(R.id.seekBarHydration)).post(new Runnable() {
            @Override
            public final void run() {
                AppCompatEditText edtName = (AppCompatEditText) DrinkCreateView.this.findCachedViewById(R.id.edtName);
                // The field shows the text that getStringByName resolves for category.name, not
                // the raw name.
                edtName.setText(AppExtensionsKt.getStringByName(DrinkCreateView.this.getContext(), category.name));
                ((ProgressGradient) DrinkCreateView.this.findCachedViewById(R.id.seekBarHydration)).setProgress((int) category.capacityMl);
                TextView tvHydration = (TextView) DrinkCreateView.this.findCachedViewById(R.id.tvHydration);
                tvHydration.setText((int) category.capacityMl + "%");

                // Select the color whose image matches the category, clear any other selection
                ColorAdapter adapter = DrinkCreateView.this.adapter;
                String image = category.image;
                Iterator<ItemRef> iterator = adapter.items.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    int current = index;
                    index++;
                    String itemImage = null;
                    if (current < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ItemRef itemRef = (ItemRef) element;
                    if (itemRef != null) {
                        itemImage = itemRef.key;
                    }
                    // areEqual compares with null allowed, so a null image is handled without a
                    // dereference.
                    if (Intrinsics.areEqual(image, itemImage)) {
                        itemRef.selected = true;
                        adapter.notifyItemChanged(current, Unit.INSTANCE);
                    } else if (itemRef != null && itemRef.selected) {
                        itemRef.selected = false;
                        adapter.notifyItemChanged(current, Unit.INSTANCE);
                    }
                }
            }
        });
    }

    // Looks up a child view by id, caching the result
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result is stored too, but it reads back as null, so a missing id is searched
        // again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
