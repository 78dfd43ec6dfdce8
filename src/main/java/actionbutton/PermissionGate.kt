/*
 * Gates an action behind an Android runtime permission: content runs inside an ActionBarScope
 * whose onCheckPermission either calls onGranted at once or first asks the system for the
 * permission. The grant state lives in remembered Compose state, seeded from a self-check and then
 * updated by the request result.
 */
package actionbutton

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Wrapper, ktorý overuje oprávnenie pred spustením akcie.
 */
@Composable
fun PermissionGate(
    permission: String?,
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    content: @Composable ActionBarScope.() -> Unit,
) {
    val context = LocalContext.current
    // Computed once for this composition; a null permission counts as granted, and later
    // recompositions do not check again.
    var isGranted by remember {
        mutableStateOf(
            permission == null ||
                    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED,
        )
    }

    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { granted ->
                isGranted = granted
                if (granted) onGranted() else onDenied()
            },
        )

    val scope =
        ActionBarScope(
            onCheckPermission = {
                when (isGranted) {
                    true -> onGranted()
                    // When the permission is not granted, the system dialog is shown and the
                    // answer arrives in the launcher's onResult, which stores it before calling
                    // exactly one of the two callbacks.
                    false -> if (permission != null) launcher.launch(permission) else onDenied()
                }
            },
        )
    scope.content()
}
