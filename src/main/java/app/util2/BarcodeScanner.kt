package app.util2

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment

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
