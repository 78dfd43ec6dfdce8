/*
 * Runs the LED verification step of a camera installation. The camera model is read from the
 * fragment arguments in readArguments. The presenter key and the presenter are both built from
 * that model. Start-flow and click events are forwarded to LedTutorialPresenter. The presenter
 * then calls back through LedTutorialView to set the header title and description, load the LED
 * GIF, or move on to the web guide, the camera naming screen or the location screen.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import analytics.Analytics
import app.controller.LoginCommandHandler
import app.image.ImageUrl
import app.screen2.ScreenId
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.LedTutorialFragmentBinding
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.LedTutorialPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.LedTutorialPresenterImpl
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment

class LedTutorialFragment :
    BaseDraleRoFragmentMVP<LoginCommandHandler, LedTutorialView, LedTutorialPresenter>(R.layout.led_tutorial_fragment),
    LedTutorialView {

    private val binding: LedTutorialFragmentBinding by viewBinding(LedTutorialFragmentBinding::bind)

    /**
     * Assigned only in readArguments, and only when the arguments hold an InstallableModel under
     * EXTRA_CAMERA_MODEL. Reading it before then throws UninitializedPropertyAccessException,
     * which is why getPresenterKey and createPresenter depend on that order.
     */
    private lateinit var model: InstallableModel

    override fun finishInstallation() {
        // Only reports the finished installation to analytics. No navigation or UI change happens
        // here.
        Analytics.trackInstallationFinished()
    }

    /**
     * Appends the model description so each model gets its own presenter key. This reads the
     * lateinit model, so it only works after readArguments has assigned it.
     */
    override fun getPresenterKey(): String {
        return super.getPresenterKey() + model.description
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun onStartFlow() {
        // The presenter decides which step comes next. The fragment only triggers the move.
        presenter.goToNextStep()
    }

    /**
     * The presenter receives the model read from the arguments, so this also depends on
     * readArguments having run first.
     */
    override fun createPresenter(): LedTutorialPresenter {
        return LedTutorialPresenterImpl(alarmApplication, SystemGroupStoreDelegate(), SessionManager2(), model)
    }

    override fun showVerifyLedText() {
        binding.ledTutorialTorriDexHeaderView.torriDexHeaderTitle.setText(R.string.camera_installations_verify_led_light)
    }

    override fun showLedDescription(ledDescription: String) {
        binding.ledTutorialTorriDexHeaderView.torriDexHeaderDesc.text = ledDescription
    }

    /**
     * Back handling is left entirely to the base class's consumesBackPress result.
     */
    override fun handleBackPress(): Boolean = consumesBackPress()

    override fun openWebGuide(modelName: String) {
        // The reference guide is opened for the given model name. The add-devices title is passed
        // both as a resource id and as the string resolved from it.
        openFragment(
            EmberWebViewFragment.newInstance(
                ScreenId.VIDEO_LED_REFERENCE_GUIDE,
                modelName,
                R.string.camera_installations_add_devices_title,
                getString(R.string.camera_installations_add_devices_title),
                true,
                false,
            ),
            true,
        )
    }

    override fun showVerifyDeviceMessage() {
        binding.ledTutorialTorriDexHeaderView.torriDexHeaderTitle.setText(R.string.camera_installations_verify_device_on)
    }

    override fun openNameCamera(model: InstallableModel) {
        openFragment(NameCameraFragment.newInstance(model), true)
    }

    override fun openLocationScreen(cameraModel: CameraModel) {
        openFragment(SkybellLocationFragment.newInstance(cameraModel), true)
    }

    override fun showLedGif(url: String) {
        // The GIF is loaded from the URL the presenter supplies straight into the ledGif view,
        // with this fragment passed as the load's source.
        ImageUrl.create(url)
            .asDrawableFrom(this)
            .intoView(binding.ledGif)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the additional LED information element does not navigate directly. It reports
        // onFinishClicked, and the presenter chooses the follow-up.
        binding.additionalLedInformation.setOnClickListener {
            presenter.onFinishClicked()
        }
    }

    override fun readArguments(savedInstanceState: Bundle?) {
        // Only continue with the base setup once the model argument is present
        arguments?.let { BundleCompat.getParcelable(it, "EXTRA_CAMERA_MODEL", InstallableModel::class.java) }?.also {
            model = it
            super.readArguments(savedInstanceState)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(model: InstallableModel): LedTutorialFragment =
            LedTutorialFragment().apply {
                // The model is stored as a Parcelable, so InstallableModel must implement
                // Parcelable for this bundle and the later BundleCompat lookup to work.
                arguments = Bundle().apply {
                    // This key must match the one readArguments looks up.
                    putParcelable("EXTRA_CAMERA_MODEL", model)
                }
            }
    }
}
