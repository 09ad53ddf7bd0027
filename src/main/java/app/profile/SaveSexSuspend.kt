package app.profile

import app.database.converter.Sex
import app.prefs.AnalyticsTracker
import com.dorvetor.drinkwater.ui.profile.ProfileViewModel

suspend fun ProfileViewModel.saveSexSuspend(selectedSex: Sex, todayStr: String) {
    // Logged before saving, so the event is sent even if the update fails.
    AnalyticsTracker.get().log("sex_unit", selectedSex)
    repository.updateSex(selectedSex, todayStr)
    refreshData(todayStr)
}
