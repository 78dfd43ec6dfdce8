package uitext

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView

/**
 * Shows the text as a link: underlined over its whole length (the view's click listener opens
 * what it links to).
 */
fun TextView.setLinkText(linkText: CharSequence) {
    text = SpannableString(linkText).apply {
        setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
