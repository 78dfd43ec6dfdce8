/*
 * Lets the user choose whether a Skybell camera being installed points to staging or to
 * production, then opens the camera-naming screen. The camera model arrives as a parcelable
 * argument and goes to the presenter. Each button reports its choice to the presenter.
 * openNameCamera is the view callback that carries the model and the chosen flag on to
 * NameCameraFragment.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SkybellLocationPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SkybellLocationPresenterImpl
import app.controller.LoginCommandHandler
import databinding.SkybellInstallationLocationPageBinding
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.fragmentViewBinding

@StabilityInferred(parameters = 0)
class SkybellLocationFragment : BaseDraleRoFragmentMVP<LoginCommandHandler, SkybellLocationView, SkybellLocationPresenter>(LayoutIds.skybell_installation_location_page), SkybellLocationView {

    override fun getTitleId() = StringResources.choose_install_location

    private val skybellLocationLayoutBinding by fragmentViewBinding(SkybellInstallationLocationPageBinding::bind)

    /**
     * Reads the model with BundleCompat, which handles the platform's changed getParcelable
     * signature; a missing bundle or entry falls back to a default CameraModel, so the presenter
     * always gets one.
     */
    override fun createPresenter(): SkybellLocationPresenter =
        SkybellLocationPresenterImpl(
            alarmApplication,
            arguments?.let { BundleCompat.getParcelable(it, "EXTRA_CAMERA_MODEL", CameraModel::class.java) } ?: CameraModel(),
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        skybellLocationLayoutBinding.apply {
            // The production button sends false and the staging button sends true.
            productionButton.setOnClickListener { onNoStagingClicked(it) }
            stagingButton.setOnClickListener { onStagingClicked(it) }
        }
    }

    override fun openNameCamera(cameraModel: CameraModel, pointToStaging: Boolean) {
        val fragment = NameCameraFragment.createForStaging(
            cameraModel,
            pointToStaging,
        )
        openFragment(fragment, true)
    }

    private fun onStagingClicked(view: View) {
        presenter.pointToStaging(true)
    }

    private fun onNoStagingClicked(view: View) {
        presenter.pointToStaging(false)
    }

    companion object {
        /**
         * The key must match the one createPresenter reads, or the fragment falls back to a
         * default model.
         */
        fun newInstance(cameraModel: CameraModel) =
            SkybellLocationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_CAMERA_MODEL", cameraModel)
                }
            }
    }
}
