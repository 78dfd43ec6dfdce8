package com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import app.jallenix.wizard.InputTextDetails
import app.resources2.R
import app.ui.binding2.DeviceNameBinding2
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.NameDevicePresenter

/**
 * The installation step where the user names the device being installed. Each edit of the name
 * goes through the presenter's validator (which may cut it short); the validator's events come
 * back as the calls of [NameDeviceView]: the name's length, its error message, and whether the
 * name is accepted, which enables the next button. The next button saves the name, and the
 * subclass's presenter moves the flow on.
 */
abstract class NameDeviceFragment : BaseInstallationFragmentV2MVP<NameDevicePresenter>(), NameDeviceView {

    private var binding: DeviceNameBinding2? = null

    abstract override fun createPresenter(): NameDevicePresenter

    override fun getLayoutResource(): Int = R.layout.device_name_fragment

    /**
     * Whether the user may go on before a name is accepted; the next button starts enabled then.
     */
    open fun isStepSkippable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DeviceNameBinding2.bind(view)
        configureViews()
    }

    /**
     * Shows the device's model and sets up the name field and the next button. It only sets
     * values and listeners, so running it again leaves the same state.
     */
    protected fun configureViews() {
        val views = binding ?: return
        views.modelName.text = currentlySelectedDevice?.getModelName().orEmpty()
        views.loadingIcon.visibility = View.GONE
        views.nameDeviceGroup.visibility = View.VISIBLE
        views.errorMessage.visibility = View.GONE
        views.nextButton.isEnabled = isStepSkippable()
        views.nameInput.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            currentPresenter?.formatNameDiff(
                InputTextDetails(source, start, end),
                InputTextDetails(dest, dstart, dend)
            )
        })
        views.nextButton.setOnClickListener {
            currentPresenter?.saveDeviceName(views.nameInput.text?.toString().orEmpty())
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun dismissError() {
        binding?.errorMessage?.visibility = View.GONE
    }

    override fun showErrorMessage(errorMessage: String) {
        binding?.errorMessage?.apply {
            text = errorMessage
            visibility = View.VISIBLE
        }
    }

    /**
     * Pulses the length counter when the name has reached its longest allowed length.
     */
    override fun playZoomAnimation() {
        binding?.nameLength?.apply {
            animate().scaleX(1.2f).scaleY(1.2f).setDuration(ZOOM_DURATION_MS).withEndAction {
                animate().scaleX(1f).scaleY(1f).setDuration(ZOOM_DURATION_MS).start()
            }.start()
        }
    }

    /**
     * Shows the length of the name typed so far.
     */
    override fun setMaxLength(maxLength: Int) {
        binding?.nameLength?.text = maxLength.toString()
    }

    override fun onNameAccepted() {
        binding?.nextButton?.isEnabled = true
    }

    /**
     * The name is not accepted (yet): the next button waits for a valid one.
     */
    override fun clearInput() {
        binding?.nextButton?.isEnabled = false
    }

    private companion object {
        const val ZOOM_DURATION_MS = 150L
    }
}
