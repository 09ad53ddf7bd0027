/*
 * Top-level helpers shared across the app. They cover coroutine launchers, views and the keyboard,
 * calendar arithmetic and iteration, unit conversion and formatting, entity-to-UI mapping, and
 * alarms and notifications. Java reaches the extensions through AppExtensionsKt, passing the
 * receiver as the first argument. Unit-dependent helpers read AppSettings.INSTANCE on every call.
 * resetHour, nextDay, previousDay and endWeek change their receiver, while startOfYear and the
 * forEach loops work on a clone.
 */
package app.water.core.feature.hydration.extensions

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationCompat
import app.alarm.AlarmDBManager
import app.alarm2.AlarmCancelAction
import app.alarm2.LambdaClickListener
import app.alarm2.LaunchMainContinuation
import app.alarm2.SetAlarmBySchedule
import app.alarm2.SetAlarmClockAction
import app.alarm2.launchIO
import app.data.water.db.WaterCategory
import app.database.converter.Sex
import app.database.converter.WaterUnit
import app.database.converter.WeightUnit
import app.database.entity.DrinkInfoEntity
import app.database.schedule.ScheduleEntity
import app.database.target.DrinkTargetEntity
import app.model.catalog.CatalogItem
import app.model.catalog.DrinkInfo
import app.model.catalog.DrinkTarget
import app.model.catalog.ScheduleManualItem
import app.settings.AppSettings
import app.ui.TimeOfDay
import com.dorvetor.drinkwater.R
import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase
import com.dorvetor.drinkwater.service.DenyReceiver
import com.dorvetor.drinkwater.service.DrinkReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.roundToInt
import app.alarm2.refreshAlarm as refreshAlarmNow
import app.alarm2.turnOffAlarm as turnOffAlarmNow

// ---- coroutines

/** Runs the block on the IO dispatcher, detached from any lifecycle. */
fun launchIo(block: suspend () -> Unit) = launchIO(block)

/** Runs the block on the main thread. */
@Suppress("UNCHECKED_CAST")
fun launchMain(block: () -> Unit) {
    // GlobalScope ties the job to no lifecycle, so the block still runs after the calling screen
    // is gone.
    GlobalScope.launch(Dispatchers.Main, block = LaunchMainContinuation(block, null) as suspend CoroutineScope.() -> Unit)
}

// ---- views

fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/** Screen width in pixels. */
fun Context.screenWidth(): Float = resources.displayMetrics.widthPixels.toFloat()

/** How many cells of cellPx pixels fit across the screen, at least one. */
fun Context.calculateColumnsByPx(cellPx: Int): Int =
    (resources.displayMetrics.widthPixels / cellPx).coerceAtLeast(1)

/**
 * The dp size is converted to pixels and truncated: 100 dp at density 2.75 is 275 px, which gives
 * 3 columns on a 1080-pixel screen. The result must be at least one pixel, since it becomes a
 * divisor.
 */
fun Context.calculateColumnsByDp(cellDp: Float): Int = calculateColumnsByPx(dpToPx(cellDp).toInt())

/** VISIBLE, or else hidden (GONE unless given). */
@JvmOverloads
fun View.setVisible(visible: Boolean, hidden: Int = View.GONE) {
    // Pass View.INVISIBLE as hidden to keep the view's space; JvmOverloads lets Java omit the
    // argument.
    visibility = if (visible) View.VISIBLE else hidden
}

/** Java's default-argument form: bit 2 of mask leaves hidden at its default. */
fun View.setVisible(visible: Boolean, hidden: Int, mask: Int) = setVisible(visible, if (mask and 2 != 0) View.GONE else hidden)

/** A click listener that ignores repeat clicks for a short time. */
fun View.setOnClickNoDoubleClick(action: (View) -> Unit) {
    setOnClickListener(LambdaClickListener(action))
}

