/*
 * Drives a chatbot sheet that is either fully open or hidden, with no peek height. setup must run
 * first: it stores the view binding and two host callbacks, collapses the sheet and wires the
 * close and minimize buttons. expand and collapse set the state. StateCallback then shows or hides
 * the root, reports expansion to the ExpansionListener and, on collapse, hides the keyboard and
 * may call minimize. The isExpanded flag decides whether minimize runs the host's minimize
 * callback, and it is kept across recreation through ChatbotSavedState.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import com.lorvirio.alarmmobile.android.feature.chatbot.util.CloseChatbotResultReceiver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding2.ChatbotSheetBinding
import java.lang.ref.WeakReference

class ChatbotBottomSheetBehavior : BottomSheetBehavior<ConstraintLayout> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Set only by setup, so any path that reaches these before setup throws for an uninitialized
     * lateinit property.
     */
    private lateinit var minimizeBehavior: () -> Unit
    private lateinit var resetBehavior: () -> Unit

    private var expansionListener: ExpansionListener? = null

    /**
     * Null until setup, so every use goes through safe calls and does nothing before then.
     */
    private var binding: ChatbotSheetBinding? = null

    /**
     * Changed only by expand, collapseAndReset and state restore. A user dragging the sheet closed
     * does not clear it, so that collapse still runs minimizeBehavior.
     */
    private var isExpanded: Boolean = false

    /**
     * Runs only once. It removes itself first, then hides the root if the state is STATE_COLLAPSED
     * at the first layout.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding?.dragHandle?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            binding?.root?.isVisible = state != STATE_COLLAPSED
        }
    }

    private inner class StateCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            bottomSheet: View,
            newState: Int,
        ) {
            // The root must be hidden here because the collapsed sheet has a peek height of 0 and
            // is hideable. expand() makes it visible again before it changes the state.
            bottomSheet.isVisible = newState != STATE_COLLAPSED

            // This local shadows the field and never updates it, so listeners hear about drags as
            // well as calls to expand.
            val isExpanded = newState == STATE_EXPANDED
            expansionListener?.onExpansionChanged(isExpanded)

            if (newState == STATE_COLLAPSED) {
                binding?.root?.let { root ->
                    val inputMethodManager =
                        root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

                    // True means a visible keyboard was hidden; in that case minimize is not
                    // called here, and the receiver gets only a weak reference to this behavior.
                    // False, or a missing InputMethodManager, leads to the direct minimize call
                    // below.
                    val closedKeyboard = inputMethodManager?.hideSoftInputFromWindow(
                        root.windowToken,
                        0,
                        CloseChatbotResultReceiver(WeakReference(this@ChatbotBottomSheetBehavior))

                    ) ?: false

                    if (!closedKeyboard) {
                        minimize()
                    }
                }
            }
        }

        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float,
        ) {
            // ignore.
        }
    }

    override fun onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams()
        // The global layout listener removes itself on the first layout; this also removes it if
        // the behavior is detached before that layout happens.
        binding?.dragHandle?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    fun setExpansionListener(listener: ExpansionListener?) {
        this.expansionListener = listener
    }

    /**
     * The sign of the fling velocity picks the direction: negative asks whether the child can
     * scroll up, positive asks about down. While the sheet is dragging or settling this returns
     * false, so the sheet keeps the gesture.
     */
    private fun canScrollChildVertically(
        recycler: View,
        scrollDirection: Int,
    ): Boolean =
        recycler.canScrollVertically(scrollDirection) && state != STATE_DRAGGING && state != STATE_SETTLING

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: ConstraintLayout,
        target: View,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // Example: velocityY -1500.7f becomes -1500. If the list can still scroll up, false is
        // returned and the list flings on its own; at the top, the fling passes to the sheet.
        val canScrollVert = canScrollChildVertically(target, velocityY.toInt())

        return if (canScrollVert) {
            false
        } else {
            super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        }
    }

    /**
     * super is not called and consumed stays untouched, so the whole scroll distance stays with
     * the nested child.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ConstraintLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        // Nested pre-scrolls don't move the sheet.
    }

    /**
     * Carries isExpanded across recreation as shouldShowMiniFab, in the parcel after the parent's
     * fields. Protected (public to the JVM), so that the parcel's reflective read reaches CREATOR.
     */
    protected class ChatbotSavedState : BottomSheetBehavior.SavedState {
        val shouldShowMiniFab: Boolean

        constructor(
            shouldShowMiniFab: Boolean,
            superState: Parcelable,
            behavior: ChatbotBottomSheetBehavior,
        ) : super(superState, behavior) {
            this.shouldShowMiniFab = shouldShowMiniFab
        }

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            shouldShowMiniFab = source.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (shouldShowMiniFab) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChatbotSavedState> = object : Parcelable.ClassLoaderCreator<ChatbotSavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader?) = ChatbotSavedState(source, loader)

                override fun createFromParcel(source: Parcel) = ChatbotSavedState(source, null)

                override fun newArray(size: Int) = arrayOfNulls<ChatbotSavedState>(size)
            }
        }
    }

    override fun onRestoreInstanceState(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        state: Parcelable,
    ) {
        if (state is ChatbotSavedState) {
            this.isExpanded = state.shouldShowMiniFab
            // If the parent state is null, the saved object itself is passed up, which the parent
            // can read because it extends BottomSheetBehavior.SavedState.
            val superState = state.superState
            super.onRestoreInstanceState(parent, child, superState ?: state)
        } else {
            super.onRestoreInstanceState(parent, child, state)
        }
    }

    override fun onSaveInstanceState(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
    ): Parcelable {
        // The parent's saved fields are kept, with isExpanded wrapped around them.
        val superState = super.onSaveInstanceState(parent, child)
        return ChatbotSavedState(isExpanded, superState, this)
    }

    fun setup(
        chatbotBinding: ChatbotSheetBinding,
        minimizeBehavior: () -> Unit,
        resetBehavior: () -> Unit,
    ) {
        this.binding = chatbotBinding
        this.minimizeBehavior = minimizeBehavior
        this.resetBehavior = resetBehavior

        // StateCallback is not registered yet, so it never hears this first collapse;
        // globalLayoutListener hides the root on the first layout instead.
        state = STATE_COLLAPSED
        // With this false, the expanded sheet takes the parent's full height rather than the
        // height of its content.
        isFitToContents = false

        peekHeight = 0
        isHideable = true

        addBottomSheetCallback(StateCallback())

        chatbotBinding.apply {
            // Close clears isExpanded and calls resetBehavior. Minimize only collapses, so the
            // later STATE_COLLAPSED callback still finds isExpanded true and runs
            // minimizeBehavior, unless a keyboard was hidden.
            closeButton.setOnClickListener {
                collapseAndReset()
            }
            minimizeButton.setOnClickListener {
                collapse()
            }

            dragHandle.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    fun minimize() {
        // After collapseAndReset this does nothing, because isExpanded is false.
        if (isExpanded) {
            minimizeBehavior()
        }
    }

    fun collapse() {
        state = STATE_COLLAPSED
    }

    fun collapseAndReset() {
        collapse()
        // Cleared right after collapse(), so a STATE_COLLAPSED callback that arrives after the
        // settle animation finds it false and minimize() skips minimizeBehavior.
        isExpanded = false
        resetBehavior()
    }

    fun reset() {
        collapseAndReset()
    }

    fun expand() {
        // The root is shown first because a collapsed sheet was set invisible, either by
        // StateCallback or by the first-layout listener.
        binding?.root?.isVisible = true
        state = STATE_EXPANDED

        isExpanded = true
    }
}
