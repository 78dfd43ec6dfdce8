/*
 * Holds the latest LazyDialogInitializer in one LiveData, which producers write through accept or
 * setValue and lifecycle owners observe.
 */
package noise.dialog

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.lorvirio.alarmmobile.util.executable.LazyDialogInitializer

internal object LazyDialogInitializerLiveData : ValueSink<LazyDialogInitializer?> {
    private val liveData = MutableLiveData<LazyDialogInitializer?>()

    fun observe(
        owner: LifecycleOwner,
        observer: Observer<in LazyDialogInitializer?>,
    ) = liveData.observe(owner, observer)

    override fun accept(value: LazyDialogInitializer?) {
        // postValue delivers on the main thread, so accept may run on any thread; several posts
        // before delivery keep only the last.
        liveData.postValue(value)
    }

    internal fun setValue(value: LazyDialogInitializer?) {
        // Sets the value directly, so it must run on the main thread.
        liveData.value = value
    }
}
