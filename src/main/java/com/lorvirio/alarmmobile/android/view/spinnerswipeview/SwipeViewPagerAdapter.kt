/*
 * Supplies the pages of a ViewPager from a SwipeAdapterDelegate, which gives the page count, each
 * page's title and the click handling. Each page is an inflated layout tagged with its position.
 * measuredWidth uses that tag to find the current page and report the width of its title text.
 */
package com.lorvirio.alarmmobile.android.view.spinnerswipeview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

class SwipeViewPagerAdapter(private val viewPager: ViewPager,
                            private val delegate: SwipeAdapterDelegate,
                            var selectedItem: Int = 0) : PagerAdapter() {
    private var width = 0
    private val msaManager = MultiSystemAccessManager()

    /**
     * instantiateItem returns the page view itself as its key, so a page matches only its own
     * view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return delegate.getItemsCount()
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager recreate every page when system groups can be shown
        return if (msaManager.canShowSystemGroups()) POSITION_NONE else super.getItemPosition(`object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        val viewGroup = layoutInflater.inflate(R.layout.view_pager_swipe_item, container, false) as ConstraintLayout
        val titleTextView = viewGroup.findViewById<AlarmTextView>(R.id.page_text_view)
        titleTextView.text = delegate.getItemTitle(position)
        viewGroup.setOnClickListener { delegate.onItemClick() }
        // The position tag lets measuredWidth find the current page with
        // findViewWithTag(viewPager.currentItem).
        viewGroup.tag = position
        container.addView(viewGroup)
        return viewGroup
    }

    fun setSelectedItemPosition(selectedItem: Int) {
        this.selectedItem = selectedItem
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Returns the current page's title width and keeps the last positive value. It is 0 before any
     * page has been measured. If the current page is not found or its title measures 0, the
     * previous width is returned.
     */
    val measuredWidth: Int
        get() {
            val selectedView: ConstraintLayout? = viewPager.findViewWithTag(viewPager.currentItem)
            if (selectedView != null) {
                val selectedTextView: AlarmTextView = selectedView.findViewById<AlarmTextView>(R.id.page_text_view)
                if (selectedTextView.measuredWidth > 0) {
                    width = selectedTextView.measuredWidth
                }
            }
            return width
        }
}
