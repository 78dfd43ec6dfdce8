/*
 * Runs a camera barcode screen. It reads the scan and code types, the prompt, two caller fields
 * and the toolbar colors from the launching intent, shows a camera preview with a scan zone, and
 * returns one parsed result. A CameraBarcodeScanner decodes frames, and each decoded string goes
 * through submitBarcode to the app's request processor. Outcomes arrive through the
 * BarcodeSubscriber overrides, and this screen is attached to the shared BarcodeScanController
 * only between onResume and onPause. Scanning starts only in startScanner, which is guarded by
 * scanDone and the camera permission. Every result this screen sets goes through finishWithResult,
 * which resets BarcodeScanController before finishing.
 */
package com.lorvirio.alarmmobile.barcode

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment

import barcodebindings.ScanActivityBinding
import app.barcode3.BarcodeResponseCallback
import app.barcode3.BarcodeScanController
import app.barcode3.BarcodeSubscriber
import app.barcode3.Colors
import app.barcode3.Strings
import app.barcode.BarcodeParseRequest
import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeScanCodeType
import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType as BarcodeScanType
import app.util2.BarcodeScanner
import app.barcode4.CameraBarcodeScanner
import app.barcode4.CenteredRepeatingBarcodePostProcessingStrategy
import app.dialog.DialogDismissListener
import app.dialog.DialogListener
import app.ui.permission.CameraPermissionRequestStringResources
import app.ui.permission.isPermissionGranted
import app.torvavio.ProcessorContext
import app.ui.theme.AppAttrs
import app.util4.ColorUtils
import app.util4.DeviceInfo

import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeToolbarColors
import com.lorvirio.alarmmobile.core.util.androidpermission.AndroidPermissionController

