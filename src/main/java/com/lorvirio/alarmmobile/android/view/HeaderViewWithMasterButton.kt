/*
 * Inflates a fixed layout into this view and keeps its title and two button texts. setHeader fills
 * the title, can reveal both buttons so a click pushes an all-on or all-off state to every
 * CheckableView in the given list, and then resets this view's layout params. The views are looked
 * up in init, so setHeader works any time after construction.
 */
package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.util2.CheckableView
import app.ui.DisplayUnits

/**
 * Layout that displays a title text, and two buttons to control a set of bindable views.
 */
class HeaderViewWithMasterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var headerTitle: TextView
    private lateinit var headerAll: TextView
    private lateinit var headerNone: TextView

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // inflate attaches the layout to this view and returns it, so the lookups below search
        // this view's own children.
        inflate(context, LayoutIds.header_view_with_two_master_buttons_layout, this).apply {
            headerTitle = findViewById(ViewIds.header_title)
            headerAll = findViewById(ViewIds.text_all)
            headerNone = findViewById(ViewIds.text_none)
        }
    }

    private fun applyMargins() {
        // Replaces any existing layout params with LinearLayout ones: full width, wrapped height,
        // an 8dp start margin and 6dp top and bottom margins, each converted to pixels.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = DisplayUnits.dpToPixelsInt(8f)
            bottomMargin = DisplayUnits.dpToPixelsInt(6f)
            topMargin = DisplayUnits.dpToPixelsInt(6f)
        }
    }

    private fun notifyAllSelected(listOfClickListeners: ArrayList<CheckableView>, it: View) {
        listOfClickListeners.forEach { it.onAllOnChanged(true) }
    }

    private fun notifyNoneSelected(listOfClickListeners: ArrayList<CheckableView>, it: View) {
        listOfClickListeners.forEach { it.onAllOnChanged(false) }
    }

    fun setHeader(
        name: String,
        showAllNoneButtons: Boolean,
        listOfClickListeners: ArrayList<CheckableView>
    ) {
        headerTitle.text = name
        // When false, the visibility and click handlers of the two buttons are left as they are.
        if (showAllNoneButtons) {
            headerAll.visibility = View.VISIBLE
            headerNone.visibility = View.VISIBLE

            // The lambdas capture the list itself, so a click notifies whatever items the list
            // holds at that moment.
            headerAll.setOnClickListener { notifyAllSelected(listOfClickListeners, it) }
            headerNone.setOnClickListener { notifyNoneSelected(listOfClickListeners, it) }
        }
        applyMargins()
    }
}
