/*
 * Requests one runtime permission for an Activity or a Fragment and reports the outcome to the
 * listener. requestPermission first checks the current grant through a context. If it is already
 * granted, the listener gets true at once. Otherwise the system request is launched, and its
 * result reaches the listener through the registered callback. With no context, the call is only
 * logged and the listener is never told.
 */
package com.lorvirio.alarmmobile.core.util.androidpermission

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.lorvirio.alarmmobile.core.util.BaseLogger

class AndroidPermissionDelegate constructor(
    resultCaller: ActivityResultCaller,
    private val listener: AndroidPermissionResultListener
) {
    private var context: Context? = null
    private var fragment: Fragment? = null

    /**
     * Registered in a property initializer, so the delegate has to be built while the caller can
     * still register for activity results.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = resultCaller.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        listener.onPermissionResult(isGranted)
    }

    // Must have a reference to context for checkSelfPermission. Prefer a Fragment's context over the Activity's.
    init {
        when (resultCaller) {
            is Context -> context = resultCaller
            is Fragment -> fragment = resultCaller
            else -> {
                throw IllegalArgumentException("Listener must be an Activity or AlarmFragment")
            }
        }
    }

    /**
     * Read on every call, so a Fragment's context is picked up once it is attached. Until then, an
     * Activity context is not set, so the value is null.
     */
    private val delegateContext: Context?
        get() {
            return fragment?.context ?: context
        }

    fun requestPermission(permission: String) {
        val hasPermission = delegateContext?.hasAndroidPermissions(arrayOf(permission))
        if (hasPermission == true) {
            listener.onPermissionResult(true)
        } else if (hasPermission == false) {
            requestPermissionLauncher.launch(permission)
        } else if (hasPermission == null) {
            // The listener is not called on this path, so a caller waiting for a result gets none.
            try {
                throw IllegalStateException("Permission [$permission] was requested before context was available!")
            } catch (ex: IllegalStateException) {
                BaseLogger.e(ex.message)
            }
        }
    }
}
