package com.dorvetor.drinkwater.ui.profile

import androidx.lifecycle.MutableLiveData
import app.database.converter.WaterUnit
import app.database.converter.WeightUnit
import app.model.catalog.DrinkTarget
import app.water.core.feature.hydration.extensions.launchIo
import app.settings.AppSettings
import androidx.lifecycle.MutableLiveData as LiveDataHolder
import androidx.lifecycle.MutableLiveData as LiveValue
import app.profile.ProfileRepository
import com.dorvetor.drinkwater.ui.base.BaseViewModel

class ProfileViewModel(
    val repository: ProfileRepository
) : BaseViewModel() {

    val drinkInfoLive = LiveDataHolder<DrinkTarget>()
    val drinkListLive = LiveValue<DrinkTarget>()

    val progressLive = MutableLiveData<WaterUnit>()
    /**
     * Reads AppSettings on every access, so a changed unit shows without reloading.
     */
    val drinkProgress: WaterUnit
        get() = AppSettings.INSTANCE.waterUnit

    val drinkStatus: WeightUnit
        get() = AppSettings.INSTANCE.weightUnit

    /**
     * The target for the given date string is posted first, then the current water unit, both from
     * the IO coroutine.
     */
    fun refreshData(date: String) {
        launchIo {
            val target = repository.getDrinkTarget(date)
            drinkListLive.postValue(target)
            progressLive.postValue(AppSettings.INSTANCE.waterUnit)
        }
    }
}
