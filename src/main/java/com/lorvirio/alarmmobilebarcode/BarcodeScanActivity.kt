package com.lorvirio.alarmmobilebarcode

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.support.annotation.StringRes
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.lorvirio.alarmmobilebarcode.businessobjects.ParseBarcodeScanType
import com.lorvirio.alarmmobilebarcode.request.ParseBarcodeScanRequest
import app.dialog.DialogListener
import com.lorvirio.alarmmobilecore.android.webservice.client.RequestProcessorClient
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult

import java.util.Arrays
import java.util.Collections

/**
 * [Activity] which launches the ZXing barcode scanner.
 * Requires developers to get the launching activity to start this activity for result.
 *
 * Checks whether the result is a valid barcode through a [ParseBarcodeScanRequest].
 */
internal class BarcodeScanActivity : AppCompatActivity(), ParseBarcodeRequestSubscriber, DialogListener {

    private lateinit var parsingText: TextView
    private lateinit var parsingProgressBar: ProgressBar
    private var barcodeScanType: ParseBarcodeScanType = ParseBarcodeScanType.Default

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scan)

        parsingText = findViewById(R.id.parsingText)
        parsingProgressBar = findViewById(R.id.parsingProgressBar)

        // A missing extra reads as 0, which is passed to fromInt.
        barcodeScanType = ParseBarcodeScanType.fromInt(intent.getIntExtra(BARCODE_SCAN_TYPE, 0))

        // Ensure device has a camera
        if (!hasCameraFeature()) {
            Toast.makeText(this, R.string.no_available_camera, Toast.LENGTH_LONG).show()
            // Without a camera the caller gets RESULT_CANCELED with no data.
            setResultAndFinish(Activity.RESULT_CANCELED, null)
        }
    }

    /**
     * When resumed, update the UI from [ParseBarcodeRepository].
     */
    override fun onResume() {
        super.onResume()
        // Scan state lives in ParseBarcodeRepository, not here, so the UI is rebuilt from it on
        // every resume. This includes the resume after the scanner returns.
        ParseBarcodeRepository.updateSubscriberUi(this)
    }

    /**
     * Show the progress views for parsing the barcode
     */
    private fun showProgressViews() {
        parsingProgressBar.visibility = View.VISIBLE
        parsingText.visibility = View.VISIBLE
    }

    /**
     * Hides the progress views for when Barcode Parsing failed
     */
    private fun hideProgressViews() {
        parsingProgressBar.visibility = View.GONE
        parsingText.visibility = View.GONE
    }

    /**
     * Check if device has the camera [PackageManager.FEATURE_CAMERA]
     *
     * @return <code>true</code> if it has the camera feature
     */
    private fun hasCameraFeature(): Boolean {
        val packageManager = packageManager
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    /**
     * Launches a [android.support.v7.app.AlertDialog] with the device camera permissions rationale text.
     */
    private fun launchPermissionsRationaleDialog() {
        launchSimpleMessageDialog(
                requestCode = PERMISSIONS_RATIONALE_REQUEST,
                messageRes = R.string.barcode_camera_permission_rationale)
    }

    /**
     * Launches an [android.support.v7.app.AlertDialog] with text indicating that the user should
     * try scanning again.
     */
    private fun launchUnableToScanDialog() {
        launchSimpleMessageDialog(
                requestCode = UNKNOWN_FAILURE_REQUEST,
                messageRes = R.string.unable_to_scan)
    }

    /**
     * General helper for launching a basic text dialog fragment.
     */
    private fun launchSimpleMessageDialog(requestCode: Int, @StringRes messageRes: Int) {
        // Showing a fragment after state is saved throws, so the dialog is dropped instead.
        if (shouldAttemptFragmentTransaction() && !isFinishing) {
            hideProgressViews()

            val accentColorResId = R.attr.colorAccent
            val typedValue = TypedValue()
            // resolveRefs is true, so data holds the final color value, not a reference.
            theme.resolveAttribute(accentColorResId, typedValue, true)
            val accentColor = typedValue.data
            BarcodeDialogFragment.Builder(this, requestCode, accentColor)
                    .message(resources.getString(messageRes))
                    .positiveButton(R.string.okay)
                    .cancelable(false)
                    .build()
                    .show(supportFragmentManager, null)
        }
    }

    /**
     * Launches the [IntentIntegrator] using the supported barcode types,
     * or asks for the camera permission when it is missing.
     */
    private fun startBarcodeScanner() {
        // Without permission, the rationale dialog comes first when Android asks for one. Closing
        // it requests the permission in onDialogFinished.
        if (hasCameraPermissions()) {
            val integrator = IntentIntegrator(this)
            integrator.setDesiredBarcodeFormats(SUPPORTED_BARCODE_TYPES)
            integrator.setPrompt(getString(R.string.scan_a_barcode))
            integrator.setCameraId(0)
            integrator.setBeepEnabled(false)
            integrator.setOrientationLocked(false)
            integrator.setBarcodeImageEnabled(false)
            integrator.initiateScan()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                launchPermissionsRationaleDialog()
            } else {
                requestCameraPermissions()
            }
        }
    }

    /**
     * @return `false` if the fragment pending transitions are currently being saved.
     */
    private fun shouldAttemptFragmentTransaction() = !supportFragmentManager.isStateSaved && !supportFragmentManager.isDestroyed

    private fun requestCameraPermissions() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSIONS_REQUEST_FOR_CAMERA)
    }

    private fun hasCameraPermissions(): Boolean {
        val permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        return permissionCheck == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_FOR_CAMERA) {
            // An empty grantResults means the request was interrupted. It is treated like a
            // denial.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                setResultAndFinish(Activity.RESULT_CANCELED, null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK and CANCELED from the scanner are handled; other result codes are ignored.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val scanningResult: IntentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            val contents = scanningResult.contents
            makeBarcodeScanRequest(contents)
        } else if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            // The scanner's data is passed back to the caller unchanged.
            setResultAndFinish(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            PERMISSIONS_RATIONALE_REQUEST -> {
                requestCameraPermissions()
            }
            UNKNOWN_FAILURE_REQUEST -> {
                startBarcodeScanner()
            }
        }
    }

    /**
     * canonicalName is null for local or anonymous classes, so simpleName is the fallback.
     */
    override fun getListenerTag(): String = BarcodeScanActivity::class.java.canonicalName
            ?: BarcodeScanActivity::class.java.simpleName

    /**
     * Make a [ParseBarcodeScanRequest].
     */
    private fun makeBarcodeScanRequest(barcodeData: String) {
        // The application must implement RequestProcessorClient, otherwise this throws.
        val client = application as? RequestProcessorClient ?: throw IllegalStateException("Not able to get instance of RequestProcessorClient")

        // The repository is reset for this scan type before queueing, so the new response lands in
        // fresh state.
        ParseBarcodeRepository.prepareForNewRequest(this, barcodeScanType)

        val requestProcessor = client.requestProcessor
        val helper = client.buildConfigHelper!!
        val request = ParseBarcodeScanRequest(helper, barcodeData, barcodeScanType)

        // The Handler binds to the calling thread's looper, which is the main thread when this is
        // called from onActivityResult.
        val handler = Handler()
        request.setListener(ParseBarcodeScanRequestListener(handler))
        // If requestProcessor is null, nothing is queued.
        requestProcessor?.submitRequest(request)
    }

    override fun onPause() {
        // Removing the subscriber stops callbacks to a paused activity. onResume adds it back
        // through updateSubscriberUi.
        ParseBarcodeRepository.removeSubscriber()
        super.onPause()
    }

    override fun showRequestFailed() {
        Toast.makeText(this, R.string.request_failed, Toast.LENGTH_LONG).show()
        // After a failed request the user is sent straight back to scanning.
        startBarcodeScanner()
    }

    override fun showValidBarcodeReceived(displayName: String?) {
        setParsedBarcodeResultAndFinish(displayName)
    }

    override fun showInvalidBarcodeReceived() {
        hideProgressViews()
        launchUnableToScanDialog()
    }

    override fun showRequestInProgress() {
        showProgressViews()
    }

    override fun showBarcodeScanner() {
        startBarcodeScanner()
    }

    /**
     * Finishes the activity, indicating that it finished successfully
     * and adds the given barcode to the activity result.
     */
    private fun setParsedBarcodeResultAndFinish(displayName: String?) {
        val resultIntent = Intent()
        resultIntent.putExtra(BARCODE_SCAN_RESULT, displayName)
        // The field name is echoed back so the caller knows which field to fill.
        resultIntent.putExtra(FIELD_NAME_EXTRA, intent.getStringExtra(FIELD_NAME_EXTRA))
        setResultAndFinish(Activity.RESULT_OK, resultIntent)
    }

    /**
     * Finishes the activity, adds an optional intent to the result code,
     * and resets the [ParseBarcodeRepository]
     */
    private fun setResultAndFinish(resultCode: Int, resultIntent: Intent?) {
        // The repository is reset before finishing, so the next launch does not see this scan's
        // state.
        ParseBarcodeRepository.resetRepo()
        setResult(resultCode, resultIntent)
        finish()
    }

    companion object {
        /**
         * Request codes tell the dialogs apart in onDialogFinished.
         */
        private const val PERMISSIONS_RATIONALE_REQUEST = 2
        private const val UNKNOWN_FAILURE_REQUEST = 1

        /** Intent key for storing the type of barcode scan request. */
        const val BARCODE_SCAN_TYPE = "BARCODE_SCAN_TYPE"

        /** Key for storing the returned parse barcode from the label edit text */
        const val BARCODE_SCAN_RESULT = "BARCODE_SCAN_RESULT"

        /**
         * Key for storing field name from the parse barcode to be able to update
         * the correct field from the launching activity
         */
        const val FIELD_NAME_EXTRA = "FIELD_NAME_EXTRA"

        /**
         * Kept apart from IntentIntegrator.REQUEST_CODE, which onActivityResult matches
         * separately.
         */
        private const val PERMISSIONS_REQUEST_FOR_CAMERA = 100
        /**
         * Names match ZXing barcode format names.
         */
        private val SUPPORTED_BARCODE_TYPES: Collection<String> = list(
                "UPC_A",
                "UPC_E",
                "EAN_8",
                "EAN_13",
                "CODE_39",
                "CODE_93",
                "CODE_128",
                "QR_CODE",
                "DATA_MATRIX")

        private fun list(vararg values: String): List<String> {
            // The list is wrapped so the shared format list cannot be modified.
            return Collections.unmodifiableList(Arrays.asList(*values))
        }

        /**
         * Create an intent used to start this activity
         *
         * @param context Activity launching this
         * @param barcodeScanType Type of barcode scan request to be performed
         * @param fieldName Name of the field to update with the result of the barcode scan request
         * @return built intent for starting barcode scan
         */
        fun newInstanceIntent(context: Context, barcodeScanType: ParseBarcodeScanType, fieldName: String): Intent {
            val intent = Intent(context, BarcodeScanActivity::class.java)
            // Stored as an int and read back with fromInt in onCreate.
            intent.putExtra(BARCODE_SCAN_TYPE, barcodeScanType.type)
            intent.putExtra(FIELD_NAME_EXTRA, fieldName)
            return intent
        }

    }
}
