package app.home;

import android.content.Intent;

import com.dorvetor.drinkwater.ui.home.HomeViewModel;

import app.model.catalog.CatalogDrink;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Result handler: the int argument is read and ignored, and the parcelable extra under key is
 * saved as a water item.
 */
public final class WaterItemIntentHandler extends Lambda implements Function2 {
    public final HomeFragment fragment;
    public final String key;

    public WaterItemIntentHandler(HomeFragment homeFragment, String str) {
        super(2);
        this.fragment = homeFragment;
        this.key = str;
    }

    @Override
    public Object invoke(Object num, Object intent) {
        ((Number) num).intValue();
        Intent intent2 = (Intent) intent;
        // A null intent or a missing extra ends here without saving anything.
        if (intent2 != null) {
            CatalogDrink it = (CatalogDrink) intent2.getParcelableExtra(this.key);
            if (it != null) {
                HomeViewModel model = this.fragment.getHomeViewModel();
                AppExtensionsKt.launchIo(c -> SaveNewDrinkInfoCoroutineKt.saveNewDrinkInfoCoroutine(model, it, c));
            }
        }
        return Unit.INSTANCE;
    }
}