class BarcodeScanActivityV2 :
    AppCompatActivity(),
    BarcodeSubscriber,
    DialogDismissListener,
    DialogListener {

    companion object {
        /**
         * Builds the launch intent. fieldName and eventName are not used by this screen;
         * onBarcodeScanned copies them unchanged into the RESULT_OK intent.
         */
        fun createIntent(
            context: Context,
            parseBarcodeScanType: BarcodeScanType,
            barcodeScanCodeType: BarcodeScanCodeType,
            fieldName: String,
            eventName: String,
            promptText: String,
            toolbarColors: BarcodeToolbarColors
        ): Intent = Intent(context, BarcodeScanActivityV2::class.java).apply {
            // Keys must match the reads in onCreate, applyToolbarColors and onBarcodeScanned. The
            // enums travel as their int value and are rebuilt with fromInt.
            putExtra("BARCODE_SCAN_TYPE", parseBarcodeScanType.type)
            putExtra("BARCODE_SCAN_CODE_TYPE", barcodeScanCodeType.type)
            putExtra("BARCODE_PROMPT_TEXT", promptText)
            putExtra("FIELD_NAME_EXTRA", fieldName)
            putExtra("EVENT_NAME_EXTRA", eventName)
            putExtra("TOOLBAR_COLOR_OBJECT", toolbarColors)
        }
    }

    /**
     * A grant does nothing here: the scanner starts when the screen resumes after the system
     * prompt. Requests come only from startScanner.
     */
    private val permissionHelper = AndroidPermissionController(
        activityResultCaller = this,
        dialogDisplayer = this,
        dialogListener = this,
        stringResources = CameraPermissionRequestStringResources(
            dialogMessageStringResId = Strings.barcode_camera_permission_rationale,
            dialogPositiveStringResId = Strings.barcode_okay_button
        ),
        onPermissionGranted = { }
    )

    /**
     * Assigned from the local binding near the end of onCreate. applyToolbarColors,
     * updateGuidelines and setProgressVisible read it, and onCreate calls them only after that
     * assignment.
     */
    private lateinit var binding: ScanActivityBinding
    private var scanType: BarcodeScanType = BarcodeScanType.Default
    private var codeType: BarcodeScanCodeType = BarcodeScanCodeType.ALL
    /**
     * Null until the end of onCreate, so the let blocks in onPause and startScanner, and the
     * toggle in toggleTorch, do nothing before then.
     */
    private var scanController: BarcodeScanner? = null
    /**
     * Set to true by the startScanning success callback, so later startScanner calls do not open a
     * second session. onPause clears it after stopping the camera.
     */
    private var scanDone: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // bail if camera isn't available for some reason
            showToast(Strings.no_available_camera)
            finishWithResult(RESULT_CANCELED, null)
        }
        // Missing extras fall back to Default and ALL. fromInt rebuilds each enum from the int
        // that createIntent wrote.
        val scanTypeString = intent.getIntExtra("BARCODE_SCAN_TYPE", BarcodeScanType.Default.type)
        scanType = BarcodeScanType.fromInt(scanTypeString)
        val codeTypeString = intent.getIntExtra("BARCODE_SCAN_CODE_TYPE", BarcodeScanCodeType.ALL.type)
        codeType = BarcodeScanCodeType.fromInt(codeTypeString)

        val binding = ScanActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
            setDisplayShowTitleEnabled(false)
        }

        // On Android 15 and later the root is padded by the system bar, display cutout and IME
        // insets, so content stays clear of them. The insets are returned unconsumed, so child
        // views still receive them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.root.setOnApplyWindowInsetsListener { v,
                                                          insets ->
                val systemBarsPadding = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
                )
                v.updatePadding(
                    left = systemBarsPadding.left,
                    top = systemBarsPadding.top,
                    right = systemBarsPadding.right,
                    bottom = systemBarsPadding.bottom
                )
                insets
            }
        }

        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.stopButton.setOnClickListener {
            toggleTorch()
        }
        // Chooses the progress label for the requested code type. The when covers all three enum
        // values, so adding a value means adding a branch here.
        binding.parsingText.text = getString(
            when (codeType) {
                BarcodeScanCodeType.ALL -> Strings.scanning_code
                BarcodeScanCodeType.BARCODE -> Strings.scanning_barcode
                BarcodeScanCodeType.QRCODE -> Strings.scanning_qr
            }
        )

        binding.promptText.text = intent.getStringExtra("BARCODE_PROMPT_TEXT") ?: ""

        this.binding = binding

        // Clears any state an earlier scan left in the shared BarcodeScanController before this
        // screen attaches to it in onResume.
        BarcodeScanController.reset()

        applyToolbarColors()
        updateGuidelines()
        setProgressVisible(false)

        // Null decoder results are dropped. Each decoded string is passed to submitBarcode on the
        // UI thread, because that method updates views through the controller callbacks and
        // touches the application.
        scanController = CameraBarcodeScanner(codeType) { barcodeString ->
            if (barcodeString == null) return@CameraBarcodeScanner
            runOnUiThread {
                submitBarcode(barcodeString)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera scanner after the activity itself is torn down.
        scanController?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        BarcodeScanController.attach(this)
    }

    override fun onPause() {
        // Detaching first keeps parse callbacks from reaching a paused screen. Stopping the camera
        // and clearing scanDone lets the next startScanner call open it again.
        BarcodeScanController.detach()
        scanController?.let {
            it.stopScanning()
            scanDone = false // allow the scanner to be started again
        }
        super.onPause()
    }

    override fun onDialogFinished(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Request code 1 is the unable-to-scan dialog from onInvalidBarcode, and its OK button
        // resumes scanning. Any other code goes to the permission controller, and the lambda it is
        // given finishes the screen with RESULT_CANCELED.
        if (requestCode == 1) {
            startScanner()
        } else {
            permissionHelper.handleDialogResult(this, requestCode, resultCode) {
                finishWithResult(
                    resultCode = RESULT_CANCELED,
                    result = null
                )
            }
        }
    }

    override fun onInvalidBarcode() {
        setProgressVisible(false)
        // display an error unless we are already finishing
        if (!supportFragmentManager.isStateSaved &&
            !supportFragmentManager.isDestroyed &&
            !isFinishing
        ) {
            // Resolves the theme's accent attribute. value.data holds the resolved color int, and
            // it is used as both the action color and the accent color of the dialog.
            val value = TypedValue()
            theme.resolveAttribute(AppAttrs.colorAccent, value, true)

            BarcodeDialogFragment.Builder(
                listener = this,
                requestCode = 1,
                actionColor = value.data,
                accentColor = value.data
            ).setMessageString(resources.getString(Strings.unable_to_scan))
                .setPositiveButtonResourceId(Strings.barcode_okay_button)
                .setCancelable(false)
                .build()
                .show(supportFragmentManager, null)
        }
    }

    override fun onDialogDismissed(dialog: DialogFragment) {
        // Shows the dismissed dialog again on the same fragment manager.
        dialog.show(supportFragmentManager, null)
    }

    override fun onScanFailed() {
        // Reports the failure and asks to resume scanning. startScanner does nothing while
        // scanDone is still true.
        showToast(Strings.request_failed)
        startScanner()
    }

    override fun onScanStarted() {
        // Hides the preview and scan zone and shows the progress bar and label.
        setProgressVisible(true)
    }

    override fun onScanCancelled() {
        startScanner()
    }

    override fun onBarcodeScanned(parsedBarcode: String?) {
        // The result carries the parsed string, which may be null, and echoes FIELD_NAME_EXTRA and
        // EVENT_NAME_EXTRA from the launching intent.
        val result = Intent()
        result.putExtra("BARCODE_SCAN_RESULT", parsedBarcode)
        result.putExtra("FIELD_NAME_EXTRA", intent.getStringExtra("FIELD_NAME_EXTRA"))
        result.putExtra("EVENT_NAME_EXTRA", intent.getStringExtra("EVENT_NAME_EXTRA"))
        finishWithResult(
            resultCode = RESULT_OK,
            result = result
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both depend on the configuration. Colors depend on night mode, and guideline positions
        // depend on orientation and window size, so both are recomputed.
        applyToolbarColors()
        updateGuidelines()
    }

    override fun getListenerTag(): String {
        // canonicalName is null for local and anonymous classes, so the fixed string covers that
        // case.
        return BarcodeScanActivityV2::class.java.canonicalName ?: "BarcodeScanActivity"
    }

    private fun submitBarcode(barcodes: String) {
        val app = application
        // The application must implement ProcessorContext. If it does not, the scan throws instead
        // of being dropped.
        if (app !is ProcessorContext) {
            throw IllegalStateException("Not able to get instance of RequestProcessorClient")
        }

        // Marks the parse as started on the shared controller before the request is submitted.
        BarcodeScanController.start(this, scanType)

        val request = BarcodeParseRequest(
            app.getBuildConfig(),
            barcodes,
            scanType
        ).apply {
            setListener(BarcodeResponseCallback(Handler(Looper.getMainLooper())))
        }

        app.getProcessor().submitRequest(request)
    }

    private fun finishWithResult(resultCode: Int, result: Intent?) {
        // Resets the shared controller before finishing, so no parse state outlives this screen.
        BarcodeScanController.reset()
        setResult(resultCode, result)
        finish()
    }

    private fun startScanner() {
        // only start the scanner if it hasn't been started already
        scanController?.let {
            if (!scanDone) {
                // Without the camera permission, the request goes to permissionHelper and a later
                // startScanner call must begin scanning. With it, the first callback marks the
                // session started, and the second shows a toast and cancels the screen.
                if (isPermissionGranted(Manifest.permission.CAMERA)) {
                    it.startScanning(this, this, binding.previewView, {
                        scanDone = true
                    }, {
                        showToast(Strings.unable_to_scan)
                        finishWithResult(RESULT_CANCELED, null)
                    })
                } else {
                    permissionHelper.requestPermission(this@BarcodeScanActivityV2)
                }
            }
        }
    }

    private fun toggleTorch() {
        scanController?.toggleTorch()
    }

    private fun applyToolbarColors() {
        // On Android 13 and later the typed getParcelableExtra overload is used. If the extra is
        // missing, the four colors fall back to app resources.
        val colors = if (DeviceInfo.isAtLeastAndroid13()) {
            intent.getParcelableExtra(
                "TOOLBAR_COLOR_OBJECT",
                BarcodeToolbarColors::class.java
            )
        } else {
            intent.getParcelableExtra<BarcodeToolbarColors>("TOOLBAR_COLOR_OBJECT")
        } ?: BarcodeToolbarColors(
            toolbarIconTintDay = resources.getColor(Colors.toolbar_icon_day, null),
            toolbarIconTintNight = resources.getColor(Colors.toolbar_icon_night, null),
            toolbarBackgroundColorDay = resources.getColor(Colors.toolbar_background_day, null),
            toolbarBackgroundColorNight = resources.getColor(Colors.toolbar_background_night, null)
        )

        // Tint button images
        val backgroundColor = getIconColor(colors)
        // backgroundColor holds the icon tint and buttonColor holds the toolbar background. The
        // first tints both buttons; the second colors the action bar and the status bar area.
        val buttonColor = getBackgroundColor(colors)
        ColorUtils.setDrawableTint(
            binding.backButton,
            backgroundColor
        )
        ColorUtils.setDrawableTint(
            binding.stopButton,
            backgroundColor
        )
        // Set actionbar color
        ColorUtils.setActionBarColor(
            supportActionBar,
            buttonColor
        )
        // Set status bar color
        if (DeviceInfo.isAtLeastAndroid15()) {
            // From Android 15 the window's status bar color is not applied under edge-to-edge.
            // Instead the root background shows through the inset padding behind the status bar.
            binding.root.setBackgroundColor(buttonColor)
        } else {
            window.statusBarColor = buttonColor
        }
        // Dark status bar icons in day mode and light icons in night mode.
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = !isNightMode()
    }

    private fun isNightMode(): Boolean {
        // An undefined night mode counts as day.
        val nightModeFlags =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

    private fun getIconColor(colors: BarcodeToolbarColors): Int = if (isNightMode()) {
        colors.toolbarIconTintNight
    } else {
        colors.toolbarIconTintDay
    }

    private fun getBackgroundColor(colors: BarcodeToolbarColors): Int = if (isNightMode()) {
        colors.toolbarBackgroundColorNight
    } else {
        colors.toolbarBackgroundColorDay
    }

    private fun showToast(stringRes: Int) {
        Toast.makeText(this, stringRes, Toast.LENGTH_LONG).show()
    }

    private fun updateGuidelines() {
        val scaleFactor: Float
        if (DeviceInfo.isAtLeastAndroid12()) {
            val context = createWindowContext(display, TYPE_APPLICATION, null)
            val windowMetrics = context
                .getSystemService(WindowManager::class.java)
                .currentWindowMetrics

            // Height over width of the current window. For example, a 1080×2400 portrait window
            // gives 2400 / 1080 ≈ 2.22.
            scaleFactor = windowMetrics.bounds.height().toFloat() / windowMetrics.bounds.width()
        } else {
            val metrics = resources.displayMetrics
            scaleFactor = metrics.heightPixels.toFloat() / metrics.widthPixels
        }

        // scan zone ratios, corrected for the screen's aspect ratio
        val guidelines = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Here y works out to 0.25 × scaleFactor. With 2.22 that gives 0.25 × 2.22 ≈ 0.556,
            // passed with x = 0.5.
            CenteredRepeatingBarcodePostProcessingStrategy.calculateGuidelinePercentages(
                x = 0.5f,
                y = 0.33333334f / (1.3333334f / scaleFactor)
            )
        } else {
            // Here x works out to 0.25 / scaleFactor. A 2400×1080 landscape window gives
            // scaleFactor ≈ 0.45, so x ≈ 0.556 with y = 0.5.
            CenteredRepeatingBarcodePostProcessingStrategy.calculateGuidelinePercentages(
                x = 0.33333334f / (1.3333334f / (1f / scaleFactor)),
                y = 0.5f
            )
        }
        applyGuidelinePercentages(guidelines)
    }

    private fun applyGuidelinePercentages(guidelinePercentages: CenteredRepeatingBarcodePostProcessingStrategy.OverlayGuidelinePercentages) {
        binding.topGuideline.setGuidelinePercent(guidelinePercentages.top)
        binding.bottomGuideline.setGuidelinePercent(guidelinePercentages.bottom)
        binding.leftGuideline.setGuidelinePercent(guidelinePercentages.left)
        binding.rightGuideline.setGuidelinePercent(guidelinePercentages.right)
    }

    /**
     * true hides the toolbar, camera preview and all four scan-zone borders and shows the progress
     * bar and label. false does the reverse.
     */
    private fun setProgressVisible(progress: Boolean) {
        binding.apply {
            arrayListOf(
                toolbar,
                previewView,
                scanningZoneTopBorder,
                scanningZoneBottomBorder,
                scanningZoneRightBorder,
                scanningZoneLeftBorder
            ).forEach { view ->
                view.visibility = if (progress) View.GONE else View.VISIBLE
            }

            arrayListOf(
                parsingProgressBar,
                parsingText
            ).forEach { view ->
                view.visibility = if (progress) View.VISIBLE else View.GONE
            }
        }
    }
}
