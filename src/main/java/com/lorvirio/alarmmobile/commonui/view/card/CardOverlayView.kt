/*
 * Shows a CardOverlayAdapter as a full-size overlay anchored to the bottom: a title, a close
 * button, optional checkbox rows, optional bypass text and a row of buttons, or, in message mode,
 * only an icon and message text. collapse rebuilds everything in a fixed order: title and close
 * button, checkbox rows, bypass text, buttons, section visibility, and finally the button holder's
 * anchor. expand on its own rebinds only the buttons. show and hide only run the animations and do
 * not rebind content.
 */
package com.lorvirio.alarmmobile.commonui.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.animation.resize.CollapseAnimation
import app.animation.resize.ExpandAnimation
import app.ui.binding3.CardOverlayViewBinding
import compat.ContextColors
import ui.cardoverlay.CardOverlayHandle
import app.res.ColorRes
import app.res.StringRes

class CardOverlayView : LinearLayout, CardOverlayHandle {

    private val binding: CardOverlayViewBinding
    /**
     * Set only through setCardOverlayAdapter. Every method accepts null and then leaves the
     * overlay without content.
     */
    private var adapter: CardOverlayAdapter? = null

    constructor(context: Context) : super(context) {
        binding = CardOverlayViewBinding.inflate(LayoutInflater.from(context), this, true)

        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.BOTTOM
        }

