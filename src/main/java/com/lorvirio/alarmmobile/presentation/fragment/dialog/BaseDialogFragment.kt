/*
 * Builds the shared device dialog layout: a header with an optional title and glyph, the subclass
 * content from inflateContent, and an optional close button, all inside the inflated
 * DeviceDialogBinding. Header clicks and the glyph's accessibility action both end in
 * dismissOnAction, which sends result 4, while the close button sends result 3. After the
 * superclass creates the dialog, onCreateDialog sets the window background and, when there is a
 * title, clears the backgrounds of the content container and all its ancestors.
 */
package com.lorvirio.alarmmobile.presentation.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.setCustomAccessibilityActions
import databinding.DeviceDialogBinding
import featureflags.DelegatingFeatureFlags
import resources.R

abstract class BaseDialogFragment : AlarmDialogFragmentNew() {

    public override fun createCustomView(args: Bundle): View {
        val binding = DeviceDialogBinding.inflate(layoutInflater)

        val title = binding.header.deviceDialogTitle
        val headerLayout = binding.header.deviceDialogHeaderLayout

        // A title id of 0 means no title, so the whole header layout is hidden, which also hides
        // the glyph and its click target.
        if (getTitleResId() != 0) {
            title.setText(getTitleResId())
        } else {
            headerLayout.visibility = View.GONE
        }

        val headerGlyph = binding.header.deviceDialogHeaderGlyph
        headerGlyph.visibility = if (isHeaderGlyphVisible()) View.VISIBLE else View.GONE

        if (isHeaderClickable()) {
            headerLayout.setOnClickListener { dismissOnAction() }
        }

        // The glyph's accessibility click action does the same as a header click, and its
        // description is formatted from the title text set above.
        headerGlyph.setCustomAccessibilityActions(
            clickDescription = resources.getString(
                R.string.open_full_list_of_options_and_actions,
                title.text
            ),
            clickAction = { _, _, _ ->
                dismissOnAction()
            },
            null,
            null,
            false,
            false
        )

        val contentContainer = binding.dialogFragmentContainer
        contentContainer.addView(inflateContent(contentContainer))

        // Inflated with attachToRoot false so the close view is added exactly once, after the
        // content, as the container's last child.
        if (shouldShowCloseButton()) {
            val closeView = layoutInflater.inflate(getCloseButtonResId(), contentContainer, false)
            closeView.setOnClickListener { dismissOnClose() }
            contentContainer.addView(closeView)
        }

        return binding.root
    }

    /**
     * Returns 0 when the flag is off, and the default shouldShowCloseButton checks the same flag,
     * so 0 is then never inflated.
     */
    private fun getCloseButtonResId() = if (DelegatingFeatureFlags.isRequired()) R.layout.adt_dialog_close_button else 0

    private fun dismissOnClose() {
        sendResultAndDismiss(3)
    }

    /**
     * Determines whether the content of this [BaseDialogFragment]'s header is wants to accept action
     * events.
     */
    protected open fun isHeaderClickable() = true

    /**
     * Determines whether this [BaseDialogFragment] has a title; if so, the dialog container and its
     * parents get a transparent background.
     */
    protected open fun hasTitle() = getTitleResId() != 0

    /**
     * Returns the title resource of this [BaseDialogFragment]'s header
     */
    protected abstract fun getTitleResId(): Int

    /**
     * Inflates the [ViewGroup] containing this [BaseDialogFragment]'s main content.
     */
    protected abstract fun inflateContent(parent: ViewGroup): View

    /**
     * Reads the value stored by createArgs, or null when the key is absent; AlarmMVPDialogFragment
     * overrides this to return null.
     */
    open fun getViewMetricLocation(): String? =
        arguments?.getString("view_metric_location", null)

    /**
     * Called when this [BaseDialogFragment] header has been clicked.
     */
    protected open fun dismissOnAction() {
        sendResultAndDismiss(4)
    }

    protected open fun shouldShowCloseButton() = DelegatingFeatureFlags.isRequired()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setBackgroundDrawableResource(R.color.device_dialog_header_background_color)

        if (hasTitle()) {
            // The custom view must contain dialog_fragment_container at this point, otherwise the
            // !! throws a NullPointerException.
            val dialogFragmentContainer = dialog.findViewById<View>(R.id.dialog_fragment_container)!!
            dialogFragmentContainer.setBackgroundResource(android.R.color.transparent)
            setParentBackground(container = dialogFragmentContainer, color = android.R.color.transparent)
        }
        return dialog
    }

    /**
     * Applies [color] as background to every ancestor of [container].
     */
    private fun setParentBackground(container: View, color: Int) {
        // Recursion ends at the first parent that is not a ViewGroup, which lies above the
        // window's decor view, so every ViewGroup ancestor gets the color.
        val parent = container.parent as? ViewGroup ?: return

        parent.setBackgroundResource(color)
        setParentBackground(container = parent, color = color)
    }

    /**
     * Defaults to visible both when arguments are null and when the key is missing.
     */
    protected open fun isHeaderGlyphVisible(): Boolean = arguments?.getBoolean("header_glyph", true) ?: true

    companion object {

        /**
         * Builds the arguments of a device dialog.
         */
        @JvmStatic
        protected fun createArgs(deviceId: Int, targetFragment: String?, requestCode: Int, viewMetricLocation: String?): Bundle {
            val bundle = Bundle()
            val extraBundle = Bundle()

            extraBundle.putInt("EXTRA_DEVICE_ID", deviceId)

            // The device id goes both at the top level and inside extra_args, and tag holds the
            // target fragment name.
            bundle.putBoolean("cancelable", true)
            bundle.putBoolean("custom_view", true)
            bundle.putInt("EXTRA_DEVICE_ID", deviceId)
            bundle.putInt("request_code", requestCode)
            bundle.putString("tag", targetFragment)
            bundle.putBundle("extra_args", extraBundle)
            bundle.putString("view_metric_location", viewMetricLocation)

            return bundle
        }
    }
}
