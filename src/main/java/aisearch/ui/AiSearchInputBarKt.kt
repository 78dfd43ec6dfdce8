/*
 * Builds a rounded, bordered Compose input row with a leading icon, a multi-line text field and an
 * optional send button. AiSearchInputBar sets the size, shape and colors and hands its callbacks
 * to AiSearchInputBarTextField. That field keeps its own TextFieldValue, starting from
 * initialText, and reports edits through onTextChange. It draws a placeholder behind the typed
 * text through AiSearchInputBarHint. Both the IME Send action and the button call onSendClick and
 * then clear focus, while changes to initialText replace the field's local text.
 */
package aisearch.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.aisearch.resources.AiSearchStrings
import app.commonui.theme.AlarmBrandingColors
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.res.ColorRes
import app.res.DrawableRes
import compose.host.isLandscapePhone

/**
 * initialText does three jobs: it seeds the field, it replaces the field's text whenever its value
 * changes, and it decides whether the send button and placeholder appear, so those follow the
 * value passed in rather than local typing.
 */
@Composable
fun AiSearchInputBar(
    placeholderText: String,
    onTextChange: (String) -> Unit,
    onSendClick: () -> Unit,
    modifier: Modifier = Modifier,
    initialText: String? = null,
    enabled: Boolean = true,
    textColor: Color = colorResource(ColorRes.gray_80),
    cursorColor: Color = AlarmBrandingColors.brandingColor.primary,
    sendIconTint: Color = colorResource(ColorRes.gray_60),
    outlineColor: Color = colorResource(ColorRes.gray_40),
) {
    // The same shape is used for both clip and border, so the background and the 1dp outline share
    // the 28dp corners.
    val inputBarShape = RoundedCornerShape(28.dp)
    val focusManager = LocalFocusManager.current

    // Landscape phones use a shorter minimum height and less padding.
    val (minHeight, paddingValue) =
        if (isLandscapePhone()) {
            // Both pairs leave the same inner height: 40dp minus 8dp padding top and bottom is
            // 24dp, and 56dp minus 16dp on each side is also 24dp, which matches the 24dp send
            // button.
            40.dp to 8.dp
        } else {
            56.dp to 16.dp
        }

    // leading content, the text field and a send button on the right
    Row(
        modifier =
            modifier
                .heightIn(min = minHeight)
                .clip(inputBarShape)
                .border(
                    border = BorderStroke(1.dp, outlineColor),
                    shape = inputBarShape,
                ).background(colorResource(ColorRes.background_surface))
                .padding(paddingValue),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The Row aligns its children to the top, so the icon and the send button stay at the top
        // edge as the field grows to several lines.
        AiSearchIcon()
        // weight(1f) gives the field all the width left after the icon, the button and the 4dp
        // gaps. Its own CenterVertically keeps a one-line field centered within the minimum
        // height.
        AiSearchInputBarTextField(
            initialText = initialText,
            placeholderText = placeholderText,
            onTextChange = onTextChange,
            onSendClick = onSendClick,
            enabled = enabled,
            textColor = textColor,
            cursorColor = cursorColor,
            focusManager = focusManager,
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
        )
        // After onSendClick runs, the click clears focus so the field stops being the focused
        // target, just as the IME Send action does.
        if (!initialText.isNullOrEmpty()) {
            // the send button is shown only when initialText is not empty
            IconButton(
                onClick = {
                    onSendClick()
                    focusManager.clearFocus()
                },
                modifier = Modifier.size(24.dp),
                enabled = enabled,
            ) {
                Icon(
                    painter = painterResource(DrawableRes.icn_send_message),
                    contentDescription = stringResource(AiSearchStrings.ai_search_send_message),
                    modifier = Modifier.size(24.dp),
                    tint = sendIconTint,
                )
            }
        }
    }
}

/**
 * Stacks the placeholder and the real inner field in one Box, both aligned to the start and
 * centered vertically.
 */
@Composable
private fun AiSearchInputBarHint(
    initialText: String?,
    placeholderText: String,
    placeholderColor: Color,
    isTextFieldFocused: Boolean,
    innerField: @Composable () -> Unit,
) {
    Box(
        contentAlignment = Alignment.CenterStart,
    ) {
        // The test uses initialText, not the text in the field, so typed characters overlap the
        // placeholder until the caller passes back a non-empty value.
        if (initialText.isNullOrEmpty()) {
            // When the field is focused the placeholder is drawn at half its alpha, so a fully
            // opaque color renders at 0.5.
            Text(
                text = placeholderText,
                color = if (isTextFieldFocused) placeholderColor.copy(alpha = 0.5f) else placeholderColor,
                fontWeight = AlarmFontWeights.normal,
                lineHeight = 21.sp,
                style =
                    AppTheme.textStyle(),
            )
        }
        // The inner field is placed after the Text, so it is drawn on top of the placeholder.
        innerField()
    }
}

