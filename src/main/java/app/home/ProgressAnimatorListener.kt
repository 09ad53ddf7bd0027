/*
 * Shows an animator's progress as a percentage in the tvProgress text of the given view on each
 * frame.
 */
package app.home

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.dorvetor.drinkwater.R

class ProgressAnimatorListener(private val view: View) :
    ValueAnimator.AnimatorUpdateListener {

    @SuppressLint("SetTextI18n")
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Float values; 0.37 becomes 37.
        val animatedFraction = valueAnimator.animatedValue as Float
        var progressValue = (animatedFraction * 100).toInt()

        // Anything above 95 shows as 100%, so the label reads full before the animation ends.
        if (progressValue <= 95) {
            view.findViewById<TextView>(R.id.tvProgress)!!.text =
                "$progressValue%"
        } else {
            progressValue = 100
            view.findViewById<TextView>(R.id.tvProgress)!!.text =
                "$progressValue%"
        }
    }

}
