/*
 * Names three barcode-scan layouts: two scan-screen variants and a toolbar capture layout.
 */
package app.barcode3;

public final class Layouts {
   public static int activity_barcode_scan = 2131558444;

   public static int activity_barcode_scan_v2 = 2131558445;

   public static int barcode_toolbar_capture_activity = 2131558609;

}
