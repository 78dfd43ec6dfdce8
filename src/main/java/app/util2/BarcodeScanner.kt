package app.util2

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner

fun Fragment.createBarcodeScanLauncher(
    onFetched: (String) -> Unit,
    onCanceled: () -> Unit = { }
): ActivityResultLauncher<Intent> =
    registerForActivityResult(StartActivityForResult()) { result ->
        handleScanResult(onCanceled, onFetched, result)
    }

private fun handleScanResult(
    onCanceled: () -> Unit,
    onFetched: (String) -> Unit,
    result: ActivityResult
) {
    // Any result code other than OK or CANCELED invokes neither callback.
    when (result.resultCode) {
        Activity.RESULT_OK -> {
            val barCode = result.data?.getStringExtra("BARCODE_SCAN_RESULT")
            // An OK result whose intent lacks the barcode extra is dropped without calling
            // onCanceled.
            barCode?.let { onFetched(it) }
        }
        Activity.RESULT_CANCELED -> onCanceled()
    }
}

/**
 * A camera scanner that decodes codes from a preview view and hands each new value to its owner.
 */
interface BarcodeScanner {

    /**
     * Starts the camera preview and decoding in [previewView]; [onStarted] runs once the camera
     * runs, [onFailed] when it cannot be started.
     */
    fun startScanning(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        previewView: View,
        onStarted: () -> Unit,
        onFailed: () -> Unit
    )

    fun stopScanning()

    fun toggleTorch()

    fun onDestroy()
}
