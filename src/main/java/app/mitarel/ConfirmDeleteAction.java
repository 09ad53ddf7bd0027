package app.mitarel;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel;

import app.model.catalog.CatalogItem;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import l.m_2;
import l.o.r;
import l.s.a.l_2;
import l.s.b.j_2;
import l.s.b.k_2;

/**
 * Confirm button of the delete dialog. It dismisses the dialog first, then deletes according to
 * the category adapter's mode.
 */
public final class ConfirmDeleteAction extends k_2 implements l_2 {
    public final DeleteDialogListener listener;
    public final AlertDialog dialog;

    public ConfirmDeleteAction(DeleteDialogListener deleteDialogListener, AlertDialog alertDialog) {
        super(1);
        this.listener = deleteDialogListener;
        this.dialog = alertDialog;
    }

    @Override
    public Object invoke(Object obj) {
        j_2.f((View) obj, "it");
        this.dialog.dismiss();
        // Ordinal 0 deletes the one selected category. Ordinal 1 deletes every item whose
        // isFavorite is set, which acts as the multi-selection flag. Other modes only dismiss.
        int i = this.listener.this$0.categoryAdapter.mode.ordinal();
        if (i == 0) {
            CatalogItem selectedItem = this.listener.this$0.categoryAdapter.getSelectedItem();
            // With nothing selected, the dialog closes and nothing is deleted.
            if (selectedItem != null) {
                MitaRelViewModel viewModel = this.listener.this$0.getViewModel();
                viewModel.getClass();
                j_2.f(selectedItem, "category");
                // launchIo runs the deletion asynchronously, so it may finish after this returns.
                AppExtensionsKt.launchIo(new DeleteCategoryContinuation(viewModel, selectedItem, null));
            }
        } else if (i == 1) {
            MitaRelViewModel viewModel2 = this.listener.this$0.getViewModel();
            List items = r.g(this.listener.this$0.categoryAdapter.items);
            ArrayList multiItemSelected = new ArrayList();
            for (Object next : (ArrayList) items) {
                if (((CatalogItem) next).isFavorite) {
                    multiItemSelected.add(next);
                }
            }
            viewModel2.getClass();
            j_2.f(multiItemSelected, "multiItemSelected");
            AppExtensionsKt.launchIo(new DeleteCategoriesContinuation(viewModel2, multiItemSelected, null));
            AppCompatImageView view = (AppCompatImageView) this.listener.this$0.findCachedViewById(R.id.ivDelete);
            // 8 is View.GONE. The delete icon hides right after the deletion is launched, and only
            // in mode 1.
            view.setVisibility(8);
        }
        return m_2.a;
    }
}