/** Adds the child over the whole parent, unless it is already there. */
fun ViewGroup.addViewMatchParent(child: View) {
    // A repeat call with a child already in this group changes nothing, instead of adding the
    // child twice.
    if (indexOfChild(child) == -1) {
        addView(child, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}

/** Hides the soft keyboard shown for the view, or else for the activity's focused view. */
@JvmOverloads
fun Context.hideKeyboard(view: View? = null) {
    // Falls back to the activity's focused view. With a non-Activity context and no view, or with
    // nothing focused, it returns without hiding anything.
    val target = view ?: (this as? Activity)?.currentFocus ?: return
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(target.windowToken, 0)
}

fun View.fadeIn() {
    // Fades from transparent to opaque over 300 ms.
    startAnimation(AlphaAnimation(0f, 1f).apply { duration = 300 })
}

fun View.scaleAnimation() {
    // Grows from half size to full size about the view's centre over 300 ms.
    startAnimation(
        ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            .apply { duration = 300 }
    )
}

/** The string resource named name, or name itself when there is none. */
fun getStringByName(context: Context, name: String): String {
    val id = context.resources.getIdentifier(name, "string", context.packageName)
    // getIdentifier returns 0 when no string has that name, so an unknown key is shown as the key
    // itself.
    return if (id == 0) name else context.getString(id)
}

// ---- numbers, dates and times

fun Int.twoDigits(): String = "%02d".format(this)

/**
 * Rounds up: 2.1 gives 3, and -2.1 gives -2.
 */
fun Double.ceilToInt(): Int = ceil(this).toInt()

fun Double.roundTo(decimals: Int): Double {
    val factor = 10.0.pow(decimals)
    // Scales up, rounds to the nearest integer and scales back: 12.36 to one decimal becomes
    // 123.6, then 124, then 12.4. A NaN input makes roundToInt throw.
    return (this * factor).roundToInt() / factor
}

/** The largest value, 0 for an empty list. */
fun List<Double>.max(): Double = maxOrNull() ?: 0.0

/**
 * Creates a new SimpleDateFormat on each call, in the default locale and default time zone, so the
 * calendar's own zone is ignored.
 */
fun Calendar.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(time)

fun Calendar.formatCalendarWithTag(): String = formatDate("yyyy-MM-dd HH:mm:ss")

/**
 * Compares formatted text, so the pattern sets the precision: "yyyy-MM-dd" tests for the same day
 * and "yyyy-MM" for the same month.
 */
fun Calendar.isSameDate(other: Calendar, pattern: String): Boolean = formatDate(pattern) == other.formatDate(pattern)

fun Calendar.toTimeOfDay(): TimeOfDay = TimeOfDay(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE))

fun Calendar.cloneCalendar(): Calendar = clone() as Calendar

/** Sets the time to 00:00:00.000 of the same day. */
fun Calendar.resetHour() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * add carries into the month and year, so the last day of a month moves to the first day of the
 * next.
 */
fun Calendar.nextDay() = add(Calendar.DAY_OF_MONTH, 1)

fun Calendar.previousDay() = add(Calendar.DAY_OF_MONTH, -1)

/** Moves to the Sunday that ends this Monday-to-Sunday week. */
fun Calendar.endWeek() = add(Calendar.DAY_OF_MONTH, (Calendar.SUNDAY - get(Calendar.DAY_OF_WEEK) + 7) % 7)

/** A copy set to January 1 of the same year, 00:00. */
fun Calendar.startOfYear(): Calendar = cloneCalendar().apply {
    // Month and day rather than DAY_OF_YEAR: a later set(DAY_OF_MONTH) would resolve by the old
    // month and undo it.
    set(Calendar.MONTH, Calendar.JANUARY)
    set(Calendar.DAY_OF_MONTH, 1)
    // Runs on the clone, so the receiver keeps its day and time.
    resetHour()
}

/** Runs block for each day from start to the Sunday that ends its week. */
suspend fun forEachToEndWeek(start: Calendar, block: suspend (Calendar) -> Unit) {
    val day = start.cloneCalendar()
    while (true) {
        // Each call receives its own copy, so the block may keep or change it.
        block(day.cloneCalendar())
        // The check comes after the block, so start is always visited: a Friday start visits
        // Friday, Saturday and Sunday, and a Sunday start visits only Sunday.
        if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) break
        day.add(Calendar.DAY_OF_MONTH, 1)
    }
}

/** Runs block for each day from start to the last day of its month. */
suspend fun forEachToMonth(start: Calendar, block: suspend (Calendar) -> Unit) {
    val day = start.cloneCalendar()
    // getActualMaximum follows the month's real length, leap years included; starting on day 29 of
    // a 30-day month visits days 29 and 30.
    val lastDay = day.getActualMaximum(Calendar.DAY_OF_MONTH)
    for (dayOfMonth in day.get(Calendar.DAY_OF_MONTH)..lastDay) {
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        block(day.cloneCalendar())
    }
}

