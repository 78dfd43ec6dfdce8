package util

import android.text.Spanned
import app.util4.StringUtils

/**
 * A string's HTML markup as styled text, as StringUtils.fromHtml gives it, for the screens that
 * call it on the string.
 */
fun String.fromHtml(): Spanned = StringUtils.fromHtml(this)
