/*
 * Maps analytics actions to integer codes and converts a code back to its action. Most of the
 * actions are card or screen duration timings, plus three entries from 0x64 up.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.analytics

/**
 * Codes are unique but not contiguous: 0x3 to 0x8, 0x29, 0x2c and 0x36 to 0x63 have no entry.
 */
enum class AnalyticsActionEnum constructor(val value: Int) {
    NONE(0x0),
    SEAMLESS_LOAD_DURATION(0x1),
    SEAMLESS_LOGIN_DURATION(0x2),
    BUSINESS_HOURS_CARD_DURATION(0x9),
    SECURITY_SYSTEM_DURATION(0xa),
    IMAGES_DURATION(0xb),
    VIDEO_DURATION(0xc),
    LIGHTS_DURATION(0xd),
    THERMOSTATS_DURATION(0xe),
    WEATHER_DURATION(0xf),
    ENERGY_DURATION(0x10),
    LOCKS_DURATION(0x11),
    GARAGE_DOORS_DURATION(0x12),
    PETS_DURATION(0x13),
    WATER_DURATION(0x14),
    CONTACT_US_DURATION(0x15),
    WELLNESS_DURATION(0x16),
    REFER_A_FRIEND_DURATION(0x17),
    SCENES_DURATION(0x18),
    EXPAND_MY_SYSTEM_DURATION(0x19),
    DIGITAL_LOCKER_DURATION(0x1a),
    NON_SECURITY_SENSORS_DURATION(0x1b),
    DOORBELL_DURATION(0x1c),
    IRRIGATION_DURATION(0x1d),
    MY_DEALER_PORTAL_DURATION(0x1e),
    CAR_INTEGRATION_DURATION(0x1f),
    PRODUCT_UPSELL_DURATION(0x20),
    ACCESS_CONTROL_DURATION(0x21),
    AUDIO_DURATION(0x22),
    HOME_VIEW_DURATION(0x23),
    TEMPERATURE_SENSORS_DURATION(0x24),
    SOLAR_ENERGY_DURATION(0x25),
    SYSTEM_REMINDERS_DURATION(0x26),
    DAILY_SUMMARY_DURATION(0x27),
    EVENT_MESSAGES_DURATION(0x28),
    WATER_CARD_DURATION(0x2a),
    TASKS_CARD_DURATION(0x2b),
    GATES_CARD_DURATION(0x2d),
    CARE_GIVER_CARD_DURATION(0x2e),
    SWITCHES_CARD_DURATION(0x2f),
    STEPS_CARD_DURATION(0x30),
    RECEIVER_FEELING_CARD_DURATION(0x31),
    HIDDEN_CARDS_DURATION(0x32),
    EDIT_DASHBOARD_DURATION(0x33),
    POWERED_BY_CARD_DURATION(0x34),
    NOISE_MONITOR_DURATION(0x35),
    ZOOM_MODE(0x64),
    VOICE_OVER_ENABLED(0x65),
    DYNAMIC_TYPE(0x66)
    ;

    companion object {
        /**
         * Does a linear search over all entries. Any code without an entry, such as 0x29 or a
         * negative value, falls back to NONE, so fromInt(0x29) and fromInt(0) both give NONE.
         */
        fun fromInt(value: Int): AnalyticsActionEnum =
                AnalyticsActionEnum.values().firstOrNull { it.value == value } ?: NONE
    }
}
