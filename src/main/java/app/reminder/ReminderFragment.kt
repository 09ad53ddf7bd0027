/*
 * Runs the reminder settings screen: it places an adaptive banner ad, wires the back, edit,
 * mode-switch and three alarm-channel icons, and redraws itself from the view model's setting
 * stream. User actions go to ReminderViewModel, and updates come back through settingLiveData,
 * which drives the icons, labels and switch. Channel changes from modeLiveData turn the system
 * alarm off or refresh it. The colours set in initViews and the icon list built in initListeners
 * are both read by animateAlarm, so those hooks must run before any alarm animation.
 */
package app.reminder

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.water.core.feature.hydration.extensions.refreshAlarm
import app.water.core.feature.hydration.extensions.turnOffAlarm
import app.drink.view.ReminderPopup
import app.drink.view.TimeEditView
import app.drink.view.TimePickerView
import app.water.core.feature.hydration.extensions.screenWidth
import app.water.core.feature.hydration.extensions.setOnClickNoDoubleClick
import app.settings.ReminderChannel
import app.settings.ReminderTimeMode
import app.ui.fragment.BaseFragment
import app.ui.fragment.NegativeClickListener
import app.ui.fragment.PositiveClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.dorvetor.drinkwater.R
import com.dorvetor.drinkwater.ui.reminder.ReminderViewModel
import app.model.catalog.ScheduleManualItem
import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualReminderActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Fragment whose layout comes from getLayoutRes; ReminderClickListener and the popup and picker
 * helpers call back into its public members.
 */
class ReminderFragment : BaseFragment() {

  /**
   * Popup for editing wake-up time, bed time and interval in automatic mode; it is built on first
   * use because requireContext needs an attached fragment.
   */
  val infoView by lazy { ReminderPopup(requireContext()) }
  /**
   * One picker instance that showPicker adds to and removes from the container; the generated id
   * gives it its own view id in the layout.
   */
  val timePickerLayout by lazy {
    TimePickerView(requireContext()).apply { id = View.generateViewId() }
  }

  val intervalLayout by lazy {
    TimeEditView(requireContext()).apply { id = View.generateViewId() }
  }
  /**
   * These hex defaults only hold until initViews replaces all three with the resource colours.
   */
  private var offColor = Color.parseColor("#FFE53935")
  private var silentColor = Color.parseColor("#FB8C00")
  private var soundColor = Color.parseColor("#FF1E88E5")
  /**
   * Filled in initListeners in the order off, silent, auto; animateAlarm walks it to move the
   * selected state.
   */
  private val alarmIcons = ArrayList<View>()
  /**
   * The same observer instance is passed on every manual-mode update, which LiveData accepts for
   * the same owner.
   */
  private val reminderTimeObserver = ReminderTimeObserver<List<ScheduleManualItem>>(this)
  /**
   * The lazy is not synchronized, so its first read must stay on one thread, here the main thread
   * where fragment callbacks run.
   */
  val viewModel: ReminderViewModel by lazy(LazyThreadSafetyMode.NONE) {
    getViewModel(null, null, { ViewModelOwner.from(this, this) }, ReminderViewModel::class, null)
  }

  override fun initViews() {

    val adView = AdView(requireContext())
    adView.adUnitId = getString(R.string.ads_banner_id)

    with(activity?.windowManager) {
      val displayMetrics = DisplayMetrics()
      this?.defaultDisplay?.getMetrics(displayMetrics)
      val density = displayMetrics.density
      // Adaptive sizes take a width in dp: for example, 1080 px at density 2.75 gives 392 after
      // truncation. If screenWidth yields 0, the display metrics width is used instead.
      var adWidthPixels = requireContext().screenWidth()
      if (adWidthPixels == 0f) {
        adWidthPixels = displayMetrics.widthPixels.toFloat()
      }
      val adWidth = (adWidthPixels / density).toInt()
      val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
      adView.setAdSize(size)
      (requireView().findViewById(R.id.adConstrain) as FrameLayout).addView(adView)

      // Load ad
      adView.loadAd(AdRequest.Builder().build())
    }

    adView.adListener = LoggingAdListener()

    // Resource colours replace the hex defaults used by animateAlarm and the click handlers.
    offColor = ContextCompat.getColor(requireContext(), R.color.color_alarm_off)
    silentColor = ContextCompat.getColor(requireContext(), R.color.color_alarm_silent)
    soundColor = ContextCompat.getColor(requireContext(), R.color.color_alarm_sound)
  }

