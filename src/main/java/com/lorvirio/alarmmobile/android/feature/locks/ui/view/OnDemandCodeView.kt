package com.lorvirio.alarmmobile.android.feature.locks.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.resources2.DimenRes
import app.resources2.LayoutIds
import app.resources2.StyleableAttrs
import app.ui.DisplayUnits
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

/**
 * An extension of @[LinearLayout] used for displaying On-Demand Codes in the locks feature.
 * This view provides an easy way to display any String of any size as if it were a PIN Code.
 */
class OnDemandCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Attributes are read only after inflating the container. A null displayCode leaves the
     * inflated content in place. A non-null one, even empty, is cleared by removeAllViews and
     * replaced with one child per character.
     */
    init {
        // Inflate the layout for this view
        LayoutInflater.from(context).inflate(LayoutIds.on_demand_code_container, this)

        // XML attributes
        val styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.OnDemandCodeView)

        // Set the display code of the view based on the XML
        setDisplayCode(styledAttributes.getString(StyleableAttrs.OnDemandCodeView_displayCode))

        // Clean up the styled attributes
        styledAttributes.recycle()
    }

    /**
     * Creates the Layout Parameters for individual symbol views to be added to this LinearLayout.
     * Every index gets an end margin. Even indices, except the last one, get a smaller margin
     * than the rest, which groups the symbols in pairs.
     *
     * @param index The index of the child view we are adding.
     * @param totalCharacters The total number of characters that are being displayed in this view.
     *
     * @return A layout parameter with a weight of 1f and the end margin for the given index.
     */
    private fun createSymbolParams(index: Int, totalCharacters: Int): LayoutParams {
        // All children share the width equally
        val symbolParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)

        // Even indices, except the last one, get a smaller margin so the symbols are grouped in pairs.
        val endMargin = if(index % 2 == 0 && index != totalCharacters - 1) DisplayUnits.dpToPixelsInt(2f) else DisplayUnits.dpToPixelsInt(4f)

        // Set the end margin on the symbol
        symbolParams.marginEnd = endMargin

        // For 5 characters, indices 0 and 2 get 2dp and 1, 3 and 4 get 4dp, so the symbols show as
        // "12 34 5".
        return symbolParams
    }

    /**
     * Sets the [StyleableAttrs.OnDemandCodeView_displayCode] of the [OnDemandCodeView].
     * We dynamically create child views containing individual symbols and add them to this [LinearLayout].
     *
     * @param displayCode The String that is to be displayed in the view.
     */
    fun setDisplayCode(displayCode: String?) {

        // Verify that we were provided a String
        displayCode?.let { code ->

            // Remove any old views
            removeAllViews()

            // Determine the length of the text so we can know the size of the symbol font
            val symbolsLength = code.length

            // Make each character a child view
            code.toCharArray().forEachIndexed { index, symbol ->

                // Inflate our custom view containing an AlarmTextView.
                val childView: AlarmTextView = LayoutInflater.from(context)
                    .inflate(LayoutIds.on_demand_code_symbol_view, this, false) as AlarmTextView

                // Set the layout params of the child
                childView.layoutParams = createSymbolParams(index, symbolsLength)

                // Determine the length of the code to set an appropriate text size
                val textSize = when {
                    // The size depends only on the total length, so every symbol gets the same
                    // size: 1–4 characters short, 5–6 medium, 7–9 long, 10 or more extra long.
                    symbolsLength <= 4 -> resources.getDimension(DimenRes.odc_short_length)
                    symbolsLength <= 6 -> resources.getDimension(DimenRes.odc_medium_length)
                    symbolsLength <= 9 -> resources.getDimension(DimenRes.odc_long_length)
                    else -> resources.getDimension(DimenRes.odc_extra_long_length)
                }

                // Set the text size of the child view
                childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

                // Set the text of the view
                childView.text = symbol.toString()

                // Add the final view.
                addView(childView)
            }
        }
    }
}
