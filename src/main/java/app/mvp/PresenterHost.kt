package app.mvp

import app.capability.DeviceCapabilities
import app.capability.MvpView
import app.controller.ViewCallbacks
import presenter.cache.PresenterCache

// Holds a presenter cached under a key and forwards lifecycle calls to it.
class PresenterHost<C : ViewCallbacks, V : MvpView<P>, P : BasePresenter<V, C>>(
    private val presenterKey: String,
    createPresenter: () -> P
) {
    /**
     * The cache is queried on first use, not at construction.
     */
    private val cachedPresenter: P by lazy { PresenterCache.getOrCreatePresenter(presenterKey, createPresenter) }

    fun bindView(view: V, viewProperties: DeviceCapabilities) {
        cachedPresenter.attachView(view, viewProperties)
        cachedPresenter.onViewCreated()
    }

    fun start() {
        cachedPresenter.onStart()
    }

    fun stop() {
        cachedPresenter.onStop()
    }

    fun resume() {
        cachedPresenter.onResume()
    }

    fun pause() {
        cachedPresenter.onPause()
    }

    fun unbindView() {
        // The presenter lets go of the view before onBindComplete clears it, as AlarmMvpFragment does.
        cachedPresenter.detach()
        cachedPresenter.onBindComplete()
    }

    fun destroy() {
        cachedPresenter.onDestroy()
        // Only destroy drops the cache entry; unbindView keeps it for the next bindView.
        PresenterCache.removePresenter(presenterKey)
    }

    fun getPresenter(): P = cachedPresenter
}
