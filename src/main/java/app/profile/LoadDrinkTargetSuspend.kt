/*
 * Fetches the day's drink target and posts it to pickerTargetLive.
 */
package app.profile

import com.dorvetor.drinkwater.ui.profile.ProfileViewModel

suspend fun ProfileViewModel.loadDrinkTargetSuspend(date: String) {
    val drinkTarget = repository.getDrinkTarget(date)
    pickerTargetLive.postValue(drinkTarget)
}
