package com.lorvirio.alarmmobile.presentation.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.capability.DeviceCapabilities
import app.capability.MvpView
import app.core2.AppHolder
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.controller.ViewCallbacks
import app.mvp.BasePresenter
import app.mvp.PresenterHost
import app.response.dispatch.TellaDorListener
import app.security.WebRequest
import java.util.Locale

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
     * Assigned in onCreate. Any use before onCreate runs throws UninitializedPropertyAccessException.
     */
    private lateinit var presenterManager: PresenterHost<C, V, P>

    /**
     * True between onSaveInstanceState and the next onStart or onDestroy. While it is set, onDestroyView skips unbinding so the
     * presenter keeps its view across recreation.
     */
    private var stateSaved = false

    /**
     * The application as the old request hub; AlarmMobile implements it beside AlarmAppContract.
     */
    val alarmApplication: AlarmApplication
        get() = AppHolder().getAppInstance() as AlarmApplication

    /**
     * Tag under which the presenter is kept; defaults to the simple class name.
     */
    open fun getPresenterTag(): String = javaClass.simpleName

    open fun onDialogReady(dialog: Dialog) {
    }

    /**
     * Builds this dialog's presenter; called once, when no cached one stands under the tag.
     */
    protected abstract fun createPresenter(): P

    override fun onResume() {
        presenterManager.resume()

        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // createPresenter is passed as a factory and is not called here.
        presenterManager = PresenterHost(getPresenterTag()) { createPresenter() }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (!stateSaved) {
            presenterManager.unbindView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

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
        return context
    }

    /**
     * The first, preferred locale of the configuration, as the fragment screens answer it.
     */
    override fun getViewLocale(): Locale = resources.configuration.locales.get(0)

    /**
     * Dialogs report no metric location of their own, as the MVP fragments.
     */
    override fun getViewMetricLocation(): String? = null

    override fun onStart() {
        super.onStart()

        stateSaved = false
        presenterManager.start()
    }

    override fun onStop() {
        super.onStop()

        presenterManager.stop()
    }

    override fun onPause() {
        super.onPause()

        presenterManager.pause()
    }

    override fun <T : WebRequest<*>> onEvent(request: T) {
        // The request is silently dropped when the fragment is not added or the activity is not the
        // fragment host that dispatches requests.
        if (isAdded) {
            val loginListener = activity as? com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
            if (loginListener != null) {
                loginListener.dispatchEvent(request)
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
            presenterManager.bindView(this as V, DeviceCapabilities(activity))
        }

        return dialog
    }
}
