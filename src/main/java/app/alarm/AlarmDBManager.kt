/*
 * Reads daily drink targets and intake records from AppDatabase and works out when the next
 * hydration reminder should fire. In automatic mode getReminderAutoTime builds a list from today's
 * intake, the daily target, the wakeup/bed window and the interval in AppSettings, and
 * getNextTimeAuto takes its first time slot. In manual mode getNextTimeManual picks from the
 * stored schedules. Every method reads AppSettings.INSTANCE, and the two automatic paths also
 * change its wakeup time while computing.
 */
package app.alarm

import app.database.converter.Pregnancy
import app.database.converter.Sex
import app.database.converter.WaterUnit
import app.database.converter.Weather
import app.database.target.DrinkTargetEntity
import app.drink.view.ReminderItem
import app.model.catalog.DrinkInfo
import app.model.catalog.DrinkTarget
import app.model.catalog.ReminderInfo
import app.model.catalog.ReminderTimeItem
import app.model.catalog.Weekday
import app.water.core.feature.hydration.extensions.calculateTotalCapacity
import app.water.core.feature.hydration.extensions.formatDate
import app.water.core.feature.hydration.extensions.nextDay
import app.water.core.feature.hydration.extensions.toTimeOfDay
import app.water.core.feature.hydration.extensions.toUiIntake
import app.water.core.feature.hydration.extensions.toUiReminder
import app.water.core.feature.hydration.extensions.toUiSettings
import app.settings.AppSettings
import app.ui.Constants
import app.ui.TimeOfDay
import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase
import java.util.Calendar

class AlarmDBManager(val mAppDatabase: AppDatabase) {

    /**
     * Builds a record dated today ("yyyy-MM-dd", the key format getDrinkTarget queries by) with
     * zero amounts, the current weight and no weather or pregnancy adjustment, saves it, then
     * returns that same instance.
     */
    suspend fun createNewDrinkTarget(sex: Sex): DrinkTargetEntity {
        val calendar = Calendar.getInstance()
        val model = DrinkTargetEntity(
            calendar.formatDate("yyyy-MM-dd"),
            0.0,
            0.0,
            AppSettings.INSTANCE.weight.kilograms,
            AppSettings.INSTANCE.weight.pounds,
            Weather.NONE,
            0,
            Pregnancy.NONE,
            sex
        )
        mAppDatabase.dao.saveDrinkTarget(model)
        return model
    }

    suspend fun getDrinkTarget(date: String): DrinkTarget {
        var drinkTargetEntity = mAppDatabase.dao.getTargetByDate(date)
        // When no row exists for the date, a fresh record is created and saved, so callers always
        // receive a target.
        if (drinkTargetEntity == null)
            drinkTargetEntity = createNewDrinkTarget(AppSettings.INSTANCE.sex)
        return drinkTargetEntity.toUiSettings()
    }

    /**
     * Yields an empty list when nothing was logged for the date.
     */
    suspend fun getListDrinkInfo(date: String): List<DrinkInfo> = mAppDatabase.dao.getInfosByDate(date).map { it.toUiIntake() }

    suspend fun getNextTimeAuto(calendar: Calendar): Calendar {
        // Skips the ReminderInfo entry for the last drink and keeps only time slots; this is null
        // once the target is met or no slot remains.
        val reminder = getReminderAutoTime().filterIsInstance<ReminderTimeItem>().getOrNull(0)
        val reminderTime = reminder?.time
        val wakeupTime = AppSettings.INSTANCE.reminderSetting.scheduleTime.wakeupTime
        // shifts the wakeup time by 30 minutes in place
        val time = wakeupTime.apply {
            // Example: wakeup 23:45 gives 1425 + 30 = 1455 minutes, 24 hours wraps to hour 0, and
            // the minute is 1455 - 1440 = 15.
            val totalMinutes = toMinutes() + 30
            val hours = totalMinutes / 60
            hour = hours % 24
            minute = totalMinutes - hours * 60
        }
        return Calendar.getInstance().apply {
            // With no automatic slot left, the reminder moves to tomorrow at wakeup plus 30
            // minutes.
            if (reminderTime == null) {
                nextDay()

                set(Calendar.HOUR_OF_DAY, time.hour)
                set(Calendar.MINUTE, time.minute)
            } else {
                set(Calendar.HOUR_OF_DAY, reminderTime.hour)
                set(Calendar.MINUTE, reminderTime.minute)
                // A slot past midnight (bedtime after 00:00) falls on the next day.
                if (before(calendar)) nextDay()
            }
        }
    }

