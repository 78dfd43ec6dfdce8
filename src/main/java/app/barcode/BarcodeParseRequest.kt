package app.barcode

import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType
import zalmeren.PayloadResponseParser
import app.security.ActionRequest
import com.lorvirio.alarmmobile.core.util.BuildConfigHelper
import org.xmlpull.v1.XmlPullParser

class BarcodeParseRequest(override val buildConfigHelper: BuildConfigHelper, barcode: String, barcodeScanType: ParseBarcodeScanType) :
    ActionRequest<BarcodeParseResponse>() {

    init {
        addParameter("Barcode", barcode)

        // Scan type is sent as its numeric value in text, not its enum name.
        addParameter("BarcodeParseType", barcodeScanType.value.toString())
    }

    /**
     * The cast throws if the parsed root is not a BarcodeParseResponse.
     */
    override fun parseXml(parser: XmlPullParser) = PayloadResponseParser().parseRoot(parser) as BarcodeParseResponse

    override fun shouldSuppressResponse(response: BarcodeParseResponse) = false

    override fun getActionName(): String = "ParseBarcodeScan"
}
