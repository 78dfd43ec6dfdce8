/*
 * Names int values for user-facing text in barcode and QR scanning: camera-permission rationales,
 * button labels and content descriptions, scanning prompts, and failure messages for no camera,
 * failed requests and unscannable codes.
 */
package app.barcode3;

public final class Strings {
   public static int barcode_camera_permission_rationale = 2131952792;

   public static int barcode_okay_button = 2131952793;

   public static int barcode_scanner_close_button_content_description = 2131952794;

   public static int barcode_scanner_flash_toggle_button_content_description = 2131952795;

   public static int no_available_camera = 2131955195;

   public static int qr_code_camera_permission_rationale = 2131955677;

   public static int request_failed = 2131955715;

   public static int scan_a_barcode = 2131955967;

   public static int scanning_barcode = 2131955970;

   public static int scanning_code = 2131955971;

   public static int scanning_qr = 2131955972;

   public static int unable_to_scan = 2131956676;

}
