/*
 * Every constructor runs the init block, so each instance gets its own new callback. The three
 * constructors pass their arguments straight to AppCompatEditText.
 */
package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

// Edit text whose text selection action mode is handled by SecureSelectionCallback.
class SecureAppCompatEditText : AppCompatEditText {
    init {
        customSelectionActionModeCallback = SecureSelectionCallback()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
