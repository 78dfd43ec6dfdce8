/*
 * Runs one barcode capture for a caller and returns the result. onCreate reads the scan settings
 * from the launching intent and checks for a camera. launchScanner opens the journeyapps scanner,
 * and handleScanResult sends any scanned text to BarcodeScanController as a lookup request.
 * BarcodeScanController is attached in onResume and detached in onPause, and the outcome arrives
 * through the BarcodeSubscriber callbacks. Those callbacks either finish with the parsed barcode,
 * show an error dialog whose OK button relaunches the scanner, or relaunch the scanner directly.
 * Every exit goes through finishWithResult, which resets the controller before finishing.
 */
package com.lorvirio.alarmmobile.barcode

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.barcode.BarcodeParseRequest
import app.barcode3.BarcodeResponseCallback
import app.barcode3.BarcodeScanController
import app.barcode3.BarcodeSubscriber
import app.barcode3.Strings
import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeScanCodeType
import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType as BarcodeScanType
import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeToolbarColors
import com.lorvirio.alarmmobile.core.util.androidpermission.AndroidPermissionController
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.journeyapps.barcodescanner.ScanIntentResult as ScanResult
import databinding.ActivityBarcodeScanBinding
import app.dialog.DialogDismissListener
import app.dialog.DialogListener
import app.ui.permission.CameraPermissionRequestStringResources
import app.ui.permission.isPermissionGranted
import app.torvavio.ProcessorContext
import app.ui.theme.AppAttrs
import app.util4.DeviceInfo

class BarcodeScanActivity : AppCompatActivity(), BarcodeSubscriber, DialogListener, DialogDismissListener {

    /**
     * Passed to the scanner as its prompt, with surrounding double quotes trimmed, and may be null
     * when the extra is absent.
     */
    private var promptText: String? = null
    private lateinit var mViewBinding: ActivityBarcodeScanBinding
    /**
     * These defaults hold only until onCreate overwrites them from the intent extras.
     */
    private var scanType: BarcodeScanType = BarcodeScanType.Default
    private var scanCodeType: BarcodeScanCodeType = BarcodeScanCodeType.ALL
    private var useBarcodeToolbar = false
    /**
     * Registered as a field initializer so the contract is in place before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ScanContract()) { result ->
        handleScanResult(result)
    }

    private fun emptyResult() {
        // No-op
    }

    /**
     * Its dialog results come back through onDialogFinished for any request code other than
     * REQUEST_CODE.
     */
    private val permissionHelper = AndroidPermissionController(
        this,
        this,
        this,
        CameraPermissionRequestStringResources(Strings.barcode_camera_permission_rationale, Strings.barcode_okay_button),
        ::emptyResult
    )

    override fun getListenerTag(): String {
        // canonicalName is null for local or anonymous classes, so a fixed literal serves as the
        // fallback tag.
        return BarcodeScanActivity::class.java.canonicalName ?: "BarcodeScanActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityBarcodeScanBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        intent.run {
            // A missing scan type extra reads as 0, while a missing code type extra falls back to
            // ALL.
            scanType = BarcodeScanType.fromInt(getIntExtra(BARCODE_SCAN_TYPE, 0))
            scanCodeType =
                BarcodeScanCodeType.fromInt(getIntExtra(BARCODE_SCAN_CODE_TYPE, BarcodeScanCodeType.ALL.type))
            promptText = getStringExtra(BARCODE_PROMPT_TEXT)
            useBarcodeToolbar = getBooleanExtra(USE_BARCODE_TOOLBAR_ACTIVITY, false)
        }

