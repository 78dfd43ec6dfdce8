/*
 * Maps view names to int values in static fields, covering a scanner preview, a flash toggle and a
 * cancel button, four overlays around a scanning zone with its four borders, guidelines at thirds
 * and quarters, and parsing progress.
 */
package app.barcode3;

public final class Ids {
   public static int barcode_scanner = 2131362366;

   public static int bottom_overlay = 2131362500;

   public static int bottom_third_guideline = 2131362502;

   public static int cancel_button = 2131362672;

   public static int flash_toggle_button = 2131363840;

   public static int left_overlay = 2131364399;

   public static int left_quarter_guideline = 2131364400;

   /**
    * parsingProgressBar and parsingText sit beside parsing_progress_bar and parsing_text, and each
    * spelling holds its own value, so the two are not interchangeable.
    */
   public static int parsingProgressBar = 2131365220;

   public static int parsingText = 2131365221;

   public static int parsing_progress_bar = 2131365222;

   public static int parsing_text = 2131365223;

   public static int preview_view = 2131365418;

   public static int prompt_text = 2131365472;

   public static int right_overlay = 2131365604;

   public static int right_quarter_guideline = 2131365605;

   public static int scanning_zone_bottom_border = 2131365734;

   public static int scanning_zone_left_border = 2131365735;

   public static int scanning_zone_right_border = 2131365736;

   public static int scanning_zone_top_border = 2131365737;

   public static int toolbar = 2131366647;

   public static int top_overlay = 2131366666;

   public static int top_third_guideline = 2131366669;

}
