/*
 * Bundles the context, attributes, style, title, glyph, glyph colour, current value and max for a
 * seek bar setting.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.content.Context
import android.util.AttributeSet

data class BasicSettingSeekBarParams(val context: Context, val attrs: AttributeSet?,
                                val defStyleAttr: Int, val titleRes: Int, val glyph: Int, val glyphColor: Int, val currentValue: Int,
                                val max: Int)
