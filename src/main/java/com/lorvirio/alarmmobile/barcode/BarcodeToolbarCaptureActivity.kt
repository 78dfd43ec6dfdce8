/*
 * Hosts the ZXing embedded scanner under a custom toolbar. A CaptureManager bound to the layout's
 * DecoratedBarcodeView reads its scan options from the launching intent and starts decoding. The
 * activity forwards its resume, pause, save-state and destroy calls to the manager. Toolbar,
 * status bar and button colors come from four int extras, are chosen by the current night mode,
 * and are reapplied on configuration changes. The torch button flips the torch, and torchOn is
 * kept in step by the view's torch callbacks.
 */
package com.lorvirio.alarmmobile.barcode

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import barcodebindings.CaptureActivityBinding
import app.util4.ColorUtils

import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeToolbarColors
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class BarcodeToolbarCaptureActivity :
    AppCompatActivity(),
    DecoratedBarcodeView.TorchListener {

    private lateinit var captureManager: CaptureManager
    private lateinit var binding: CaptureActivityBinding

    /**
     * Tracks the torch state so toggleTorch knows which way to switch. The TorchListener callbacks
     * and toggleTorch both update it.
     */
    private var torchOn: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CaptureActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // initializeFromIntent applies the intent's scan options and any saved state, and decode
        // starts decoding. It must run before the lifecycle forwarding below uses the manager.
        captureManager = CaptureManager(this, binding.barcodeView).apply {
            initializeFromIntent(intent, savedInstanceState)
            decode()
        }

        with(binding) {
            backButton.setOnClickListener { onBackPressed() }
            torchButton.setOnClickListener { toggleTorch() }
            barcodeView.setTorchListener(this@BarcodeToolbarCaptureActivity)
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
            setDisplayShowTitleEnabled(false)
        }

        // Colors are read from the intent again on each application, so they do not change for the
        // life of the screen.
        applyToolbarColors(colorsFromIntent(intent))
    }

    override fun onResume() {
        super.onResume()
        captureManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the manager store its own state, which initializeFromIntent reads back from
        // savedInstanceState when the activity is recreated.
        captureManager.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyToolbarColors(colorsFromIntent(intent))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Treat navigating up as the user choosing to exit the barcode reader.
        onBackPressed()
        return true
    }

    override fun onTorchOn() {
        torchOn = true
    }

    override fun onTorchOff() {
        torchOn = false
    }

    private fun applyToolbarColors(colors: BarcodeToolbarColors) {
        // Set action bar color
        ColorUtils.setActionBarColor(supportActionBar, getBackgroundColor(colors))

        // Set status bar color
        ColorUtils.setStatusBarColor(window, getBackgroundColor(colors))

        // Tint back button image
        ColorUtils.setDrawableTint(binding.backButton, getIconColor(colors))

        // Tint torch button image
        ColorUtils.setDrawableTint(binding.torchButton, getIconColor(colors))
    }

    /**
     * Missing extras fall back to white icons and the fixed ARGB background value, so the toolbar
     * is always colored even for a plain intent.
     */
    private fun colorsFromIntent(intent: Intent): BarcodeToolbarColors =
        BarcodeToolbarColors(
            toolbarIconTintDay = intent.getIntExtra("TOOLBAR_ICON_TINT_DAY", Color.WHITE),
            toolbarIconTintNight = intent.getIntExtra("TOOLBAR_ICON_TINT_NIGHT", Color.WHITE),
            toolbarBackgroundColorDay = intent.getIntExtra(
                "TOOLBAR_BACKGROUND_COLOR_DAY",
                0xFFE4701E.toInt()
            ),
            toolbarBackgroundColorNight = intent.getIntExtra(
                "TOOLBAR_BACKGROUND_COLOR_NIGHT",
                0xFFE4701E.toInt()
            )
        )

    /**
     * An undefined night mode, or a null colors object, gives white regardless of the configured
     * tints.
     */
    private fun getIconColor(toolbarColors: BarcodeToolbarColors?): Int = when (
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    ) {
        Configuration.UI_MODE_NIGHT_YES -> toolbarColors?.toolbarIconTintNight ?: Color.WHITE
        Configuration.UI_MODE_NIGHT_NO -> toolbarColors?.toolbarIconTintDay ?: Color.WHITE
        else -> Color.WHITE
    }

    /**
     * Same night-mode choice as getIconColor. An undefined mode or null colors gives the fixed
     * fallback background value.
     */
    private fun getBackgroundColor(toolbarColors: BarcodeToolbarColors?): Int = when (
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    ) {
        Configuration.UI_MODE_NIGHT_YES -> toolbarColors?.toolbarBackgroundColorNight ?: 0xFFE4701E.toInt()
        Configuration.UI_MODE_NIGHT_NO -> toolbarColors?.toolbarBackgroundColorDay ?: 0xFFE4701E.toInt()
        else -> 0xFFE4701E.toInt()
    }

    private fun toggleTorch() {
        // Updates torchOn right away as well as through the listener, so a second tap before the
        // callback arrives still switches the other way.
        if (torchOn) {
            binding.barcodeView.setTorchOff()
            torchOn = false
        } else {
            binding.barcodeView.setTorchOn()
            torchOn = true
        }
    }

    companion object
}
