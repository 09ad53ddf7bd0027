/*
 * Koin resolves each get() from the constructor parameter's type when the definition is created,
 * so the definitions they need must be loaded alongside this module.
 */
package app.water.tracker.feature.home.di

import app.home.HomeRepository
import com.dorvetor.drinkwater.ui.home.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Home screen module: one HomeRepository over the AppDatabase and AlarmDBManager singles of the
 * database module, and a new HomeViewModel per request.
 */
@JvmField
val homeModule = module {
    single { HomeRepository(get(), get()) }
    viewModel { HomeViewModel(get()) }
}
