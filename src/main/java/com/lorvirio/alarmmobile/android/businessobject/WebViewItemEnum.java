/*
 * Maps integer web view ids to named screens and carries a per-screen flag for whether the screen
 * locks to the current orientation. Callers turn a stored or received id back into a constant with
 * fromInt, which falls back to NOT_SET for any id not declared. The Support entry is chosen at run
 * time by a permission check, with EMBER_HELP as the alternative.
 */
package com.lorvirio.alarmmobile.android.businessobject;

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.menu.permission.SupportInAppPermissionChecker;

public enum WebViewItemEnum 
{

    /**
     * Zero is both a real id and the fallback that fromInt returns for unknown ids, so fromInt(0)
     * and fromInt(3) both give NOT_SET.
     */
    NOT_SET(0),
    ENERGY_CONSUMPTION(1),
    ACCOUNT_SETUP(2),
    ENERGY_ASSISTANT(4),
    ENERGY_ENROLLMENT(5),
    OFFER(6),
    MANAGE_NOTIFICATIONS(7),
    ADDRESS_BOOK(8),
    WEBSITE_MESSAGE(9),
    TWITTER_FEED(10),
    
    THERMOSTAT_SETUP_WIZARD(12),
    THERMOSTAT_SETTINGS_HELP(13),
    ABERRATION_ENGINE(14),
    DOORBELL_NOTIFICATIONS(15),
    DOORBELL_ADDITIONAL_INFORMATION(16),
    
    UPSELL_OFFERS_DASHBOARD(17),
    UPSELL_OFFER_DETAIL(18),
    
    MY_DEALER_PORTAL(19),
    ADD_EQUIPMENT_DEALER_PORTAL(20),
    REPORT(21),
    /**
     * This is the only constant built with the two-argument constructor and TRUE, so it is the
     * only one whose shouldLockToCurrentOrientation returns true.
     */
    ACCESS_CONTROL_PLANS(22, Boolean.TRUE),
    EMBER_HOME(23),
    SHOP_DEALER_PORTAL(24),
    ACCESS_CONTROL_USERS(25),
    IRRIGATION_PROVISIONING(27),
    CC_REFER_A_FRIEND(28),
    ZWAVE_SCENE(29),
    
    HOME_VIEW(30),
    PANEL_WIFI_SETTINGS(31),
    DEALER_SURVEY(32),
    ROUTER_LIMITS(33),
    PRONET_MY_ACCOUNT(35),
    
    EVENT_MESSAGE_DASHBOARD(36),
    EVENT_MESSAGE_DETAIL(37),
    ADD_NOTIFICATION(38),
    EDIT_NOTIFICATION(39),
    MOVE_DEALER_PORTAL(40),

    EMBER_CACHING(50),
    USERS_MANAGEMENT(51),
    LOGIN_INFORMATION(52),

    INSTALL_TROUBLESHOOTING_WIZARD(53),
    INSTALLATION_WIZARD(54),
    SVR_SETUP(56),
    ADD_DEVICE(57),
    CLIP_DONATION_AGREEMENT_EMBER(58),
    EMBER_SERVICE_REQUEST(59),

    EMBER_HVAC_DASHBOARD(60),
    CALIBRATE_CAMERA(61),
    SONOS_PROVISIONING(62),
    VIDEO_RULES(63),

    EMBER_HELP(64),
    VIDEO_LED_REFERENCE_GUIDE(65),
    RULES(66),
    ADD_DEVICE_START(67),
    BUTTERFLY_MX_PROVISIONING(68),
    PASSWORD(69),
    MANAGE_DEVICES(70),
    DEVICE_REQUEST(71),
    ADD_CAR_CONNECTOR(73),
    POWER_CHECK(74),
    WEDGE_SELECT(75),
    CHIME_SELECT(76),
    ANALYTICS_RULE_CREATION(77),

    EMBER_TWO_FACTOR_AUTHENTICATION(80),
    EMBER_TROUBLE_CONDITION(82),
    EMBER_GENERIC_WIZARD(84),
    PEAKPROTECT(85),

