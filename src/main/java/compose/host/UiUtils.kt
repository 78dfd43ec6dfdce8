/*
 * Compose helpers for layout decisions: orientation checks read from the current configuration and
 * resources, a keyboard visibility state kept current by a global layout listener, and a title
 * joiner.
 */
package compose.host

import android.content.res.Configuration
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.booleanResource
import app.res.BoolRes
import app.ui.isImeVisible

@Composable
fun isLandscape() = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * True only when the device is in landscape and its isTablet resource is false.
 */
@Composable
fun isLandscapePhone() = booleanResource(BoolRes.isTablet).not() && isLandscape()

@Composable
fun rememberKeyboardVisibility(): State<Boolean> {
    val view = LocalView.current
    // Seeded synchronously so the first frame already reflects the keyboard; remember keeps one
    // state object across recompositions.
    val isVisible = remember { mutableStateOf(view.isImeVisible()) }

    // Re-evaluates keyboard visibility on every global layout pass while the view is in composition.
    DisposableEffect(view) {
        val listener = createKeyboardListener(view, isVisible, this)
        // Removing the listener on dispose, or when a new view replaces the key, stops updates to
        // a state that has left composition.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    return isVisible
}

private fun createKeyboardListener(
    view: View,
    isVisible: MutableState<Boolean>,
    disposableScope: DisposableEffectScope
): ViewTreeObserver.OnGlobalLayoutListener {
    val listener = ViewTreeObserver.OnGlobalLayoutListener { updateVisibility(isVisible, view) }
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    return listener
}

private fun updateVisibility(isVisible: MutableState<Boolean>, view: View) {
    isVisible.value = view.isImeVisible()
}

/**
 * A null subtitle leaves a trailing space: ("Alarm", null) gives "Alarm " and ("Alarm", "Home")
 * gives "Alarm Home".
 */
fun joinTitles(
    title: String,
    subtitle: String?
) = "$title ${subtitle.orEmpty()}"