/** Runs block for each month from start's month to December, on the first of the month. */
suspend fun forEachToYear(start: Calendar, block: suspend (Calendar) -> Unit) {
    val month = start.cloneCalendar()
    // Moving to day 1 first stops set(MONTH) from carrying over. Otherwise a day 31 set into a
    // 30-day month would roll into the next month. A start in October visits October, November and
    // December.
    month.set(Calendar.DAY_OF_MONTH, 1)
    for (monthOfYear in month.get(Calendar.MONTH)..Calendar.DECEMBER) {
        month.set(Calendar.MONTH, monthOfYear)
        block(month.cloneCalendar())
    }
}

// ---- units

/** Millilitres to US fluid ounces. */
fun mlToFlOz(ml: Double): Double = ml / 29.5735

/**
 * Divides by the kilograms in one pound, so 70 kg is about 154.3 lb.
 */
fun Double.kgToPound(): Double = this / 0.45359237

fun Double.lbToKg(): Double = this * 0.45359237

/** Inclusive bounds of a body weight in the given unit. */
fun minWeight(unit: WeightUnit): Int = if (unit == WeightUnit.KG) 20 else 44

/**
 * Any unit other than KG takes the pound bounds, which are the kilogram bounds of 20 and 200
 * multiplied by about 2.2.
 */
fun maxWeight(unit: WeightUnit): Int = if (unit == WeightUnit.KG) 200 else 440

fun Double.convertWater(from: WaterUnit, to: WaterUnit): Double = when {
    from == to -> this
    // Assumes only two units. Converting to ML multiplies by the millilitres in a US fluid ounce,
    // and any other unequal pair divides, so 500 ML gives about 16.9.
    to == WaterUnit.ML -> this * 29.5735
    else -> mlToFlOz(this)
}

/** The amount without its unit: whole millilitres, or fluid ounces to one decimal. */
fun Double.formatWater(unit: WaterUnit): String =
    if (unit == WaterUnit.ML) roundToInt().toString() else roundTo(1).toString()

/**
 * 236.6 in ML becomes "237", and 8.04 in the other unit becomes "8.0"; each is followed by a space
 * and the unit label.
 */
fun Double.formatWaterWithUnit(unit: WaterUnit): String = formatWater(unit) + " " + unit.unit

/** Inclusive bounds of a cup's capacity in the unit of the settings. */
fun minWaterCapacity(): Double = if (AppSettings.INSTANCE.waterUnit == WaterUnit.ML) 10.0 else 0.5

fun maxWaterCapacity(): Double = if (AppSettings.INSTANCE.waterUnit == WaterUnit.ML) 2000.0 else 70.0

/**
 * The bounds are inclusive and read the unit setting on each call: 10.0 passes in ML, while 9.9
 * fails.
 */
fun Double.isInWaterRange(): Boolean = this >= minWaterCapacity() && this <= maxWaterCapacity()

/** The hydration the drinks give, in unit: each volume weighted by its hydration percentage. */
fun List<DrinkInfo>.calculateTotalCapacity(unit: WaterUnit): Double =
    sumOf { it.getCapacity(unit) * it.hydration / 100.0 }

// ---- model mapping

fun DrinkInfoEntity.toUiIntake(): DrinkInfo =
    DrinkInfo(id, date, time, imageCup, capacityMl, capacityFlOz, description, hydration, timestamp)

/**
 * The arguments are positional. Here hydration comes before description, while toUiIntake passes
 * description first, so each list must follow its own constructor.
 */
fun DrinkInfo.toDbIntake(): DrinkInfoEntity =
    DrinkInfoEntity(id, date, time, imageCup, capacityMl, capacityFlOz, hydration, description, timestamp)

/**
 * The water unit is not stored in the row. The UI model takes it from the current settings, and
 * toDbSettings drops it.
 */
fun DrinkTargetEntity.toUiSettings(): DrinkTarget =
    DrinkTarget(date, adjustmentMl, adjustmentFlOz, weightKg, weightLbs, weather, sports, womenAddition, sex, AppSettings.INSTANCE.waterUnit)

fun DrinkTarget.toDbSettings(): DrinkTargetEntity =
    DrinkTargetEntity(date, adjustmentMl, adjustmentFlOz, weightKg, weightLbs, weather, sports, womenAddition, sex)

fun ScheduleEntity.toUiReminder(): ScheduleManualItem = ScheduleManualItem(id, time, active, weekdays, false)

/**
 * The UI model's fifth value, which is false when the row is read, is not written back.
 */
fun ScheduleManualItem.toDbReminder(): ScheduleEntity = ScheduleEntity(id, reminderTime, active, weekdays)

