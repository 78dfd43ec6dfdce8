package app.camera.ui

import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import app.jallenix.wizard.ConnectionMode
import app.jallenix.wizard.DeviceKind
import app.jallenix.wizard.InstallingCameraList
import app.jallenix.wizard.getPrimaryInstallMethod
import installation.InstallationTracker
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.video.InstallingVideoDeviceImpl
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraInstalledFromWeb
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.TorriDexLaunchFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.ConfigureCameraFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.LedTutorialFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PreInstallationStepFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SearchUninstalledEthernetDevicesFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SelectCameraModelFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.WebViewInstallationTutorialFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac.EnterDeviceMacFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.NameVideoDeviceFragment
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Session-scoped navigation helper for the camera installation flow.
 *
 * Manages [InstallingCameraList] instances (one per customer) and provides factory methods
 * for creating installation fragments (launch, model selection, install-mode-specific, naming).
 *
 * The [showFirstStep] flag is set to `true` whenever an install-mode fragment is created and
 * to `false` for BLE installations.
 */
object DraleRoNavigator {
    /** Tag used to fully exit the wizard by popping the backstack to the starting fragment. */
    private var pendingLocation: String? = null

    /** Per-customer [InstallingCameraList] for the wizard. Keyed by customer ID. */
    private val sessions by lazy { SparseArray<InstallingCameraList>() }

    /** Whether the first step fragment should be shown. Set false for BLE installations. */
    var showFirstStep = true
        /**
         * Only this object can change the flag: it is reset to true by every createFragmentForMode
         * call and set false only by the BLE branch.
         */
        private set

    /** Whether the wizard's first step (its toolbar) shows: [showFirstStep]. */
    @JvmStatic
    fun isShowingFirstStep(): Boolean = showFirstStep

    /**
     * Pops the backstack back to [pendingLocation].
     *
     * @param fragmentManager The FragmentManager to pop.
     * @param exitInstallations Whether to clear [pendingLocation] after the pop.
     */
    @JvmStatic
    fun popBackToOriginalLocation(fragmentManager: FragmentManager?, exitInstallations: Boolean) {
        // A null or empty location is only logged. The call below still runs with that same value.
        if (pendingLocation.isNullOrEmpty()) {
            Logger2.logDebug("Original Location is null, popping backstack to previous fragment. Ensure Original Location is non-null to pop further.")
        }

        fragmentManager?.popBackStack(pendingLocation, 0)

        // When false, pendingLocation is kept, so a later call can pop to the same location again.
        if (exitInstallations) {
            pendingLocation = null
        }
    }

    /** Returns the names of all fragments currently on the backstack. */
    private fun getBackStackNames(fragmentManager: FragmentManager): List<String?> {
        // Names keep backstack order from index 0. Unnamed entries appear as null, so the list
        // length always equals getBackStackEntryCount.
        val fragments = mutableListOf<String?>()
        var i = 0
        val entryCount = fragmentManager.getBackStackEntryCount()
        while (i < entryCount) {
            val entry = fragmentManager.getBackStackEntryAt(i)
            fragments.add(entry.name)
            i++
        }
        return fragments
    }

    /**
     * Creates the first installation step fragment for the given [model].
     *
     * If the model has pre-installation steps, shows [PreInstallationStepFragment]; otherwise
     * delegates to [createFragmentForMode] based on the install method.
     */
    @JvmStatic
    fun createInstallationFragment(
        customerId: Int,
        model: InstallableModel,
        videoDeviceTypes: List<Int> = emptyList(),
        isRestartingInstallation: Boolean = false
    ): AlarmFragment {
        // A null step list and an empty one both count as no pre-installation steps.
        if (!model.preInstallationSteps.isNullOrEmpty()) {
            return PreInstallationStepFragment.newInstance(model)
        } else {
            return createFragmentForMode(customerId, model, videoDeviceTypes, isRestartingInstallation)
        }
    }

    /**
     * Creates the install-mode-specific first fragment for [model].
     *
     * - **VPN_MODE**: Shows [WebViewInstallationTutorialFragment].
     * - **BLE_MODE**: Sets [showFirstStep] to `false` and shows [NameVideoDeviceFragment] directly.
     * - **AP_MODE**: Chimes route to [createChimeFragment]; cameras show [LedTutorialFragment].
     */
    @JvmStatic
    fun createFragmentForMode(
        customerId: Int,
        model: InstallableModel,
        videoDeviceTypes: List<Int> = emptyList(),
        isRestartingInstallation: Boolean = false
    ): AlarmFragment {
        // The primary method picks the branch below and is also stored as the current camera's
        // install status.
        val connectionMode = model.getPrimaryInstallMethod()

        // The customer's session, created on first use, is written to before any fragment is
        // built.
        val installingDevice: SharedInstallingCamera = getSession(customerId).getSelectedCamera()
        installingDevice.setInstallableModel(model)
        installingDevice.setInstallStatus(connectionMode)
        // Reset before branching so a false left by an earlier BLE pass cannot carry into a VPN or
        // AP flow.
        showFirstStep = true

        // This when is an expression with no else, so adding a ConnectionMode value without a
        // branch fails to compile.
        return when (connectionMode) {
            // The !! throws NullPointerException if newInstance returns null.
            ConnectionMode.VPN_MODE ->
                WebViewInstallationTutorialFragment.newInstance(model.description, ArrayList(videoDeviceTypes))!!

            ConnectionMode.BLE_MODE -> {
                showFirstStep = false
                val fragment = NameVideoDeviceFragment.newInstance(InstallingVideoDeviceImpl(customerId))

                // The state update runs only when isRestartingInstallation is false.
                if (!isRestartingInstallation) {
                    InstallationTracker.getInstance().installationStep = 9
                }
                fragment
            }

            // Chimes are picked out by group here, then split again by description in
            // createChimeFragment.
            ConnectionMode.AP_MODE ->
                if (model.group == DeviceKind.CHIME) {
                    createChimeFragment(model)
                } else {
                    LedTutorialFragment.newInstance(model)
                }
        }
    }

