/*
 * Bridges barcode scanning and the web view in two directions. One path reads scan options from a
 * barcode URL's query values and hands them to an EventReporter. The other takes a finished scan's
 * Intent and pushes the result into the page by running JavaScript. Scan text reaches
 * single-quoted JavaScript literals only after escapeJs. hasBarcodeResult and isBarcodeAction let
 * callers test an activity result or an action first.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lorvirio.alarmmobile.android.view.AlarmWebView;

import java.net.URLDecoder;

import app.barcode3.UrlQuery;
import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeScanCodeType;
import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType;
import app.events.EventReporter;
import app.util4.Logger2;
import app.util4.StringUtils;

public class BarcodeUtils {
    /**
     * Devices without a camera feature get flush() instead of a reported event. Otherwise each
     * query value is parsed on its own, so a bad scan type does not affect the code type or the
     * description.
     */
    static void injectBarcodeScan(Context context, EventReporter eventReporter, String barcodeUrl) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            UrlQuery urlUtils = UrlQuery.INSTANCE;
            String fieldName = urlUtils.queryValue(barcodeUrl, "S.fieldName");
            String eventName = urlUtils.queryValue(barcodeUrl, "S.eventName");

            int scanType;
            int codeType;

            // Integer.parseInt throws NumberFormatException on null or non-integer text, which
            // falls back to the Default scan type; for example B.ScanType=abc reports Default.
            try {
                scanType = Integer.parseInt(urlUtils.queryValue(barcodeUrl, "B.ScanType"));
            } catch (NumberFormatException nfe) {
                Logger2.logDebug("NumberFormatException while trying to grab scan-type from the barcode url: " + nfe.getMessage());
                scanType = ParseBarcodeScanType.Default.getType();
            }

            // Same fallback for the code type, which becomes ALL when unparsable.
            try {
                codeType = Integer.parseInt(UrlQuery.INSTANCE.queryValue(barcodeUrl, "B.ScanCodeType"));
            } catch (NumberFormatException nfe) {
                Logger2.logDebug("NumberFormatException while trying to grab scan-code-type from the barcode url: " + nfe.getMessage());
                codeType = BarcodeScanCodeType.ALL.getType();
            }

            ParseBarcodeScanType type = ParseBarcodeScanType.Companion.fromInt(scanType);
            BarcodeScanCodeType scanCodeType = BarcodeScanCodeType.Companion.fromInt(codeType);

            String scanDescription;

            // The description is URL-decoded as UTF-8. Any exception while reading or decoding it
            // yields an empty description rather than aborting the report.
            try {
                scanDescription = URLDecoder.decode(UrlQuery.INSTANCE.queryValue(barcodeUrl, "B.ScanDesc"), "UTF-8");
            } catch (Exception e) {
                Logger2.logDebug(e.getMessage());
                scanDescription = "";
            }

            eventReporter.reportEvent(fieldName, eventName, type, scanCodeType, scanDescription);
        } else {
            eventReporter.flush();
        }
    }

    /**
     * Returns true once there is a non-null scan result and at least one non-empty name, whether
     * or not the page handles the injected script. A null intent, a null result, or two empty
     * names return false.
     */
    public static boolean handleBarcodeIntent(AlarmWebView webView, Intent intent) {
        boolean result = false;

        if (intent != null) {
            String barcodeResultString = intent.getStringExtra("BARCODE_SCAN_RESULT");
            String fieldName = intent.getStringExtra("FIELD_NAME_EXTRA");
            String eventName = intent.getStringExtra("EVENT_NAME_EXTRA");

            if (barcodeResultString != null) {
                if (StringUtils.isNullOrEmpty(fieldName) && StringUtils.isNullOrEmpty(eventName)) {
                    Logger2.logError("Both fieldName and eventName are null or empty; no Javascript will be injected.");
                } else {
                    // Dispatches a CustomEvent named by eventName whose detail carries the scan
                    // text. When both names are given, this runs before the field assignment.
                    if (!StringUtils.isNullOrEmpty(eventName)) {
                        String javascriptToExecute = "javascript: " +
                                "document.dispatchEvent(new CustomEvent('" + escapeJs(eventName) + "', { detail: { barcodeResultString: '" + escapeJs(barcodeResultString) + "' } }));";
                        webView.evaluateJavascript(javascriptToExecute, null);
                    }

                    // Sets the value of the element whose id is fieldName.
                    if (!StringUtils.isNullOrEmpty(fieldName)) {
                        String javascriptToExecute = "javascript: " +
                                "document.getElementById('" + escapeJs(fieldName) + "').value = '" + escapeJs(barcodeResultString) + "';";
                        webView.evaluateJavascript(javascriptToExecute, null);
                    }

                    result = true;
                }
            } else {
                Logger2.logError("barcode is null");
            }
        }

        return result;
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // Rewrites only backslash, both quote kinds, CR, LF and the two Unicode separators, each
        // as its backslash escape. For example, it's becomes it\'s, and a newline becomes a
        // backslash followed by n.
        StringBuilder builder = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                // U+2028 and U+2029 act as line terminators inside JavaScript string literals in
                // older engines, so they are escaped as well.
                case '\u2028':
                    builder.append("\\u2028");
                    break;
                case '\u2029':
                    builder.append("\\u2029");
                    break;
                default:
                    builder.append(c);
            }
        }
        return builder.toString();
    }

    static boolean isBarcodeAction(String action) {
        return UrlQuery.INSTANCE.isAction(action, "com.lorvirio.alarmmobile.android.BARCODE");
    }

    /**
     * True only for RESULT_OK with a non-null intent carrying a BARCODE_SCAN_RESULT string, which
     * is the same extra handleBarcodeIntent requires.
     */
    public static boolean hasBarcodeResult(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK &&
                data != null &&
                data.getStringExtra("BARCODE_SCAN_RESULT") != null;
    }
}
