package com.lorvirio.alarmmobile.android.tv.activity

import com.lorvirio.alarmmobile.android.activity.BaseActivity
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import app.storage2.AppPreferences
import app.storage2.LivePlayerHolder
import app.res.StringRes
import dialog.DialogConfig
import dialogs.DialogFactory

/**
 * Base class for TV activities. Adds TV-specific functionality, like resource IDs and default
 * components.
 */
abstract class BaseTvActivity : BaseActivity() {
    /**
     * Each call builds a new SessionManager2, so callers that need one shared client must
     * keep the result.
     */
    fun getRequestProcessor(): RequestClient {
        return SessionManager2()
    }

    fun getLayoutResId(): Int {
        return getAppContract().customerId
    }

    fun getAppNavigator(): AppPreferences {
        return LivePlayerHolder.getPlayer()
    }

    /**
     * The Nothing? return type allows only null, so TV activities never supply an optional
     * component.
     */
    fun getOptionalComponent(): Nothing? {
        return null;
    }

    /** Runs the block on the main thread, at once when called there. */
    fun runOnMain(block: () -> Unit) {
        runOnUiThread(block)
    }

    /** Shows the message in a dialog that an OK button closes. */
    fun showMessage(messageResId: Int) {
        DialogFactory.createDialog(DialogConfig(window.decorView, getString(messageResId), getString(StringRes.okay), {})).show()
    }
}
