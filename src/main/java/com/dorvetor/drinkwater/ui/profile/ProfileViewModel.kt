/*
 * Gives the profile screen its drink target and unit settings. `refreshData` loads the target for
 * a date string on an IO coroutine, then posts it with the current water unit. `waterUnit` and
 * `weightUnit` read `AppSettings` on every access instead of caching it. `pickerTargetLive` is not
 * posted here.
 */
package com.dorvetor.drinkwater.ui.profile

import androidx.lifecycle.MutableLiveData
import app.database.converter.WaterUnit
import app.database.converter.WeightUnit
import app.model.catalog.DrinkTarget
import app.water.core.feature.hydration.extensions.launchIo
import app.settings.AppSettings
import app.profile.ProfileRepository
import com.dorvetor.drinkwater.ui.base.BaseViewModel

class ProfileViewModel(
    val repository: ProfileRepository
) : BaseViewModel() {

    val pickerTargetLive = MutableLiveData<DrinkTarget>()
    val drinkTargetLive = MutableLiveData<DrinkTarget>()

    val waterUnitLive = MutableLiveData<WaterUnit>()
    val waterUnit: WaterUnit
        get() = AppSettings.INSTANCE.waterUnit

    val weightUnit: WeightUnit
        get() = AppSettings.INSTANCE.weightUnit

    fun refreshData(date: String) {
        launchIo {
            val target = repository.getDrinkTarget(date)
            // `postValue` is used because this runs on a background coroutine.
            drinkTargetLive.postValue(target)
            waterUnitLive.postValue(AppSettings.INSTANCE.waterUnit)
        }
    }
}
