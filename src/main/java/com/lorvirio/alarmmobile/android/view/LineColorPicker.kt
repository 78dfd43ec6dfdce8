/*
 * Builds one plain colored View per color, placed side by side with a ConstraintSet and chained
 * across the picker. The selected swatch takes the picker's full height and the others 80% of it.
 * setup must come first: it stores the colors and listener and waits for the first layout with a
 * nonzero width, because swatch sizes come from the picker's measured size. Clicking a swatch
 * resizes every swatch around it and then reports its color and index.
 */
package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * A horizontal color picker with colored line swatches where the selected swatch is expanded.
 */
class LineColorPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OnColorSelectedListener {
        fun onColorSelected(color: Int, position: Int)
    }

    private lateinit var colors: IntArray
    private var colorListener: OnColorSelectedListener? = null

    /**
     * Initializes the color picker with the provided colors.
     * @param colors Array of color integers to display.
     * @param selectedColor Position of the color to display as selected initially, or -1 for the last one.
     * @param listener The callback to invoke when a selection is made.
     */
    fun setup(colors: IntArray, selectedColor: Int, listener: OnColorSelectedListener?) {
        this.colors = colors
        this.colorListener = listener

        // The listener stays registered through any layout pass where the width is still 0, and it
        // removes itself after the first build, so each setup call builds the swatches once.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (width > 0) {
                    relayout(width, selectedColor)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun relayout(pickerWidth: Int, selectedColor: Int) {
        removeAllViews()

        val swatches = mutableListOf<View>()
        // -1 maps to the last swatch, so 5 colors gives index 4. Any other out-of-range value
        // leaves every swatch at the reduced height.
        val selectedIndex = if (selectedColor == -1) colors.size - 1 else selectedColor

        val idList = IntArray(colors.size)

        // 1. Create swatches
        colors.forEachIndexed { index, color ->
            val swatch = View(context).apply {
                setBackgroundColor(color)
                setOnClickListener {
                    applySelection(index)
                    colorListener?.onColorSelected(color, index)
                }
                val id = View.generateViewId()
                this.id = id
                // This uses integer division, so 1000 px over 3 colors gives 333 px each, 999 px
                // in total.
                val w = pickerWidth / colors.size
                layoutParams = LayoutParams(w, swatchHeight(index == selectedIndex))
                swatches.add(this)
                idList[index] = id
            }
            addView(swatch)
        }

        // 2. Apply constraints
        ConstraintSet().apply {
            clone(this@LineColorPicker)

            swatches.forEach { swatch ->
                val isLast = swatches.indexOf(swatch) == swatches.size - 1
                // The first swatch pins to the picker's left edge, and each later one pins to the
                // right edge of the one before it. The last swatch also pins to the picker's right
                // edge.
                if (swatches.indexOf(swatch) == 0) {
                    connect(swatch.id, ConstraintSet.LEFT, this@LineColorPicker.id, ConstraintSet.LEFT)
                } else {
                    connect(
                        swatch.id,
                        ConstraintSet.LEFT,
                        swatches[swatches.indexOf(swatch) - 1].id,
                        ConstraintSet.RIGHT
                    )
                    if (isLast) {
                        connect(swatch.id, ConstraintSet.RIGHT, this@LineColorPicker.id, ConstraintSet.RIGHT)
                    }
                }
                connect(swatch.id, ConstraintSet.TOP, this@LineColorPicker.id, ConstraintSet.TOP)
                connect(swatch.id, ConstraintSet.BOTTOM, this@LineColorPicker.id, ConstraintSet.BOTTOM)
            }

            // A chain needs at least two views, so a single swatch keeps only its left, top and
            // bottom links.
            if (idList.size >= 2) {
                createHorizontalChain(this@LineColorPicker.id, ConstraintSet.LEFT, this@LineColorPicker.id, ConstraintSet.RIGHT, idList, null, ConstraintSet.CHAIN_SPREAD)
            }

            applyTo(this@LineColorPicker)
        }
    }

    private fun applySelection(selectedIndex: Int) {
        (0 until childCount).forEach { index ->
            val child = getChildAt(index)
            (child.layoutParams as LayoutParams).height = swatchHeight(index == selectedIndex)
            // Reassigning the same params object makes the child lay out again with its new
            // height.
            child.layoutParams = child.layoutParams
        }
    }

    private fun swatchHeight(isSelected: Boolean): Int {
        // Unselected swatches lose 20% of the picker's current height, truncated: 50 px gives 50 -
        // 10 = 40, and 47 px gives 47 - 9 = 38.
        return if (isSelected) height else height - (height * 0.2).toInt()
    }

}
