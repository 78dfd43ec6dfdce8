/*
 * Shows an action sheet as a ConstraintLayout that hosts a ViewPager2 of pages, built by
 * ActionSheetPagerAdapter from ActionSheetModels and row delegates. render sets the pane title and
 * the powered-by icon, then builds the pager. With more than one page it adds a tab indicator,
 * margins and a background, and re-fits the pager on every page selection: it limits nested
 * scrolling to the selected page's list, resizes the pager to that page's measured height capped
 * to the visible window, and moves accessibility focus. mapOfContentNestedScrollers links page
 * positions to their inner lists across these calls. Intercepted touches go to an optional
 * listener first.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.LinearInterpolator
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorvirio.alarmmobile.android.R
import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.databinding.BaseActionSheetBinding
import com.lorvirio.alarmmobile.android.databinding.BaseActionSheetMainContentBinding
import com.lorvirio.alarmmobile.android.databinding.BaseActionSheetPageBinding
import com.lorvirio.alarmmobile.android.feature.actionsheet.ActionSheetPagerAdapter
import com.lorvirio.alarmmobile.android.feature.actionsheet.listener.OnActionSheetAnimationStartListener
import com.lorvirio.alarmmobile.android.feature.actionsheet.listener.OnInterceptTouchEventListener
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButtonModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetViewModel
import com.lorvirio.alarmmobile.common.actionsheet.model.ActionSheetViewState
import com.lorvirio.alarmmobile.android.util.ScreenUtils
import com.lorvirio.alarmmobile.android.util.updateRecyclerViewTouchSlop
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Also listens for the sheet's animation start, so the current page's height is fitted again when
 * the sheet begins to animate.
 */
class ActionSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), OnActionSheetAnimationStartListener {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * view; every other member reaches them through this binding.
     */
    private val baseActionSheetBinding: BaseActionSheetBinding = BaseActionSheetBinding.inflate(LayoutInflater.from(context), this, true)

    private var onInterceptTouchEventListener: OnInterceptTouchEventListener? = null

    private var actionSheetPagerAdapter: ActionSheetPagerAdapter? = null

    /**
     * Keys are page positions and values are the inner RecyclerView last seen for that page.
     * updateContentNestedScrolling fills it, and clearScrollingContentMap trims it on refresh.
     */
    private val mapOfContentNestedScrollers = mutableMapOf<Int, RecyclerView>()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The listener's result is ignored and the return value still comes from super, so the
        // listener can observe gestures but cannot take them from the children.
        onInterceptTouchEventListener?.onInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Builds a new pager adapter on every call. A false hidePoweredByIcon leaves the icon's
     * current visibility unchanged; it is never set back to visible here.
     */
    fun render(actionSheetViewModel: ActionSheetViewModel) {
        if (actionSheetViewModel.hidePoweredByIcon) {
            baseActionSheetBinding.poweredByIcon.visibility = View.GONE
        }
        setAccessibilityPaneTitle(actionSheetViewModel.accessibilityTitleRes)
        setMainContent(actionSheetViewModel.actionSheetModels, actionSheetViewModel.adapterDelegates, actionSheetViewModel.initialPageIndex)
    }

    /**
     * Draws the state that the sheet read from its presenter: the sheet's accessibility title, and
     * the pages with the default and the presenter's extra row delegates.
     */
    fun render(state: ActionSheetViewState) {
        // A missing title pair becomes 0, which setAccessibilityPaneTitle turns into no pane
        // title. Default rows come before the presenter's extra rows, and the powered-by icon is
        // left as it is.
        render(
            ActionSheetViewModel(
                state.accessibilityTitles?.first ?: 0,
                state.actionSheetModels,
                state.defaultItems + state.extraItems,
                state.initialPage,
                false
            )
        )
    }

