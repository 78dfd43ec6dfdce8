/*
 * Publishes a flat table of named int identifiers as public static fields, with no methods or
 * logic of its own. Callers read a field by name, so StyleIds.TextButton yields 2132017876. None
 * of the fields is final. Any code may reassign one at run time, and every later reader sees the
 * new value. For the same reason none is a compile-time constant: the values are not inlined into
 * callers and cannot serve as switch case labels.
 */
package app.resources2;

/**
 * Only static fields live here, but with no explicit constructor Java still supplies a public one,
 * so instances can be created even though they carry no state.
 */
public final class StyleIds {
    /**
     * Values rise strictly from here down to filter_dialog_radio_style, so each number belongs to
     * exactly one field and declaration order matches numeric order.
     */
    public static int ActionBarEditText = 2132017152;
    public static int ActionBarTheme = 2132017153;
    public static int ActionBarTitleTextStyle = 2132017154;
    public static int ActionTextButton = 2132017157;
    public static int ActionsConfirmButton = 2132017158;
    public static int ActivityHistoryFiltersChipStyle = 2132017159;
    public static int ActivityHistoryFiltersChipTextStyle = 2132017160;
    public static int AiDisclaimerText = 2132017161;
    public static int AlarmBaseTheme = 2132017162;
    public static int AlarmBaseThemeParent = 2132017163;
    public static int AlarmLiveCameraViewBackground = 2132017168;
    public static int AlarmMaterialCardStyle = 2132017169;
    public static int AlarmRadioButtonStyle = 2132017170;
    public static int AlarmSidePadding = 2132017171;
    public static int AlarmSpinnerStyle = 2132017172;
    public static int AlarmTabLayoutStyle = 2132017173;
    public static int AlertOrangeButtonStyle = 2132017176;
    public static int AmbientLocationHistoryTipStyle = 2132017177;
    public static int AmbientTileStyle = 2132017178;
    public static int BaaToggleButtonStyle = 2132017190;
    public static int BlackNavBarTheme = 2132017468;
    public static int BrandedNumberPicker = 2132017469;
    public static int ButtonStyle = 2132017470;
    /**
     * The five DraleRo fields take consecutive values 2132017472 through 2132017476, in the order
     * listed.
     */
    public static int DraleRoActionButtonStyle = 2132017472;
    public static int DraleRoButtonStyle = 2132017473;
    public static int DraleRoCapsButtonStyle = 2132017474;
    public static int DraleRoDescriptionTextViewStyle = 2132017475;
    public static int DraleRoTitleTextViewStyle = 2132017476;
    public static int CardMVTUStyle = 2132017477;
    public static int CustomFloatingActionButton = 2132017482;
    public static int DashboardListTextView = 2132017484;
    public static int DeviceInstallationImage = 2132017487;
    public static int DialogFragmentTheme = 2132017490;
    public static int DrawerArrowStyle = 2132017501;
    public static int DroneCard_Text = 2132017502;
    public static int DroneCard_Text_Button = 2132017503;
    public static int DroneCard_Text_Title = 2132017504;
    public static int EditDashboardTextStyle = 2132017507;
    public static int EditTextStyle = 2132017508;
    public static int FeatureCardMVTUStyle = 2132017542;
    public static int FragmentTheme = 2132017546;
    public static int LegendListView = 2132017549;
    public static int LightTitleTextView = 2132017550;
    public static int LocationSearchViewStyle = 2132017551;
    public static int LoginCheckBox = 2132017552;
    public static int LoginCheckBoxStyle = 2132017553;
    public static int LoginEditTextStyle = 2132017554;
    public static int LoginTextInputLayoutStyle = 2132017555;
    public static int LoginTheme = 2132017556;
    public static int MVTURoundedCorners = 2132017563;
    public static int MenuItemTextColorStyle = 2132017584;
    public static int MyPseudoScrollView = 2132017585;
    public static int NamiPairingFlowButtonStyle = 2132017586;
    public static int NoDividerListView = 2132017587;
    public static int PasscodeButton = 2132017591;
    public static int RoundedCorners = 2132017637;
    public static int RoundedImage = 2132017638;
    /**
     * The eight Rvm_ fields occupy consecutive values 2132017656 through 2132017663, with the
     * three Rvm_Card_Info_ variants directly after Rvm_Card_Info.
     */
    public static int Rvm_Card_Info = 2132017656;
    public static int Rvm_Card_Info_Content = 2132017657;
    public static int Rvm_Card_Info_Description = 2132017658;
    public static int Rvm_Card_Info_Title = 2132017659;
    public static int Rvm_Card_SectionItem = 2132017660;
    public static int Rvm_RuleName = 2132017661;
    public static int Rvm_SelectAllText = 2132017662;
    public static int Rvm_Status = 2132017663;
    public static int PelreRelSetupFlowButtonStyle = 2132017668;
    public static int LordaNixTheme = 2132017672;
    public static int SectionCard = 2132017673;
    public static int SpinnerView = 2132017736;
    public static int SwitchStyle = 2132017737;
    public static int SwitchesHeaderTextView = 2132017738;
    public static int SwitchesTitleTextView = 2132017739;
    /**
     * The Text_ family spans eleven consecutive values, 2132017740 through 2132017750, with
     * Text_Subhead_Medium placed directly after Text_Subhead.
     */
    public static int Text_Body = 2132017740;
    public static int Text_Body2 = 2132017741;
    public static int Text_Button = 2132017742;
    public static int Text_Callout = 2132017743;
    public static int Text_Caption = 2132017744;
    public static int Text_Footnote = 2132017745;
    public static int Text_Subhead = 2132017746;
    public static int Text_Subhead_Medium = 2132017747;
    public static int Text_Title1 = 2132017748;
    public static int Text_Title2 = 2132017749;
    public static int Text_Title3 = 2132017750;
    public static int TextButton = 2132017876;
    public static int TextInputEditTextStyle = 2132017877;
    /**
     * From this field on the values jump to a higher block starting at 2132018098, and
     * VoiceStartCallButton through WellnessCardButtonStyle continue it one by one.
     */
    public static int ThermostatScheduleTitle = 2132018098;
    public static int TvAppTheme = 2132018099;
    public static int TvLoginTheme = 2132018100;
    public static int VideoButtonStyle = 2132018101;
    public static int VideoCameraButtonMvtuGrayStyle = 2132018102;
    public static int VideoCameraButtonMvtuStyle = 2132018103;
    public static int VideoCameraButtonMvtuWhiteStyle = 2132018104;
    public static int VideoCameraButtonOpaqueMvtuStyle = 2132018105;
    public static int VideoMulticolorButtonStyle = 2132018106;
    public static int VideoSettings_Card = 2132018107;
    public static int VideoSettings_Card_ListItem = 2132018108;
    public static int VideoSettings_Root = 2132018109;
    public static int VideoSettings_Text_HeaderAction = 2132018110;
    public static int VoiceCallScreenTheme = 2132018111;
    public static int VoiceStartCallButton = 2132018112;
    public static int WellnessCardButtonStyle = 2132018113;
    public static int WifiProvisioning_Card = 2132018506;
    /**
     * Lower-case names such as this one behave like every other field here; the case of a name has
     * no effect on how it is read or assigned.
     */
    public static int billing_primary_text_style = 2132018507;
    /**
     * The last and largest value in the table; a new field placed after it needs a larger number
     * to keep the ascending order.
     */
    public static int filter_dialog_radio_style = 2132018508;
}
