/*
 * Shows a row of page-indicator tabs for a ViewPager2, flanked by previous and next arrow buttons
 * that are visible only while accessibility is enabled. The constructor's init block reads the
 * accessibility state, sets up both buttons and posts a width constraint for the indicator. It
 * then registers a listener that re-runs the same visibility and width logic whenever the state
 * changes. attachViewPager links the indicator to the pager and stores the pager so the arrows can
 * move it. release removes the listener, which holds a reference to this layout.
 */
package com.lorvirio.alarmmobile.commonui.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding3.TabMediatorLayoutBinding
import app.ui.setAccessibilityDescriptions
import app.res.DrawableRes
import app.res.StringRes
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.appcompat.content.res.AppCompatResources

/**
 * This class is meant to show the dots and the arrows to indicate on which page the viewpager is.
 * With the arrows the user can navigate.
 *
 * The arrows are visible only if the accessibility service is on.
 */
@StabilityInferred(parameters = 0)
class TabMediatorLayout : FrameLayout {

    /**
     * Inflated and attached to this frame; applyArrowConstraints clones binding.root into a
     * ConstraintSet, so the root must be a ConstraintLayout.
     */
    private val binding: TabMediatorLayoutBinding = TabMediatorLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    /**
     * Stays null until attachViewPager runs, so arrow clicks before that do nothing.
     */
    private var viewPager: ViewPager2? = null
    private var accessibilityManager: AccessibilityManager? = null
    private var accessibilityListener: AccessibilityManager.AccessibilityStateChangeListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs,
    )

    init {
        accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // A missing manager counts as accessibility disabled.
        val accessibilityEnabled = accessibilityManager?.isEnabled ?: false
        updateArrows(accessibilityEnabled)
        setupPreviousButton(accessibilityEnabled)
        setupNextButton(accessibilityEnabled)
        // Registering last means a state change cannot arrive before the buttons have their click
        // handlers.
        registerAccessibilityListener()
    }

    private fun updateArrows(accessibilityEnabled: Boolean) {
        // Posted so that the constraints are computed from the laid out widths.
        binding.root.post {
            applyArrowConstraints(binding, accessibilityEnabled)
        }
    }

    private fun setupNextButton(accessibilityEnabled: Boolean) {
        binding.nextPageButton.apply {
            setOnClickListener { onNextButtonClick(this@TabMediatorLayout, it) }
            setAccessibilityDescriptions(
                contentDescription = resources.getString(StringRes.accessibility_next_page),
                actionDescription = resources.getString(StringRes.accessibility_go_to_next_page),
            )
            visibility = if (accessibilityEnabled) View.VISIBLE else View.GONE
        }
    }

    private fun setupPreviousButton(accessibilityEnabled: Boolean) {
        binding.previousPageButton.apply {
            setOnClickListener { onPreviousButtonClick(this@TabMediatorLayout, it) }
            setAccessibilityDescriptions(
                contentDescription = resources.getString(StringRes.accessibility_previous_page),
                actionDescription = resources.getString(StringRes.accessibility_go_to_previous_page),
            )
            visibility = if (accessibilityEnabled) View.VISIBLE else View.GONE
        }
    }

    private fun goToNextPage() {
        viewPager?.let {
            if (it.adapter == null) return
            // With 3 items the last index is 2, so from page 2 the click is ignored and from page
            // 1 it moves to page 2 with animation.
            val lastPageIndex = it.adapter!!.itemCount - 1
            if (it.currentItem < lastPageIndex) {
                it.setCurrentItem(it.currentItem + 1, true)
            }
        }
    }

    private fun goToPreviousPage() {
        viewPager?.let {
            if (it.adapter == null) return
            // Only the item count is checked here: with 3 items and current page 2, the pager is
            // asked for page 1.
            if (it.adapter!!.itemCount > 1) {
                it.setCurrentItem(it.currentItem - 1, true)
            }
        }
    }

    private fun registerAccessibilityListener() {
        accessibilityManager?.run {
            // Removes any earlier listener first so repeated registration does not stack
            // callbacks.
            accessibilityListener?.run(::removeAccessibilityStateChangeListener)
            AccessibilityManager.AccessibilityStateChangeListener { enabled ->
                onAccessibilityStateChanged(this@TabMediatorLayout, enabled)
            }.also {
                addAccessibilityStateChangeListener(it)
                // Kept so release can remove exactly this instance.
                accessibilityListener = it
            }
        }
    }

    fun attachViewPager(viewPager2: ViewPager2) {
        // The mediator creates one tab per adapter item, and disableTabClick makes each tab
        // non-clickable, so pages change only by swiping or through the arrows.
        TabLayoutMediator(
            binding.deviceItemIndicatorLayout,
            viewPager2,
            ::disableTabClick,
        ).attach()
        this.viewPager = viewPager2
        // getTabAt returns null for an index without a tab, and the safe call skips it.
        for (i in 0..binding.deviceItemIndicatorLayout.tabCount) {
            binding.deviceItemIndicatorLayout.getTabAt(i)?.apply {
                this.view.background =
                    AppCompatResources.getDrawable(context, DrawableRes.view_pager_indicator)
            }
        }
    }

    /**
     * Release accessibility listener
     */
    fun release() {
        accessibilityManager?.run {
            accessibilityListener?.run(::removeAccessibilityStateChangeListener)
        }
        // Nulling both fields makes a second call to release a no-op.
        accessibilityManager = null
        accessibilityListener = null
    }

    private companion object {

        private fun disableTabClick(tab: TabLayout.Tab, position: Int) {
            tab.view.isClickable = false
        }

        /**
         * Static helper that takes the binding explicitly. It copies the root's current
         * constraints and overrides only the indicator width, then applies them back.
         */
        private fun applyArrowConstraints(root: TabMediatorLayoutBinding, enabled: Boolean) {
            ConstraintSet().apply {
                clone(root.root)
                constrainWidth(
                    root.deviceItemIndicatorLayout.id,
                    if (enabled) {
                        // Leaves room for both arrows and a margin on each side: root 400, button
                        // 48, margin 8 gives 400 - 96 - 16 = 288.
                        root.root.width - root.nextPageButton.width * 2 -
                            ((root.deviceItemIndicatorLayout.layoutParams as? ViewGroup.MarginLayoutParams)
                                ?.marginStart ?: 0) * 2
                    } else {
                        root.root.width
                    },
                )
                applyTo(root.root)
            }
        }
        private fun onNextButtonClick(layout: TabMediatorLayout, v: View) {
            layout.goToNextPage()
        }

        private fun onPreviousButtonClick(layout: TabMediatorLayout, v: View) {
            layout.goToPreviousPage()
        }

        /**
         * Shows or hides both arrows and recomputes the indicator width for the new state.
         */
        private fun onAccessibilityStateChanged(view: TabMediatorLayout, enabled: Boolean) {
            view.binding.nextPageButton.visibility = if (enabled) View.VISIBLE else View.GONE
            view.binding.previousPageButton.visibility = if (enabled) View.VISIBLE else View.GONE
            view.updateArrows(enabled)
        }
    }
}
