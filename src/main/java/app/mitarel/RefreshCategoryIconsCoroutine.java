/*
 * Loads icon assets for the view model's currently selected drink, keeps the first maxCount of
 * them and posts the list as a success Resource on drinkItemsLiveData. create makes a fresh
 * instance bound to the same view model for a given completion. invoke does the same and
 * immediately runs invokeSuspend with Unit. The body has no suspension points, so one call runs it
 * to the end.
 */
package app.mitarel;

import app.resource.Resource;
import app.model.catalog.CatalogItem;
import app.model.catalog.CupItem;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.AssetUtils;

import com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel$refreshIcons$2", f = "MitaRelViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshCategoryIconsCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final MitaRelViewModel viewModel;

    public RefreshCategoryIconsCoroutine(MitaRelViewModel mitaRelViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = mitaRelViewModel;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        return (Continuation<Unit>) (Continuation) new RefreshCategoryIconsCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object caller) {
        return ((RefreshCategoryIconsCoroutine) (Continuation) create((Continuation) caller)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object lastResult) {
        // A failed incoming result is rethrown here before any work is done.
        ResultKt.throwOnFailure(lastResult);
        // selectedDrink is read when the body runs, not when the instance is built; if it is null,
        // control reaches throwNpe below.
        CatalogItem catalogItem = this.viewModel.selectedDrink;
        if (catalogItem != null) {
            List<CupItem> allIcons = AssetUtils.listAssetFiles(catalogItem.iconsFolder);
            ArrayList firstIcons = new ArrayList();
            int index = 0;
            for (Object next : allIcons) {
                int nextIndex = index + 1;
                // The index starts at 0 and only goes negative after int overflow, which this
                // check turns into an exception.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Only the first maxCount icons are kept
                if (index < this.viewModel.maxCount) {
                    // With maxCount 3 and five asset files, indices 0 to 2 are kept; maxCount of 0
                    // or less posts an empty list.
                    firstIcons.add(next);
                }
                index = nextIndex;
            }
            // postValue allows this to run off the main thread; observers receive the latest
            // posted list.
            this.viewModel.drinkItemsLiveData.postValue(Resource.factory.success(firstIcons));
            return Unit.INSTANCE;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
