package com.lorvirio.alarmmobile.commonui.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.res.DrawableRes

/**
 * Show a sequence of dots which identify the currently selected page out of a number of pages.
 * The current page follows the {@code ViewPager} or {@code ViewPager2} it is attached to.
 */
@StabilityInferred(parameters = 0)
class ViewPagerIconsLayout : LinearLayout, ViewPager.OnPageChangeListener {

    private var dotViews: Array<ImageView?>? = null
    /**
     * In dp; setupDots converts it to pixels with the screen density.
     */
    private var dotPadding = 8

    private var activeDotRes = DrawableRes.page_circle_active

    private var inactiveDotRes = DrawableRes.page_circle_inactive

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returns the page that ends up highlighted. Callers write it back to the pager so the pager
     * and the dots agree.
     */
    private fun setupDots(numberOfPages: Int, currentPage: Int, useLineForIcon: Boolean): Int {
        var newCurrentPage = currentPage
        removeAllViews()
        // Line mode replaces the drawables and the padding for this instance. A later call with
        // useLineForIcon false keeps the lines.
        if (useLineForIcon) useLineDotDrawables()

        // Any count below two, including zero or a negative count, hides the indicator and clears
        // the dots. Page selection then changes nothing.
        if (numberOfPages < 2) {
            visibility = GONE
            dotViews = null
        } else {
            visibility = VISIBLE
            val tmpDotViews = arrayOfNulls<ImageView>(numberOfPages)
            // For example, 8 dp at density 2.75 rounds to 22 px on every side.
            val actualPadding =
                Math.round(dotPadding * resources.displayMetrics.density)
            for (page in 0 until numberOfPages) {
                val dotView = ImageView(context)
                dotView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                dotView.setPaddingRelative(
                    actualPadding, actualPadding, actualPadding, actualPadding,
                )
                dotView.setImageResource(inactiveDotRes)
                addView(dotView)
                tmpDotViews[page] = dotView
            }
            // A current page past the end falls back to the first page.
            if (newCurrentPage >= numberOfPages) {
                newCurrentPage = 0
            }
            tmpDotViews[newCurrentPage]?.setImageResource(activeDotRes)
            dotViews = tmpDotViews
        }
        return newCurrentPage
    }

    private fun useLineDotDrawables() {
        setActiveDotDrawable(DrawableRes.page_line_active_non_white_background)
        setInactiveDotDrawable(DrawableRes.page_line_inactive_non_white_background)
        dotPadding = 2
    }

    private fun setCurrentPageIndicators(currentPage: Int) {
        dotViews?.run {
            for (page in indices) {
                get(page)?.setImageResource(if (currentPage == page) activeDotRes else inactiveDotRes)
            }
        }
    }

    /**
     * Attach to a {@code ViewPager} and set the list of icons that will scroll according to the number of views
     * available on a given {@code viewPager}
     *
     * @param viewPager The {@code ViewPager} to follow
     * @param numberOfPages Total number of pages on a given {@code viewPager}
     * @param currentPage Current page or tab selected on a given {@code viewPager}
     */
    fun attachToViewPager(viewPager: ViewPager, numberOfPages: Int, currentPage: Int) {
        attachToViewPagerWithLine(
            viewPager = viewPager,
            numberOfPages = numberOfPages,
            currentPage = currentPage,
        )
    }

    /**
     * Attach to a {@code ViewPager} and set the list of icons, optionally shown as lines instead of dots
     *
     * @param viewPager The {@code ViewPager} to follow
     * @param numberOfPages Total number of pages on a given {@code viewPager}
     * @param currentPage Current page or tab selected on a given {@code viewPager}
     * @param useLineForIcon True to show lines instead of dots, false otherwise.
     */
    @Suppress("ktlint:standard:max-line-length")
    fun attachToViewPagerWithLine(viewPager: ViewPager, numberOfPages: Int, currentPage: Int, useLineForIcon: Boolean = false) {
        // Removing before adding keeps a single registration when the same pager is attached
        // again.
        viewPager.currentItem = setupDots(numberOfPages, currentPage, useLineForIcon)
        viewPager.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
    }

    /**
     * Attach to a {@code ViewPager2} and set the list of icons, optionally shown as lines instead of dots
     *
     * @param viewPager The {@code ViewPager2} to follow
     * @param numberOfPages Total number of pages on a given {@code viewPager}
     * @param currentPage Current page or tab selected on a given {@code viewPager}
     * @param useLineForIcon True to show lines instead of dots, false otherwise.
     */
    fun attachToViewPager2(
        viewPager: ViewPager2,
        numberOfPages: Int,
        currentPage: Int,
        useLineForIcon: Boolean,
    ) {
        viewPager.currentItem = setupDots(numberOfPages, currentPage, useLineForIcon)
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Only the selected page matters, so scroll progress is ignored.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        setCurrentPageIndicators(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Sets the drawable used for the icon of the active page
     * @param activeDotRes Resources id with the icon you want to show on the scroll
     */
    fun setActiveDotDrawable(activeDotRes: Int) {
        // Zero is not a valid resource id, so it leaves the current drawable in place.
        if (activeDotRes != 0) {
            this.activeDotRes = activeDotRes
        }
    }

    /**
     * Sets the drawable used for the icons of the inactive pages
     * @param inactiveDotRes Resources id with the icon you want to show as a not active view
     */
    fun setInactiveDotDrawable(inactiveDotRes: Int) {
        if (inactiveDotRes != 0) {
            this.inactiveDotRes = inactiveDotRes
        }
    }

    /**
     * Built at construction and shared by every attachToViewPager2 call, so the same callback is
     * removed and re-added each time.
     */
    private val pageChangeListener =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentPageIndicators(position)
            }
        }
}
