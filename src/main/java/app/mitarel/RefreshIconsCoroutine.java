package app.mitarel;

import app.resource.Resource;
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
 * Lists the icons in iconsFolder, keeps at most maxCount, and posts them to drinkItemsLiveData. It
 * has no suspension points, so it runs straight through.
 */
@l.q.j.a.e(c = "com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel$refreshIcons$1", f = "MitaRelViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshIconsCoroutine extends i_2 implements l_2 {
    public final MitaRelViewModel viewModel;
    public final String iconsFolder;

    public RefreshIconsCoroutine(MitaRelViewModel mitaRelViewModel, String str, d_2 continuation) {
        super(1, continuation);
        this.viewModel = mitaRelViewModel;
        this.iconsFolder = str;
    }

    @Override
    public final d_2<m_2> create(d_2<?> completion) {
        j_2.f(completion, "completion");
        return (d_2<m_2>) (d_2) new RefreshIconsCoroutine(this.viewModel, this.iconsFolder, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance, so every run gets its own continuation.
        return ((RefreshIconsCoroutine) create((d_2) obj)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l.q.i.a aVar = l.q.i.a.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any work.
        AppExtensionsKt.throwOnFailure(obj);
        AssetUtils instance = AssetUtils.INSTANCE;
        List<CupItem> listAssetFiles = AssetUtils.listAssetFiles(this.iconsFolder);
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
        // postValue may be called from any thread.
        this.viewModel.drinkItemsLiveData.postValue(Resource.factory.of(arrayList));
        return m_2.a;
    }
}
