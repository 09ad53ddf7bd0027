/*
 * Each test begins with a first run: it builds the splash and waits for it to open the next
 * screen, which leaves the catalogue imported. Custom categories or cups are added through raw
 * SQL, and the chooser or the custom drink screen is then driven by clicks. Results are checked in
 * the adapter's items, in the activity result and in row counts of water_category and water_item.
 * row and waitUntil carry every step that depends on layout or background work, while the chooser
 * and customDrinkIntent fields carry state from openChooser and openCustomDrink to the checks.
 */
package com.dorvetor.drinkwater;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;
import com.dorvetor.drinkwater.ui.choosedrink.ChooseDrinkActivity;
import com.dorvetor.drinkwater.ui.mitarel.MitaRelActivity;
import com.dorvetor.drinkwater.ui.splash.SplashActivity;
import com.dorvetor.drinkwater.widget.ProgressGradient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.drink.view.DrinkCreateView;
import app.drink.view.IconPickerView;
import app.mitarel.MitaRelFragment;
import app.model.catalog.CatalogDrink;
import app.model.catalog.CatalogItem;
import app.model.catalog.CupItem;
import app.ui.base.SelectionMode;
import app.ui.choosedrink.adapter.WaterAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test starts from the same imported catalogue of 10 categories and 30 cups, which several
 * counts below compare against.
 */
public class ChooseDrinkTest extends AppTest {
    /**
     * A subquery spliced into SQL that resolves the water category's id by name, so no check
     * depends on that id's number.
     */
    private static final String WATER_ID = "(SELECT id FROM water_category WHERE name = 'drink_water')";

    private Activity chooser;
    private Intent customDrinkIntent;

    @Test
    public void chooserShowsCategoriesWithCupsAndReturnsThePickedCupUnderTheCallersKey() throws Exception {
        importCatalogue();
        addCategory("Empty");
        RecyclerView grid = openChooser().findViewById(R.id.rcvWaterCategories);
        List<?> items = ((WaterAdapter) grid.getAdapter()).items;

        // The catalogue has 10 categories and "Empty" adds an 11th, so a count of 10 shows that
        // the category without cups is left out of the grid.
        assertEquals(10, items.stream().filter(it -> it instanceof CatalogItem).count());
        // Position 0 is the Water category entry and position 1 its first cup.
        assertEquals("Water", text(grid, 0, R.id.tvCategoryName));
        assertEquals("100%", text(grid, 0, R.id.tvHydrationLevel));
        assertEquals("150 ml", text(grid, 1, R.id.tvAmountWater));
        row(grid, 1).performClick();

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The result extra's key is the one passed as extra_result_key, "Cup" in openChooser.
        CatalogDrink cup = shadowOf(chooser).getResultIntent().getParcelableExtra("Cup");
        // volumeMl matches the 150 ml shown on the row, while defaultVolume is a separate field
        // that reads 100 for this cup.
        assertEquals(150.0, cup.volumeMl, 0.0);
        assertEquals(100.0, cup.defaultVolume, 0.0);
    }

    @Test
    public void customCupsAreDeletedAfterConfirmAndBuiltInCupsCannotBeSelected() throws Exception {
        importCatalogue();
        addCup("A", "drink_water");
        addCup("B", "drink_water");
        RecyclerView grid = openChooser().findViewById(R.id.rcvWaterCategories);
        WaterAdapter adapter = (WaterAdapter) grid.getAdapter();
        View delete = chooser.findViewById(R.id.ivDelete);

        // A long press enters selection mode, single at first.
        row(grid, 1).performLongClick();
        assertEquals(SelectionMode.SINGLE, adapter.selectionMode);
        row(grid, drink(adapter, "A")).performLongClick();
        row(grid, 1).performClick();
        row(grid, drink(adapter, "B")).performClick();
        assertFalse(((CatalogDrink) adapter.items.get(1)).isDefault);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Deletion runs in the background; once B is gone from the adapter's items, the list has
        // been reloaded from the database.
        waitUntil(() -> drink(adapter, "B") < 0);

        // 30 rows are the catalogue's own cups, so both added cups were deleted and no built-in
        // cup was.
        assertEquals(30, count("SELECT COUNT(*) FROM water_item"));
        assertEquals(-1, drink(adapter, "A"));
        // Deleting keeps the chooser open, unlike picking a cup in the first test.
        assertFalse(chooser.isFinishing());
    }