  /**
   * The index passed to ReminderClickListener picks its branch: 0 back, 1 edit, 2 off, 3 silent, 4
   * auto.
   */
  override fun initData() {
    requireView().findViewById<AppCompatImageView>(R.id.ivBack)
      .setOnClickListener(ReminderClickListener(0, this))
    requireView().findViewById<AppCompatImageView>(R.id.ivEditReminder)
      .setOnClickListener(ReminderClickListener(1, this))
    requireView().findViewById<AppCompatImageView>(R.id.ivAlarmOff)
      .setOnClickListener(ReminderClickListener(2, this))
    requireView().findViewById<AppCompatImageView>(R.id.ivAlarmSilent)
      .setOnClickListener(ReminderClickListener(3, this))
    requireView().findViewById<AppCompatImageView>(R.id.ivAlarmAuto)
      .setOnClickListener(ReminderClickListener(4, this))

    requireView().findViewById<LinearLayout>(R.id.lnChangeModeReminder)
      .setOnClickListener {
        // Switching back to automatic is immediate, while switching to manual waits for
        // confirmation in a dialog.
        val timeMode = viewModel.setting.timeMode
        when (timeMode) {
          ReminderTimeMode.MANUAL -> {
            viewModel.setReminderMode(ReminderTimeMode.AUTO)
          }
          ReminderTimeMode.AUTO -> {
            val title = getString(R.string.title_dialog_manually_set_reminder)
            val message = getString(R.string.content_dialog_manually_set_reminder)
            val cancelText = getString(R.string.common_cancel)
            val okText = getString(R.string.common_apply)
            // onCancel is empty, so only onOk changes the mode.
            val onCancel: () -> Unit = {}
            val onOk: () -> Unit = {
              viewModel.setReminderMode(ReminderTimeMode.MANUAL)
            }
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null)
            // Not cancelable, so back presses and outside touches do not dismiss it.
            val dialog = AlertDialog.Builder(requireContext()).setView(dialogView)
              .setCancelable(false).create()
            // Both listeners get the same dialog, callbacks and texts; which callback each one
            // runs is decided inside those classes.
            dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickNoDoubleClick(
              NegativeClickListener(onCancel, dialog, onOk, title, message, cancelText, okText)::invoke
            )
            dialogView.findViewById<TextView>(R.id.tvOk).setOnClickNoDoubleClick(
              PositiveClickListener(onCancel, dialog, onOk, title, message, cancelText, okText)::invoke
            )
            dialogView.findViewById<TextView>(R.id.tvTitle).text = title
            dialogView.findViewById<TextView>(R.id.tvContent).text = message
            dialogView.findViewById<TextView>(R.id.tvCancel).text = cancelText
            dialogView.findViewById<TextView>(R.id.tvOk).text = okText
            dialog.show()
          }
        }
      }
  }

  override fun initListeners() {
    alarmIcons.add(requireView().findViewById(R.id.ivAlarmOff))
    alarmIcons.add(requireView().findViewById(R.id.ivAlarmSilent))
    alarmIcons.add(requireView().findViewById(R.id.ivAlarmAuto))

    // The tags hold the label that animateAlarm copies into tvReminderNotificationMode when the
    // icon becomes selected.
    requireView().findViewById<ImageView>(R.id.ivAlarmOff)
      .tag = getString(R.string.reminder_off)
    requireView().findViewById<ImageView>(R.id.ivAlarmSilent)
      .tag = getString(R.string.reminder_silent)
    requireView().findViewById<ImageView>(R.id.ivAlarmAuto)
      .tag = getString(R.string.reminder_auto)

    val constraintLayoutParams = requireView().findViewById<FrameLayout>(R.id.adConstrain).layoutParams as ConstraintLayout.LayoutParams


    // getIdentifier returns 0 when the platform has no such resource, and the margin then stays 0.
    val id = resources.getIdentifier(
      "config_showNavigationBar",
      "bool", "android"
    )

    var bottomMargin = 0
    // Example: with the flag true and a 48 dp navigation bar at density 3, the ad container is
    // lifted by 144 px.
    if (id > 0 && resources.getBoolean(id)) {
      val heightId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
      if (heightId > 0) {
        bottomMargin = resources.getDimensionPixelSize(heightId)
      }
    }

    constraintLayoutParams.bottomMargin = bottomMargin

    // Assigning the params back makes the container lay out again with the new margin.
    requireView().findViewById<FrameLayout>(R.id.adConstrain).layoutParams = constraintLayoutParams

    // Runs on every setting update; the 10 ms animations make restored state appear almost at
    // once.
    viewModel.settingLiveData.observe(this, Observer { reminderSetting ->
      when (reminderSetting.notificationMode) {
        ReminderChannel.OFF -> animateAlarm(requireView().findViewById(R.id.ivAlarmOff), offColor, 10)
        ReminderChannel.SILENT -> animateAlarm(
          requireView().findViewById(R.id.ivAlarmSilent),
          silentColor, 10
        )
        ReminderChannel.AUTO_REMINDER -> animateAlarm(
          requireView().findViewById(R.id.ivAlarmAuto),
          soundColor, 10
        )
      }
      // The mode label names the mode the user can switch to, not the current one.
      when (reminderSetting.timeMode) {
        ReminderTimeMode.MANUAL -> {
          requireView().findViewById<TextView>(R.id.tvReminderTimeMode)
            .setText(R.string.auto_reminders)
          // Manual mode loads the manual list, renders it through reminderTimeObserver and hides
          // the interval line.
          viewModel.reminderManual()
          viewModel.reminderList.observe(this, reminderTimeObserver)
          requireView().findViewById<TextView>(R.id.tvIntervalTime).visibility = View.GONE
        }
        ReminderTimeMode.AUTO -> {
          requireView().findViewById<TextView>(R.id.tvReminderTimeMode)
            .setText(R.string.manual_set_reminders)
          // Shows the automatic window as the wake-up time, a dash, then the bed time, each
          // through format().
          requireView().findViewById<TextView>(R.id.tvReminderTime)
            .text = """${reminderSetting.scheduleTime.wakeupTime.format()}-${reminderSetting.scheduleTime.bedTime.format()}"""
          requireView().findViewById<TextView>(R.id.tvIntervalTime).visibility = View.VISIBLE
          // The interval text is built from the every and minute strings around
          // reminderSetting.intervalMinutes.
          requireView().findViewById<TextView>(R.id.tvIntervalTime).text =
              getString(R.string.every) + " " + reminderSetting.intervalMinutes + " " + getString(R.string.common_minute)
        }
      }

      // The listener is detached while isChecked is set from the stored value. Otherwise the
      // programmatic change would store the flag again.
      requireView().findViewById<SwitchCompat>(R.id.switchVibration).setOnCheckedChangeListener(null)
      // The switch reflects reminderSetting.isEnabled.
      requireView().findViewById<SwitchCompat>(R.id.switchVibration).isChecked = reminderSetting.isEnabled
      requireView().findViewById<SwitchCompat>(R.id.switchVibration).setOnCheckedChangeListener(
        ReminderSwitchListener(ReminderSwitchHost(this@ReminderFragment)))

    })
    // When the fragment is detached, context is null and neither alarm call runs.
    viewModel.modeLiveData.observe(this, Observer<ReminderChannel> {
      when (it) {
        ReminderChannel.OFF -> context?.turnOffAlarm()
        else -> context?.refreshAlarm()
      }
    })
  }

  /**
   * Shows the shared time picker over the container with the given time, title and error text.
   */
  fun showPicker(
    title: String,
    errorMessage: String = "",
    hour: Int,
    minute: Int,
    onTimePicked: (hour: Int, minute: Int) -> Unit,
    onCancel: () -> Unit
  ) {
    timePickerLayout.setTitle(title)
    // indexOfChild is -1 only when the picker is not yet in the container, and adding a view that
    // already has a parent throws, so the picker is added just once.
    if (requireView().findViewById<ConstraintLayout>(R.id.container).indexOfChild(timePickerLayout) == -1) {
      val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      requireView().findViewById<ConstraintLayout>(R.id.container).addView(timePickerLayout, lp)
    }

    timePickerLayout.setTime(hour, minute, false)
    timePickerLayout.setTitle(title)
    timePickerLayout.setErrorMessage(errorMessage)
    // On cancel the picker removes itself from the container before the caller's callback runs.
    timePickerLayout.setOnCancel {
      requireView().findViewById<ConstraintLayout>(R.id.container).removeView(timePickerLayout)
      onCancel()
    }

    // The picked callback is wrapped together with this fragment in TimeSelectAction.
    timePickerLayout.setOnTimePicked(TimeSelectAction(this, onTimePicked))
  }

  /**
   * Handles the screen's five click targets: index picks the action, and host is the fragment
   * whose members it uses.
   */
  class ReminderClickListener(val index: Int, val host: ReminderFragment) : View.OnClickListener {

    override fun onClick(clickedView: View?) {
      when (index) {
        // Back closes the whole activity, not just this fragment.
        0 -> host.activity?.finish()
        1 -> {
          host.run {
            val setting = viewModel.setting
            // Automatic mode edits in the popup anchored to the edit icon; manual mode opens
            // ManualReminderActivity.
            if (setting.timeMode == ReminderTimeMode.AUTO) {
              infoView.run {
                setWakeupTime(setting.scheduleTime.wakeupTime.hour, setting.scheduleTime.wakeupTime.minute)
                setBedTime(setting.scheduleTime.bedTime.hour, setting.scheduleTime.bedTime.minute)
                setInterval(setting.intervalMinutes)
                showAt(requireView().findViewById(R.id.ivEditReminder))
                // The popup's rows edit the setting captured when the popup opened.
                listener = ReminderDialogCallbacks(this@ReminderClickListener.host, setting)
              }
            } else {
              startActivity(Intent(this.context, ManualReminderActivity::class.java))
            }
          }
        }
        // Branches 2 to 4 animate for 400 ms and then store the channel. If the settings observer
        // later reports the same channel, its call returns early because the icon is already
        // selected.
        2 -> host.run {
          animateAlarm(requireView().findViewById(R.id.ivAlarmOff), offColor,400)
          viewModel.setReminderNotificationMode(ReminderChannel.OFF)
        }
        3 -> host.run {
          animateAlarm(requireView().findViewById(R.id.ivAlarmSilent), silentColor,400)
          viewModel.setReminderNotificationMode(ReminderChannel.SILENT)
        }
        4 -> host.run {
          animateAlarm(requireView().findViewById(R.id.ivAlarmAuto), soundColor,400)
          viewModel.setReminderNotificationMode(ReminderChannel.AUTO_REMINDER)
        }
      }
    }
  }

  /**
   * Selects the given alarm icon and reveals its colour from the icon's centre.
   */
  fun animateAlarm(view: View, color: Int, duration: Int) {
    with(view) {
      // The setting read on resume arrives before the icons are in a window: the icon is
      // animated once it is attached.
      if (!isAttachedToWindow && !isSelected) {
        post { animateAlarm(view, color, duration) }
        return
      }
      // An already selected icon returns here, so tapping the current channel or a repeated
      // setting update does not replay the reveal.
      if (!isAttachedToWindow || isSelected) return
      // The centre comes from the icon's x and y plus half its size; for example, x 100 and width
      // 48 give cx 124.
      val cx = x + width / 2f
      val cy = y + height / 2f
      for (alarmIcon in alarmIcons) {
        // Only the target icon keeps the selected state, which the early return above checks on
        // the next call.
        alarmIcon.isSelected = alarmIcon == this
      }

      // The text falls back to empty when the tag is not a String.
      requireView().findViewById<AppCompatTextView>(R.id.tvReminderNotificationMode).text = tag as? String ?: ""

      // Looks up the calling frame; the result is not used.
      Throwable().stackTrace[1]

      val radius = requireActivity().screenWidth()

      // The reveal grows on ivBgAlarm from radius 0 at the icon centre out to a radius of the
      // screen width.
      ViewAnimationUtils.createCircularReveal(requireView().findViewById(R.id.ivBgAlarm), cx.toInt(), cy.toInt(), 0.0f, radius).apply {
        this.duration = duration.toLong()
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationRepeat(animation: Animator?) {
          }

          override fun onAnimationEnd(animation: Animator?) {
            // At the end the holder beneath takes the same colour, so it matches when the next
            // reveal starts. Because the view is nullable here, nothing happens if it is gone by
            // then.
            this@ReminderFragment.view?.findViewById<ImageView>(R.id.ivBgAlarmHolder)?.setBackgroundColor(color)
          }

          override fun onAnimationCancel(animation: Animator?) {
          }

          // The revealing layer takes the new colour as soon as the animation starts.
          override fun onAnimationStart(animation: Animator?) {
            requireView().findViewById<AppCompatImageView>(R.id.ivBgAlarm).setBackgroundColor(color)
          }
        })
        start()
      }
    }
  }

  override fun getLayoutRes() = R.layout.fragment_reminder

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Reloads the setting in the view model each time the screen returns to the foreground.
    viewModel.refreshSetting()
  }

}
