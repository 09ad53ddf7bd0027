package app.home

import app.alarm.AlarmDBManager
import app.database.converter.Pregnancy
import app.database.converter.Sex
import app.database.converter.Weather
import app.database.entity.DrinkInfoEntity
import app.database.target.DrinkTargetEntity
import app.model.catalog.DrinkInfo
import app.model.catalog.DrinkTarget
import app.water.core.feature.hydration.extensions.formatDate
import app.water.core.feature.hydration.extensions.toUiIntake
import app.water.core.feature.hydration.extensions.toUiSettings
import app.settings.AppSettings
import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase
import java.util.Calendar

class HomeRepository(
    val mAppDatabase: AppDatabase,
    val mAlarmDBManager: AlarmDBManager
) {

    /**
     * Hàm khởi tạo cài đặt mỗi ngày
     */
    suspend fun createNewDrinkTarget(calendar: Calendar, sex: Sex): DrinkTargetEntity {
        // Date key is yyyy-MM-dd; getDrinkTarget looks rows up with the same format, so both must
        // stay identical or the saved row is never found.
        val dateKey = calendar.formatDate("yyyy-MM-dd")
        val item = DrinkTargetEntity(
            dateKey,
            0.0,
            0.0,
            AppSettings.INSTANCE.weight.kilograms,
            AppSettings.INSTANCE.weight.pounds,
            Weather.NONE,
            0,
            Pregnancy.NONE,
            sex
        )
        // Saved before returning so a later lookup for the same day finds this row instead of
        // creating another.
        mAppDatabase.dao.saveDrinkTarget(item)
        return item
    }

    /**
     * Trả về mục tiêu nước uống cho 1 ngày, tạo mới nếu chưa có
     */
    suspend fun getDrinkTarget(calendar: Calendar): DrinkTarget {
        val dao = mAppDatabase.dao
        val dateKey = calendar.formatDate("yyyy-MM-dd")
        // Null when no target row exists for this date yet.
        var data = dao.getTargetByDate(dateKey)
        if (data == null) {
            // Only the first call for a date writes a row; later calls read it back.
            data = createNewDrinkTarget(calendar, AppSettings.INSTANCE.sex) // create new
        }
        return data.toUiSettings()
    }

    /**
     * Trả về danh sách nước uống cho 1 ngày
     */
    suspend fun getListDrinkInfo(currentDate: String): List<DrinkInfo> {
        return mAppDatabase.dao.getInfosByDate(currentDate).map { it.toUiIntake() }
    }

    /**
     * Lấy data drink cũ để tạo mới
     */
    suspend fun getRecentDrinkInfo(): DrinkInfoEntity? {
        // Null when no drink was ever recorded; the caller then inserts nothing.
        val recentDrink = mAppDatabase.dao.getLastDrinkInfo()
        // Sao chép từng trường của bản ghi drink_recent sang DrinkInfoEntity
        return recentDrink?.let {
            DrinkInfoEntity(
                it.id,
                it.date,
                it.time,
                it.imageCup,
                it.capacityMl,
                it.capacityFlOz,
                it.hydration,
                it.description,
                it.timestamp
            )
        }
    }

    /**
     * Insert dữ liệu drink by user select
     */
    suspend fun insertDrinkInfo(drinkInfo: DrinkInfoEntity) {
        mAppDatabase.dao.insertDrinkInfo(drinkInfo)
    }
}
