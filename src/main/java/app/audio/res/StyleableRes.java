/*
 * Pairs two int arrays of attribute identifiers with index fields that pick entries from them.
 * Each index counts from zero in array order. For example, AudioVolumeView_text = 3 selects
 * AudioVolumeView[3], which is 2130970032, and the vumeter indexes 0 to 5 cover all six vumeter
 * entries.
 */
package app.audio.res;

public final class StyleableRes {
    public static int AudioVolumeView_isMutable = 0;
    public static int AudioVolumeView_showPercent = 1;
    public static int AudioVolumeView_showSpeaker = 2;
    public static int AudioVolumeView_text = 3;
    public static int vumeter_VuMeterView_vumeter_backgroundColor = 0;
    public static int vumeter_VuMeterView_vumeter_blockNumber = 1;
    public static int vumeter_VuMeterView_vumeter_blockSpacing = 2;
    public static int vumeter_VuMeterView_vumeter_speed = 3;
    public static int vumeter_VuMeterView_vumeter_startOff = 4;
    public static int vumeter_VuMeterView_vumeter_stopSize = 5;
    public static int[] AudioVolumeView = {2130969296, 2130969885, 2130969889, 2130970032};
    public static int[] vumeter_VuMeterView = {2130970227, 2130970228, 2130970229, 2130970230, 2130970231, 2130970232};
}
