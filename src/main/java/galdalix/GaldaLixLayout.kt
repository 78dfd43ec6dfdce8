package galdalix

import android.graphics.Rect
import android.view.View
import app.ui.binding2.GaldaLixBinding2

/**
 * Applies the given heights to the groups and cameras recyclers using [setViewHeight].
 */
internal fun GaldaLixBinding2.applyRecyclerHeights(
    rvGroupsHeight: Int,
    rvCamerasHeight: Int
) {
    // Posting defers each height to after the current frame, so applyGroupsHeight reads the groups
    // recycler's visibility when the runnable runs, not when this is called.
    groupsRecycler.post { applyGroupsHeight(this, rvGroupsHeight) }
    camerasRecycler.post { applyCamerasHeight(this, rvCamerasHeight) }
}

/** Sets the groups recycler's height, or 0 when it is not visible. */
private fun applyGroupsHeight(binding: GaldaLixBinding2, height: Int) {
    // Any state other than VISIBLE (INVISIBLE or GONE) gets height 0 instead of the given height.
    binding.groupsRecycler.setViewHeight(
        if (binding.groupsRecycler.visibility == View.VISIBLE) height else 0
    )
}

/** Sets the cameras recycler's height. */
private fun applyCamerasHeight(binding: GaldaLixBinding2, height: Int) {
    binding.camerasRecycler.setViewHeight(height)
}

/** Attaches callbacks for all interactive controls in the groups panel. */
internal fun GaldaLixBinding2.setClickListeners(
    btnNewGroupAction: (View) -> Unit,
    imgCancelAction: (View) -> Unit,
    clearSelectionAction: (View) -> Unit,
    btnApplyAction: (View) -> Unit
) {
    btnNewGroup.setOnClickListener(btnNewGroupAction)
    imgCancel.setOnClickListener(imgCancelAction)
    clearSelection.setOnClickListener(clearSelectionAction)
    btnApply.setOnClickListener(btnApplyAction)
}

/** Observes keyboard visibility and adjusts the height of the extra space view. */
internal fun GaldaLixBinding2.observeKeyboardVisibility(fetchHeightMethod: () -> Int) {
    addKeyboardListener { visible -> applyKeyboardHeight(fetchHeightMethod, visible) }
}

/**
 * Sets [GaldaLixBinding2.extraSpace] to the height from [fetchHeightMethod] while the
 * keyboard is visible, otherwise to 1 pixel.
 */
private fun GaldaLixBinding2.applyKeyboardHeight(
    fetchHeightMethod: () -> Int,
    visible: Boolean
) {
    extraSpace?.setViewHeight(if (visible) fetchHeightMethod() else 1)
}

/**
 * Registers a global layout listener on the root view that detects keyboard visibility changes.
 */
private fun GaldaLixBinding2.addKeyboardListener(
    onKeyboardVisibilityChanged: (Boolean) -> Unit
) {
    val view: View = root
    // Captured by the listener, so the state persists across layout passes. Starting at false
    // means a first layout with the keyboard hidden fires no callback.
    var lastVisible = false
    view.viewTreeObserver.addOnGlobalLayoutListener {
        lastVisible = determineKeyboardVisibility(view, lastVisible, onKeyboardVisibilityChanged)
    }
}

/**
 * Compares the current visible frame height against the root view height and notifies
 * [onKeyboardVisibilityChanged] when the keyboard state toggles.
 */
private fun determineKeyboardVisibility(
    view: View,
    lastVisible: Boolean,
    onKeyboardVisibilityChanged: (Boolean) -> Unit
): Boolean {
    val r = Rect()
    view.getWindowVisibleDisplayFrame(r)
    // Example: root height 2400 px and visible frame 1500 px give a difference of 900. The
    // threshold is raw pixels, not dp, and system bars also count toward it.
    val heightDiff = view.rootView.height - r.height()

    val isVisible = heightDiff > 200 // if more than 200 pixels, its probably a keyboard...

    // Global layout fires on every layout pass, so the callback runs only when the state flips.
    if (isVisible != lastVisible) {
        onKeyboardVisibilityChanged(isVisible)
    }
    return isVisible
}
