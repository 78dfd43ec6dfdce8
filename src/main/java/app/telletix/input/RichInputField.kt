/*
 * Draws a bordered, rounded message input that scrolls vertically, with an optional attachment row
 * above a multi-line text field. It keeps the column pinned to its bottom in two ways. A global
 * layout listener on the host view's tree observer handles layout changes, and
 * GlobalLayoutListenerHandle removes it on disposal. A launched effect re-runs on each text
 * change. Both paths call scrollTo(maxValue) in the remembered scope, and only when
 * canScrollForward is true. When disabled, the typed text turns transparent and the placeholder
 * gets a shimmer background.
 */
package app.telletix.input

import android.view.ViewTreeObserver
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import app.animation.shimmerBackground
import app.attachment.Attachment
import app.messaging.ui.SmiStrings
import app.theme.Spacing
import app.theme.branding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun RichInputField(
    modifier: Modifier = Modifier, enabled: Boolean = true,
    text: String,
    attachments: List<Attachment>,
    onValueChange: (String) -> Unit,
    onIndexRemoved: (Int) -> Unit,
) {
    // This single scroll state is shared by the Column modifier, the layout listener and the text
    // effect, so all three read and move the same offset.
    val scrollState = rememberScrollState()
    // The layout callback is not a composable context, so it launches its scroll here; these
    // coroutines are cancelled when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver

    // Bestäm rullningsbeteende
    DisposableEffect(viewTreeObserver) {
        // The effect is keyed on the observer instance, so if the view supplies a new observer,
        // the old listener is removed before a new one is added.
        observeGlobalLayout(viewTreeObserver, scrollState, coroutineScope)
    }

    // Because this is keyed on text, every edit re-checks whether the column can still scroll down
    // and jumps to the bottom if it can.
    LaunchedEffect(text) {
        if (scrollState.canScrollForward)
            // Launching into the outer scope means a new keystroke does not cancel a scroll
            // already started, although it does restart the LaunchedEffect.
            coroutineScope.launch {
                scrollState.scrollTo(scrollState.maxValue)
            }
    }

    // The disabled state hides the typed text completely instead of dimming it.
    val textColor = when {
        enabled -> MaterialTheme.branding.colors.primaryText
        else -> {
            Color.Transparent
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                Spacing.HairlineSpacing.spacing1,
                MaterialTheme.branding.colors.inputBorder,
                RoundedCornerShape(Spacing.SmallSpacing.spacing24)
            )
            .background(
                MaterialTheme.branding.colors.inputBackground,
                RoundedCornerShape(Spacing.SmallSpacing.spacing24)
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The attachment row is only composed when attachments exist, so an empty list adds no
        // space above the text field.
        if (attachments.isNotEmpty()) {
            InputFieldAttachments(attachments, onIndexRemoved)
        }

        TextField(
            value = text,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = MaterialTheme.typography.bodyLarge.copy(
                color = textColor
            ),
            placeholder = {
                Text(
                    text = stringResource(SmiStrings.smi_feed_input_text), modifier = Modifier
                        .let { currModifier ->

                            if (!enabled)
                                // The disabled placeholder colour is transparent, so in this state
                                // only the shimmer shape shows, without the placeholder text.
                                currModifier.shimmerBackground(
                                    MaterialTheme.branding.shimmer.baseColor,
                                    RoundedCornerShape(Spacing.SmallSpacing.spacing24)
                                )
                            else
                                currModifier
                        })
            },
            singleLine = false,
            maxLines = 6,
            minLines = 1,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                focusedPlaceholderColor = MaterialTheme.branding.colors.placeholderText,
                unfocusedPlaceholderColor = MaterialTheme.branding.colors.placeholderText,
                disabledPlaceholderColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            )
        )
    }
}

/**
 * The returned handle must be the DisposableEffect result, because that is how the listener is
 * removed. The scope receiver restricts calls to inside a DisposableEffect block.
 */
private fun DisposableEffectScope.observeGlobalLayout(
    observer: ViewTreeObserver,
    state: ScrollState,
    coroutineScope: CoroutineScope
): DisposableEffectResult {
    // Definiera en global layout listener
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // När layouten ändras, scrolla till slutet om det behövs
        scrollToEndIfNeeded(state, coroutineScope)
    }

    // Lägg till listener
    observer.addOnGlobalLayoutListener(listener)

    // Rensa upp listener när effekten avslutas
    return GlobalLayoutListenerHandle(observer, listener)
}

/**
 * Layout passes happen often, so the guard skips launching when already at the end. For example,
 * with 500px of content in a 300px viewport, maxValue is 200 and the last 300px are shown.
 */
private fun scrollToEndIfNeeded(state: ScrollState, coroutineScope: CoroutineScope) {
    if (state.canScrollForward) {
        coroutineScope.launch {
            state.scrollTo(state.maxValue)
        }
    }
}
