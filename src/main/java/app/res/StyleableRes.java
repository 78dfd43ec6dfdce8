/*
 * Pairs each one-element int array with an index field of 0, and each array's only value equals an
 * AttrRes number. For example, ActionBarItem[ActionBarItem_icon] is 2130969253, the value of
 * AttrRes.icon.
 */
package app.res;

public final class StyleableRes {
    public static int ActionBarItem_icon = 0;
    public static int BrandedCheckBox_useRoundCheckBox = 0;
    public static int IncrementalSeekBar_incrementPercent = 0;
    public static int TintableImageView_imageTint = 0;
    /**
     * The arrays hold literal numbers, so reassigning an AttrRes field leaves them unchanged.
     */
    public static int[] ActionBarItem = {2130969253};
    public static int[] BrandedCheckBox = {2130970209};
    public static int[] IncrementalSeekBar = {2130969276};
    public static int[] TintableImageView = {2130969272};

    public StyleableRes() {
    }
}
