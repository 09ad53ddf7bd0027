/*
 * Inflates a weekday schedule layout of seven checkboxes, tags each box with its Weekday and
 * reports the checked days through two callbacks. The OK button's enabled state follows
 * hasCheckedDay on every toggle. Tapping OK rebuilds selectedDays from the boxes in
 * Monday-to-Sunday order and passes that list to onUpdateWeekdays, while Cancel only calls
 * onCancel. All child lookups go through findCachedView, which keeps found views in viewCache.
 */
package app.drink.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.model.catalog.Weekday
import com.dorvetor.drinkwater.R

class WeekdayPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TouchBlockLayout(context, attrs, defStyle) {
    /**
     * Receives the selectedDays list itself, not a copy, so its contents change again on the next
     * OK tap.
     */
    var onUpdateWeekdays: ((ArrayList<Weekday>) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    /**
     * Starts as null and is created on the first findCachedView call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    @JvmField val selectedDays: ArrayList<Weekday> = arrayListOf()
    @JvmField val dayBoxes = arrayListOf<AppCompatCheckBox>()

    init {
        inflate(context, R.layout.view_update_weekdays_schedule, this)
        // Each tag holds the box's Weekday, which the OK handler reads back. The order of these
        // calls sets the order of selectedDays.
        dayBoxes.add(findCachedView<AppCompatCheckBox>(R.id.cbMon).apply { tag = Weekday.MONDAY })
        dayBoxes.add(findCachedView<AppCompatCheckBox>(R.id.cbTue).apply { tag = Weekday.TUE })
        dayBoxes.add(findCachedView<AppCompatCheckBox>(R.id.cbWed).apply { tag = Weekday.WEB })
        dayBoxes.add(findCachedView<AppCompatCheckBox>(R.id.cbThu).apply { tag = Weekday.THU })
        dayBoxes.add(findCachedView<AppCompatCheckBox>(R.id.cbFri).apply { tag = Weekday.FRI })
        dayBoxes.add(findCachedView<AppCompatCheckBox>(R.id.cbSat).apply { tag = Weekday.SAT })
        dayBoxes.add(findCachedView<AppCompatCheckBox>(R.id.cbSun).apply { tag = Weekday.SUN })

        dayBoxes.forEach {
            // Any toggle checks all boxes again, so unchecking the last checked day disables OK.
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                (findCachedView<TextView>(R.id.tvOK)).isEnabled = hasCheckedDay()
            }
        }

        findCachedView<TextView>(R.id.tvOK).setOnClickListener {
            // Cleared first so that repeated OK taps do not add duplicate days.
            selectedDays.clear()
            dayBoxes.forEach { dayView ->
                if (dayView.isChecked) {
                    selectedDays.add(dayView.tag as Weekday)
                }
            }
            onUpdateWeekdays?.invoke(selectedDays)
        }

        findCachedView<TextView>(R.id.tvCancel).setOnClickListener {
            onCancel?.invoke()
        }
    }

    /**
     * Returns true at the first checked box and false when none is checked.
     */
    fun hasCheckedDay(): Boolean {
        dayBoxes.forEach {
            if (it.isChecked) {
                return true
            }
        }
        return false
    }

    // Looks a child view up once and keeps it by id
    fun <T : View> findCachedView(viewId: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A missing entry or a stored null from a failed lookup leads to a new findViewById each
        // time.
        var viewByCache = viewCache!![viewId]
        if (viewByCache == null) {
            viewByCache = findViewById(viewId)
            viewCache!![viewId] = viewByCache
        }
        // The cast to T is unchecked, so a wrong type fails where the caller uses the result, not
        // here.
        @Suppress("UNCHECKED_CAST")
        return viewByCache as T
    }
}
