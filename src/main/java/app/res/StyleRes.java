/*
 * Maps style names to int values in public static fields that are not final. The values rise
 * strictly in name order.
 */
package app.res;

public final class StyleRes {
    /**
     * AlarmBaseTheme and AlarmBaseThemeParent are adjacent values, 2132017162 and 2132017163, and
     * nothing in this class links them further.
     */
    public static int AlarmBaseTheme = 2132017162;
    public static int AlarmBaseThemeParent = 2132017163;
    public static int AlarmButtonStyle = 2132017165;
    public static int AlarmFontFamilyMedium = 2132017166;
    public static int AlarmFontFamilyRegular = 2132017167;
    public static int AutoScrollTextView = 2132017189;
    public static int BrandedNumberPicker = 2132017469;
    public static int CardStyle = 2132017478;
    public static int DefaultTextButtonStyle = 2132017485;
    public static int DeviceNameTextView = 2132017488;
    public static int DeviceStatusTextView = 2132017489;
    public static int FeatureCardStyle = 2132017543;
    public static int FragmentTheme = 2132017546;
    public static int NoShapeBottomSheetDialog = 2132017588;
    public static int NoShapeBottomSheetDialogAboveKeyboard = 2132017589;
    public static int NoShapeButtonSheet = 2132017590;
    public static int RoundedCorners = 2132017637;

    public StyleRes() {
    }
}
