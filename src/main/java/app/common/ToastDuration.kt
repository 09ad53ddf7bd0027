/*
 * Maps a toast length choice to the Toast constant passed to makeText.
 */
package app.common

import android.widget.Toast

enum class ToastDuration(val length: Int) {
    SHORT(Toast.LENGTH_SHORT)
}