    SUPPORT(88),
    VARIFOCAL(89),
    EMBER_SMART_COVERAGE(90),
    ACCOUNT_ALREADY_LINKED(92),
    SMART_SCHEDULES_AUDIT_HISTORY(93),
    EMBER_WIFI_CUSTOMER_NETWORKS(94),
    NOISE_SETTINGS(95),
    NOISE_SENSOR_ACTIVITY(96),
    CHIME_SETTINGS(97),
    SMART_ARMING_DISARM_EDIT(98),
    SMART_ARMING_ARM_EDIT(99),
    ACCOUNT_MANAGEMENT(100),
    VIDEO_BUSINESS_ACTIVITY_ANALYTICS(101),
    ONVIF_INSTALLATION(102),
    PRIVACY_ZONES_SETTINGS(105),
    EMBER_IQR_WIFI_DEVICES(107),
    EMBER_IQR_WIFI_PROFILES(108),
    EMBER_IQR_WIFI_SETTINGS(109),
    PRESENCE_STATE_SETTINGS(110),
    VIDEO_DEVICE_SIGNAL_STRENGTH(111),
    EMBER_VIDEO_FAMILIAR_SUBJECTS(114),
    EMBER_FAMILIAR_VEHICLE(115),

    MULTI_SYSTEM_ACCESS(116),
    MULTI_SYSTEM_ACCESS_SETUP(117),
    SIGNAL_STRENGTH_SETTINGS(119),
    LIGHT_GUARD_SETTINGS(120),

    /**
     * System group screens use a separate id range starting at 4001, so they cannot clash with the
     * single-system ids above.
     */
    SYSTEM_GROUP_SUMMARY(4001),
    SYSTEM_GROUP_THERMOSTATS(4002),
    SYSTEM_GROUP_REPORTS(4003),
    SYSTEM_GROUP_USER_ACCESS(4004),
    SYSTEM_GROUP_TEMPERATURES(4005),
    SYSTEM_GROUP_VIDEO(4006),
    SYSTEM_GROUP_USERS(4007),
    SYSTEM_GROUP_OCCUPANCY(4008),
    SYSTEM_GROUP_LOGIN_INFORMATION(4009),
    SYSTEM_GROUP_CONTACT_SUPPORT(4010),
    SYSTEM_GROUP_LOCATIONS_OVERVIEW(4012),
    SYSTEM_GROUP_FLEET(4013);

	private final int mValue;
    /**
     * Stored boxed and unboxed in shouldLockToCurrentOrientation, so it must never be null. Both
     * constructors shown always set it.
     */
    private final Boolean mLocksToCurrentOrientation;
	
	private WebViewItemEnum(int value)
	{
        // Defaulting to FALSE means a constant declared with only an id never locks orientation.
        this(value, Boolean.FALSE);
	}

    private WebViewItemEnum(final int value, Boolean locksOrientation)
    {
        this.mValue = value;
        this.mLocksToCurrentOrientation = locksOrientation;
    }
	
	public int getValue()
	{
		return this.mValue;
	}

    public boolean shouldLockToCurrentOrientation() {
        return this.mLocksToCurrentOrientation;
    }
	
	/**
	 * Does a linear scan in declaration order and returns the first constant whose id matches. Ids
	 * are unique now, but a duplicate id would make the later constant unreachable through this
	 * method.
	 */
	public static WebViewItemEnum fromInt(int value)
	{
		for (final WebViewItemEnum wvie : WebViewItemEnum.values())
		{
			if (wvie.getValue() == value)
			{
				return wvie;
			}
		}
		// Unknown ids are not an error here. For example, fromInt(11) matches no constant and
		// lands on NOT_SET.
		return WebViewItemEnum.NOT_SET;
	}

    public static WebViewItemEnum getClipDonationWebViewId() {
        return CLIP_DONATION_AGREEMENT_EMBER;
    }

    /**
     * Builds a fresh manager and checker on every call. It returns SUPPORT when the manager
     * reports sufficient permissions for the in-app support checker, and EMBER_HELP otherwise.
     */
    public static WebViewItemEnum getSupportWebView() {
        MultiSystemAccessManager msaManager = new MultiSystemAccessManager();
        SupportInAppPermissionChecker supportChecker = new SupportInAppPermissionChecker();
        if (msaManager.hasSufficientPermissions(supportChecker)) {
            return SUPPORT;
        } else {
            return EMBER_HELP;
        }
    }
}
