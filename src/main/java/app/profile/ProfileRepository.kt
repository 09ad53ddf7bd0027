/*
 * Reads and updates each date's drink target through the HydrationDaoImpl taken from AppDatabase.
 * When no row exists for a date, it builds a neutral target from the current weight and sex in the
 * settings and saves it. Both getDrinkTarget and updateSex use that fallback, so either call can
 * create the row. updateSex then changes fields for male and saves the entity again.
 */
package app.profile

import app.base.BaseRepository
import app.database.converter.Pregnancy
import app.database.converter.Sex
import app.database.converter.Weather
import app.database.converter.WaterUnit
import app.database.target.DrinkTargetEntity
import app.db.query.HydrationDaoImpl
import app.model.catalog.DrinkTarget
import app.water.core.feature.hydration.extensions.toUiSettings
import app.settings.AppSettings
import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase

class ProfileRepository(val database: AppDatabase) : BaseRepository() {

    /**
     * Obtained from the database on every access. The cast throws if getDao returns another type.
     */
    private val dao: HydrationDaoImpl
        get() = database.getDao() as HydrationDaoImpl

    suspend fun createNewDrinkTarget(date: String, sex: Sex): DrinkTargetEntity {
        // Both weight units come from the current settings, and the remaining positional values
        // are zeros and NONE defaults.
        val drinkTarget = DrinkTargetEntity(
            date,
            0.0,
            0.0,
            AppSettings.INSTANCE.getWeight().kilograms,
            AppSettings.INSTANCE.getWeight().pounds,
            Weather.NONE,
            0,
            Pregnancy.NONE,
            sex
        )
        dao.saveDrinkTarget(drinkTarget)
        return drinkTarget
    }

    suspend fun getDrinkTarget(date: String): DrinkTarget {
        // A missing row is created and saved before conversion, so this read can also write.
        val drinkTarget = dao.getTargetByDate(date) ?: createNewDrinkTarget(date, AppSettings.INSTANCE.getSex())
        return drinkTarget.toUiSettings()
    }

    suspend fun updateSex(sex: Sex, date: String) {
        val drinkTarget = dao.getTargetByDate(date) ?: createNewDrinkTarget(date, AppSettings.INSTANCE.getSex())
        // Switching to male clears the pregnancy addition. Adjustment and sports are reset only
        // when the resulting total in millilitres is zero or less.
        if (sex == Sex.MALE) {
            drinkTarget.womenAddition = Pregnancy.NONE
            val targetMl = drinkTarget.toUiSettings().getTotal(WaterUnit.ML)
            if (targetMl <= 0) {
                drinkTarget.adjustmentMl = 0.0
                drinkTarget.sports = 0
            }
        }
        // The new sex is saved for every value, and for non-male values no other field changes.
        drinkTarget.sex = sex
        dao.saveDrinkTarget(drinkTarget)
    }
}
