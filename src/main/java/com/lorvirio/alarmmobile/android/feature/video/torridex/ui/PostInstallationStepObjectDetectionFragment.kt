/*
 * Builds the object detection step of the post-install camera flow, a screen with a header and a
 * button that asks the presenter to add a recording rule. The presenter is made from the camera
 * and position that newInstance stores in the arguments, and it calls back showWebView or
 * showRecordingRuleWarning. The warning sheet is opened with request code 10022. onActivityResult
 * reacts only to that same code: result 0 moves on to the next step and result 1 repeats the
 * add-rule request.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ui.binding2.ObjectDetectionBinding
import app.controller.LoginCommandHandler
import app.jallenix.wizard.VideoDeviceWebViewInfo
import app.screen2.ScreenId
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.menu.FragmentResultRouter
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepObjectDetectionPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepObjectDetectionPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.recordingrulewarning.RecordingRuleWarningActionSheetPresenter
import androidx.core.os.BundleCompat

class PostInstallationStepObjectDetectionFragment :
    BasePostInstallationStepFragment<LoginCommandHandler, PostInstallationStepObjectDetectionView, PostInstallationStepObjectDetectionPresenter>(
        LayoutIds.post_installation_step_object_detection
    ),
    PostInstallationStepObjectDetectionView {

    /**
     * Built by ObjectDetectionBinding::bind over the layout passed to the base constructor; in
     * this class it is read only in onViewCreated.
     */
    private val viewBinding by viewBinding(ObjectDetectionBinding::bind)

    companion object {
        // The camera may be null here. Both values go under the same keys that createPresenter
        // reads back, so the key strings must stay in step.
        fun newInstance(
            camera: SharedInstallingCamera?,
            position: Int
        ): PostInstallationStepObjectDetectionFragment {
            val fragment = PostInstallationStepObjectDetectionFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("EXTRA_CAMERA", camera)
                putInt("EXTRA_POSITION", position)
            }
            return fragment
        }
    }

    /**
     * Returns null only when the fragment has no arguments, as when it is created without
     * newInstance. A missing position reads as 0, and a missing camera reaches the presenter as
     * null.
     */
    override fun createPresenter(): PostInstallationStepObjectDetectionPresenterImpl? {
        val bundle = arguments

        if (bundle != null) {
            return PostInstallationStepObjectDetectionPresenterImpl(
                alarmApplication,
                SystemGroupStoreDelegate(),
                SessionManager2(),
                BundleCompat.getParcelable(bundle, "EXTRA_CAMERA", SharedInstallingCamera::class.java),
                bundle.getInt("EXTRA_POSITION")
            )
        } else {
            return null
        }
    }

    /**
     * Calls super before setting the header texts and the button listener. A tap on the button
     * goes to the presenter's onAddRuleClicked, the same call that result code 1 makes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.header.apply {
            title.setText(StringResources.post_installation_obj_detection_title)
            desc.setText(StringResources.post_installation_obj_detection_description)
        }
        viewBinding.createScheduleButton.setOnClickListener { presenter.onAddRuleClicked() }
    }

    override fun showRecordingRuleWarning() {
        val presenter = RecordingRuleWarningActionSheetPresenter(alarmApplication)
        // This 10022 is the only request code onActivityResult handles, so changing one means
        // changing the other.
        FragmentResultRouter(alarmApplication, listenerTag, 10022)
            .createDialog(presenter)
            .also { showDialog(it) }
    }

    override fun showWebView(
        webViewType: ScreenId,
        camera: SharedInstallingCamera,
        position: Int
    ) {
        // The web view gets the camera's device id (as EmberWebViewStep builds it), the recording
        // schedules configure title and the "newCamera=1" value.
        val info = VideoDeviceWebViewInfo(
            webViewType,
            "${camera.stateCode}-${camera.installStep}",
            StringResources.recording_schedules_configure,
            "newCamera=1"
        )

        // The camera and position this step received are handed on unchanged to the web view step.
        this.openFragment(
            PostInstallationEmberWebViewFragment.newInstance(
                info,
                camera,
                position
            ),
            true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to super, and any result code other than 0 or 1 is ignored.
        if (requestCode == 10022) when(resultCode) {
            0    -> presenter.onNextClicked()
            1    -> presenter.onAddRuleClicked()
        }
    }
}