    @Test
    public void customCupIsSavedInBothUnitsAndShownByTheChooserOnReturn() throws Exception {
        importCatalogue();
        Activity screen = openCustomDrink();
        MitaRelFragment fragment = ((MitaRelActivity) screen).drinkFragment;
        RecyclerView categories = screen.findViewById(R.id.rcvCategories);
        row(categories, 0).performClick();
        // Waits until the icon row shows the water folder's icons, which follow from selecting
        // category 0.
        waitUntil(() -> fragment.getIconAdapter().items.get(0).image.startsWith("watericon/water"));
        row((RecyclerView) screen.findViewById(R.id.rcvIcons), 1).performClick();
        ((TextView) screen.findViewById(R.id.edtCapacity)).setText("300");
        screen.findViewById(R.id.tvCreate).performClick();
        waitUntil(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // 10.144 is 300 ml in US fluid ounces (300 / 29.5735 ≈ 10.144), hence the 0.001 tolerance.
        // Icon position 1 is stored as the folder's second icon, and the row is marked not
        // default.
        assertEquals(1, count("SELECT COUNT(*) FROM water_item WHERE capacity_ml = 300 AND ABS(capacity_floz - 10.144) < 0.001"
                + " AND category_id = " + WATER_ID + " AND image = 'watericon/water/ic_water_2.png' AND is_default = 0"));
        // Robolectric matches a result to its request by the intent that was started, which is why
        // the exact intent saved by openCustomDrink is used.
        shadowOf(chooser).receiveResult(customDrinkIntent, Activity.RESULT_OK, null);
        WaterAdapter adapter = (WaterAdapter) ((RecyclerView) chooser.findViewById(R.id.rcvWaterCategories)).getAdapter();
        // The new cup is named by its capacity, "300.0 ml"; waiting for that name means the
        // chooser reloaded after the result.
        waitUntil(() -> drink(adapter, "300.0 ml") > 0);
        assertEquals(4, drink(adapter, "300.0 ml"));
    }

    @Test
    public void capacityOutOfRangeShowsItsErrorAndSavesNothing() throws Exception {
        importCatalogue();
        Activity screen = openCustomDrink();
        // Selects an icon first, so the capacity is the only input left in error.
        row((RecyclerView) screen.findViewById(R.id.rcvIcons), 0).performClick();
        TextView error = screen.findViewById(R.id.tvCapacityError);
        ((TextView) screen.findViewById(R.id.edtCapacity)).setText("2001");

        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("The amount must be from 10 to 2000 ml!", error.getText().toString());
        assertFalse(screen.findViewById(R.id.tvCreate).isEnabled());
        // performClick calls the listener even on a disabled view, so this checks the create
        // handler's own check, which repeats the message as a toast.
        screen.findViewById(R.id.tvCreate).performClick();
        assertEquals("The amount must be from 10 to 2000 ml!", ShadowToast.getTextOfLatestToast());
        // Still only the catalogue's 30 cups, so nothing was inserted.
        assertEquals(30, count("SELECT COUNT(*) FROM water_item"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void iconPickedFromTheFullSetJoinsTheRowSelected() throws Exception {
        importCatalogue();
        addCategory("Tonic");
        Activity screen = openCustomDrink();
        MitaRelFragment fragment = ((MitaRelActivity) screen).drinkFragment;
        List<CupItem> cups = fragment.getIconAdapter().items;
        // The row fills to 8 entries; position 7, the last, opens the full icon picker instead of
        // selecting an icon.
        waitUntil(() -> cups.size() == 8);
        row((RecyclerView) screen.findViewById(R.id.rcvIcons), 7).performClick();
        IconPickerView picker = fragment.getIconPicker();
        RecyclerView icons = picker.findViewById(R.id.rcvIcons);
        assertEquals(30, icons.getAdapter().getItemCount());
        // Scrolls first so position 29 is laid out; otherwise row would wait out its limit for a
        // holder that never appears.
        icons.scrollToPosition(29);
        row(icons, 29).performClick();
        picker.findViewById(R.id.tvCreate).performClick();

        assertNull(picker.getParent());
        // The picked icon is inserted at position 7, ahead of the entry that opens the picker, so
        // the row grows from 8 to 9 and the new icon becomes the selection.
        assertEquals(9, cups.size());
        assertEquals("watericon/wine/ic_wine_3.png", cups.get(7).image);
        assertEquals(cups.get(7), fragment.getIconAdapter().getSelectedItem());
    }

    @Test
    public void categoryIsCreatedThenEditedFromItsOwnValues() throws Exception {
        importCatalogue();
        Activity screen = openCustomDrink();
        MitaRelFragment fragment = ((MitaRelActivity) screen).drinkFragment;
        RecyclerView categories = screen.findViewById(R.id.rcvCategories);
        // Positions 0 to 9 are the 10 catalogue categories, so position 10 is the entry that opens
        // the category editor.
        row(categories, 10).performClick();
        DrinkCreateView editor = fragment.getCategoryEditor();
        ((TextView) editor.findViewById(R.id.edtName)).setText("Lemonade");
        ProgressGradient hydration = editor.findViewById(R.id.seekBarHydration);
        hydration.setProgress(70);
        // Waits until the bar reports 70 before anything relies on that value.
        waitUntil(() -> hydration.getProgress() == 70);
        row((RecyclerView) editor.findViewById(R.id.rcvColor), 3).performClick();
        editor.findViewById(R.id.tvOK).performClick();
        // 12 entries are the 10 catalogue categories, Lemonade and the trailing create entry.
        waitUntil(() -> categories.getAdapter().getItemCount() == 12);

        // The name is a parameter, so the same query checks both the created row and the renamed
        // one with all the other values unchanged.
        String saved = "SELECT COUNT(*) FROM water_category WHERE name = ? AND hydration = 70 AND image = 'watercat/ic_custom_cup_3.webp' AND is_default = 0";
        assertEquals(1, count(saved, "Lemonade"));
        assertEquals("Lemonade", fragment.categoryAdapter.getSelectedItem().name);
        screen.findViewById(R.id.ivEdit).performClick();
        TextView name = editor.findViewById(R.id.edtName);
        // The editor fills its fields after opening, so the name stays empty until the category's
        // values arrive.
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("Lemonade", name.getText().toString());
        assertEquals("70%", ((TextView) editor.findViewById(R.id.tvHydration)).getText().toString());
        name.setText("Lemon");
        editor.findViewById(R.id.tvOK).performClick();
        waitUntil(() -> count(saved, "Lemon") == 1);
        // Still 11 categories, so the edit updated Lemonade in place rather than adding a row.
        assertEquals(11, count("SELECT COUNT(*) FROM water_category"));
    }

    @Test
    public void customCategoriesAreDeletedOneOrSeveralWithTheirCups() throws Exception {
        importCatalogue();
        for (String name : new String[]{"A", "B", "C"}) {
            addCategory(name);
            addCup(name, name);
        }
        Activity screen = openCustomDrink();
        MitaRelFragment fragment = ((MitaRelActivity) screen).drinkFragment;
        RecyclerView categories = screen.findViewById(R.id.rcvCategories);
        // The last category added is the one selected on opening, so the first delete targets C
        // alone.
        assertEquals("C", fragment.categoryAdapter.getSelectedItem().name);
        confirmDelete(screen);
        // 13 entries are the 10 catalogue categories, A, B and the create entry.
        waitUntil(() -> categories.getAdapter().getItemCount() == 13);
        assertEquals(0, count("SELECT COUNT(*) FROM water_category WHERE name = 'C'"));

        // A long press on A starts the selection and the click adds B, so one confirmation deletes
        // both.
        row(categories, 10).performLongClick();
        row(categories, 11).performClick();
        confirmDelete(screen);
        waitUntil(() -> categories.getAdapter().getItemCount() == 11);

        assertEquals(10, count("SELECT COUNT(*) FROM water_category"));
        // Back to the catalogue's 30 cups, so each deleted category took its own cup with it.
        assertEquals(30, count("SELECT COUNT(*) FROM water_item"));
    }

    /** First run: the splash imports the catalogue and opens the profile. */
    private static void importCatalogue() throws Exception {
        // Once the splash asks for its next screen, its first-run work is done; that next screen
        // is never started.
        nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** The chooser, opened with the intent Home sends. */
    private Activity openChooser() throws Exception {
        // extra_result_key chooses the key under which the picked cup is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseDrinkActivity.class).putExtra("extra_result_key", "Cup");
        chooser = Robolectric.buildActivity(ChooseDrinkActivity.class, intent).setup().get();
        RecyclerView grid = chooser.findViewById(R.id.rcvWaterCategories);
        // The grid fills in the background, and a laid-out child means items have been delivered.
        waitUntil(() -> grid.getChildCount() > 0);
        return chooser;
    }

    /** The custom drink screen, as the chooser's create button opens it. */
    private Activity openCustomDrink() throws Exception {
        openChooser().findViewById(R.id.ivCreateDrink).performClick();
        // The intent is kept so a test can later return a result to the chooser for this same
        // request.
        customDrinkIntent = nextScreen(chooser);
        Activity screen = Robolectric.buildActivity(MitaRelActivity.class, customDrinkIntent).setup().get();
        List<CupItem> icons = ((MitaRelActivity) screen).drinkFragment.getIconAdapter().items;
        // Waits until the icon list holds more than one entry before any test clicks into it.
        waitUntil(() -> icons.size() > 1);
        return screen;
    }

    private static void confirmDelete(Activity screen) throws InterruptedException {
        View delete = screen.findViewById(R.id.ivDelete);
        // The delete button is shown and enabled only once a selection exists, and that selection
        // may follow a reload of the list.
        waitUntil(() -> delete.isEnabled() && delete.getVisibility() == View.VISIBLE);
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
    }

    /**
     * Returns the position of the first cup whose name matches, or -1; category entries are
     * skipped.
     */
    private static int drink(WaterAdapter adapter, String name) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i) instanceof CatalogDrink && ((CatalogDrink) adapter.items.get(i)).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static String text(RecyclerView grid, int position, int id) throws InterruptedException {
        return ((TextView) row(grid, position).findViewById(id)).getText().toString();
    }

    /** The row at position, once the list has laid it out. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Waits up to waitUntil's limit for a holder. If the position never appears, the lookup
        // returns null and reading itemView throws a NullPointerException.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A custom category, as the app saves one: no icons folder, so it offers every icon. */
    private static void addCategory(String name) {
        // Written with raw SQL before any screen opens, so each screen reads the row when it
        // loads. Hydration 50 and the first custom cup image are fixed.
        AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO water_category"
                + " (name, description, hydration, image, icons_folder, is_default, is_active) VALUES (?, '', 50, 'watercat/ic_custom_cup_1.webp', '', 0, 1)", new Object[]{name});
    }

    private static void addCup(String name, String category) {
        // The category id comes from a subquery by name, so a name with no category yields NULL.
        // The cup is 100 ml with 3.4 fl oz, the same amount rounded.
        AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO water_item (name, description, capacity_ml,"
                + " capacity_floz, image, category_id, is_default, is_active) VALUES (?, '', 100, 3.4, 'watericon/water/ic_water_1.png',"
                + " (SELECT id FROM water_category WHERE name = ?), 0, 1)", new Object[]{name, category});
    }
}
