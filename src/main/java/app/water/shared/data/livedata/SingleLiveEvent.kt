/*
 * Every setValue raises one shared pending flag, and each observer is wrapped so that the first
 * wrapped callback to clear that flag passes the value on. Every other callback drops the value
 * until the next setValue, whether it fires for the same observer or for one that subscribed
 * later.
 */
package app.water.shared.data.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each new value once: an observer that subscribes later, or again after
 * a configuration change, does not receive a value already delivered.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
