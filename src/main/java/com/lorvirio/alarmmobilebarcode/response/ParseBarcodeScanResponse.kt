/*
 * Holds the barcode items parsed from a response, starting as an empty list.
 */
package com.lorvirio.alarmmobilebarcode.response

import com.lorvirio.alarmmobilebarcode.businessobjects.ParseBarcodeScanItem

class ParseBarcodeScanResponse(var barcodeScanList: ArrayList<ParseBarcodeScanItem> = ArrayList())
