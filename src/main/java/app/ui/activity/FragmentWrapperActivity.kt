/*
 * Hosts one fragment, supplied by a subclass, inside the wrapper layout's frame and then sets that
 * frame's margins. The top margin is 0 in full-screen mode; otherwise it equals the status bar
 * height, so the content starts below the status bar.
 */
package app.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dorvetor.drinkwater.R

abstract class FragmentWrapperActivity : BaseActivity() {
    /**
     * This is read only during onCreate. A subclass must therefore set it before super.onCreate
     * runs, for example in a property initializer.
     */
    var fullScreen = true

    abstract fun createFragment(): Fragment

    public override fun getLayoutId(): Int = R.layout.activity_wrapper

    open fun getFrameLayout(): View = findViewById<View>(R.id.frameLayout)!!

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment: Fragment = createFragment()
        supportFragmentManager.beginTransaction().replace(getFrameLayout().id, fragment).commit()
        val params: FrameLayout.LayoutParams =
            getFrameLayout().layoutParams as FrameLayout.LayoutParams
        if (this.fullScreen) {
            params.topMargin = 0
        } else {
            // The status bar height is looked up by name in the platform resources. An id of 0
            // means the lookup failed, and the margin then falls back to 0.
            val statusBarHeightId: Int = this.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
            if (statusBarHeightId > 0) {
                params.topMargin = this.resources.getDimensionPixelSize(statusBarHeightId)
            } else {
                params.topMargin = 0
            }
        }
        params.bottomMargin = 0
        getFrameLayout().setLayoutParams(params)
    }
}