        setBackgroundColor(ContextColors.getColor(context, ColorRes.overlay_thick))
        // Consumes taps so they do not reach views underneath, until show's animation ends.
        isClickable = true
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CardOverlayViewBinding.inflate(LayoutInflater.from(context), this, true)

        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.BOTTOM
        }

        setBackgroundColor(ContextColors.getColor(context, ColorRes.overlay_thick))
        isClickable = true
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CardOverlayViewBinding.inflate(LayoutInflater.from(context), this, true)

        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.BOTTOM
        }

        setBackgroundColor(ContextColors.getColor(context, ColorRes.overlay_thick))
        isClickable = true
        orientation = VERTICAL
    }

    // Anchors the button holder below the lowest visible section above it.
    private fun updateConstraints() {
        val constraintSet = ConstraintSet()
        val buttonHolderId = binding.buttonHolderLayout.id
        binding.contentLayout.let { constraintSet.clone(it) }
        // The old top link is cleared so that only one anchor holds. If no branch matches, for
        // example when a section is INVISIBLE, the holder keeps no top constraint. For example,
        // with rows and bypass text shown, the holder sits under the bypass text, and with no rows
        // it sits under the title.
        constraintSet.clear(buttonHolderId, ConstraintSet.TOP)
        if (binding.checkBoxHolderLayout.visibility == GONE) {
            constraintSet.connect(buttonHolderId, ConstraintSet.TOP, binding.titleText.id, ConstraintSet.BOTTOM)
        } else if (binding.checkBoxHolderLayout.visibility == View.VISIBLE && binding.bypassDescriptionText.visibility == GONE) {
            constraintSet.connect(buttonHolderId, ConstraintSet.TOP, binding.checkBoxHolderLayout.id, ConstraintSet.BOTTOM)
        } else if (binding.bypassDescriptionText.visibility == View.VISIBLE) {
            constraintSet.connect(buttonHolderId, ConstraintSet.TOP, binding.bypassDescriptionText.id, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(binding.contentLayout)
    }

    private fun updateCheckBoxes() {
        // Rows are rebuilt on every collapse, so the adapter's list is read fresh each time and
        // old listeners are dropped along with their views.
        if (binding.checkBoxHolderLayout.childCount > 0) {
            binding.checkBoxHolderLayout.removeAllViews()
        }

        val checkBoxes = adapter?.checkBoxes
        if (!checkBoxes.isNullOrEmpty()) {
            for (i in checkBoxes.indices) {
                val checkBox = checkBoxes[i]
                val checkBoxView = CardCheckBoxView(context)
                checkBoxView.setCheckBox(
                    checkBox.text,
                    checkBox.isChecked
                ) { _, isChecked -> adapter?.onItemChecked(i, isChecked) }
                binding.checkBoxHolderLayout.addView(checkBoxView)
            }
        } else {
            // A null or empty list hides the holder here. When rows exist, updateVisibility sets
            // the holder's visibility later.
            binding.checkBoxHolderLayout.visibility = GONE
        }
    }

    private fun updateBypassText() {
        if (adapter == null) {
            binding.bypassDescriptionText.visibility = GONE
            return
        }

        // The bypass text needs both the adapter flag and at least one checkbox item.
        if (adapter!!.isBypassVisible && !adapter!!.checkBoxes.isNullOrEmpty()) {
            binding.bypassDescriptionText.setText(StringRes.force_bypass_description)
            binding.bypassDescriptionText.visibility = VISIBLE
        } else {
            binding.bypassDescriptionText.visibility = GONE
        }
    }

    private fun bindOverlay() {
        if (adapter != null) {
            contentDescription = adapter!!.accessibilityLabel
            binding.titleText.text = adapter!!.title
        }
        // Set even when there is no adapter. The adapter is looked up at click time, so a later
        // adapter takes effect without rebinding.
        binding.closeButton.setOnClickListener { adapter?.onOverlayClick() }
    }

    private fun updateVisibility() {
        // Message mode hides the title, checkboxes, bypass text and buttons, overriding what the
        // earlier steps set.
        if (adapter != null && adapter!!.isMessageMode) {
            binding.messageIcon.visibility = VISIBLE
            binding.messageText.visibility = VISIBLE
            // A null subtitle leaves the previous message text in place.
            adapter?.subtitle?.let {
                binding.messageText.text = it
            }
            binding.checkBoxHolderLayout.visibility = GONE
            binding.bypassDescriptionText.visibility = GONE
            binding.buttonHolderLayout.visibility = GONE
            binding.titleText.visibility = GONE
        } else {
            binding.messageIcon.visibility = GONE
            binding.messageText.visibility = GONE
            // Both follow whether checkbox rows exist, so this runs after updateCheckBoxes. The bypass
            // text otherwise keeps the visibility set by updateBypassText.
            binding.checkBoxHolderLayout.visibility = if (binding.checkBoxHolderLayout.childCount > 0) VISIBLE else GONE
            binding.bypassDescriptionText.visibility = if (binding.checkBoxHolderLayout.childCount > 0) binding.bypassDescriptionText.visibility else GONE
            binding.buttonHolderLayout.visibility = VISIBLE
            binding.titleText.visibility = VISIBLE
        }
    }

    override fun setCardOverlayAdapter(cardOverlayAdapter: CardOverlayAdapter) {
        // Only stores the adapter. Nothing is drawn until collapse runs.
        adapter = cardOverlayAdapter
    }

    override fun expand() {
        val buttons = adapter?.buttons
        val container = binding.buttonHolderLayout
        // When the count matches, each existing view is rebound in place and keeps its click
        // listener. The cast holds because only this method adds children to the holder. Any other
        // case, including a null adapter, replaces every view, and null buttons leave the holder
        // empty.
        if (buttons != null && container.childCount == buttons.size) {
            buttons.forEachIndexed { index, button ->
                (container.getChildAt(index) as CardButtonView).bindButton(button)
            }
        } else {
            container.removeAllViews()
            buttons?.forEachIndexed { index, button ->
                val buttonView = CardButtonView(context)
                buttonView.bindButton(button)
                buttonView.setOnClickListener {
                    // The index is captured at creation. In-place reuse keeps it correct because,
                    // with equal counts, positions map one to one.
                    adapter?.onButtonClick(index)
                }
                container.addView(buttonView)
            }
        }
    }

    /**
     * Order matters: updateVisibility reads the rows built by updateCheckBoxes and the bypass
     * visibility chosen by updateBypassText, and updateConstraints reads the visibilities set just
     * before it.
     */
    override fun collapse() {
        bindOverlay()
        updateCheckBoxes()
        updateBypassText()
        expand()
        updateVisibility()
        updateConstraints()
    }

    override val view: View
        get() = this

    override fun show() {
        val expandAnimation = ExpandAnimation(this, 1.5f)
        expandAnimation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {
                // Asks the framework to preserve this view while the animation runs. The flag is
                // cleared when the animation ends.
                setHasTransientState(true)
            }

            override fun onAnimationEnd(animation: Animation) {
                // Once the overlay is fully shown it stops consuming taps and takes accessibility
                // focus, so screen readers start on it.
                isClickable = false
                performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                setHasTransientState(false)
            }

            override fun onAnimationRepeat(animation: Animation) { }
        })
        startAnimation(expandAnimation)
    }

    /**
     * Only animates. It changes neither clickability nor focus, and it does not remove the view or
     * set it GONE.
     */
    override fun hide() {
        val collapseAnimation = CollapseAnimation(this, 1.5f)
        collapseAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                setHasTransientState(true)
            }

            override fun onAnimationEnd(animation: Animation) {
                setHasTransientState(false)
            }

            override fun onAnimationRepeat(animation: Animation) { }
        })
        startAnimation(collapseAnimation)
    }

    companion object
}
