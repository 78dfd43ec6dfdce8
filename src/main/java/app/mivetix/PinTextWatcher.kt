package app.mivetix

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands the field's whole text to [onTextChanged] after every edit, so the caller always sees the
 * current PIN, name or number rather than the change alone.
 */
class PinTextWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        onTextChanged(s?.toString().orEmpty())
    }
}