    /*
    Refresh the ActionSheetPagerAdapter by passing the new list of ActionSheetModels to the ActionSheetPagerAdapter refresh function.
     */
    fun refresh(actionSheetModels: List<ActionSheetModel>) {
        // Before the adapter gets new pages, the map is cut down to the current page's entry.
        // Other positions are added again when those pages are next selected.
        clearScrollingContentMap()
        actionSheetPagerAdapter?.refreshPages(actionSheetModels, this@ActionSheetView)
    }

    /*
    Setup the OnInterceptTouchEventListener, which is notified of touch events intercepted by this view.
     */
    fun setOnInterceptTouchEventListener(onInterceptTouchEventListener: OnInterceptTouchEventListener?) {
        this.onInterceptTouchEventListener = onInterceptTouchEventListener
    }

    /**
     * Animates linearly from the pager's current height to newHeight. Each frame writes
     * layoutParams.height, which triggers a new layout pass. The pager uses a hardware layer only
     * while the animation runs.
     */
    private fun animateHeightChange(viewPager: ViewPager2, newHeight: Int) {
        val animator = ValueAnimator.ofInt(viewPager.height, newHeight).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val updatedHeight = animation.animatedValue as Int
                viewPager.layoutParams = viewPager.layoutParams.apply { height = updatedHeight }
                viewPager.invalidate()
            }
            doOnStart {
                viewPager.setLayerType(LAYER_TYPE_HARDWARE, null)
            }
            doOnEnd {
                viewPager.setLayerType(LAYER_TYPE_NONE, null)
            }
        }
        animator.start()
    }

    private fun setAccessibilityPaneTitle(@StringRes accessibilityTitleRes: Int) {
        // A resource id of 0 clears the pane title instead of looking up a string.
        ViewCompat.setAccessibilityPaneTitle(baseActionSheetBinding.root, if (accessibilityTitleRes != 0) this.resources.getString(accessibilityTitleRes) else null)
    }

    private fun setMainContent(actionSheetModels: List<ActionSheetModel>, adapterDelegates: List<AdapterDelegate<out Any, *>>, initialPageIndex: Int) {
        actionSheetPagerAdapter = ActionSheetPagerAdapter(actionSheetModels, adapterDelegates)
        with(baseActionSheetBinding.mainContent) {
            context?.let {
                viewPager.updateRecyclerViewTouchSlop(3)
                viewPager.adapter = actionSheetPagerAdapter
                (viewPager.getChildAt(0) as? RecyclerView)?.isNestedScrollingEnabled = false
                // With zero or one page, the indicator is hidden, no margins or background are
                // applied, and no page callback is registered.
                if ((actionSheetPagerAdapter?.itemCount ?: 0) > 1) {
                    // Tabs are made non-clickable, so the indicator only shows the position and
                    // pages change by swiping.
                    TabLayoutMediator(viewPagerIndicator, viewPager) { tab, _ ->
                        tab.view.isClickable = false
                    }.attach()
                    root.background = ContextCompat.getDrawable(it, R.drawable.background_action_sheet_view_pager)
                    root.layoutParams = (root.layoutParams as ConstraintLayout.LayoutParams).updateMainContentLayoutParams()
                    // This jump happens before the callback below is registered, so onPageSelected
                    // does not fire for it. The posted block further down does the first fit for
                    // the initial page instead.
                    viewPager.setCurrentItem(initialPageIndex, false)
                    viewPager.registerOnPageChangeCallback(
                        object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                updateContentNestedScrolling(viewPager, position)
                                updateViewPagerHeightForChild(position)
                                handleAccessibilityFocus(position)
                            }
                        },
                    )
                    // Posting waits for the pager's first layout. Before that, findViewByPosition
                    // returns null and both helpers would do nothing.
                    viewPager.post {
                        updateContentNestedScrolling(viewPager, viewPager.currentItem)
                        updateViewPagerHeightForChild(viewPager.currentItem)
                    }
                } else {
                    with(baseActionSheetBinding.mainContent) {
                        viewPagerIndicator.visibility = View.GONE
                    }
                    viewPager.post {
                        // A single page only needs its height fitted; no nested-scrolling entry is
                        // recorded for it.
                        updateViewPagerHeightForChild(initialPageIndex)
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the page at pageIndex is laid out and is a ConstraintLayout. The work is
     * posted to the page so that its width is known when it is measured.
     */
    private fun updateViewPagerHeightForChild(pageIndex: Int) {
        with(baseActionSheetBinding.mainContent) {
            (viewPager.getChildAt(0) as? RecyclerView)?.let { recyclerView ->
                (recyclerView.layoutManager?.findViewByPosition(pageIndex) as? ConstraintLayout)?.also { constraintLayout ->
                    constraintLayout.post {
                        val widthSpec = View.MeasureSpec.makeMeasureSpec(constraintLayout.width, View.MeasureSpec.EXACTLY)
                        // An exact width and an unspecified height give the page's natural content
                        // height.
                        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        constraintLayout.measure(widthSpec, heightSpec)
                        // Counts the indicator's height and its vertical margins, but only while
                        // it is visible.
                        val viewPagerIndicatorHeight =
                            if (viewPagerIndicator.visibility == View.VISIBLE) {
                                viewPagerIndicator.height + ((viewPagerIndicator.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                                    .plus((viewPagerIndicator.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                            } else {
                                0
                            }
                        // The main content's vertical margins, the indicator and the powered-by
                        // icon's height are subtracted from the window. For example, margins of 48
                        // and 0 px, an indicator of 40 and an icon of 64 give 152; in a 2000 px
                        // visible frame that allows 1848.
                        val totalPadding = root.layoutParams.let { ((it as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                            .plus((it as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) }
                            .plus(viewPagerIndicatorHeight)
                            .plus(baseActionSheetBinding.poweredByIcon.height)
                        val maxAllowedHeight = getUsableScreenHeight(context) - totalPadding
                        // Cap the page height so the sheet fits within the visible screen area
                        if (constraintLayout.measuredHeight > maxAllowedHeight) {
                            val limitedHeightSpec = View.MeasureSpec.makeMeasureSpec(maxAllowedHeight, View.MeasureSpec.EXACTLY)
                            // A page that measures 2100 px in that example is measured again at
                            // exactly 1848 px.
                            constraintLayout.measure(widthSpec, limitedHeightSpec)
                        }
                        // Resizes only when the height really changes, so re-selecting a page of
                        // the same size starts no animation. Tablets jump to the new height, while
                        // other devices animate to it.
                        if (viewPager.layoutParams.height != constraintLayout.measuredHeight) {
                            if (resources.getBoolean(R.bool.isTablet)) {
                                viewPager.layoutParams = viewPager.layoutParams.apply { height = constraintLayout.measuredHeight }
                            } else {
                                animateHeightChange(viewPager, constraintLayout.measuredHeight)
                            }
                        }
                        // Asks the page's list to lay out again within the page's new bounds.
                        BaseActionSheetPageBinding.bind(constraintLayout).recyclerView.requestLayout()
                    }
                }
            }
        }
    }

    private fun updateContentNestedScrolling(viewPager: ViewPager2, position: Int) {
        (viewPager.getChildAt(0) as? RecyclerView)?.let { recyclerView ->
            (recyclerView.layoutManager?.findViewByPosition(position) as? ConstraintLayout)?.let { pageContent ->
                val viewHolder = BaseActionSheetPageBinding.bind(pageContent)
                // Replaces the stored list when the page at this position is now backed by a
                // different view instance.
                if (!mapOfContentNestedScrollers.containsKey(position) || viewHolder.recyclerView != mapOfContentNestedScrollers[position]) {
                    mapOfContentNestedScrollers[position] = viewHolder.recyclerView
                }
                // Only the current page's content may take part in nested scrolling
                for (child in mapOfContentNestedScrollers) {
                    child.value.isNestedScrollingEnabled = child.key == position
                }
                // The page's buttons area never takes part in nested scrolling.
                viewHolder.buttons.isNestedScrollingEnabled = false
            }
        }
    }

    /**
     * Gives accessibility focus to the first row of the selected page's list. Nothing happens if
     * the list has no children or the row already has focus. The action is posted so that it runs
     * after the page has settled.
     */
    private fun handleAccessibilityFocus(position: Int) {
        baseActionSheetBinding.mainContent.viewPager.run {
            (getChildAt(0) as? RecyclerView)?.let { recyclerView ->
                recyclerView.layoutManager?.findViewByPosition(position)?.let { pageContent ->
                    BaseActionSheetPageBinding.bind(pageContent).recyclerView
                        .getChildAt(0)
                        ?.run {
                            if (!isAccessibilityFocused) {
                                pageContent.post { performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) }
                            }
                        }
                }
            }
        }
    }

    /**
     * Changes these params in place and returns them. Left, top and right get 16 dp; the bottom
     * gets 16 dp only while the powered-by icon is gone, and 0 otherwise.
     */
    private fun ConstraintLayout.LayoutParams.updateMainContentLayoutParams(): ConstraintLayout.LayoutParams {
        val margin = ScreenUtils.dpToPixels(16.0f).toInt()
        return apply {
            setMargins(
                margin,
                margin,
                margin,
                if (baseActionSheetBinding.poweredByIcon.visibility == View.GONE) { margin } else { 0 },
            )
        }
    }

    /**
     * Measures the window's visible display frame, which leaves out system bars and an open
     * keyboard. If the context is not an Activity, the Rect stays empty and the result is 0.
     */
    private fun getUsableScreenHeight(context: Context): Int {
        val visibleScreenFrame = Rect().also {
            (context as? Activity)?.window?.decorView?.getWindowVisibleDisplayFrame(it)
        }
        return (visibleScreenFrame.bottom - visibleScreenFrame.top)
    }

    private fun clearScrollingContentMap() {
        (baseActionSheetBinding.mainContent.viewPager).run {
            // If the current page has no entry, the map is left unchanged.
            if (mapOfContentNestedScrollers.containsKey(currentItem)) {
                val temp = mapOfContentNestedScrollers[currentItem]
                mapOfContentNestedScrollers.clear()
                temp?.let {
                    mapOfContentNestedScrollers[currentItem] = temp
                }
            }
        }
    }

    /**
     * Determines the current ActionSheetView page index
     *
     * @return The current page index, or null if the ActionSheetView does not contain multiple
     * pages.
     */
    val currentPageIndex: Int?
        get() = baseActionSheetBinding.mainContent
            .viewPager
            .run {
                adapter?.run {
                    if (itemCount > 1) {
                        currentItem
                    } else {
                        null
                    }
                }
            }

    /**
     * 0 until render has created an adapter.
     */
    val pageCount: Int
        get() = actionSheetPagerAdapter?.itemCount ?: 0

    /**
     * Only the current page is updated, and only if its holder is bound and is an
     * ActionSheetPagerPageViewHolder; otherwise the call does nothing.
     */
    fun updateButtons(actionSheetButtons: List<ActionSheetButtonModel>) {
        with(baseActionSheetBinding.mainContent) {
            (viewPager.getChildAt(0) as? RecyclerView)?.let { recyclerView ->
                (recyclerView.findViewHolderForAdapterPosition(viewPager.currentItem) as? ActionSheetPagerPageViewHolder)?.let {
                    actionSheetPagerAdapter?.updateButtons(it, actionSheetButtons)
                }
            }
        }
    }
    override fun onActionSheetAnimationStart() {
        // Fits the pager to the current page, so the sheet animates in at that page's capped
        // height.
        updateViewPagerHeightForChild(baseActionSheetBinding.mainContent.viewPager.currentItem)
    }

    companion object
}
