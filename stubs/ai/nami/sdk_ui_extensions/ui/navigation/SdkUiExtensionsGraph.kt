// Stand-in for the device vendor's UI extensions SDK (no registry serves it): the route of every
// presented template is one plain screen that names the template and closes; no scan completes.
package ai.nami.sdk_ui_extensions.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

fun NavGraphBuilder.sdkUiExtensionsGraph(
    navController: NavHostController,
    onCloseButtonClick: () -> Unit,
    onScanComplete: () -> Unit
) {
    composable("nami_template/{template}") { entry ->
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Device setup (${entry.arguments?.getString("template").orEmpty()}) is not available in this build.")
            Button(onClick = onCloseButtonClick, modifier = Modifier.padding(top = 16.dp)) {
                Text(text = "Close")
            }
        }
    }
}
