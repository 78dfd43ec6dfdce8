/*
 * Acts as an invisible entry point into the video-device installation flow. It inflates an empty
 * layout, builds TorriDexLaunchPresenterImpl from the launch arguments, and lets the presenter
 * choose which screen to open through the TorriDexLaunchView methods. The three factories store
 * device types, the skip flag, an optional caller tag, and either a web camera list or a model
 * name in the one bundle that createPresenter reads. onResume hands the shared
 * installingCameraList to the presenter. When the flow ends, finishWithInstalledCameras reports
 * every session camera back to the caller as a fragment result and closes this fragment.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.camera.actions.DraleRoModelsClient
import app.camera.ui.DraleRoNavigator
import app.jallenix.TorriDexLaunchParams
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.TorriDexResult
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraInstalledFromWeb
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.TorriDexLaunchPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.TorriDexLaunchPresenterImpl

/**
 * Used to launch into video installs flow
 */
class TorriDexLaunchFragment : BaseDraleRoFragmentMVP<DraleRoModelsClient, TorriDexLaunchView, TorriDexLaunchPresenter>(), TorriDexLaunchView {

    companion object {
        /*
        Constants
        */
        const val EXTRA_MODEL_NAME = "EXTRA_MODEL_NAME"
        const val EXTRA_VIDEO_DEVICE_TYPES = "EXTRA_VIDEO_DEVICE_TYPES"
        /**
         * Filled only by newInstanceForCameras. createPresenter reads it back with BundleCompat
         * and falls back to an empty list when it is absent.
         */
        const val EXTRA_CAMERAS_INSTALLED_FROM_WEB = "EXTRA_CAMERAS_INSTALLED_FROM_WEB"

        /**
         * Private keys, written only by newInstance.
         */
        private const val EXTRA_SKIP_PENDING_CAMERAS = "EXTRA_SKIP_PENDING_CAMERAS"
        private const val EXTRA_ORIGINAL_LOCATION = "EXTRA_ORIGINAL_LOCATION"

        /**
         * Stores the arguments that createPresenter reads back. A null originalFragmentTag is
         * stored as is, so getListenerTag falls back to the base tag. Unlike the two factories
         * below, this does not call removePresenter.
         */
        @JvmStatic
        fun newInstance(
                videoDeviceTypes: ArrayList<Int> = arrayListOf(),
                skipPendingCameras: Boolean,
                originalFragmentTag: String? = null
        ): TorriDexLaunchFragment {
            return TorriDexLaunchFragment().apply {
                Bundle().apply {
                    putIntegerArrayList(EXTRA_VIDEO_DEVICE_TYPES, videoDeviceTypes)
                    putBoolean(EXTRA_SKIP_PENDING_CAMERAS, skipPendingCameras)
                    putString(EXTRA_ORIGINAL_LOCATION, originalFragmentTag)
                }.also { arguments = it }
            }
        }

        /**
         * The web camera list is added to the bundle from newInstance before removePresenter runs, so
         * it is present by then. skipPendingCameras is always true on this path.
         */
        fun newInstanceForCameras(camerasInstalledFromWeb: ArrayList<CameraInstalledFromWeb>) = newInstance(skipPendingCameras = true).apply {
            arguments?.putParcelableArrayList(EXTRA_CAMERAS_INSTALLED_FROM_WEB, camerasInstalledFromWeb)
        }.also { it.removePresenter() }

        /**
         * Same order as newInstanceForCameras: the model name goes into the existing arguments
         * first, then removePresenter runs.
         */
        fun newInstanceForModel(modelName: String) = newInstance(skipPendingCameras = true).apply {
            arguments?.putString(EXTRA_MODEL_NAME, modelName)
        }.also { it.removePresenter() }
    }

    /**************************************************************
     * FragmentMVP
     **************************************************************/
    override fun getListenerTag(): String {
        // Returns the caller's tag stored by newInstance, or the base tag when none was stored.
        return arguments?.getString(EXTRA_ORIGINAL_LOCATION)
                ?: super.getListenerTag()
    }

    override fun registersWithActivity(): Boolean {
        return false
    }

