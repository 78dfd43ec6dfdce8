package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * Text input edit text whose text selection action mode is handled by [SecureSelectionCallback].
 */
class SecureTextInputEditText : TextInputEditText {
    /**
     * Each constructor runs this block after its super call, so all three constructors install the
     * callback.
     */
    init {
        customSelectionActionModeCallback = SecureSelectionCallback()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