        // finish() does not return from onCreate, so updateScanningText still runs after this
        // branch.
        if (!hasCamera()) {
            Toast.makeText(this, Strings.no_available_camera, Toast.LENGTH_LONG).show()
            finishWithResult(RESULT_CANCELED, null)
        }
        updateScanningText()
    }

    override fun onResume() {
        super.onResume()
        // The subscription lasts only from onResume to onPause, so the attach and detach calls
        // must stay paired.
        BarcodeScanController.attach(this)
    }

    override fun onPause() {
        BarcodeScanController.detach()
        super.onPause()
    }

    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?) {
        // REQUEST_CODE is 1, the same code showErrorDialog passes to its builder, so finishing the
        // error dialog relaunches the scanner. Other codes belong to the permission flow, which
        // finishes the activity as cancelled through cancelScanCallback.
        if (requestCode == REQUEST_CODE) {
            launchScanner()
        } else {
            permissionHelper.handleDialogResult(this, requestCode, resultCode, ::cancelScanCallback)
        }
    }

    override fun onScanStarted() {
        showScanViews()
    }

    override fun onBarcodeScanned(parsedBarcode: String?) {
        finishWithBarcode(parsedBarcode)
    }

    override fun onInvalidBarcode() {
        hideScanViews()
        showErrorDialog()
    }

    override fun onScanCancelled() {
        // A cancelled lookup returns the user to the scanner instead of finishing the activity.
        launchScanner()
    }

    override fun onScanFailed() {
        Toast.makeText(this, Strings.request_failed, Toast.LENGTH_LONG).show()
        launchScanner()
    }

    override fun onDialogDismissed(dialog: DialogFragment) {
        // Re-shows any dismissed dialog, so a dialog that is dismissed is shown again until its
        // result arrives through onDialogFinished.
        dialog.show(supportFragmentManager, null)
    }

    private fun updateScanningText() {
        // The when lists all three code types with no else branch, so a new enum value fails to
        // compile here until it gets a text.
        mViewBinding.scanningText.text = getString(
            when (scanCodeType) {
                BarcodeScanCodeType.QRCODE -> Strings.scanning_qr
                BarcodeScanCodeType.BARCODE -> Strings.scanning_barcode
                BarcodeScanCodeType.ALL -> Strings.scanning_code
            }
        )
    }

    private fun finishWithResult(resultCode: Int, data: Intent?) {
        // Resetting first keeps controller state from one run out of the next scanner session.
        BarcodeScanController.reset()
        setResult(resultCode, data)
        finish()
    }

    private fun canShowDialog(): Boolean {
        // Showing a fragment after state is saved throws IllegalStateException, so both checks
        // must pass before any dialog is shown.
        return !supportFragmentManager.isStateSaved && !supportFragmentManager.isDestroyed
    }

    private fun showErrorDialog() {
        if (canShowDialog() && !isFinishing) {
            hideScanViews()
            val typedValue = TypedValue()
            // resolveAttribute is called with resolveRefs set to true, so typedValue.data holds
            // the final color int, and that one color is used for both the action and the accent.
            theme.resolveAttribute(AppAttrs.colorAccent, typedValue, true)
            val color = typedValue.data
            // Request code 1 routes the dialog result to launchScanner. Because the dialog is not
            // cancelable, only the OK button leaves it.
            BarcodeDialogFragment.Builder(this, 1, color, color)
                .setMessageString(resources.getString(Strings.unable_to_scan))
                .setPositiveButtonResourceId(Strings.barcode_okay_button)
                .setCancelable(false)
                .build()
                .show(supportFragmentManager, null)
        }
    }

    private fun finishWithBarcode(parsedBarcode: String?) {
        finishWithResult(
            RESULT_OK,
            Intent().apply {
                putExtra(
                    "BARCODE_SCAN_RESULT",
                    parsedBarcode
                )
                // The field and event names are copied unchanged from the launching intent, so the
                // caller can tell which request this result answers.
                putExtra(
                    FIELD_NAME_EXTRA,
                    intent.getStringExtra(FIELD_NAME_EXTRA)
                )
                putExtra(EVENT_NAME_EXTRA, intent.getStringExtra(EVENT_NAME_EXTRA))
            }
        )
    }

    private fun showScanViews() {
        mViewBinding.scanningIndicator.visibility = View.VISIBLE
        mViewBinding.scanningText.visibility = View.VISIBLE
    }

    private fun requestBarcodeLookup(barcode: String) {
        // The Application must implement ProcessorContext or error() throws IllegalStateException.
        val processorContext = application as? ProcessorContext
            ?: error("Not able to get instance of RequestProcessorClient")
        // The controller is started with the scan type before the request is submitted. The
        // response callback posts through a main-looper Handler, so its results are delivered on
        // the UI thread.
        BarcodeScanController.start(this, scanType)
        val client = processorContext.getProcessor()
        val request = BarcodeParseRequest(processorContext.getBuildConfig(), barcode, scanType).apply {
            setListener(BarcodeResponseCallback(Handler(Looper.getMainLooper())))
        }
        // When getProcessor returns null, the safe call skips submission and no request is sent.
        client?.submitRequest(request)
    }

    private fun getToolbarColors(): BarcodeToolbarColors? {
        val intent1: BarcodeToolbarColors?
        if (DeviceInfo.isAtLeastAndroid13()) {
            intent1 = this.intent.getParcelableExtra(
                TOOLBAR_COLOR_OBJECT,
                BarcodeToolbarColors::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent1 = this.intent.getParcelableExtra(TOOLBAR_COLOR_OBJECT)
        }
        return intent1
    }

    private fun launchScanner() {
        // Without the camera permission, the helper requests it, and its dialog result comes back
        // through onDialogFinished.
        if (this.isPermissionGranted("android.permission.CAMERA")) {
            resultLauncher.launch(
                ScanOptions().apply {
                    // QRCODE scans 1 format and BARCODE scans 8; the else branch covers ALL, which
                    // scans all 9.
                    setDesiredBarcodeFormats(
                        when (scanCodeType) {
                            BarcodeScanCodeType.QRCODE -> QR_CODE_FORMATS
                            BarcodeScanCodeType.BARCODE -> BARCODE_FORMATS
                            else -> ALL_FORMATS
                        }
                    )

                    // trim('"') removes double quotes from both ends only, so the text "Scan tag"
                    // in quotes becomes Scan tag without them.
                    setPrompt(promptText?.trim('"'))
                    setCameraId(0)
                    setBeepEnabled(false)
                    setBarcodeImageEnabled(false)
                    setOrientationLocked(false)
                    addExtra("SCAN_TYPE", 2)

                    // The toolbar capture activity and its color extras are used only when the
                    // flag is set and the colors parcelable is present. Otherwise the scanner's
                    // default capture activity is used.
                    if (useBarcodeToolbar) {
                        val toolbarColors = getToolbarColors()
                        if (toolbarColors != null) {
                            setCaptureActivity(BarcodeToolbarCaptureActivity::class.java)
                            addExtra("TOOLBAR_ICON_TINT_DAY", toolbarColors.toolbarIconTintDay)
                            addExtra("TOOLBAR_ICON_TINT_NIGHT", toolbarColors.toolbarIconTintNight)
                            addExtra("TOOLBAR_BACKGROUND_COLOR_DAY", toolbarColors.toolbarBackgroundColorDay)
                            addExtra("TOOLBAR_BACKGROUND_COLOR_NIGHT", toolbarColors.toolbarBackgroundColorNight)
                        }
                    }
                }
            )
        } else {
            permissionHelper.requestPermission(this)
        }
    }

    private fun handleScanResult(result: ScanResult) {
        // contents is null when the scanner returns without a code.
        val parsedBarcode: String? = result.contents
        // requestBarcodeLookup returns Unit, never null, so the elvis branch runs only when
        // contents is null, and the activity then finishes as cancelled.
        parsedBarcode?.let { requestBarcodeLookup(it) }
            ?: finishWithResult(RESULT_CANCELED, null)
    }

    private fun cancelScanCallback() {
        finishWithResult(RESULT_CANCELED, null)
    }

    private fun hasCamera(): Boolean {
        // FEATURE_CAMERA_ANY is true for any front, back or external camera.
        return this.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }

    private fun hideScanViews() {
        // GONE, unlike INVISIBLE, also removes the views from the layout.
        mViewBinding.scanningIndicator.visibility = View.GONE
        mViewBinding.scanningText.visibility = View.GONE
    }

    companion object {
        /**
         * These extra keys are shared by createIntent and onCreate, so a key must be changed in
         * one place only.
         */
        const val EVENT_NAME_EXTRA = "EVENT_NAME_EXTRA"
        const val FIELD_NAME_EXTRA = "FIELD_NAME_EXTRA"
        const val BARCODE_SCAN_TYPE = "BARCODE_SCAN_TYPE"
        const val BARCODE_SCAN_CODE_TYPE = "BARCODE_SCAN_CODE_TYPE"
        const val BARCODE_PROMPT_TEXT = "BARCODE_PROMPT_TEXT"
        const val USE_BARCODE_TOOLBAR_ACTIVITY = "USE_BARCODE_TOOLBAR_ACTIVITY"
        const val TOOLBAR_COLOR_OBJECT = "TOOLBAR_COLOR_OBJECT"

        private val QR_CODE_FORMATS = listOf("QR_CODE")
        private val BARCODE_FORMATS = listOf("UPC_A", "UPC_E", "EAN_8", "EAN_13", "CODE_39", "CODE_93", "CODE_128", "DATA_MATRIX")
        /**
         * This list holds 9 entries, with QR_CODE first and then the 8 barcode formats.
         */
        private val ALL_FORMATS = QR_CODE_FORMATS + BARCODE_FORMATS

        private const val REQUEST_CODE = 1

        fun createIntent(
            context: Context,
            barcodeScanType: BarcodeScanType,
            barcodeScanCodeType: BarcodeScanCodeType,
            fieldName: String,
            eventName: String,
            promptText: String,
            useBarcodeToolbarCaptureActivity: Boolean,
            toolbarColors: BarcodeToolbarColors?
        ): Intent {
            // The enums are stored as their int type values, and onCreate turns them back into
            // enums with fromInt. The toolbar colors may be null.
            return Intent(context, BarcodeScanActivity::class.java).apply {
                putExtra(BARCODE_SCAN_TYPE, barcodeScanType.type)
                putExtra(BARCODE_SCAN_CODE_TYPE, barcodeScanCodeType.type)
                putExtra(BARCODE_PROMPT_TEXT, promptText)
                putExtra(FIELD_NAME_EXTRA, fieldName)
                putExtra(EVENT_NAME_EXTRA, eventName)
                putExtra(USE_BARCODE_TOOLBAR_ACTIVITY, useBarcodeToolbarCaptureActivity)
                putExtra(TOOLBAR_COLOR_OBJECT, toolbarColors)
            }
        }
    }
}
