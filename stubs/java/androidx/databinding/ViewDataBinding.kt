package androidx.databinding

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Stand-in for the databinding runtime's ViewDataBinding (databinding-runtime is not served):
 * the root view, the lifecycle owner, and the LiveData observation that the hand-written
 * bindings use to show their bound data.
 */
abstract class ViewDataBinding(val root: View) {
    private val observed = ArrayList<Pair<LiveData<Any?>, Observer<Any?>>>()

    /** Bound LiveData is observed with this owner; until one is set nothing is observed. */
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            observed.forEach { it.first.removeObserver(it.second) }
            field = value
            value?.let { owner -> observed.forEach { it.first.observe(owner, it.second) } }
        }

    @Suppress("UNCHECKED_CAST")
    protected fun <T> observe(data: LiveData<T>?, onChange: (T?) -> Unit) {
        if (data == null) return
        // A LiveData change calls onChange at once; the databinding runtime instead schedules a
        // rebind for the next frame.
        val entry = (data as LiveData<Any?>) to Observer<Any?> { onChange(it as T?) }
        observed += entry
        lifecycleOwner?.let { data.observe(it, entry.second) }
    }
}
