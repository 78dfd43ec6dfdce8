/*
 * Groups named int values for colours, with separate day and night entries for toolbar background
 * and icon.
 */
package app.barcode3;

public final class Colors {
   public static int adc_accent_red = 2131099728;

   public static int overlay = 2131100880;

   public static int toolbar_background_day = 2131101266;

   public static int toolbar_background_night = 2131101267;

   public static int toolbar_icon_day = 2131101269;

   public static int toolbar_icon_night = 2131101270;

}