    override fun createPresenter(): TorriDexLaunchPresenterImpl {
        val bundle = arguments
        // Every argument has a fallback, so a fragment built without arguments still gets a
        // presenter: no device types, the skip flag false, an empty model name and an empty web
        // camera list.
        val videoDeviceTypes: ArrayList<Int> = bundle?.getIntegerArrayList(EXTRA_VIDEO_DEVICE_TYPES) ?: arrayListOf()
        val skipPendingCameras = arguments?.getBoolean(EXTRA_SKIP_PENDING_CAMERAS) ?: false
        val modelName: String = arguments?.getString(EXTRA_MODEL_NAME) ?: ""
        val camerasInstalledFromWeb: ArrayList<CameraInstalledFromWeb> = arguments?.let {
            BundleCompat.getParcelableArrayList(it, EXTRA_CAMERAS_INSTALLED_FROM_WEB, CameraInstalledFromWeb::class.java)
        } ?: arrayListOf()
        return TorriDexLaunchPresenterImpl(
            TorriDexLaunchParams(
                alarmApplication,
                SystemGroupStoreDelegate(),
                SessionManager2(),
                videoDeviceTypes,
                skipPendingCameras,
                modelName,
                camerasInstalledFromWeb
        ))
    }

    /**
     * The fragment shows no UI of its own; it inflates an empty layout and only routes to other
     * screens.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(LayoutIds.empty_launch_fragment, container, false)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the presenter is handed the list again each
        // time.
        presenter.attachDraleRoHelper(installingCameraList)
    }

    /**************************************************************
     * LaunchView
     **************************************************************/
    override fun showSetupForDeviceTypes(videoDeviceTypes: ArrayList<Int>) {
        // The device-type routes pass this fragment's listenerTag and the presenter's type list to
        // the navigator's factory.
        DraleRoNavigator.createSelectCameraModelFragment(listenerTag, videoDeviceTypes).let {
            openFragment(it, true)
        }
    }

    override fun showInstallationForDeviceTypes(videoDeviceTypes: ArrayList<Int>) {
        DraleRoNavigator.createSearchEthernetFragment(listenerTag, videoDeviceTypes).let {
            openFragment(it, true)
        }
    }

    override fun showDefaultInstallation() {
        DraleRoNavigator.createConfigureCameraFragment(listenerTag).let {
            openFragment(it, true)
        }
    }

    override fun showCameraModelInstallation(cameraModel: CameraModel) {
        // Model-specific installation passes customerId and an empty list as the third argument.
        DraleRoNavigator.createInstallationFragment(customerId, cameraModel, arrayListOf()).let {
            openFragment(it, true)
        }
    }

    override fun showInstalledFromWeb(installedCameras: ArrayList<CameraInstalledFromWeb>){
        DraleRoNavigator.createConfigureCameraFragmentFromWeb(installedCameras).let {
            openFragment(it, true)
        }
    }

    override fun showErrorMessage(errorString: String) {
        // Errors are not shown here. They are carried to SelectCameraModelFragment as its
        // errorMessage, and the no-permission case below does the same with a fixed string
        // resource.
        openFragment(SelectCameraModelFragment.createWithOptions(errorMessage = errorString), true)
    }

    override fun showNoPermissionMessage() {
        val message = getString(StringResources.video_install_wizard_no_permission)
        openFragment(SelectCameraModelFragment.createWithOptions(errorMessage = message), true)
    }

    override fun finishWithInstalledCameras() {
        Logger2.logVerbose("Leaving Camera Installations")
        // The activity host is told first; the summary is then read from the customer's navigator
        // session.
        activityHost.onTorriDexFinished()
        val cameras: List<SharedInstallingCamera> = DraleRoNavigator.getSession(customerId).cameras
        // Copies each session camera's name, id and installing flag in order. Two session cameras
        // give a two-entry result, and none gives an empty one.
        val installingCameraSummary = ArrayList<TorriDexResult.Camera>(cameras.size)
        for (camera in cameras) {
            installingCameraSummary.add(TorriDexResult.Camera(
                camera.deviceName,
                camera.cameraId,
                camera.isInstalling
            ))
        }

        // The caller must listen on the request key TorriDexLaunchFragmentResult and read the
        // TorriDexResult under EXTRA_RESULT. The result is set before finishFragment runs.
        setFragmentResult("TorriDexLaunchFragmentResult", bundleOf(
                "EXTRA_RESULT" to TorriDexResult(installingCameraSummary)
        ))
        finishFragment()
    }
}
