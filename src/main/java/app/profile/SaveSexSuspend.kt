package app.profile

import app.database.converter.Sex
import app.prefs.CollagePrefs
import com.dorvetor.drinkwater.ui.profile.ProfileViewModel

suspend fun ProfileViewModel.saveSexSuspend(sex: Sex, date: String) {
    // Stored in the preferences before saving, so it is kept even if the update fails.
    CollagePrefs.instance.write("sex_unit", sex)
    repository.updateSex(sex, date)
    refreshData(date)
}
