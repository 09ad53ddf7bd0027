package app.profile

import com.dorvetor.drinkwater.ui.profile.ProfileViewModel

suspend fun ProfileViewModel.loadDrinkTargetSuspend(todayStr: String) {
    val drinkTarget = repository.getDrinkTarget(todayStr)
    // postValue rather than setValue, so this may run off the main thread.
    drinkInfoLive.postValue(drinkTarget)
}
