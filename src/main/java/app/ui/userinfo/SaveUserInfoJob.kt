/*
 * Stores the user-info answers (schedule time, sex, water unit and weight) in settings and
 * preferences, then inserts today's target record in a Room transaction. first_run is set true
 * only after that insert returns, so InitSplashJob skips setup on later launches. Posting runFlag
 * signals that the whole sequence has finished.
 */
package app.ui.userinfo

import androidx.room.CoroutinesRoom
import app.database.converter.Pregnancy
import app.database.converter.Weather
import app.database.converter.WeightUnit
import app.db.query.HydrationDaoImpl
import app.db.query.InsertRecordCallable
import app.database.target.DrinkTargetEntity
import app.prefs.CollagePrefs
import app.settings.AppSettings
import app.settings.WeightValue
import app.water.core.feature.hydration.extensions.formatDate
import app.water.core.feature.hydration.extensions.kgToPound
import app.water.core.feature.hydration.extensions.lbToKg
import com.dorvetor.drinkwater.ui.fragmentuserinfo.UserInfoViewModel
import java.util.Calendar

class SaveUserInfoJob(private val model: UserInfoViewModel) {
  suspend fun run() {
    AppSettings.INSTANCE.scheduleTime = model.getScheduleTime()
    CollagePrefs.instance.write("sex_unit", model.getSex())
    CollagePrefs.instance.write("water_unit", model.getWaterUnit())
    val weight = WeightValue(model.getWeightValue(), model.getWeightUnit())
    AppSettings.INSTANCE.weight = weight
    AppSettings.INSTANCE.weightUnit = model.getWeightUnit()

    val currentDate = Calendar.getInstance().formatDate("yyyy-MM-dd")
    val sex = model.getSex()
    // Weight is stored in both units: the entered value is kept as is for its own unit and
    // converted for the other, so 70 in KG gives 70 kg and kgToPound(70) lb.
    val entity = DrinkTargetEntity(
      currentDate,
      0.0,
      0.0,
      if (model.getWeightUnit() == WeightUnit.KG) model.getWeightValue() else model.getWeightValue().lbToKg(),
      if (model.getWeightUnit() == WeightUnit.LBS) model.getWeightValue() else model.getWeightValue().kgToPound(),
      Weather.NONE,
      0,
      Pregnancy.NONE, sex
    )
    // Insert today's record through the DAO in a Room transaction
    val dao = model.getDatabaseHolder().database.dao as HydrationDaoImpl
    CoroutinesRoom.execute(dao.database, true, InsertRecordCallable(dao, entity))
    CollagePrefs.instance.write("first_run", true)
    model.runFlag.postValue(true)
  }
}
