/*
 * Builds the gzipped XML web-service request that sends a barcode and its parse type under the
 * action "ParseBarcodeScan". Its parseXml hands the reply to ParseBarcodeScanResponseParser.
 */
package com.lorvirio.alarmmobilebarcode.request

import com.lorvirio.alarmmobilebarcode.businessobjects.ParseBarcodeScanType
import com.lorvirio.alarmmobilebarcode.parser.ParseBarcodeScanResponseParser
import com.lorvirio.alarmmobilebarcode.response.ParseBarcodeScanResponse
import com.lorvirio.alarmmobile.core.util.BuildConfigHelper
import com.lorvirio.alarmmobilecore.android.webservice.request.BaseGzippedXmlRequest
import org.xmlpull.v1.XmlPullParser

class ParseBarcodeScanRequest(
    private var buildConfigHelper: BuildConfigHelper,
    barcode: String,
    barcodeScanType: ParseBarcodeScanType
) : BaseGzippedXmlRequest<ParseBarcodeScanResponse>() {

    /* Initialization */

    init {
        // Both parameters are added once, during construction, from the constructor arguments.
        addParameter("Barcode", barcode)
        // The parse type is sent as the string form of its type field.
        addParameter("BarcodeParseType", barcodeScanType.type.toString())
    }

    /* Inner methods */

    override fun parseXml(parser: XmlPullParser?): ParseBarcodeScanResponse {
        return ParseBarcodeScanResponseParser().parse(parser)
    }

    override fun getBuildConfigHelper(): BuildConfigHelper? {
        return this.buildConfigHelper
    }

    override fun getActionName(): String {
        return "ParseBarcodeScan"
    }
}
