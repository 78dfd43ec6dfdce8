/*
 * Shows the peek-in step of the post-install camera flow: a header, a camera card, a live view of
 * the new camera, and a request-signal panel showing its signal strength. The presenter, built
 * from the camera and position in the arguments, drives the screen through the setters and
 * showLiveCamera. showLiveCamera adds a live camera fragment as a child under the tag
 * "peek_in_fragment". The view binding exists only between onCreateView and onDestroyView, so
 * every setter goes through it with safe calls and does nothing while no view exists. Permission
 * results are passed on to the live camera child.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.jallenix.TorriDexView
import app.ui.binding2.PeekInBinding
import app.resources2.StringResources
import app.resources2.ViewIds
import app.util2.BundleUtils
import app.animation.resize.ViewFader
import app.obvilia.SignalStrengthPresenter
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.image.ImageUrl
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepPeekInPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepPeekInPresenterImpl
import com.lorvirio.alarmmobile.android.fragment.LiveCameraFragment
import signal.SignalStrengthState
import androidx.core.os.BundleCompat

class PostInstallationStepPeekInFragment :
    BasePostInstallationStepFragment<TorriDexView, PostInstallationStepPeekInView, PostInstallationStepPeekInPresenter>(),
    PostInstallationStepPeekInView {

    /**
     * Late-initialised in onViewCreated. Both signal strength setters read it, so they must not
     * run before that point.
     */
    private lateinit var pulseAnimation: ViewFader

    /**
     * Cleared in onDestroyView; showLiveCamera then takes the live camera fragment again from the
     * child fragment manager.
     */
    private var liveCameraFragment: LiveCameraFragment? = null

    /**
     * One renderer serves both signal strength setters; it is built once in SIGNAL_STRENGTH mode
     * and is never replaced in this class.
     */
    private var signalStrengthRenderer =
        SignalStrengthPresenter(SignalStrengthPresenter.SignalStrengthMode.SIGNAL_STRENGTH)

    /**
     * Non-null only from onCreateView to onDestroyView, hence the safe calls everywhere below.
     */
    private var binding: PeekInBinding? = null

    companion object {
        /**
         * The camera is non-null here. createPresenter and getPresenterKey both read it back under
         * "EXTRA_CAMERA".
         */
        fun newInstance(
            camera: SharedInstallingCamera,
            position: Int
        ): PostInstallationStepPeekInFragment {
            val fragment = PostInstallationStepPeekInFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("EXTRA_CAMERA", camera)
                putInt("EXTRA_POSITION", position)
            }

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.header?.title?.text =
            getString(StringResources.camera_installations_place_camera)

        // Hide the parts of the camera item card that are not used here
        binding?.peekInCameraItem?.let {
            it.root.elevation = 0.0f
            it.cardTitle.visibility = View.GONE
            it.cardIcon.visibility = View.GONE
            it.cardFooter.visibility = View.GONE
            it.cardSubtitle.visibility = View.GONE
            it.cardDescription.visibility = View.GONE
        }

        // The request-signal button calls onRetryClicked, and setNextButtonEnabled toggles this
        // same button.
        binding?.peekInRequestSignal?.requestSignalStrengthButton?.setOnClickListener {
            presenter?.onRetryClicked()
        }
        pulseAnimation = ViewFader(binding?.peekInRequestSignal?.signalStrengthIcon)

        // Called last so that pulseAnimation is already set
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Sets both isEnabled and isClickable on the request-signal button, so a disabled button takes
     * no taps.
     */
    override fun setNextButtonEnabled(isEnabled: Boolean) {
        binding?.peekInRequestSignal?.requestSignalStrengthButton?.also {
            it.isEnabled = isEnabled
            it.isClickable = isEnabled
        }
    }

    /**
     * The name goes into two views of the card, nameText and nameLabel.
     */
    override fun setCameraName(cameraName: String) {
        binding?.peekInCameraItem?.nameText?.text = cameraName
        binding?.peekInCameraItem?.nameLabel?.text = cameraName
    }

    /**
     * The camera's description goes to the camera card's description view, which onViewCreated
     * leaves hidden.
     */
    override fun setDescription(description: String) {
        binding?.peekInCameraItem?.cardDescription?.text = description
    }

    override fun loadCameraImage(imageUrl: String) {
        // When the view is gone, the image load is skipped rather than started.
        binding?.peekInCameraItem?.image?.let {
            ImageUrl.createWithCache(imageUrl, true)
                .asDrawableFrom(this)
                .intoView(it)
        }
    }

    /**
     * The three header setters write the same description view, so whichever one the presenter
     * calls last wins.
     */
    override fun setSingleStepHeader() {
        binding?.header?.desc?.text =
            getString(StringResources.post_installation_single_step_camera_header)
    }

    override fun setMultiStepHeader() {
        binding?.header?.desc?.text =
            getString(StringResources.post_installation_multi_step_camera_header)
    }

    override fun setDoorbellHeader() {
        binding?.header?.desc?.text =
            getString(StringResources.post_installation_doorbell_camera_header)
    }

    /**
     * macAddress is used only when no live camera fragment exists yet, either held or found by
     * tag. A later call with another address keeps showing the first camera.
     */
    override fun showLiveCamera(macAddress: String) {
        val fragmentManager = childFragmentManager

        // The live camera fragment is created only once; later calls reuse it
        liveCameraFragment = liveCameraFragment
            ?: fragmentManager.findFragmentByTag("peek_in_fragment") as? LiveCameraFragment
        if (liveCameraFragment == null) {
            // The bundle holds the MAC under "MAC_ADDRESS" and names this screen as SOURCE, using
            // the same string that serves as the fragment tag.
            val extras = BundleUtils.createStringBundle("MAC_ADDRESS", macAddress).apply {
                putString("SOURCE", "peek_in_fragment")
                putBoolean("HIDE_CLOSE_BUTTON", true)
                putBoolean("LIMIT_TO_ONE_CAMERA", true)
                putBoolean("EXTRA_INCLUDE_DOORBELL_CAMS", true)
            }

            liveCameraFragment =
                PostInstallationPeekInFullscreenLiveCameraFragment.newInstance(extras)
        }

        // Attach the live camera fragment unless it is already added
        liveCameraFragment?.let { fragment ->
            if (!fragment.isAdded()) {
                // commitNow applies the add at once, so isAdded is true when this method returns,
                // and a repeat call does not add the fragment twice.
                fragmentManager.beginTransaction()
                    .add(ViewIds.peek_in_camera_view, fragment, "peek_in_fragment")
                    .commitNow()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is ignored. The root of the freshly inflated binding is
        // returned instead, not attached to the container.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = PeekInBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping both references means nothing here keeps the destroyed views alive, and the
        // next showLiveCamera takes the fragment from the child fragment manager.
        liveCameraFragment = null
        binding = null
    }

    /**
     * The value goes straight to View.visibility, so it must be View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    override fun setSignalStrengthVisibility(visibility: Int) {
        binding?.peekInRequestSignal?.root?.visibility = visibility
    }

    /**
     * Differs from setSignalStrength only in the value text, which is bound with bindUpdateText
     * instead of bindLabel; neither setter uses deviceId.
     */
    override fun setSignalStrengthWithValue(deviceId: Int, signalStrength: SignalStrengthState) {
        binding?.peekInRequestSignal?.apply {
            signalStrengthRenderer.bindIcon(signalStrengthIcon, signalStrength)
            signalStrengthRenderer.bindUpdateText(signalStrengthValueTw, signalStrength)
            signalStrengthRenderer.bindHealthDescription(signalStrengthDescription, signalStrength)
            signalStrengthRenderer.playAnimation(pulseAnimation, signalStrength)
        }
    }

    override fun setSignalStrength(deviceId: Int, signalStrength: SignalStrengthState) {
        binding?.peekInRequestSignal?.apply {
            signalStrengthRenderer.bindIcon(signalStrengthIcon, signalStrength)
            signalStrengthRenderer.bindLabel(signalStrengthValueTw, signalStrength)
            signalStrengthRenderer.bindHealthDescription(signalStrengthDescription, signalStrength)
            signalStrengthRenderer.playAnimation(pulseAnimation, signalStrength)
        }
    }

    /**
     * Appends the camera's serial number to the base key, so cameras with different serials get
     * different presenter keys. With no arguments or no camera, the string "null" is appended.
     */
    override fun getPresenterKey(): String {
        val sharedInstallingCamera =
            arguments?.let { BundleCompat.getParcelable(it, "EXTRA_CAMERA", SharedInstallingCamera::class.java) }
        return super.getPresenterKey() + sharedInstallingCamera?.serialNumber
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // While liveCameraFragment is null, as after onDestroyView until the next showLiveCamera,
        // the result reaches only super.
        liveCameraFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Returns null only when there are no arguments. A missing position reads as 0, and a missing
     * camera reaches the presenter as null.
     */
    override fun createPresenter(): PostInstallationStepPeekInPresenterImpl? {
        val bundle = arguments
        if (bundle != null) {
            return PostInstallationStepPeekInPresenterImpl(
                alarmApplication,
                SystemGroupStoreDelegate(),
                SessionManager2(),
                BundleCompat.getParcelable(bundle, "EXTRA_CAMERA", SharedInstallingCamera::class.java),
                bundle.getInt("EXTRA_POSITION")
            )
        }
        return null
    }
}
