package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.lorvirio.alarmmobile.android.AlarmMobile

/**
 * Overrides [BrandedSpinner] implementation to prevent items/values not being
 * dispatched to the [setOnItemSelectedListener] when set to the same selected position
 */
class SameSelectionBrandedSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyle: Int = android.R.attr.spinnerStyle
) : BrandedSpinner(context, attrs, defStyle) {

    init {
        // Requires the application context to be AlarmMobile, otherwise the cast fails. Requires a
        // non-null background.
        background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            (context.applicationContext as AlarmMobile).accountInfo.getAccentColor(context),
            BlendModeCompat.SRC_ATOP
        )
    }

    override fun setSelection(position: Int) {
        // Must be read before super.setSelection, which updates selectedItemPosition.
        val sameSelected: Boolean = position == selectedItemPosition
        super.setSelection(position)

        if (sameSelected) {
            // Notify the listener even though the selection did not change
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }
}