    suspend fun getNextTimeManual(calendar: Calendar): Calendar {
        val currentTimeOfDay = calendar.toTimeOfDay()
        // Keeps active schedules that include the calendar's weekday, sorts them and takes the
        // first time strictly later than the current minute, set on today's date; with none it
        // returns the Constants.CALENADAR_NUll sentinel.
        return mAppDatabase.dao.getAllSchedules()
            .filter { it.active && it.weekdays.days.contains(Weekday.Companion.fromDayOfWeek(calendar[Calendar.DAY_OF_WEEK])) }
            .map { it.toUiReminder() }
            .toMutableList()
            .apply { sort() }
            .map { it.reminderTime }
            .firstOrNull { it.toMinutes() > currentTimeOfDay.toMinutes() }
            ?.let { value -> Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, value.hour); set(Calendar.MINUTE, value.minute) } }
            ?: Constants.CALENADAR_NUll
    }

    /**
     * The list starts with a ReminderInfo for the latest drink, if any, followed by numbered
     * ReminderTimeItem slots. It stays empty once the day's target is reached.
     */
    suspend fun getReminderAutoTime(): List<ReminderItem> {
        val calendar = Calendar.getInstance()
        val items = ArrayList<ReminderItem>()
        val targetSettings = getDrinkTarget(calendar.formatDate("yyyy-MM-dd"))
        val drinkInfoList = getListDrinkInfo(calendar.formatDate("yyyy-MM-dd"))
        val reminderSetting = AppSettings.INSTANCE.reminderSetting
        val intervalAutomatic = reminderSetting.intervalMinutes

        var lastDrink: DrinkInfo? = null
        // Keeps the drink with the latest minute of day; on equal minutes the earlier entry wins.
        drinkInfoList.forEach { item ->
            lastDrink = lastDrink?.let {
                if (it.time.toMinutes() < item.time.toMinutes()) item
                else it
            } ?: item
        }

        val totalCapacity = drinkInfoList.calculateTotalCapacity(WaterUnit.ML)
        val targetTotal = targetSettings.getTotal(WaterUnit.ML)

        val wakeupTime = reminderSetting.scheduleTime.wakeupTime
        // shifts the wakeup time by 30 minutes in place
        val time = wakeupTime.apply {
            val totalMinutes = toMinutes() + 30
            val hours = totalMinutes / 60
            hour = hours % 24
            minute = totalMinutes - hours * 60
        }
        val bedTime = reminderSetting.scheduleTime.bedTime
        val nowTime = Calendar.getInstance().toTimeOfDay()

        return items.apply {
            if (targetTotal > totalCapacity) {
                val startTime: TimeOfDay = lastDrink?.let {
                    // The last drink is listed first and becomes the start of the schedule; if
                    // checkTimeLimit finds it outside the wakeup/bed window, the list ends with
                    // that single entry.
                    add(
                        ReminderInfo(
                            it.id,
                            it.time,
                            it.imageCup
                        )
                    )

                    //check time limit
                    if (checkTimeLimit(it.time) == null) return@apply

                    Calendar.getInstance().apply {
                        val t = it.time
                        set(Calendar.HOUR_OF_DAY, t.hour)
                        set(Calendar.MINUTE, t.minute)
                    }.toTimeOfDay()
                } ?: time

                // create temp object
                val times: MutableList<TimeOfDay> = ArrayList()
                // Bedtime on the same day. Example: start 480 (08:00), bedtime 1320 and interval
                // 90 give 480, 570, …, 1290. Only slots later than now are kept, so the start
                // itself can appear.
                if (bedTime.toMinutes() > startTime.toMinutes()) {
                    val range = IntRange(startTime.toMinutes(), bedTime.toMinutes())
                    for (i in range step intervalAutomatic) {
                        if (nowTime.toMinutes() < i)
                            times.add(TimeOfDay(i))
                    }
                } else {
                    // Bedtime after midnight, so the steps run to 1440 and then continue into the
                    // next day.
                    val minutesPerDay = 1440
                    val range1 = IntRange(startTime.toMinutes(), minutesPerDay)
                    // minutes left until midnight after the last step, so the steps continue past midnight
                    var minutesToMidnight = 0
                    for (i in range1 step intervalAutomatic) {
                        if (nowTime.toMinutes() < i)
                            times.add(TimeOfDay(i))
                        minutesToMidnight = minutesPerDay - i
                    }
                    // A negative start keeps the steps evenly spaced across midnight. Example:
                    // start 1320, interval 90, bedtime 60; range1 ends at 1410, leaving 30, so
                    // range2 yields -30 and 60, and only 01:00 is added. These slots are not
                    // checked against now.
                    val range2 = IntRange(-minutesToMidnight, bedTime.toMinutes())
                    for (i in range2 step intervalAutomatic) {
                        if (i > 0) times.add(TimeOfDay(i))
                    }
                }

                // converting and add
                times.forEachIndexed { index, value -> add(ReminderTimeItem(index, value)) }
            }
        }
    }

    // next reminder time after the given time, or null when it falls outside the wakeup/bed window
    private fun checkTimeLimit(time: TimeOfDay, intervalTime: Int = 0): TimeOfDay? {
        val reminderSetting = AppSettings.INSTANCE.reminderSetting
        val now = Calendar.getInstance()
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, time.hour)
            set(Calendar.MINUTE, time.minute)
            set(Calendar.MILLISECOND, now[Calendar.MILLISECOND])
            set(Calendar.SECOND, now[Calendar.SECOND])
            add(Calendar.MINUTE, intervalTime)
        }
        val currentTime = Calendar.getInstance()
        // If the shifted time has already passed, the result counts from the current moment
        // instead.
        val nextTime = if (currentTime.after(calendar)) {
            currentTime.apply { add(Calendar.MINUTE, intervalTime) }.toTimeOfDay()
        } else {
            calendar.toTimeOfDay()
        }
        val scheduleTime = reminderSetting.scheduleTime
        val wakeupTime = scheduleTime.wakeupTime
        val bedTime = scheduleTime.bedTime
        // For a window within one day, anything before wakeup or after bedtime is rejected. For an
        // overnight window, only times strictly between bedtime and wakeup are rejected, and a
        // time equal to either bound passes.
        if (bedTime.toMinutes() > wakeupTime.toMinutes()) {
            if (wakeupTime.toMinutes() > nextTime.toMinutes() || bedTime.toMinutes() < nextTime.toMinutes()) return null
        } else if (bedTime.toMinutes() < wakeupTime.toMinutes() &&
            (nextTime.toMinutes() > bedTime.toMinutes() && nextTime.toMinutes() < wakeupTime.toMinutes())
        ) {
            return null
        }
        return nextTime
    }

    companion object {
        /**
         * Exposed to Java as a static field. It is created once, when the companion loads, from
         * AppDatabase.getInstance().
         */
        @JvmField
        val instance = AlarmDBManager(AppDatabase.getInstance())
    }
}
