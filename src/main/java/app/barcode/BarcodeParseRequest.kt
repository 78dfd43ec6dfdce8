/*
 * Builds the "ParseBarcodeScan" action request, sending the scanned barcode and its parse type as
 * request parameters, and reads the XML reply through PayloadResponseParser into a barcode parse
 * response.
 */
package app.barcode

import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType
import zalmeren.PayloadResponseParser
import com.lorvirio.alarmmobilebarcode.response.ParseBarcodeScanResponse as BarcodeParseResponse
import app.security.ActionRequest
import app.util4.DebugConfig
import org.xmlpull.v1.XmlPullParser

class BarcodeParseRequest(private val buildConfigHelper: DebugConfig, barcode: String, barcodeScanType: ParseBarcodeScanType) :
    ActionRequest<BarcodeParseResponse>() {

    override fun getBuildConfigHelper(): DebugConfig = buildConfigHelper

    init {
        addParameter("Barcode", barcode)

        // The parse type is sent as the string form of its type value.
        addParameter("BarcodeParseType", barcodeScanType.type.toString())
    }

    /**
     * The cast throws ClassCastException if the parsed root is of another type.
     */
    override fun parseXml(parser: XmlPullParser) = PayloadResponseParser().parseRoot(parser) as BarcodeParseResponse

    /**
     * Every response, null or not, is reported as not valid.
     */
    override fun isValidResponse(response: BarcodeParseResponse?) = false

    override fun getActionName(): String = "ParseBarcodeScan"
}
