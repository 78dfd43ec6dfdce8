package com.lorvirio.alarmmobile.presentation.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.capability.DeviceCapabilities
import app.capability.MvpView
import app.controller.ViewCallbacks
import app.mvp.BasePresenter
import app.mvp.PresenterHost
import app.response.dispatch.TellaDorListener
import app.security.WebRequest

/**
 * Abstract class implementing [BaseDialogFragment] whose presenter is managed by a [PresenterHost].
 */
abstract class AlarmMVPDialogFragment<
    C : ViewCallbacks,
    V : MvpView<P>,
    P : BasePresenter<V, C>>
    : BaseDialogFragment(),
    MvpView<P> {

    /**
     * Assigned in NR. Any use before NR runs throws UninitializedPropertyAccessException.
     */
    private lateinit var presenterManager: PresenterHost<C, V, P>

    /**
     * True between onSaveInstanceState and fS. While it is set, SR skips unbinding so the
     * presenter keeps its view across recreation.
     */
    private var stateSaved = false

    /**
     * Tag under which the presenter is kept; defaults to the simple class name.
     */
    open fun getPresenterTag(): String = javaClass.simpleName

    open fun onDialogReady(dialog: Dialog) {
    }

    override fun K() {
        presenterManager.resume()

        super.K()
    }

    override fun NR(savedInstanceState: Bundle?) {
        super.NR(savedInstanceState)

        // createPresenter is passed as a factory and is not called here.
        presenterManager = PresenterHost(getPresenterTag()) { createPresenter() }
    }

    override fun SR() {
        super.SR()

        if (!stateSaved) {
            presenterManager.unbindView()
        }
    }

    override fun fS() {
        super.fS()

        presenterManager.stop()
        stateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        stateSaved = true
    }

    override fun getPresenter(): P {
        return presenterManager.getPresenter()
    }

    /**
     * Returns the [Context] of this view.
     */
    override fun getViewContext(): Context? {
        return KQ()
    }

    override fun hS() {
        super.hS()

        presenterManager.attachView()
    }

    override fun iS() {
        super.iS()

        presenterManager.detachView()
    }

    override fun onPause() {
        super.onPause()

        presenterManager.pause()
    }

    override fun <T : WebRequest<*>> dispatchRequest(request: T) {
        // The request is silently dropped when wR() is false or the activity is not a
        // TellaDorListener.
        if (wR()) {
            val loginListener = activity as? TellaDorListener
            if (loginListener != null) {
                loginListener.sendRequest(request)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs before the view is handed to the presenter host.
        onDialogReady(dialog)

        val activity = activity
        if (activity != null) {
            // Unchecked cast. With no activity, no view is set on the host.
            presenterManager.setView(this as V, DeviceCapabilities(activity))
        }

        return dialog
    }
}
