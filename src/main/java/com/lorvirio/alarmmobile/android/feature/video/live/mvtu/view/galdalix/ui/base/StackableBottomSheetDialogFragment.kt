/*
 * Shows a Material bottom sheet that works with the other sheets in the same fragment manager as a
 * stack. Each sheet registers one lifecycle callback on its parent manager in onCreate and removes
 * it in onDestroy. The callback collapses this sheet when a fragment there is created, expands it
 * when one resumes, and dismisses it when a detached sheet has stackState 2. dismissStack sets
 * that flag before dismissing, so one dismissal spreads to every sheet still registered.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui.base

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import resources.R

open class StackableBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object

    // 0 while open, 2 once dismissStack() has been called
    var stackState: Int = 0
        private set

    /**
     * Lazy, so the very same instance is registered and later unregistered; a fresh object would
     * not be removed.
     */
    private val stackCallbacks by lazy {
        StackableBottomSheetChildCallbacks(
            expandMethod = { expandFragment() },
            collapseMethod = { collapseFragment() },
            clearStackMethod = { dismissStack() }
        )
    }

    private fun getThemeResId(): Int {
        return 0
    }

    /**
     * Peek height 0 makes the collapsed state hide the sheet entirely; nothing happens while the
     * dialog is null or not a BottomSheetDialog.
     */
    private fun collapseFragment() =
        (dialog as? BottomSheetDialog)?.behavior
            ?.let { behavior ->
                behavior.peekHeight = 0
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

    private fun expandFragment() {
        (dialog as? BottomSheetDialog)?.behavior
            ?.let { behavior ->
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
    }

    fun dismissStack() {
        // lets the registered callbacks clear the rest of the stack once this sheet detaches
        stackState = 2
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(getThemeResId(), getTheme())
        // Not recursive, so only fragments held directly by the parent manager trigger it, this
        // sheet included.
        parentFragmentManager.registerFragmentLifecycleCallbacks(stackCallbacks, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        parentFragmentManager.unregisterFragmentLifecycleCallbacks(stackCallbacks)
    }

    open fun onShown() {
        // no-op
    }

    /** The fragment's view teardown under its kept name (as AlarmFragment's K): runs from onDestroyView. */
    open fun K() {}

    override fun onDestroyView() {
        super.onDestroyView()
        K()
    }

    override fun onStart() {
        super.onStart()

        if (parentFragmentManager.fragments.size > 0) {
            collapseFragment()
        }
    }

    override fun getTheme(): Int = R.style.NoShapeBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                onShown()
            }
        }
    }
}
