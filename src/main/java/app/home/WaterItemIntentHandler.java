package app.home;

import android.content.Intent;

import com.dorvetor.drinkwater.ui.home.HomeViewModel;

import app.model.catalog.CatalogDrink;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Result handler that reads a CatalogDrink stored under key in the returned Intent and saves it as
 * a new drink on an IO job. A null Intent or a missing extra does nothing.
 */
public final class WaterItemIntentHandler extends Lambda implements Function2 {
    public final HomeFragment fragment;
    public final String key;

    public WaterItemIntentHandler(HomeFragment homeFragment, String resultKey) {
        super(2);
        this.fragment = homeFragment;
        this.key = resultKey;
    }

    @Override
    public Object invoke(Object requestCode, Object intent) {
        ((Number) requestCode).intValue();
        Intent result = (Intent) intent;
        if (result != null) {
            // The extra is read under the key given to the constructor and cast to CatalogDrink.
            CatalogDrink chosenDrink = (CatalogDrink) result.getParcelableExtra(this.key);
            if (chosenDrink != null) {
                HomeViewModel model = this.fragment.getHomeViewModel();
                AppExtensionsKt.launchIo(c -> SaveNewDrinkInfoCoroutineKt.saveNewDrinkInfoCoroutine(model, chosenDrink, c));
            }
        }
        return Unit.INSTANCE;
    }
}
