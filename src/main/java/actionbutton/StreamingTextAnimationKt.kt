/*
 * Produces the text of a streaming animation as a composable that reveals a string piece by piece
 * with a cursor attached. The function reads the text and the current and end indices from the
 * state. A remembered suspend block walks from the current index to the end. On each step it
 * publishes the prefix, advances the state's break iterator into the current index, and waits. A
 * launched effect runs that block, and the returned string is the revealed prefix with the cursor
 * added.
 */
package actionbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import app.color.emptyString
import app.messaging.ui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ui.telletix.entry.StreamingTextState

private fun MutableState<String>.setText(text: String) {
    value = text
}

// Clamps both indices to the string; an invalid range leaves the string unchanged.
private fun String.substringOf(start: Int, end: Int): String {
    try {
        return substring(start.coerceIn(0, length), end.coerceIn(0, length))
    } catch (e: Exception) {
        return this
    }
}

@Composable
public fun streamingTextAnimation(
    state: StreamingTextState,
    delayMillis: Long,
    onDelay: suspend (Long) -> Unit = { delay(delayMillis) }
): String {
    // Keeps the last composed result, so a null text returns the previous value, which starts out
    // empty.
    val uiText = remember { mutableStateOf(String.emptyString()) }
    val cursor = stringResource(R.string.smi_streaming_text_cursor)
    val layoutDirection = LocalLayoutDirection.current
    val streamingText: String? = state.getText()
    val currentIndex = state.getCurrentIndex()

    if (streamingText != null) {
        // Keyed on currentIndex, so the prefix is rebuilt from zero up to the new index whenever
        // that index changes.
        val streamState = remember(currentIndex) {
            mutableStateOf(streamingText.substringOf(0, currentIndex))
        }
        val endIndex = state.getEndIndex()
        when {
            // Parsed as (flag false and index 0) or index at end; either case returns the full
            // text with no cursor and starts no effect.
            state.getValsaRexSource() == false && currentIndex == 0 || currentIndex == endIndex ->
                return streamingText
        }
        val streamText = remember<suspend CoroutineScope.() -> Unit>(
            currentIndex, endIndex, streamState, streamingText, state, onDelay, delayMillis
        ) {
            {
                for (index in currentIndex until endIndex) {
                    streamState.setText(streamingText.substringOf(0, index))
                    val nextIndex = state.breakIterator.next()
                    // A negative result from the iterator jumps the index to endIndex, so the next
                    // rendering takes the full-text return above.
                    state.setCurrentIndex(if (nextIndex >= 0) nextIndex else endIndex)
                    onDelay(delayMillis)
                }
            }
        }
        // The effect is keyed only on streamingText, so a new text cancels the running walk and
        // starts the current block.
        LaunchedEffect(streamingText, streamText)
        val isRTL = layoutDirection === LayoutDirection.Rtl
        // The cursor goes on the trailing side for the reading direction, so in right-to-left
        // layouts it is placed in front of the text.
        val textWithCursor =
            if (isRTL) cursor + streamState.value else streamState.value + cursor
        uiText.value = textWithCursor
    }
    return uiText.value
}
