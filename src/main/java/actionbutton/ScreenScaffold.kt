/*
 * Wraps a screen in a Material 3 Scaffold with a titled top bar, an optional back button,
 * caller-supplied actions and a snackbar host. ScreenScaffold resolves a string resource and hands
 * everything to ScaffoldWithTitle. The actions slot and the content slot receive the same snackbar
 * callback. That callback routes through handleSnackBar and stores the returned Job, so a newer
 * message cancels the one still showing. Taps on the scaffold clear focus.
 */
package actionbutton

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resources.R
import app.theme.branding
import app.theme.icons
import app.color.resolveTintColorFor

/**
 * Only the title is transformed, via stringResource; every other argument passes through with the
 * same defaults as ScaffoldWithTitle.
 */
@Composable
internal fun ScreenScaffold(
  @StringRes titleRes: Int,
  onBack: () -> Unit,
  painter: Painter? = MaterialTheme.icons.arrowBack,
  actions: (@Composable RowScope.(onSnackBar: (String) -> Unit) -> Unit) = {},
  backgroundColor: Color = MaterialTheme.branding.background.chat,
  content: @Composable (onSnackBar: (String) -> Unit) -> Unit,
) = ScaffoldWithTitle(
  title = stringResource(titleRes),
  onBack = onBack,
  painter = painter,
  actions = actions,
  content = content,
  backgroundColor = backgroundColor
)

/**
 * Passing painter = null removes the navigation icon entirely, so onBack can then never be
 * triggered from the top bar.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ScaffoldWithTitle(
  title: String,
  onBack: () -> Unit,
  painter: Painter? = MaterialTheme.icons.arrowBack,
  actions: @Composable RowScope.(onSnackBar: (String) -> Unit) -> Unit = {},
  backgroundColor: Color = MaterialTheme.branding.background.chat,
  content: @Composable (onSnackBar: (String) -> Unit) -> Unit,
) {
  // Remembered so the host and any queued snackbar survive recomposition.
  val snackBarHostState = remember { SnackbarHostState() }
  // Scope is tied to this composable, so snackbar coroutines launched in it are cancelled when it
  // leaves composition.
  val coroutineScope = rememberCoroutineScope()
  // Job of the most recent snackbar; each callback call replaces it after handleSnackBar cancels
  // the previous one.
  var currentJob by remember { mutableStateOf<Job?>(null) }

  val focusManager = LocalFocusManager.current
  // The Unit key means the detector is installed once and keeps the focusManager read in the first
  // composition.
  val pointerInputModifier = Modifier.pointerInput(Unit) {
    detectTapGestures(onTap = { focusManager.clearFocus() })
  }

  // In the content Box, insets are consumed before imePadding, so imePadding adds only the
  // keyboard height beyond innerPadding. For example, a 300dp keyboard with a 48dp bottom
  // innerPadding adds 252dp. The trailing consumeWindowInsets(safeDrawing) keeps inset modifiers
  // inside content from padding again.
  Scaffold(
    modifier = pointerInputModifier,
    containerColor = backgroundColor,
    snackbarHost = { SnackbarHost(snackBarHostState) },
    topBar = {
      val TopBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.branding.topBar.secondary
      )
      TopAppBar(
        title = {
          Text(
            text = title,
            modifier = Modifier.semantics { heading() },
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.branding.topBar.title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
          )
        },
        navigationIcon = {
          if (painter != null) {
            // Rendered only when painter is non-null; the click goes straight to onBack.
            IconButton(onClick = onBack) {
              // The content description comes from one fixed string resource whichever painter is
              // shown.
              Icon(
                painter = painter,
                contentDescription = stringResource(R.string.smi_pre_chat_back_button),
                tint = MaterialTheme.branding.topBar.icon.resolveTintColorFor(painter)
              )
            }
          }
        },
        actions = {
          actions.invoke(
            this,
            { snackBarText ->
              currentJob = handleSnackBar(snackBarText, snackBarHostState, coroutineScope, currentJob)
            }
          )
        },
        colors = TopBarColors
      )
    },
    content = { innerPadding ->
      Box(
        modifier = Modifier
          .consumeWindowInsets(innerPadding)
          .padding(
            innerPadding
          ).imePadding()
          .consumeWindowInsets(WindowInsets.safeDrawing),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false,
        content = {
          content.invoke { snackBarText ->
            currentJob = handleSnackBar(snackBarText, snackBarHostState, coroutineScope, currentJob)
          }
        }
      )
    }
  )
}

// Cancels the previous snackbar job, if any, before showing the new message.
private fun handleSnackBar(
  snackBarText: String,
  snackBarHostState: SnackbarHostState,
  scope: CoroutineScope,
  job: Job?
): Job {
  // On the first call job is null, so nothing is cancelled.
  job?.cancel()
  // The caller stores this Job, which is what lets the next message cancel it.
  return scope.launch {
    // showSnackbar suspends until the snackbar is dismissed, so cancelling the Job removes the
    // snackbar still on screen.
    snackBarHostState.showSnackbar(snackBarText)
  }
}
