/*
 * Requests one runtime permission and reports a granted flag to the listener. The launcher is
 * registered during construction, so an instance has to be created before its caller is started.
 * request() answers true at once when the permission is already held. Otherwise it launches the
 * system prompt, and the prompt's result reaches the listener.
 */
package app.ui.permission

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.fragment.app.Fragment
import app.util4.Logger2

class SinglePermissionRequester(
    resultCaller: ActivityResultCaller,
    private val listener: SinglePermissionListener,
) {
    private var context: Context? = null
    private var fragment: Fragment? = null

    private val launcher: ActivityResultLauncher<String> =
        resultCaller.registerForActivityResult(RequestPermission()) { result ->
            listener.onPermissionResult(result)
        }

    init {
        when (resultCaller) {
            is Context -> this.context = resultCaller
            is Fragment -> this.fragment = resultCaller
            else -> throw IllegalArgumentException("Listener must be an Activity or AlarmFragment")
        }
    }

    private fun resolveContext(): Context? {
        return fragment?.context ?: context
    }

    fun request(permission: String) {
        // This is null when no context is available yet, such as a detached Fragment. In that case
        // the listener is not called and only a debug message is logged.
        val permissionGranted = resolveContext()?.isPermissionGranted(permission)
        when (permissionGranted) {
            true -> listener.onPermissionResult(isGranted = true)
            false -> launcher.launch(permission)
            null -> {
                val exception =
                    IllegalStateException("Permission [$permission] was requested before context was available!")
                Logger2.logDebug(exception.message)
            }
        }
    }
}
