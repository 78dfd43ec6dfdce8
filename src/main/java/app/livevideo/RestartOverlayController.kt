/*
 * Drives the restart overlay of a live video view. It wraps the overlay views in
 * LiveVideoOverlayViews and picks a compact or full behavior once, at construction, from
 * isCompact. The public methods set the progress bar's visibility themselves and leave the action
 * and message views to that behavior. As a result, show() displays only the progress bar, while
 * hideAndShowControls() swaps the progress bar for the controls. Clicks on the action view reach a
 * listener only once setListener has been called.
 */
package app.livevideo

import android.view.View

class RestartOverlayController(rootView: View, isCompact: Boolean, isMVTUComboPlayer: Boolean, cameraName: String) {
    private val overlayBinding = LiveVideoOverlayViews(rootView, isCompact, isMVTUComboPlayer)
    /**
     * This is chosen once, so isCompact cannot change later. Only the compact variant writes
     * cameraName into the message view.
     */
    private val behavior: RestartOverlayBehavior =
        if (isCompact) {
            RestartOverlayBehavior.CompactRestartBehavior(overlayBinding, cameraName)
        } else {
            RestartOverlayBehavior.FullRestartBehavior(overlayBinding)
        }

    fun setListener(listener: LiveVideoOverlayController.OverlayListener) {
        behavior.setClickListener(listener)
    }

    fun hide() {
        overlayBinding.progressBar?.setVisibility(View.GONE)
        behavior.hideControls()
    }

    /**
     * This reads the message view alone, so it reports true only after showControls. It returns
     * false when that view is absent, because null never equals VISIBLE.
     */
    fun isVisible(): Boolean = overlayBinding.messageView?.visibility == View.VISIBLE

    fun show() {
        overlayBinding.progressBar?.setVisibility(View.VISIBLE)
        behavior.hideControls()
    }

    fun dismiss() {
        overlayBinding.progressBar?.setVisibility(View.GONE)
        behavior.hideControls()
    }

    fun hideAndShowControls() {
        overlayBinding.progressBar?.setVisibility(View.GONE)
        behavior.showControls()
    }

    /**
     * Both variants share the same hide and show logic for the action and message views. They
     * differ only in their initial text.
     */
    private sealed class RestartOverlayBehavior(protected val binding: LiveVideoOverlayViews) {
        abstract fun setClickListener(listener: LiveVideoOverlayController.OverlayListener)

        fun hideControls() {
            binding.actionView?.visibility = View.GONE
            binding.messageView?.visibility = View.GONE
        }

        fun showControls() {
            binding.actionView?.visibility = View.VISIBLE
            binding.messageView?.visibility = View.VISIBLE
        }

        class FullRestartBehavior(binding: LiveVideoOverlayViews) : RestartOverlayBehavior(binding) {
            override fun setClickListener(listener: LiveVideoOverlayController.OverlayListener) {
                binding.actionView?.setOnClickListener { view -> dispatchClick(listener, view) }
            }

            private fun dispatchClick(
                listener: LiveVideoOverlayController.OverlayListener,
                view: View
            ) {
                listener.onCloseClicked()
            }
        }

        class CompactRestartBehavior(binding: LiveVideoOverlayViews, cameraName: String) : RestartOverlayBehavior(binding) {
            init {
                // The name is written once when the controller is built. If the message view is
                // absent, no text is set.
                binding.messageView?.text = cameraName
            }

            override fun setClickListener(listener: LiveVideoOverlayController.OverlayListener) {
                binding.actionView?.setOnClickListener { view -> dispatchClick(listener, view) }
            }

            private fun dispatchClick(
                listener: LiveVideoOverlayController.OverlayListener,
                view: View
            ) {
                listener.onCloseClicked()
            }
        }
    }
}
