/*
 * Contract for reporting barcode-scan events, each described by three strings, a parse scan type
 * and a code type, together with a flush operation.
 */
package app.events;

import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeScanCodeType;
import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType;

public interface EventReporter {
    void flush();

    void reportEvent(String str, String str2, ParseBarcodeScanType barcodeScanType, BarcodeScanCodeType barcodeScanCodeType, String str3);
}
