package app.pelrerel.res;

/**
 * Each int constant indexes the array named by its prefix. For example,
 * PelreRelSettingsItemView_settingsItemLabel = 2 selects 2130969855, the third entry of
 * PelreRelSettingsItemView. Reordering an array without renumbering its indices reads the
 * wrong attribute.
 */
public final class PelreRelStyleableIds {
    public static int PelreRelBottomActionBarButton_actionBarButtonIcon = 0;
    public static int PelreRelBottomActionBarButton_actionBarButtonText = 1;
    public static int PelreRelLocationSharingStepRowView_locationSharingStepDotText = 0;
    public static int PelreRelLocationSharingStepRowView_locationSharingStepText = 1;
    public static int PelreRelOtpView_otpViewLength = 0;
    public static int PelreRelPanicButton_readyButtonSrc = 0;
    public static int PelreRelSettingsItemView_hideSettingsItemDivider = 0;
    public static int PelreRelSettingsItemView_settingsItemIcon = 1;
    public static int PelreRelSettingsItemView_settingsItemLabel = 2;
    public static int PelreRelSettingsItemView_showSettingsItemArrow = 3;

    public static int[] PelreRelBottomActionBarButton = {
        2130968581, 2130968582
    };
    public static int[] PelreRelLocationSharingStepRowView = {
        2130969451, 2130969452
    };
    public static int[] PelreRelOtpView = {
        2130969675
    };
    public static int[] PelreRelPanicButton = {
        2130969800
    };
    public static int[] PelreRelSettingsItemView = {
        2130969241, 2130969854, 2130969855, 2130969888
    };
}
