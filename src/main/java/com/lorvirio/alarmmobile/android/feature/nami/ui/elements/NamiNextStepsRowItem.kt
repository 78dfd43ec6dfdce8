/*
 * A horizontal row view that inflates its own layout into itself and fills its label and icon from
 * the attributes given where the row is declared in XML. This gives one reusable next-step entry.
 */
package com.lorvirio.alarmmobile.android.feature.nami.ui.elements

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.NamiNextStepsRowBinding

class NamiNextStepsRowItem @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the row's children sit directly under this LinearLayout.
     * Property initializers run before the later init block, so the binding exists when the
     * attributes are applied.
     */
    private val viewBinding: NamiNextStepsRowBinding =
        NamiNextStepsRowBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NamiNextStepsRowItem
                , 0, 0).apply {
            viewBinding.optionText.text = getText(R.styleable.NamiNextStepsRowItem_option_text)
            viewBinding.icon.setImageDrawable(getDrawable(R.styleable.NamiNextStepsRowItem_icon))
            // The text and drawable have already been read out, so the typed array can be handed
            // back to the system last.
            recycle()
        }
    }

}
