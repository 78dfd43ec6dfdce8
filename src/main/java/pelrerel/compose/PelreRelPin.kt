/*
 * A full-screen PIN entry screen that shows a status message, a circular progress ring driven by
 * the caller's progress value, and a four-slot masked PIN row. Keystrokes go into an invisible
 * text field stacked under a styled Text, which shows one highlighted masking character per digit
 * typed and transparent ones for the remaining slots. PelreRelPin owns the PIN text, cuts each
 * edit to four characters and passes the PIN to onPinComplete once it has four. The caller reports
 * a wrong PIN by raising incorrectAttempts, which shows an error message, clears the input and
 * passes an empty string to the same callback.
 */
package pelrerel.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.TextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.commonui.theme.AppTheme
import app.res.ColorRes
import app.res.DimenRes
import app.pelrerel.res.ColorResources
import app.pelrerel.res.DimenResources
import app.pelrerel.res.PelreRelStringIds
import kotlinx.coroutines.delay

/**
 * Stateless input row: the caller supplies the text and handles every change. On first composition
 * it takes focus and opens the soft keyboard, so typing can start without a tap. The text must be
 * at most four characters long, and PelreRelPin's take(4) keeps it within that.
 */
@Composable
private fun HiddenTextInput(
    modifier: Modifier = Modifier,
    text: String = "",
    onValueChange: (String) -> Unit = {}
) {

    val maskingChar = stringResource(PelreRelStringIds.safety_button_hidden_pin_input_char)
    val focusRequester = remember { FocusRequester() }

    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so focus and the keyboard are requested once when this enters composition,
    // not again on each keystroke.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Masked view of the PIN: entered digits highlighted, remaining slots transparent
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(ColorRes.gray_0),
                    )
                ) {
                    // One highlighted masking character per digit already entered.
                    append(maskingChar.repeat(text.length))
                }
                withStyle(
                    style = SpanStyle(
                        color = colorResource(ColorRes.transparent_white),
                    )
                ) {
                    // Pads the row to four slots with transparent characters so its width stays
                    // fixed. For text "12" the row is two visible and two transparent characters.
                    append(maskingChar.repeat(4 - text.length))
                }
            },
            modifier = Modifier
                .wrapContentSize(),
            style = TextStyle(
                fontSize = dimensionResource(DimenResources.safety_button_pin_size).value.sp,
                letterSpacing = 0.14.em,
            )
        )
        // Invisible field that receives the keyboard input
        TextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier
                .alpha(0f)
                .focusRequester(focusRequester)
                .wrapContentSize()
                .padding(0.dp),
            textStyle = TextStyle(
                color = colorResource(ColorRes.gray_0),
                fontSize = dimensionResource(DimenResources.safety_button_pin_size).value.sp,
                letterSpacing = 0.14.em,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone
            )
        )
    }
}

/**
 * The progress value goes straight to the progress ring, and the default of 1 draws a full circle.
 * onPinComplete receives either a four-character PIN or an empty string after the reset for an
 * incorrect attempt.
 */
@Composable
fun PelreRelPin(
    modifier: Modifier = Modifier,
    progress: Float = 1f,
    incorrectAttempts: Int = 0,
    onPinComplete: (String) -> Unit = { }
) {
    val pinValue = remember { mutableStateOf("") }
    // Holds a string resource id. It switches to the error text after a wrong PIN, and the next
    // keystroke switches it back.
    val messageResId = remember { mutableStateOf(PelreRelStringIds.safety_button_enter_pin_if_safe) }

    // After a wrong PIN, show the error briefly, then clear the input
    LaunchedEffect(incorrectAttempts) {
        // The effect restarts each time the count changes. The starting value of 0 does nothing. A
        // new change within the 500 ms delay cancels the pending reset and starts it again.
        if (incorrectAttempts > 0) {
            messageResId.value = PelreRelStringIds.safety_button_incorrect_pin
            delay(500)
            // Only the input is cleared here. The error message stays on screen until the next
            // keystroke replaces it.
            pinValue.value = ""
            // Passes the now-empty value on, so the caller sees the reset through the same
            // callback it uses for complete PINs.
            onPinComplete(pinValue.value)
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(ColorRes.adc_accent_blue)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(messageResId.value),
                color = colorResource(ColorRes.gray_0),
                style = AppTheme.body
            )
            // The fixed-size box sets the layout space, and the ring inside it takes its own,
            // separate size.
            Box(
                modifier = Modifier
                    .size(dimensionResource(DimenResources.safety_button_enter_pin_progress_bar_size)),
                contentAlignment = Alignment.Center
            ) {

                CircularProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .size(dimensionResource(DimenResources.safety_button_enter_pin_progress_bar_circle_size)),
                    color = colorResource(ColorRes.gray_0),
                    strokeWidth = 4.dp,
                    backgroundColor = colorResource(ColorResources.safety_button_enter_pin_progress_bar_color),
                    strokeCap = StrokeCap.Butt
                )
            }

            // Each edit first restores the normal prompt, then stores at most four characters.
            // Pasting "123456" keeps "1234".
            HiddenTextInput(
                modifier = Modifier
                    .padding(top = dimensionResource(DimenRes.margin_medium))
                    .wrapContentSize(),
                text = pinValue.value,
                onValueChange = {
                    messageResId.value = PelreRelStringIds.safety_button_enter_pin_if_safe
                    pinValue.value = it.take(4)
                    if (pinValue.value.length == 4) {
                        // This runs on every edit whose cut-down value is four characters long. A
                        // fifth keystroke after "1234" leaves the value unchanged and reports
                        // "1234" again.
                        onPinComplete(pinValue.value)
                    }
                }
            )
        }
    }
}