    /** Creates an [SearchUninstalledEthernetDevicesFragment] and stores [location] as [pendingLocation]. */
    @JvmStatic
    fun createSearchEthernetFragment(location: String, videoDeviceTypes: ArrayList<Int>): AlarmFragment {
        // This overwrites any earlier location. The latest of the three location-taking create
        // calls decides where popBackToOriginalLocation goes.
        pendingLocation = location
        return SearchUninstalledEthernetDevicesFragment.createWithFilter(
            SearchUninstalledEthernetDevicesFragment.FilterType.NO_FILTER, null, videoDeviceTypes
        )
    }

    /** Creates a fragment for selecting or entering the specific uninstalled device. */
    @JvmStatic
    fun createUninstalledDeviceFragment(
        customerId: Int,
        skippedTutorial: Boolean,
        modelName: String,
        videoDeviceTypes: ArrayList<Int>
    ): AlarmFragment {
        val session = getSession(customerId)
        val model = session.getSelectedCamera().getInstallableModel()

        return if (model.group == DeviceKind.CHIME) {
            // The !! throws if the current camera has no installable model.
            EnterDeviceMacFragment.newInstance(model!!, skippedTutorial)
        } else {
            // Non-chime devices are searched by the modelName argument, not by the model stored in
            // the session.
            SearchUninstalledEthernetDevicesFragment.createWithModelName(modelName, skippedTutorial, videoDeviceTypes)
        }
    }

    /**
     * Creates an [ConfigureCameraFragment] and stores [location] as [pendingLocation].
     */
    @JvmStatic
    fun createConfigureCameraFragment(location: String): AlarmFragment {
        pendingLocation = location
        return ConfigureCameraFragment.newInstance()
    }

    /**
     * Creates an [ConfigureCameraFragment] from detected cameras that were installed directly on the Web.
     */
    @JvmStatic
    fun createConfigureCameraFragmentFromWeb(camerasInstalledFromWeb: ArrayList<CameraInstalledFromWeb>): AlarmFragment {
        return ConfigureCameraFragment.newInstanceWithCameras(camerasInstalledFromWeb)
    }

    /**
     * Creates an [SelectCameraModelFragment].
     *
     * @param location The backstack tag for exit-installations.
     */
    @JvmStatic
    fun createSelectCameraModelFragment(location: String, videoDeviceTypes: ArrayList<Int>): AlarmFragment {
        this.pendingLocation = location
        return SelectCameraModelFragment.createWithOptions(videoDeviceTypes)
    }

    /** Gets or creates the [InstallingCameraList] for the given customer. */
    @JvmStatic
    fun getSession(customerId: Int): InstallingCameraList {
        // SparseArray.get returns null for an absent key, so each customer gets exactly one list.
        // Nothing here ever removes an entry.
        var session = sessions.get(customerId)
        if (session == null) {
            session = InstallingCameraList()
            sessions.put(customerId, session)
        }
        return session
    }

    /**
     * Creates a chime fragment. W115C variants use [EnterDeviceMacFragment]; otherwise
     * [LedTutorialFragment].
     */
    private fun createChimeFragment(model: InstallableModel): AlarmFragment {
        var fragment: AlarmFragment
        // This is an exact, case-sensitive match. Every other chime description gets the LED
        // tutorial.
        if (model.description == "W115C") {
            fragment = EnterDeviceMacFragment.newInstance(model)
        } else {
            fragment = LedTutorialFragment.newInstance(model)
        }
        return fragment
    }

    /** Creates a [TorriDexLaunchFragment] for fresh installation. Clears any leftover selected camera. */
    @JvmStatic
    fun createLaunchFragment(customerId: Int, videoDeviceTypes: ArrayList<Int>): TorriDexLaunchFragment {
        val session = getSession(customerId)
        // Clearing first keeps a camera left from an earlier run out of a fresh installation.
        session.clearSelectedCamera()
        return TorriDexLaunchFragment.newInstance(videoDeviceTypes, false)
    }

    /**
     * Creates a [TorriDexLaunchFragment] for recovery/reinstallation of a single camera.
     *
     * Clears the selected camera, then populates it with [recoveryInfo].
     */
    @JvmStatic
    fun createRecoveryLaunchFragment(
        customerId: Int, videoDeviceTypes: ArrayList<Int>,
        recoveryInfo: DoorbellRecoveryInfo
    ): TorriDexLaunchFragment {
        val session = getSession(customerId)
        session.clearSelectedCamera()
        // Recovery info is set only after the clear, so the clear cannot discard it.
        session.getSelectedCamera().setDoorbellRecoveryInfo(recoveryInfo)
        // true marks this launch as recovery. createLaunchFragment passes false.
        return TorriDexLaunchFragment.newInstance(videoDeviceTypes, true)
    }

    /**
     * Pops the backstack to [targetFragmentTag]; nothing is popped when [FragmentManager.b1] returns true.
     */
    @JvmStatic
    fun popBackToTag(fragmentManager: FragmentManager?, targetFragmentTag: String?) {
        // A null fragmentManager makes this check false and the call below a no-op, so nothing
        // happens.
        if (fragmentManager?.isStateSaved == true) {
            return
        }
        fragmentManager?.popBackStack(targetFragmentTag, 0)
    }

    /** Returns the names of all fragments currently on the backstack of [fragmentManager]. */
    fun getBackStackEntryNames(fragmentManager: FragmentManager): List<String?> {
        return getBackStackNames(fragmentManager)
    }
}
