/*
 * Resolves UiText to a String in two ways: asString through a Context, and asComposableString
 * through Compose resource lookups that must run inside composition. Both spread the stored vararg
 * data as format arguments and pass the quantity to choose the plural form. emptyText builds a
 * literal Text.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

fun emptyText() = UiText.Text("")

fun UiText.asString(context: Context): String {
    when (this) {
        is UiText.Text -> return text
        is UiText.Resource -> return context.getString(resId)
        is UiText.FormattedResource -> return context.getString(resId, *data)
        is UiText.PluralResource -> return context.resources.getQuantityString(resId, quantity)
        is UiText.PluralWithArgs -> return context.resources.getQuantityString(resId, quantity, *data)
    }
}

/**
 * Silences the lint check about the unstable UiText receiver of this composable.
 */
@SuppressLint("ComposeUnstableReceiver")
@Composable
fun UiText.asComposableString(): String {
    when (this) {
        is UiText.Text -> return text
        is UiText.Resource -> return stringResource(resId)
        is UiText.FormattedResource -> return stringResource(resId, *data)
        is UiText.PluralResource -> return pluralStringResource(resId, quantity)
        is UiText.PluralWithArgs -> return pluralStringResource(resId, quantity, *data)
    }
}