/** Built-in categories (isDefault) are premium: they cannot be edited or deleted. */
fun WaterCategory.toUiProfile(): CatalogItem =
    CatalogItem(id, name, description, hydration, image, iconsFolder, false, false, isDefault, !isActive)

/** Adds item unless the list holds an equal element or one the predicate matches. */
fun <T> addOnlyOne(list: MutableList<T>, item: T, predicate: (T) -> Boolean) {
    // Scans the whole list for either kind of match: with [a, b], adding c when the predicate
    // matches b leaves the list unchanged.
    if (list.none { it == item || predicate(it) }) {
        list.add(item)
    }
}

// ---- alarms and notifications

fun Context.appDatabase(): AppDatabase = AppDatabase.getInstance()

fun Context.appConfig(): AppSettings = AppSettings.INSTANCE

fun Context.setAlarm(alarmId: Int, calendar: Calendar) = SetAlarmClockAction(this, alarmId, calendar).invoke()

fun Context.cancelAlarm(alarmId: Int) = AlarmCancelAction(this, alarmId).invoke()

/**
 * Runs on the IO dispatcher, so the call returns before the alarm is set.
 */
@Suppress("UNCHECKED_CAST")
fun Context.setAlarmBySchedule(schedule: ScheduleEntity) =
    launchIo(SetAlarmBySchedule(this, schedule, null) as suspend () -> Unit)

/** Re-arms every alarm by the current reminder mode, in the background. */
fun Context.refreshAlarm() = launchIo { refreshAlarmNow(this) }

/** Turns reminders off until tomorrow, in the background. */
fun Context.turnOffAlarm() = launchIo { turnOffAlarmNow(this) }

/** Today's target row, created from the settings and saved. */
suspend fun Context.createNewDrinkTarget(sex: Sex): DrinkTargetEntity = AlarmDBManager.instance.createNewDrinkTarget(sex)

/** The next time after now at the schedule's time on one of its weekdays, within a week. */
fun nextScheduledTime(schedule: ScheduleEntity): Calendar? {
    val now = Calendar.getInstance()
    // Offsets 0 to 7 cover eight days, so today's weekday is reached again next week. A
    // Monday-only 08:00 schedule checked on Monday at 09:00 skips today and returns the next
    // Monday at 08:00. The result is null when no day matches, such as when weekdays is empty.
    for (offset in 0..7) {
        val date = now.cloneCalendar().apply {
            add(Calendar.DAY_OF_MONTH, offset)
            set(Calendar.HOUR_OF_DAY, schedule.time.hour)
            set(Calendar.MINUTE, schedule.time.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Seconds are zeroed and after is strict, so at 08:00:30 today's 08:00 slot has already
        // passed.
        if (date.after(now) && schedule.weekdays.days.any { it.dayOfWeek == date.get(Calendar.DAY_OF_WEEK) }) {
            return date
        }
    }
    return null
}

fun Context.deleteNotificationChannels() {
    // Channels exist only from API level O, so on older systems this does nothing. From that level
    // on, every channel of this app is deleted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notificationChannels.forEach {
            notificationManager.deleteNotificationChannel(it.id)
        }
    }
}

/** The reminder's drink intent: DrinkReceiver removes the notification and opens the app. */
fun getDrinkPendingIntent(context: Context, alarmId: Int): PendingIntent =
    PendingIntent.getBroadcast(
        context,
        alarmId,
        Intent(context, DrinkReceiver::class.java).putExtra("extra_alarm_id", alarmId),
        PendingIntent.FLAG_UPDATE_CURRENT
    )

/**
 * The drink and deny intents both use alarmId as their request code, but their different receiver
 * classes keep the two PendingIntents separate. FLAG_UPDATE_CURRENT refreshes the extras of an
 * existing intent for the same alarm.
 */
fun getDrinkAction(context: Context, alarmId: Int): NotificationCompat.Action =
    NotificationCompat.Action(
        R.drawable.ic_notification,
        context.getString(R.string.notification_action_drink),
        getDrinkPendingIntent(context, alarmId)
    )

/** Dismisses the reminder without drinking. */
fun getDenyAction(context: Context, alarmId: Int): NotificationCompat.Action =
    NotificationCompat.Action(
        R.drawable.ic_notification,
        context.getString(R.string.notification_action_deny),
        PendingIntent.getBroadcast(
            context,
            alarmId,
            Intent(context, DenyReceiver::class.java).putExtra("extra_alarm_id", alarmId),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    )
