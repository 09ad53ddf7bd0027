package app.alarm2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Starts block in GlobalScope on the IO dispatcher and returns at once without waiting for it.
 */
fun launchIO(block: suspend () -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
        block()
    }
}
