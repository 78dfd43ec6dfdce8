/*
 * Drives the screen that collects a device's onboarding payload, either by scanning a QR code or
 * by typing a pairing code. The presenter calls showScanner or showManualEntry. Each one empties
 * the single container, inflates its own layout and passes the entry views to
 * bindManualPairingViews, which keeps the current input, error text and button in fields. Text
 * changes, the IME done action and the button all feed the presenter, and scanned barcodes come
 * back through barcodeLauncher. The host delegate behind navigator is attached in onAttach and
 * detached in onDetach, and the view fields are cleared in onDestroyView.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.animation4.ViewExpander
import app.barcode3.Strings
import app.barcode4.BarcodeScanIntents
import app.commonui.theme.setViewContentAndTheme
import app.fragment.host.FragmentHostDelegate
import installation.InstallationTracker
import app.module2.ModuleAccessor
import app.res.StringRes
import app.resources2.R2.DrawableResources
import app.resources2.R2.LayoutIds
import app.resources2.R2.StringResources
import app.ui.ViewUtils
import app.ui.binding2.MatterPairingCodeBinding
import app.ui.binding2.QrAndManualPairingBinding
import app.ui.binding2.ViewContainerBinding
import app.ui.errors.MatterDeviceIntentReader
import app.ui.permission.CameraPermissionRequestStringResources as CameraPermissionStringResources
import com.lorvirio.alarmmobile.android.util.viewBinding as view_binding
import app.util2.BarcodeToolbarColorsFactory
import app.util2.createBarcodeScanLauncher
import com.lorvirio.alarmmobile.android.feature.matter.presenter.CollectOnboardingPayloadPresenter
import com.lorvirio.alarmmobile.android.feature.matter.presenter.CollectOnboardingPayloadPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.CollectOnboardingPayloadView
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardNavigator
import com.lorvirio.alarmmobile.commonui.view.ActionButton
import com.lorvirio.alarmmobile.core.util.androidpermission.AndroidPermissionController
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import commissioning.OnboardingHandler as CollectOnboardingPayload
import matter.onboarding.ui.ScanQrCodeInlineAlert

class CollectOnboardingPayloadFragment :
    AlarmMvpFragment<CollectOnboardingPayload, CollectOnboardingPayloadView,
        CollectOnboardingPayloadPresenter>(LayoutIds.matter_collect_onboarding_payload_fragment),
    CollectOnboardingPayloadView {

    companion object {
        fun newInstance(): CollectOnboardingPayloadFragment {
            return CollectOnboardingPayloadFragment()
        }
    }

    /**
     * Supplies navigator through property delegation; it is bound to the host context only between
     * onAttach and onDetach.
     */
    private val fragmentHostDelegate = FragmentHostDelegate()
    private val containerBinding by view_binding(ViewContainerBinding::bind)
    /**
     * Created when the fragment is constructed; its onFetched callback forwards each scanned
     * barcode straight to the presenter, and showPayloadError is what launches it.
     */
    private val barcodeLauncher = createBarcodeScanLauncher(onFetched = { barcode ->
        presenter.onQrCodeScanned(barcode)
    })
    /**
     * After either show method runs, only one of these two layout bindings is non-null, because
     * each show method sets the other one to null.
     */
    private var qrAndManualPairingBinding: QrAndManualPairingBinding? = null
    private var manualPairingCodeBinding: MatterPairingCodeBinding? = null
    /**
     * These are the views of whichever layout is currently shown. bindManualPairingViews sets them
     * and onDestroyView clears them, and every use goes through a safe call, so nothing happens
     * while none is bound.
     */
    private var manualPairingCodeInput: EditText? = null
    private var manualPairingCodeError: TextView? = null
    private var nextButton: ActionButton? = null
    override val navigator: MatterCommissioningWizardNavigator by fragmentHostDelegate
    private lateinit var cameraPermissionRequestUseCase: AndroidPermissionController
    /**
     * Assigned only in showScanner, while hideScanner and showProgress read it, so calling either
     * before showScanner throws UninitializedPropertyAccessException.
     */
    private lateinit var animationHelper: ViewExpander

    /**
     * Builds the presenter with new collaborator instances, except the installation tracker, which
     * comes from its getInstance accessor.
     */
    override fun createPresenter(): CollectOnboardingPayloadPresenterImpl =
        CollectOnboardingPayloadPresenterImpl(
            application = alarmApplication,
            msaManager = SystemGroupStoreDelegate(),
            requestProcessor = SessionManager2(),
            commissioningSessionDependencyProvider = ModuleAccessor(),
            installationProgressBarStateManager = InstallationTracker.getInstance(),
        )

    override fun onFragmentStarted() {
        super.onFragmentStarted()
        val activity = requireActivity()
        // A device handed over in the launching activity's intent is passed to the presenter
        // first, so that it has been delivered before onViewResumed runs.
        MatterDeviceIntentReader().consumeDevice(activity.intent)?.let {
            presenter.onMultiAdminDeviceFound(it)
        }
        // Get payload from the text field if it's available
        val payload = manualPairingCodeInput?.text?.toString().orEmpty()
        // When no layout has bound an input yet, orEmpty makes the payload the empty string.
        presenter.onViewResumed(payload)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentHostDelegate.attachHost(context)
        // The rationale dialog uses the camera rationale text and an okay button; the trailing
        // lambda given to the controller calls presenter.onHelpClicked.
        cameraPermissionRequestUseCase = AndroidPermissionController(
            this,
            this,
            this,
            CameraPermissionStringResources(
                dialogMessageStringResId = Strings.qr_code_camera_permission_rationale,
                dialogPositiveStringResId = StringRes.okay,
            ),
        ) {
            presenter.onHelpClicked()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The permission controller sees every result first, whatever the request code.
        cameraPermissionRequestUseCase.handleDialogResult(
            alarmActivity,
            requestCode,
            resultCode,
        )
        // Request code 0 is the same code navigateBack passes to the dialog builder; only the pair
        // 0 and 1 leads to onHelpClicked.
        if (requestCode == 0 && resultCode == 1) {
            presenter.onHelpClicked()
        }
    }

    override fun onDetach() {
        super.onDetach()
        fragmentHostDelegate.detachHost()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The show methods replace whatever layout is in this container. The
        // container is emptied before super runs so a recreated view starts with no stale layout.
        containerBinding.viewContainer.removeAllViews()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showScanner() {
        // Clearing first keeps exactly one layout in the container; inflating with attachToParent
        // true then adds the new layout to it.
        containerBinding.viewContainer.removeAllViews()
        qrAndManualPairingBinding = QrAndManualPairingBinding.inflate(
            LayoutInflater.from(requireContext()),
            containerBinding.viewContainer,
            true,
        )
        // Drops the manual-entry binding so that only the scanner layout's binding is held.
        manualPairingCodeBinding = null

        qrAndManualPairingBinding?.apply {
            // The alert's callback depends on cameraPermissionRequestUseCase, which onAttach
            // assigns before any view exists.
            scanQrCodeComposeView.setViewContentAndTheme {
                ScanQrCodeInlineAlert {
                    // callback for request camera permission button which triggers the app permission request
                    cameraPermissionRequestUseCase.requestPermission(alarmActivity)
                }
            }
            // Tied to viewLifecycleOwner, so it follows this view's lifecycle and not the
            // fragment's; a new expander replaces the old one each time the scanner layout is
            // shown.
            animationHelper = ViewExpander(
                manualPairingCodeExpandableContainer,
                manualPairingCodeInputExpander,
                expandCollapseIcon,
                viewLifecycleOwner,
            )

            // This click does not expand anything itself; it only notifies the presenter, and
            // expanding happens through hideScanner or showProgress.
            manualPairingCodeInputExpander.setOnClickListener {
                presenter.onToggleDetails()
            }
            bindManualPairingViews(
                pairingCodeEditText = manualPairingCodeInput,
                pairingCodeError = manualPairingCodeError,
                nextButton = nextButton,
            )
        }
    }

    override fun hideScanner() {
        // The guard keeps expand from running again when the section is already open.
        if (!animationHelper.isExpanded) {
            animationHelper.expand()
        }
    }

    override fun showManualEntry() {
        // As in showScanner, the container is emptied first so the manual-entry layout is the only
        // one attached.
        containerBinding.viewContainer.removeAllViews()
        manualPairingCodeBinding = MatterPairingCodeBinding.inflate(
            LayoutInflater.from(requireContext()),
            containerBinding.viewContainer,
            true,
        )
        // Drops the scanner binding. animationHelper keeps whatever expander the last showScanner
        // call created.
        qrAndManualPairingBinding = null

        manualPairingCodeBinding?.apply {
            bindManualPairingViews(
                pairingCodeEditText = manualPairingCodeInput,
                pairingCodeError = manualPairingCodeError,
                nextButton = nextButton,
            )
        }
    }

    override fun showPayloadError() {
        // Launches the barcode scanner with toolbar colors built from this context and the
        // application, with autoFinishActivity set to true; the scanned result returns through
        // barcodeLauncher.
        val colors = BarcodeToolbarColorsFactory.createToolbarColors(requireContext(), alarmApplication)
        val intent = BarcodeScanIntents.createIntent(
            autoFinishActivity = true,
            context = requireContext(),
            toolbarColors = colors,
        )
        barcodeLauncher.launch(intent)
    }

    override fun setActionEnabled(isEnabled: Boolean) {
        // Does nothing while no layout has bound a button.
        nextButton?.let { ViewUtils.setEnabled(it, isEnabled) }
    }

    override fun setPayloadVisible(shouldShow: Boolean) {
        // With true, the input gets the error background and the error text is shown; with false,
        // the normal background returns and the error is set to GONE so it takes no space.
        manualPairingCodeInput?.background = getDrawableForTheme(
            if (shouldShow) {
                DrawableResources.matter_edit_text_error_background
            } else {
                DrawableResources.matter_edit_text_background
            },
        )
        manualPairingCodeError?.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    override fun showProgress() {
        // Uses the same expander as hideScanner but skips the isExpanded check, and it also needs
        // showScanner to have run first.
        animationHelper.expand()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases every view reference once the view is gone; later presenter calls then hit null
        // fields, and their safe calls do nothing.
        qrAndManualPairingBinding = null
        manualPairingCodeBinding = null
        manualPairingCodeInput = null
        manualPairingCodeError = null
        nextButton = null
    }

    override fun onFenceUpdated() {
        super.onFenceUpdated()
    }

    override fun navigateBack() {
        // Shows a dialog with scan-again and cancel buttons; its request code 0 is the one
        // onActivityResult checks.
        showDialog(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 0)
                .setTitle(StringResources.matter_invalid_qr_code_dialog_title)
                .setMessage(StringResources.matter_invalid_qr_code_dialog_message)
                .setPositiveButton(StringResources.matter_scan_again)
                .setNegativeButton(StringRes.generic_dialog_cancel)
                .build(),
        )
    }

    override fun isRefreshable(): Boolean = true

    /**
     * Stores the given views as the current ones and then wires them: every text change goes to
     * onManualCodeChanged, while both the IME done action and the button submit the current text.
     */
    private fun bindManualPairingViews(
        pairingCodeEditText: EditText?,
        pairingCodeError: TextView?,
        nextButton: ActionButton,
    ) {
        this.manualPairingCodeInput = pairingCodeEditText
        this.manualPairingCodeError = pairingCodeError
        this.nextButton = nextButton
        pairingCodeEditText?.apply {
            val textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onManualCodeChanged(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit
            }
            addTextChangedListener(textWatcher)

            // The listener returns true for every action, so it consumes all editor actions, but
            // only IME_ACTION_DONE submits.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.onManualCodeSubmitted(text.toString())
                }
                true
            }
        }

        nextButton.setOnClickListener {
            // Reads the stored input field rather than the parameter, and sends the empty string
            // if that field is null.
            presenter.onManualCodeSubmitted(manualPairingCodeInput?.text?.toString().orEmpty())
        }
    }
}
