package app.events;

import app.barcode4.BarcodeScanCodeType;
import app.barcode4.BarcodeScanType;

/**
 * Reports barcode scan events; flush() is a separate call.
 */
public interface EventReporter {
    void flush();

    void reportEvent(String str, String str2, BarcodeScanType barcodeScanType, BarcodeScanCodeType barcodeScanCodeType, String str3);
}
