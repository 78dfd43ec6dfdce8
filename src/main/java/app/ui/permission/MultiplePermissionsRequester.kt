/*
 * Requests several runtime permissions at once and reports a map from each permission to its
 * granted flag to the listener. The constructor registers an activity-result launcher, so an
 * instance has to be created before its caller is started. request() first checks the current
 * grants. If all are already held, it answers at once with every permission set to true; otherwise
 * it launches the system prompt, whose result map goes to the listener.
 */
package app.ui.permission

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.Fragment
import app.util4.Logger2

class MultiplePermissionsRequester(
    resultCaller: ActivityResultCaller,
    private val listener: MultiplePermissionsListener,
) {
    private var context: Context? = null
    private var fragment: Fragment? = null

    private val launcher: ActivityResultLauncher<Array<String>> =
        resultCaller.registerForActivityResult(RequestMultiplePermissions()) { result ->
            listener.onPermissionsResult(result)
        }

    /**
     * Only a Context or a Fragment is accepted. A Fragment is stored as itself because its context
     * exists only while it is attached.
     */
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

    fun request(permissions: Array<String>) {
        // This is null only when there is no context yet, such as a detached Fragment. Then the
        // listener is never called and only a debug message is logged.
        val permissionsGranted = resolveContext()?.arePermissionsGranted(permissions)
        when (permissionsGranted) {
            true -> {
                val mapPermissionGridResult = mutableMapOf<String, Boolean>()
                permissions.forEach {
                    mapPermissionGridResult[it] = true
                }
                listener.onPermissionsResult(mapPermissionGridResult)
            }
            false -> launcher.launch(permissions)
            null -> {
                val exception =
                    IllegalStateException(
                        "Permissions [${permissions.joinToString()}] were requested before context was available!"
                    )
                Logger2.logDebug(exception.message)
            }
        }
    }
}
