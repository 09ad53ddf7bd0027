/*
 * Lets a ViewModelProvider obtain ViewModels from a Koin scope using the stored class, qualifier
 * and parameters.
 */
package app.di.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.scope.Scope

/**
 * Creates ViewModels by resolving them from the given scope.
 */
class ScopedViewModelFactory<T : ViewModel>(val scope: Scope,
                                            val parameters: ViewModelParameter<T>) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and because the cast is unchecked, a mismatched type fails only where
     * the result is used.
     */
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            scope.get<T>(parameters.clazz, parameters.qualifier, parameters.parameters) as VM
}
