/*
 * Two remembered flags drive the column: leaving swaps the button pair for a progress indicator
 * while the suspending leave call runs, and failed decides whether the error text shows. The leave
 * call runs in the composition's coroutine scope. Its result either reopens the buttons with an
 * error or is passed on to the caller.
 */
package actionbutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.launch

/**
 * A leave-this-screen confirmation: title, subtitle, a leave and a cancel button. Leave runs [onLeave]
 * (showing a progress indicator meanwhile) and hands its result to [onClose]; a failed leave shows the
 * error text and keeps the dialog. Cancel closes with [Result.Empty].
 */
@Composable
internal fun ConfirmDialog(
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    onLeave: suspend () -> Result<Unit>,
    onClose: (Result<Unit>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This scope is cancelled when the dialog leaves composition, so a leave still suspended at
    // that point never reaches onClose.
    val scope = rememberCoroutineScope()
    // While true, neither button is composed, so a second tap cannot start another leave while one
    // is running.
    var leaving by remember { mutableStateOf(false) }
    // Kept across recompositions until the next leave attempt clears it.
    var failed by remember { mutableStateOf(false) }
    Column(
        modifier = modifier.fillMaxWidth().background(colors.background).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = text.title, color = colors.content, style = MaterialTheme.typography.titleLarge)
        Text(text = text.subTitle, color = colors.content, style = MaterialTheme.typography.bodyMedium)
        // The message needs both a failed leave and a non-null errorText; with errorText null, a
        // failure only brings the buttons back.
        if (failed) text.errorText?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
        if (leaving) {
            // The indicator gets a content description only when loadingText is non-null.
            CircularProgressIndicator(
                modifier = Modifier.semantics { text.loadingText?.let { contentDescription = it } },
            )
        } else {
            // The tap sets leaving before the coroutine starts, so the buttons vanish at once, and
            // clears failed so an earlier error disappears during the retry.
            OutlinedButton(
                onClick = {
                    leaving = true
                    failed = false
                    scope.launch {
                        // The indicator stays up for as long as onLeave suspends.
                        val result = onLeave()
                        // Cleared before branching, so the buttons come back in both outcomes,
                        // including after success unless the caller removes the dialog.
                        leaving = false
                        // Only Result.Error keeps the dialog open. Any other result, Result.Empty
                        // included, goes to onClose, so the caller cannot tell a leave that
                        // returned Empty from a cancel.
                        if (result is Result.Error) failed = true else onClose(result)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                border = BorderStroke(1.dp, colors.leaveButtonBorder),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = colors.leaveButton, contentColor = colors.leaveButtonText),
            ) { Text(text.leaveText) }
            // Cancel leaves both flags alone. It is reachable only while no leave is running,
            // because this branch is hidden then.
            OutlinedButton(
                onClick = { onClose(Result.Empty) },
                modifier = Modifier.fillMaxWidth(),
                border = BorderStroke(1.dp, colors.cancelButtonBorder),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = colors.cancelButton, contentColor = colors.cancelButtonText),
            ) { Text(text.cancelText) }
        }
    }
}