/**
 * Holds its own editable state, using initialText as the external value that overrides it. The
 * effects below must run after the field is set up so that focus and selection apply to it.
 */
@Composable
private fun AiSearchInputBarTextField(
    initialText: String?,
    placeholderText: String,
    onTextChange: (String) -> Unit,
    onSendClick: () -> Unit,
    enabled: Boolean,
    textColor: Color,
    cursorColor: Color,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
    maxLength: Int = 200,
) {
    // Updated by onFocusChanged and read by the decoration box to dim the placeholder.
    val focused = remember { mutableStateOf(false) }
    // text field state, seeded with initialText
    val textField = remember { mutableStateOf(TextFieldValue(initialText ?: "")) }
    // latest initialText
    val latestInitialText = rememberUpdatedState(initialText)
    // Remembered, so the same requester stays attached across recompositions for the focus request
    // below.
    val focusRequester = remember { FocusRequester() }

    // Edits are dropped entirely when disabled. Otherwise the text is cut to maxLength, so pasting
    // 250 characters keeps only the first 200, and the selection from the incoming value is kept.
    BasicTextField(
        value = textField.value,
        onValueChange = {
            if (!enabled) return@BasicTextField
            // limit input to maxLength characters
            textField.value = it.copy(text = it.text.take(maxLength))
            if (textField.value.text !=
                latestInitialText.value
            ) {
                // This runs only when the cut text differs from the latest initialText, so a value
                // that just matches what was passed in is not reported back.
                onTextChange(textField.value.text)
            }
        },
        modifier =
            modifier
                .focusRequester(focusRequester)
                .onFocusChanged { focused.value = it.isFocused },
        enabled = enabled,
        readOnly = !enabled,
        textStyle =
            AppTheme.textStyle()
                .copy(
                    color = textColor,
                    fontWeight = AlarmFontWeights.normal,
                    lineHeight = 21.sp,
                ),
        keyboardOptions =
            KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                // this is to override the enter button on keyboard to send button
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Send,
            ),
        keyboardActions =
            KeyboardActions(
                onSend = {
                    onSendClick()
                    focusManager.clearFocus()
                },
            ),
        // text wraps to new lines
        singleLine = false,
        maxLines = if (isLandscapePhone()) 1 else 6,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerField ->
            AiSearchInputBarHint(
                initialText = initialText,
                placeholderText = placeholderText,
                placeholderColor = cursorColor,
                isTextFieldFocused = focused.value,
                innerField = innerField,
            )
        },
    )
    // Keyed on Unit, this runs once each time the field enters composition.
    LaunchedEffect(Unit) {
        // request focus on the text field when first shown
        focusRequester.requestFocus()
    }

    // keep the text field's internal state in sync with the externally provided initialText
    val initialTextKey = latestInitialText.value
    // Keyed on the current value, this reruns only when initialText changes. It rewrites the field
    // only if the texts differ and puts the cursor at the end; for example, "cats" gives
    // TextRange(4).
    LaunchedEffect(initialTextKey) {
        if (latestInitialText.value != textField.value.text) {
            textField.value =
                TextFieldValue(
                    text = latestInitialText.value ?: "",
                    selection =
                        TextRange(latestInitialText.value?.length ?: 0),
                )
        }
    }
    // Remembered, so the flag survives recomposition. Once it turns false the effect below leaves
    // composition and never selects again.
    val isFirstLaunch = remember { mutableStateOf(true) } // run the initial selection effect only once
    if (isFirstLaunch.value) {
        // On the first pass the sync effect sees the field already equal to initialText and does
        // nothing. This effect then selects all of it; for example, "cats" becomes TextRange(0,
        // 4).
        LaunchedEffect(initialText) {
            // select the whole initial text
            if (!initialText.isNullOrEmpty()) {
                textField.value =
                    TextFieldValue(
                        text = initialText,
                        selection = TextRange(0, initialText.length),
                    )
            }
            // This is set even when initialText is empty, so a value that arrives later only gets
            // the cursor-at-end update.
            isFirstLaunch.value = false
        }
    }
}
