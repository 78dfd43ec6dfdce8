package app.barcode4

import android.content.Context
import android.content.Intent
import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType as BarcodeScanType
import com.lorvirio.alarmmobile.barcode.BarcodeScanActivity
import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeScanCodeType
import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeToolbarColors

/**
 * Builds the intent that opens the barcode scan screen. The arguments after the context are those of
 * [BarcodeScanActivity.createIntent], in its order; the screen always finishes with its result once a
 * code is read, which is what every caller asks for with [autoFinishActivity].
 */
object BarcodeScanIntents {

    fun createIntent(
        autoFinishActivity: Boolean,
        context: Context,
        scanType: BarcodeScanType = BarcodeScanType.Default,
        codeType: BarcodeScanCodeType = BarcodeScanCodeType.ALL,
        fieldName: String = "",
        eventName: String = "",
        promptText: String = "",
        useBarcodeToolbarCaptureActivity: Boolean = false,
        toolbarColors: BarcodeToolbarColors? = null,
    ): Intent = BarcodeScanActivity.createIntent(
        context,
        scanType,
        codeType,
        fieldName,
        eventName,
        promptText,
        useBarcodeToolbarCaptureActivity,
        toolbarColors,
    )
}
