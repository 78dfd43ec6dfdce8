/*
 * Runs the troubleshoot overlay of a live video view. It builds a TroubleshootOverlayBinding from
 * the wrapper config. It then picks a compact or full behavior that decides which views serve as
 * the container and as the primary and secondary controls. At construction it fills in a doorbell
 * or camera error message plus the camera name. Show, hide and orientation calls change visibility
 * and button layout through the binding and the behavior, and setListener maps four gestures to
 * listener callbacks.
 */
package app.livevideo

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.camera2.LiveVideoWrapperConfig
import app.resources2.StringResources

/**
 * Controls visibility, messages, layout and click wiring of the troubleshoot overlay.
 */
class TroubleshootOverlayController(
    rootView: View,
    wrapperConfig: LiveVideoWrapperConfig
) {
    private val binding = TroubleshootOverlayBinding(
        parent = rootView,
        isMVTUComboPlayer = wrapperConfig.isMVTUComboPlayer,
        compact = wrapperConfig.isCompact
    )
    private val behavior: TroubleshootBehavior =
        if (wrapperConfig.isCompact) {
            TroubleshootBehavior.CompactTroubleshootBehavior(binding)
        } else {
            TroubleshootBehavior.FullTroubleshootBehavior(binding)
        }

    init {
        // This is a local value. The property of the same name is declared further down, and
        // property initializers and init blocks run in declaration order, so that property is not
        // yet assigned here.
        val defaultMessageRes = if (wrapperConfig.isDoorbell) {
            StringResources.doorbell_stream_error
        } else {
            StringResources.camera_stream_error
        }

        binding.primaryTexts?.setText(defaultMessageRes)
        binding.secondaryTexts?.setText(wrapperConfig.cameraName)
    }

    /**
     * resetMessage uses this to restore the construction-time error text after setMessage has
     * replaced it.
     */
    private val defaultMessageRes = if (wrapperConfig.isDoorbell) StringResources.doorbell_stream_error else StringResources.camera_stream_error

    /** Wires the overlay's click and long-click callbacks to [listener]. */
    fun setListener(listener: LiveVideoOverlayController.OverlayListener) {
        // The behavior maps its primary view to the binding's secondary button and the other way
        // round. So the binding's secondary button calls onCancelClicked, and its primary button
        // calls onDismissed.
        behavior.primaryView?.setOnClickListener { view -> notifyPrimaryClick(listener, view) }
        behavior.secondaryView?.setOnClickListener { view -> notifySecondaryClick(listener, view) }
        behavior.container?.setOnClickListener { view -> notifyThirdClick(listener, view) }
        // The container handles two gestures. A tap calls onMuteClicked, and a long press calls
        // onRetryClicked.
        behavior.container?.setOnLongClickListener { view -> notifyLongClick(listener, view) }
    }

    /** Collapses both action buttons in the troubleshoot overlay. */
    fun hideButtons() {
        behavior.primaryView?.visibility = View.GONE
        behavior.secondaryView?.visibility = View.GONE
    }

    fun hide() {
        applyVisibility(isVisibleFlag = false)
    }

    fun hideSecondaryButton() {
        behavior.primaryView?.visibility = View.GONE
    }

    fun isVisible(): Boolean {
        return behavior.container?.visibility == View.VISIBLE
    }

    fun resetMessage() {
        binding.primaryTexts?.setText(defaultMessageRes)
    }

    fun setMessage(message: String) {
        binding.primaryTexts?.text = message
    }

    fun show() {
        applyVisibility(isVisibleFlag = true)
    }

    fun showWithOrientation(isVertical: Boolean) {
        applyOrientation(isVertical)
        applyVisibility(isVisibleFlag = true)
    }

    private fun applyWeightLayout(params: LinearLayout.LayoutParams) {
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.weight = 1f
    }

    /**
     * Vertical returns early and leaves the button params untouched, so weights from an earlier
     * horizontal call remain. Horizontal gives each button weight 1, which makes them split the
     * bar's spare width equally. Params that are not LinearLayout params are skipped.
     */
    private fun applyOrientation(isVertical: Boolean) {
        if (isVertical) {
            binding.buttonBar?.orientation = LinearLayout.VERTICAL
            return
        }

        binding.buttonBar?.orientation = LinearLayout.HORIZONTAL

        binding.primaryButton?.layoutParams?.let {
            if (it is LinearLayout.LayoutParams) {
                applyWeightLayout(it)
            }
        }

        binding.secondaryButton?.layoutParams?.let {
            if (it is LinearLayout.LayoutParams) {
                applyWeightLayout(it)
            }
        }
    }

    /**
     * The container and both buttons follow the flag together. The behavior then toggles its own
     * text view: the primary text in full mode, the secondary text in compact mode.
     */
    private fun applyVisibility(isVisibleFlag: Boolean) {
        behavior.container?.visibility = if (isVisibleFlag) View.VISIBLE else View.GONE
        behavior.primaryView?.visibility = if (isVisibleFlag) View.VISIBLE else View.GONE
        behavior.secondaryView?.visibility = if (isVisibleFlag) View.VISIBLE else View.GONE
        behavior.applyVisibility(isVisibleFlag)
    }

    private fun notifyPrimaryClick(listener: LiveVideoOverlayController.OverlayListener, view: View) {
        listener.onCancelClicked()
    }

    private fun notifySecondaryClick(listener: LiveVideoOverlayController.OverlayListener, view: View) {
        listener.onDismissed()
    }

    private fun notifyThirdClick(listener: LiveVideoOverlayController.OverlayListener, view: View) {
        listener.onMuteClicked()
    }

    private fun notifyLongClick(listener: LiveVideoOverlayController.OverlayListener, view: View): Boolean {
        listener.onRetryClicked()
        // Returning true marks the long press as consumed, so the tap handler does not also fire.
        return true
    }

    /**
     * Both variants return the same container and the same swapped button mapping. They differ
     * only in which text view applyVisibility toggles.
     */
    private sealed class TroubleshootBehavior(protected val binding: TroubleshootOverlayBinding) {
        abstract val primaryView: View?
        abstract val secondaryView: View?
        abstract val container: View?

        class FullTroubleshootBehavior(binding: TroubleshootOverlayBinding) : TroubleshootBehavior(binding) {
            override val container: ConstraintLayout?
                get() = binding.container
            override val primaryView: View?
                get() = binding.secondaryButton
            override val secondaryView: View?
                get() = binding.primaryButton

            override fun applyVisibility(isVisible: Boolean) {
                binding.primaryTexts?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }

        class CompactTroubleshootBehavior(binding: TroubleshootOverlayBinding) : TroubleshootBehavior(binding) {
            override val primaryView: View?
                get() = binding.secondaryButton
            override val secondaryView: View?
                get() = binding.primaryButton
            override val container: ConstraintLayout?
                get() = binding.container

            override fun applyVisibility(isVisible: Boolean) {
                binding.secondaryTexts?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }

        abstract fun applyVisibility(isVisible: Boolean)
    }
}
