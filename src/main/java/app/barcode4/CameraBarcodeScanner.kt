/*
 * Drives a ZXing BarcodeView for the BarcodeScanner interface. startScanning sets the decoder's
 * formats, clears the remembered code and starts continuous decoding. stopScanning stops and
 * pauses the view and resets the torch flag, and onDestroy also drops the view.
 */
package app.barcode4

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.util2.BarcodeScanner
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeScanCodeType

/**
 * Scans with ZXing's camera preview ([BarcodeView], which the scan screen's preview view is) and
 * decodes continuously; [onBarcode] gets each decoded value that differs from the last one it got
 * since scanning started.
 */
class CameraBarcodeScanner(
    private val codeType: BarcodeScanCodeType,
    private val onBarcode: (String?) -> Unit
) : BarcodeScanner {

    /**
     * Set only after a start succeeds; toggleTorch and stopScanning do nothing while it is null.
     */
    private var barcodeView: BarcodeView? = null
    private var torchOn = false
    private var lastBarcode: String? = null

    /**
     * The view decodes frame after frame, so the same code repeats; this filter turns reads A, A,
     * B, A into calls for A, B, A.
     */
    private val callback = BarcodeCallback { result ->
        val text = result.text
        if (text != lastBarcode) {
            lastBarcode = text
            onBarcode(text)
        }
    }

    override fun startScanning(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        previewView: View,
        onStarted: () -> Unit,
        onFailed: () -> Unit
    ) {
        // A preview that is not a BarcodeView fails at once, before any state changes.
        val view = previewView as? BarcodeView ?: return onFailed()
        try {
            view.decoderFactory = DefaultDecoderFactory(formatsFor(codeType))
            // Cleared before decoding restarts, so the first code after a restart is reported even
            // if it equals the last one.
            lastBarcode = null
            view.decodeContinuous(callback)
            view.resume()
            barcodeView = view
            onStarted()
        } catch (e: RuntimeException) {
            onFailed()
        }
    }

    override fun stopScanning() {
        barcodeView?.let {
            it.stopDecoding()
            it.pause()
        }
        // Reset so that the first toggleTorch after the next start asks for the torch on.
        torchOn = false
    }

    override fun toggleTorch() {
        val view = barcodeView ?: return
        torchOn = !torchOn
        view.setTorch(torchOn)
    }

    override fun onDestroy() {
        stopScanning()
        barcodeView = null
    }

    /**
     * ALL passes null, which DefaultDecoderFactory reads as no format restriction; BARCODE is
     * every ZXing format except QR_CODE.
     */
    private fun formatsFor(type: BarcodeScanCodeType): Collection<BarcodeFormat>? = when (type) {
        BarcodeScanCodeType.ALL -> null
        BarcodeScanCodeType.QRCODE -> listOf(BarcodeFormat.QR_CODE)
        BarcodeScanCodeType.BARCODE -> BarcodeFormat.values().filter { it != BarcodeFormat.QR_CODE }
    }
}
