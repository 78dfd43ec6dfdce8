/*
 * Shows the solar panel post-installation step and sends its button taps to a presenter. The
 * camera and page position go into the fragment arguments in newInstance, and createPresenter
 * reads them back under the same keys. Once the presenter exists, the yes/no buttons and the
 * instruction retry action call it. Until then they do nothing.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import app.camera.actions.SolarPanelStatusService
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.camera.ui.bindSolarPanelInstructions
import app.camera.ui.bindYesNoButtons
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepSolarPanelPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepSolarPanelPresenterImpl
import app.ui.binding2.SolarPanelBinding
import app.resources2.LayoutIds
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate
import app.ui.fragmentViewBinding

class PostInstallationStepSolarPanelFragment :
    BasePostInstallationStepFragment<SolarPanelStatusService, PostInstallationStepSolarPanelView, PostInstallationStepSolarPanelPresenter>(LayoutIds.solar_panel_post_install_step),
    PostInstallationStepSolarPanelView {

    /**
     * The delegate binds SolarPanelBinding to this fragment's view, and `binding` reads through
     * it, so use it only while the view exists.
     */
    private val bindingDelegate = fragmentViewBinding(SolarPanelBinding::bind)
    private val binding by bindingDelegate

    companion object Factory {
        /**
         * The camera may be null and is stored as given. The keys here must match the ones
         * createPresenter reads.
         */
        fun newInstance(camera: SharedInstallingCamera?, position: Int): PostInstallationStepSolarPanelFragment {
            return PostInstallationStepSolarPanelFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_CAMERA", camera)
                    putInt("EXTRA_POSITION", position)
                }
            }
        }
    }

    override fun setupActions() {
        // The first lambda handles the confirm answer and the second the recheck answer. Safe
        // calls mean a tap is dropped while there is no presenter.
        binding.bindYesNoButtons(
            { presenter?.onConfirmClicked() },
            { presenter?.onRecheckClicked() },
        )
    }

    override fun setupContent() {
        // Resources are passed in so the instructions can be built from strings. The lambda sends
        // a retry to the presenter.
        binding.bindSolarPanelInstructions(
            resources,
            { presenter?.onSolarPanelRetry() },
        )
    }

    override fun createPresenter(): PostInstallationStepSolarPanelPresenter? {
        // If there are no arguments, no presenter is created and every button callback becomes a
        // no-op.
        val bundle = arguments ?: return null

        // The camera is null if it was stored as null or is missing. The position defaults to 0
        // when the key is absent.
        return PostInstallationStepSolarPanelPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            BundleCompat.getParcelable(bundle, "EXTRA_CAMERA", SharedInstallingCamera::class.java),
            bundle.getInt("EXTRA_POSITION"),
        )
    }
}
