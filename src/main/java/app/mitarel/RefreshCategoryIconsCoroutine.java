package app.mitarel;

import app.resource.Resource;
import app.model.catalog.CatalogItem;
import app.model.catalog.CupItem;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.AssetUtils;

import com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel;

import java.util.ArrayList;
import java.util.List;

import l.m_2;
import l.q.d_2;
import l.q.j.a.i_2;
import l.s.a.l_2;
import l.s.b.j_2;

/**
 * Same as RefreshIconsCoroutine, but the folder comes from viewModel.selectedDrink.
 */
@l.q.j.a.e(c = "com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel$refreshIcons$2", f = "MitaRelViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshCategoryIconsCoroutine extends i_2 implements l_2 {
    public final MitaRelViewModel viewModel;

    public RefreshCategoryIconsCoroutine(MitaRelViewModel mitaRelViewModel, d_2 continuation) {
        super(1, continuation);
        this.viewModel = mitaRelViewModel;
    }

    @Override
    public final d_2<m_2> create(d_2<?> completion) {
        j_2.f(completion, "completion");
        return (d_2<m_2>) (d_2) new RefreshCategoryIconsCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RefreshCategoryIconsCoroutine) create((d_2) obj)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l.q.i.a aVar = l.q.i.a.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any work.
        AppExtensionsKt.throwOnFailure(obj);
        AssetUtils instance = AssetUtils.INSTANCE;
        // Read when the block runs, not when it is created, so a selection made later is used.
        CatalogItem catalogItem = this.viewModel.selectedDrink;
        if (catalogItem != null) {
            List<CupItem> listAssetFiles = AssetUtils.listAssetFiles(catalogItem.iconsFolder);
            ArrayList arrayList = new ArrayList();
            int index = 0;
            for (Object next : (ArrayList) listAssetFiles) {
                int nextIndex = index + 1;
                // index can only go negative after int overflow.
                if (index < 0) {
                    l.o.j_2.c();
                    throw null;
                }
                // Only the first maxCount icons are kept
                if (index < this.viewModel.maxCount) {
                    arrayList.add(next);
                }
                index = nextIndex;
            }
            this.viewModel.drinkItemsLiveData.postValue(Resource.factory.of(arrayList));
            return m_2.a;
        }
        // With no selected drink, nothing is posted and the block ends by throwing.
        j_2.k();
        throw null;
    }
}
