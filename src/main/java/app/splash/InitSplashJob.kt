/*
 * Posts splash progress 2 when the first_run preference reads true; otherwise it initializes water
 * and schedule data, then posts 1.
 */
package app.splash

import app.prefs.CollagePrefs
import com.dorvetor.drinkwater.ui.splash.SplashViewModel

class InitSplashJob(private val model: SplashViewModel) {
  suspend fun run() {
    // A missing preference counts as false.
    val setupDone = CollagePrefs.instance.read("first_run", Boolean::class.java) ?: false
    if (setupDone) {
      model.progressLive.postValue(2)
      return
    }
    model.initWater()
    model.initSchedule()
    model.progressLive.postValue(1)
  }
}
