/*
 * Shows a list of string items either as a swipeable pager over a coloured background or as a
 * plain spinner, chosen by setSupportsSwipe. Swipes and spinner picks both end in
 * onPositionSelected, which commits the pager adapter's selection, syncs the spinner and reports
 * to the ExpandableGroupCallbacks listener. A touch down widens the background to the full
 * container and a touch up or settled scroll narrows it to the adapter's measured width. A page
 * change is held as a pending Runnable and applied only 200 ms after scrolling goes idle. Call
 * setSupportsSwipe before setElements, because setElements branches on the visibility and mode
 * that it sets.
 */
package com.lorvirio.alarmmobile.android.view.spinnerswipeview

import app.util2.isSamsungScreenReaderEnabled
import ui.adapters.BrandedSpinnerAdapter
import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowId
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnAttach
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import androidx.viewpager.widget.ViewPager
import com.lorvirio.alarmmobile.android.AlarmMobile
import com.lorvirio.alarmmobile.android.view.AlarmRTLViewPager
import app.core2.AlarmAppContract
import app.ui.binding2.SpinnerSwipeViewBinding
import app.util4.DeviceInfo
import app.listener.ExpandableGroupCallbacks
import app.resources2.StringResources

class SpinnerSwipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SwipeAdapterDelegate,
    AlarmRTLViewPager.OnTouchEventInterceptListener {

    /**
     * Receives selection, dismiss, scroll-end and refresh callbacks; releaseListeners sets it back
     * to null.
     */
    private var listener: ExpandableGroupCallbacks? = null

    /**
     * True while backgroundView is at full container width, so each gesture expands once on DOWN
     * and collapses once on UP.
     */
    private var expanded = false
    /**
     * Set only by performClick; in swipe mode a spinner selection counts as a user choice only
     * while this is true.
     */
    private var pendingSpinnerClick = false
    /**
     * Built by onPageSelected and run by the idle callback; null when the settled page equals the
     * adapter's selected item.
     */
    private var pendingPageAction: Runnable? = null
    private var items: List<String> = mutableListOf()
    private val mainHandler: Handler
    /**
     * A separate handler on the same looper, so removeCallbacksAndMessages(null) on mainHandler
     * during a scroll cannot cancel a queued accessibility click.
     */
    private val accessibilityHandler: Handler
    /**
     * When false, onInterceptTouchEvent ignores touches and the pager's swiping is disabled.
     */
    private var swipeEnabled = true
    /**
     * Picks pager mode (true) or plain spinner mode (false); it changes both selection reporting
     * and accessibility setup.
     */
    private var supportsSwipe = true

    private val binding: SpinnerSwipeViewBinding
    private var pagerAdapter: SwipeViewPagerAdapter
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private val focusObserver: WindowId.FocusObserver
    private var performClick: Runnable

    init {
        mainHandler = Handler(context.mainLooper)
        accessibilityHandler = Handler(context.mainLooper)
        binding = SpinnerSwipeViewBinding.inflate(LayoutInflater.from(context), this, true)
        setColorBackground(AlarmMobile.instance.accountInfo.getDarkColor(context))
        pagerAdapter = SwipeViewPagerAdapter(binding.viewPager, this)
        binding.viewPager.adapter = pagerAdapter

        // Collapses on every layout pass while the view still has zero width, then unregisters
        // once it has a real size.
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                collapseDropdown()
                if (width > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
        this.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        pageChangeListener = object : ViewPager.OnPageChangeListener {
            private fun selectPosition(position: Int) {
                onPositionSelected(position, true)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Dragging or settling drops every queued mainHandler callback, so a second swipe
                // that starts within 200 ms discards the first swipe's idle work.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mainHandler.postDelayed({
                        dismissListener()
                        collapseDropdown()
                        pendingPageAction?.run()
                    }, 200)
                } else {
                    listener?.onScrollEnd()
                    mainHandler.removeCallbacksAndMessages(null)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Example: selected item 2, swipe to 3 and back to 2, and the pending action ends as
            // null, so nothing is reported.
            override fun onPageSelected(position: Int) {
                // The new page is only applied once scrolling has settled
                pendingPageAction = if (pagerAdapter.selectedItem == position) null else
                    Runnable { selectPosition(position) }
            }
        }

        // Unregisters itself on its first focus gain, so each registration from performClick
        // handles exactly one dropdown.
        focusObserver = object : WindowId.FocusObserver() {
            override fun onFocusGained(windowId: WindowId?) {
                collapseDropdown()
                binding.spinner.windowId?.unregisterFocusObserver(this)
            }

            override fun onFocusLost(windowId: WindowId?) {}
        }

        // Opens the spinner's dropdown; the view collapses again once its window regains focus
        performClick = Runnable {
            // Set before the click, so the dropdown's later selection callback is taken as a user
            // choice.
            pendingSpinnerClick = true
            binding.spinner.performClick()
            binding.spinner.windowId?.registerFocusObserver(focusObserver)
        }
    }

    private val parentWidth: Int
        get() = (parent as View).width

    /**
     * Only with the Samsung screen reader below Android 11, this moves accessibility focus back
     * onto this view after a spinner selection.
     */
    private fun announceAccessibility(contentResolver: ContentResolver) {
        if (contentResolver.isSamsungScreenReaderEnabled() && !DeviceInfo.isAtLeastAndroid11()) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    /**
     * Indexes the list directly, so position must be in 0 until items.size.
     */
    override fun getItemTitle(position: Int): String = items[position]

    override fun getItemsCount(): Int = items.size

    override fun onTouchDown() {}

    /**
     * Clones the current constraints first so that only backgroundView's width changes, then
     * animates it to the adapter's measured width over 150 ms.
     */
    fun collapseDropdown() {
        val transition = AutoTransition().apply { duration = 150 }
        val collapseConstraint = ConstraintSet()
        val collapsedWidth = pagerAdapter.measuredWidth
        collapseConstraint.clone(binding.container)
        TransitionManager.beginDelayedTransition(binding.container, transition)
        collapseConstraint.constrainWidth(binding.backgroundView.id, collapsedWidth)
        collapseConstraint.applyTo(binding.container)
        expanded = false
    }

    /**
     * The listeners are only attached again by a later setElements call.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseListeners()
    }

    /**
     * Always returns false, so the pager and its children still receive the whole gesture; DOWN
     * and UP only drive the width animation.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> if (!expanded) {
               expandDropdown()
            }

            MotionEvent.ACTION_UP -> if (expanded) {
                collapseDropdown()
            }
        }
        return false
    }

    /**
     * The mirror of collapseDropdown, using the container's measured width as the target.
     */
    fun expandDropdown() {
        val expandConstraint = ConstraintSet()
        expandConstraint.clone(binding.container)
        val transition = AutoTransition().apply { duration = 150 }
        TransitionManager.beginDelayedTransition(binding.container, transition)
        expandConstraint.constrainWidth(binding.backgroundView.id, binding.container.measuredWidth)
        expandConstraint.applyTo(binding.container)
        expanded = true
    }

    fun dismissListener() {
        listener?.onDismiss()
    }

    fun releaseListeners() {
        listener = null
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.setOnTouchEventInterceptListener(null)
        setOnClickListener(null)
        binding.spinner.onItemSelectedListener = null
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * In swipe mode this commits the adapter selection and clears both pending flags before
     * setSelection. The spinner callback that setSelection causes then only collapses. In spinner
     * mode selected stays false, so a pick of 4 reports onItemSelected(4, false, false).
     */
    fun onPositionSelected(position: Int, bySwipe: Boolean) {
        var selected = false
        if (supportsSwipe) {
            selected = true
            pagerAdapter.setSelectedItemPosition(position)
            dismissListener()
            pendingSpinnerClick = false
            binding.spinner.setSelection(binding.viewPager.currentItem)
            pendingPageAction = null
        }
        listener?.onItemSelected(position, selected, bySwipe)
    }

    fun setAdapter(adapter: ArrayAdapter<Any>) {
        binding.spinner.adapter = adapter
    }

    fun setColorBackground(color: Int) {
        binding.backgroundView.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * The pager branch runs only when the pager is VISIBLE, and the spinner branch whenever the
     * spinner is not GONE, so in swipe mode both branches run.
     */
    fun setElements(
        alarmApplication: AlarmAppContract,
        adapter: ArrayAdapter<*>?,
        list: List<String>,
        selectedItem: Int = 0
    ) {
        this.items = list
        if (binding.viewPager.visibility == View.VISIBLE) {
            pagerAdapter.notifyDataSetChanged()
            // Clearing first means repeated calls attach the single pageChangeListener only once.
            binding.viewPager.clearOnPageChangeListeners()
            // doOnAttach runs at once if the view is already attached, otherwise on the next
            // attach.
            binding.viewPager.doOnAttach {
                pagerAdapter.selectedItem = selectedItem
                binding.viewPager.setCurrentItem(selectedItem, false)
            }
            pagerAdapter.notifyDataSetChanged()
            if (pageChangeListener != null) {
                binding.viewPager.addOnPageChangeListener(pageChangeListener!!)
            }
            if (swipeEnabled) {
                binding.viewPager.enableSwiping()
            } else {
                binding.viewPager.disableSwiping()
            }
            binding.viewPager.setOnTouchEventInterceptListener(this)
        }
        if (binding.spinner.visibility != View.GONE) {
            // With no adapter given, a BrandedSpinnerAdapter is built from the same list.
            val definedAdapter =
                adapter ?: BrandedSpinnerAdapter(alarmApplication.accountInfo, binding.spinner, list)
            binding.spinner.adapter = definedAdapter
            binding.spinner.doOnAttach {
                binding.spinner.setSelection(selectedItem, false)
            }

            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Callbacks not caused by performClick, such as the one from setSelection in
                    // onPositionSelected, just collapse the view.
                    if (supportsSwipe) {
                        if (pendingSpinnerClick) {
                            onPositionSelected(position, false)
                        } else {
                            collapseDropdown()
                        }
                    } else {
                        // Every pick is reported, and the visible row is restyled in the primary
                        // colour with its text taken from items.
                        onPositionSelected(position, false)
                        val selectedView = parent?.getChildAt(0)
                        if (selectedView is TextView) {
                            selectedView.setTextColor(
                                alarmApplication.accountInfo.getPrimaryColor(context)
                            )
                            selectedView.text = items[position]
                        }
                    }
                    announceAccessibility(context.contentResolver)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    collapseDropdown()
                }
            }
        }
        // In swipe mode with an empty list, the earlier accessibility settings are left as they
        // were.
        if (items.isNotEmpty() && supportsSwipe) {
            this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            this.contentDescription = resources.getString(
                StringResources.accessibility_switch_system,
                items[binding.viewPager.currentItem]
            )
            // Acts only while the view holds accessibility focus, so a screen reader's activation
            // opens it and an ordinary tap does not.
            setOnClickListener { if (isAccessibilityFocused) onItemClick() }
        } else if (!supportsSwipe) {
            this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            this.setOnClickListener(null)
        }
    }

    /**
     * Stores swipeEnabled first, because the main setElements reads it when configuring the pager.
     */
    fun setElements(
        alarmApplication: AlarmAppContract,
        list: List<String>,
        selectedItem: Int = 0,
        swipeEnabled: Boolean
    ) {
        this.swipeEnabled = swipeEnabled
        setElements(alarmApplication, null, list, selectedItem)
    }

    fun setListener(spinnerSwipeViewOnEventListener: ExpandableGroupCallbacks?) {
        listener = spinnerSwipeViewOnEventListener
    }

    fun setMargin() {
        // A gap as wide as the parent keeps neighbouring pages from showing beside the current
        // one.
        binding.viewPager.pageMargin = parentWidth
    }

    fun setSupportsSwipe(supportsSwipe: Boolean) {
        if (supportsSwipe) {
            binding.backgroundView.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            // INVISIBLE keeps the spinner in layout, and setElements still configures it so the
            // accessibility click can open its dropdown.
            binding.spinner.visibility = View.INVISIBLE
        } else {
            binding.backgroundView.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            binding.spinner.visibility = View.VISIBLE
        }
        this.supportsSwipe = supportsSwipe
    }

    /**
     * Unlike setElements, this applies the swipe setting to the pager at once.
     */
    fun setSwipeEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
        if (swipeEnabled) {
            binding.viewPager.enableSwiping()
        } else {
            binding.viewPager.disableSwiping()
        }
    }

    override fun onItemClick() {
        expandDropdown()
        // Without a listener, or when it cannot scroll, the spinner dropdown opens 350 ms later.
        // Removing the earlier post first means repeated clicks produce one open. Otherwise the
        // listener is asked to refresh instead.
        if (listener == null || !listener!!.canScroll()) {
            accessibilityHandler.removeCallbacks(performClick)
            accessibilityHandler.postDelayed(performClick, 350)
        } else {
            listener!!.onRefresh()
        }
    }
}
