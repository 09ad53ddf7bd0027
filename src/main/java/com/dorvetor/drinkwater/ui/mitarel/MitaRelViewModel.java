/*
 * Holds the drink category and cup lists for the MitaRel screen and starts its loads and creations
 * through AppExtensionsKt.launchIo. Each request is wrapped in a continuation or coroutine object
 * that receives this view model. The lists are published through MutableLiveData fields, and each
 * has a LiveData field that points to the same object.
 */
package com.dorvetor.drinkwater.ui.mitarel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;
import app.model.catalog.CatalogItem;
import app.model.catalog.CupItem;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.database.converter.WaterUnit;
import app.mitarel.CreateCategoryContinuation;
import app.mitarel.CreateNewCupContinuation;
import app.mitarel.MitaRelRepository;
import app.mitarel.RefreshCategoryIconsCoroutine;
import app.mitarel.RefreshDataContinuation;
import app.mitarel.RefreshIconsCoroutine;

import com.dorvetor.drinkwater.ui.base.BaseViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MitaRelViewModel extends BaseViewModel {
    public final MitaRelRepository repository;
    public final int defaultId;
    /**
     * Same object as drinksLiveData, exposed as LiveData so that observers read it without posting
     * to it.
     */
    public LiveData<Resource<List<CatalogItem>>> drinksData;
    public LiveData<Resource<List<CupItem>>> drinkItemsData;
    public MutableLiveData<Resource<Boolean>> saveStatus;
    public MutableLiveData<Resource<List<CatalogItem>>> drinksLiveData;
    public MutableLiveData<Resource<List<CupItem>>> drinkItemsLiveData;
    /**
     * Category whose icons the no-argument refreshCategoryIcons loads. It stays null until it is
     * assigned.
     */
    public CatalogItem selectedDrink;
    public final int maxCount;

  public MitaRelViewModel(MitaRelRepository mRepository) {
    Intrinsics.checkNotNullParameter(mRepository, "mRepository");

    this.repository = mRepository;
    // Limits the icon list to 7 entries for the icon refresh coroutines.
    this.maxCount = 7;
    this.defaultId = -1;

    drinksLiveData = new MutableLiveData<>();
    drinkItemsLiveData = new MutableLiveData<>();

    drinksData = drinksLiveData;
    drinkItemsData = drinkItemsLiveData;

    saveStatus = new MutableLiveData<>();

  }

  /**
   * Every call starts the same refresh: RefreshDataContinuation gets only the model, and it runs
   * when launchIo invokes the lambda with its continuation.
   */
  public static void refreshData(MitaRelViewModel model, Integer categoryId, int mask) {
    Objects.requireNonNull(model);
    AppExtensionsKt.launchIo(continuation -> new RefreshDataContinuation(model, null).run(continuation));
  }

  /**
   * Convenience entry point that passes no category and a mask of 1.
   */
  public final void refreshData() {
    refreshData(this, null, 1);
  }

  /**
   * Posts the first maxCount icons of the folder to drinkItemsLiveData.
   */
  public final void refreshCategoryIcons(String iconsFolder) {
    AppExtensionsKt.launchIo(new RefreshIconsCoroutine(this, iconsFolder, null));
  }

  /**
   * Same, for the icons folder of selectedDrink.
   */
  public final void refreshCategoryIcons() {
    AppExtensionsKt.launchIo(new RefreshCategoryIconsCoroutine(this, null));
  }

  /**
   * Passes the unit and both default sizes, ML and OZ, to CreateNewCupContinuation, which runs
   * when launchIo starts it.
   */
  public final void createNewCup(int categoryId, String name, String image, WaterUnit unit, double cupDefaultML, double cupDefaultOZ) {
    AppExtensionsKt.launchIo(continuation -> new CreateNewCupContinuation(this, categoryId, name, image, unit, cupDefaultML, cupDefaultOZ).run(continuation));
  }

  /**
   * The id may be null and is passed to CreateCategoryContinuation unchanged, together with the
   * hydration value and the image.
   */
  public final void createNewCategory(Integer id, String name, int hydration, String image) {
    AppExtensionsKt.launchIo(continuation -> new CreateCategoryContinuation(this, id, name, hydration, image).run(continuation));
  }
}
