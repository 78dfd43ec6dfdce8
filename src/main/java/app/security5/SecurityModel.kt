/*
 * Holds one switch row's text, checked state and change listener, as SecurityAdapter shows them.
 */
package app.security5

import android.widget.CompoundButton

data class SecurityModel(
    val name: String,
    val isChecked: Boolean,
    val listener: CompoundButton.OnCheckedChangeListener
)
