/*
 * TabLayout that gives each page a custom text view whose width is derived from the pager's
 * measured width and the widest page title, and fades unselected tabs to half opacity.
 * setupWithViewPager links the pager and registers this as its measure listener, so both this
 * view's onMeasure and the pager's measure callback run configureTabs. configureTabs only does
 * work when the pager width changes to a new nonzero value, tracked in lastMeasuredWidth.
 * Selection callbacks then set each tab's alpha.
 */
package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.ScreenUtils
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.google.android.material.tabs.TabLayout

/**
 * Tab Layout whose tabs are sized from the measured width of its [ViewPager]
 */
class PagingTabLayout(context: Context, attributeSet: AttributeSet) :
    TabLayout(context, attributeSet), TabLayout.OnTabSelectedListener, AlarmRTLViewPager.MeasureListener {

    private var viewPager: ViewPager? = null
    /**
     * Starts at 0, so the first nonzero pager width always triggers a layout pass.
     */
    private var lastMeasuredWidth = 0

    companion object {

        private const val FULL_VISIBLE_ALPHA = 1f
        private const val HALF_TRANSPARENT_ALPHA = 0.5f
    }

    override fun onTabReselected(tab: Tab?) {
        //NO OP
    }

    override fun onTabUnselected(tab: Tab?) {
        updateTab(tab, false)
    }

    override fun onTabSelected(tab: Tab?) {
        updateTab(tab, true)
    }

    /* Hides the selected tab indicator and listens for measurements of the pager */
    fun setupWithViewPager(viewPager: AlarmRTLViewPager?) {
        // With the indicator hidden, alpha alone marks the selected tab.
        setSelectedTabIndicatorColor(Color.TRANSPARENT)
        super.setupWithViewPager(viewPager)
        this.viewPager = viewPager
        // With a null pager, viewPager stays null and configureTabs never runs.
        viewPager?.setMeasureListener(this)
    }

    private fun configureTabs(pager: ViewPager) {
        // No adapter means no tabs to size; lastMeasuredWidth is left unchanged so a later measure
        // retries.
        val pagerAdapter = pager.adapter ?: return

        val pagerMeasuredWidth = pager.measuredWidth
        if (pagerMeasuredWidth != lastMeasuredWidth && pagerMeasuredWidth != 0) {
            lastMeasuredWidth = pagerMeasuredWidth
            // Ends up holding the widest title width, measured with a throwaway view's paint; a
            // null title is measured as the text "null".
            var minTabWidth = -1
            val dummyTextView = AlarmTextView(context)

            for (i in 0 until pagerAdapter.count) {
                val widthOfText = getTextWidth(dummyTextView, pagerAdapter.getPageTitle(i).toString())
                if (widthOfText > minTabWidth) {
                    minTabWidth = widthOfText
                }
            }

            for (pos in 0 until pagerAdapter.count) {
                val textView: AlarmTextView
                // Reuses an existing custom view so re-runs do not inflate again; a custom view of
                // another type throws ClassCastException.
                if (getTabAt(pos)?.customView != null) {
                    textView = getTabAt(pos)?.customView as AlarmTextView
                } else {
                    textView = LayoutInflater.from(context).inflate(R.layout.paging_tab_textview, this, false) as AlarmTextView
                    getTabAt(pos)?.customView = textView
                }

                textView.text = pagerAdapter.getPageTitle(pos)
                val parentView = textView.parent as ViewGroup
                parentView.setPadding(0, 0, 0, 0)

                // For a 1080 px pager and a widest title of 200 px: tab = 200 + (1080 - 600) / 2 =
                // 440, outsideSpace = (1080 - 440) / 2 = 320, so the first tab gets a 320 px left
                // margin and the last a 320 px right margin, which centers each end tab in the
                // pager. If three titles are wider than the pager, the tab comes out narrower than
                // the widest title.
                val calculatedTabWidth = minTabWidth + (pagerMeasuredWidth - (3 * minTabWidth)) / 2
                val outsideSpace = (pagerMeasuredWidth - calculatedTabWidth) / 2
                (parentView.layoutParams as LinearLayout.LayoutParams).apply {
                    // Each text view gets the computed width, a 48 dp height and weight 1;
                    // setMargins edits the tab view's own params in place, and middle tabs get no
                    // margins.
                    textView.layoutParams = LinearLayout.LayoutParams(calculatedTabWidth, ScreenUtils.dpToPixels(48f).toInt(), 1f)
                    if (pos == 0) {
                        setMargins(outsideSpace, 0, 0, 0)
                    } else if (pos == pagerAdapter.count - 1) {
                        setMargins(0, 0, outsideSpace, 0)
                    }
                }
            }
            addOnTabSelectedListener(this)
            // Applies the current selection at once, since no selection callback fires for the tab
            // that is already selected.
            updateTab(getTabAt(selectedTabPosition), true)
        }
    }

    override fun onViewPagerMeasured(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures this layout with the pager's specs so its own size is current before the tabs
        // are configured.
        measure(widthMeasureSpec, heightMeasureSpec)
        viewPager?.let { configureTabs(it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewPager?.let { configureTabs(it) }
    }

    /**
     * getTextBounds gives the ink bounding box of the text, which can be a little narrower than
     * its advance width.
     */
    private fun getTextWidth(dummyTextView: TextView, text: String): Int {
        val bounds = Rect()
        val textPaint = dummyTextView.paint
        textPaint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }

    /**
     * A null tab or a tab without an AlarmTextView custom view is left as it is.
     */
    private fun updateTab(tab: Tab?, selected: Boolean) {
        tab?.customView.apply {
            if (this is AlarmTextView) {
                if (selected) {
                    alpha = FULL_VISIBLE_ALPHA
                } else {
                    alpha = HALF_TRANSPARENT_ALPHA
                }
            }
        }
    }
}
