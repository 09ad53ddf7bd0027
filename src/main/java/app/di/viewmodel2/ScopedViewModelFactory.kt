package app.di.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates ViewModels by resolving them from the given scope.
 */
class ScopedViewModelFactory<T : ViewModel>(val scope: p.b.c.l.a,
                                            val parameters: p.b.b.a.b<T>) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted; the scope resolves from the stored parameters, cast unchecked.
     */
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            scope.a<T>(parameters.a, parameters.b, parameters.c) as VM
}
