/*
 * Loads icon assets from a folder fixed at construction, keeps the first maxCount of them and
 * posts them as a success Resource on the view model's drinkItemsLiveData. create copies the view
 * model and the folder into a fresh instance for a new completion. invoke builds that copy and
 * runs its body at once. There is no suspension point and no null path.
 */
package app.mitarel;

import app.resource.Resource;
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

@DebugMetadata(c = "com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel$refreshIcons$1", f = "MitaRelViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshIconsCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final MitaRelViewModel viewModel;
    // The folder is fixed when the instance is built and carried into every copy made by create.
    public final String iconsFolder;

    public RefreshIconsCoroutine(MitaRelViewModel mitaRelViewModel, String folder, Continuation continuation) {
        super(1, continuation);
        this.viewModel = mitaRelViewModel;
        this.iconsFolder = folder;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        return (Continuation<Unit>) (Continuation) new RefreshIconsCoroutine(this.viewModel, this.iconsFolder, completion);
    }

    @Override
    public final Object invoke(Object caller) {
        return ((RefreshIconsCoroutine) (Continuation) create((Continuation) caller)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object lastResult) {
        // A failed incoming result is rethrown before the folder is listed.
        ResultKt.throwOnFailure(lastResult);
        List<CupItem> allIcons = AssetUtils.listAssetFiles(this.iconsFolder);
        ArrayList firstIcons = new ArrayList();
        int index = 0;
        for (Object next : allIcons) {
            int nextIndex = index + 1;
            // Only int overflow of the running index can make it negative; the check then throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Only the first maxCount icons are kept
            if (index < this.viewModel.maxCount) {
                // With maxCount 2 and four files, the files at indices 0 and 1 are posted, and the
                // rest are dropped while the loop still visits them.
                firstIcons.add(next);
            }
            index = nextIndex;
        }
        // Posting rather than setting lets this run on a background thread.
        this.viewModel.drinkItemsLiveData.postValue(Resource.factory.success(firstIcons));
        return Unit.INSTANCE;
    }
}
