/*
 * Shows toasts from either text or a string resource, and does nothing when no context is
 * available.
 */
package app.common

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

class ToastHelper {
    companion object {
        /** Shows the message; without a context nothing is shown. */
        fun show(context: Context?, message: String, duration: ToastDuration) {
            if (context == null) return
            Toast.makeText(context, message, duration.length).show()
        }

        fun show(context: Context?, @StringRes messageId: Int, duration: ToastDuration) {
            // The null check must come first because resolving the resource needs the context.
            if (context == null) return
            show(context, context.getString(messageId), duration)
        }
    }
}
