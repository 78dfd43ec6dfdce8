/*
 * Gathers drawable resource ids into one flat set of public static final int fields, which other
 * code reads by name (for example IconIds.lockLocked) to pick the icon for a feature, a device
 * state or an event. Most values come from the imported app.res.R.drawable, some from
 * DrawableResources, and one, speaker, from app.audio.res.R, so fields with look-alike names can
 * read different classes. Many fields are aliases that copy another field of this class and so
 * hold the same int. The class has no methods and no instance state, and every field is final, so
 * each value is fixed once the class is initialized.
 */
package app.events.model;

import app.res.R;
import app.resources2.DrawableResources;

/**
 * Repository of all well known icon ids. Refer to each field's documentation for the intended purpose of that particular icon id.
 */
public class IconIds {

  /** Properties feature */
  public static final int featureHome = R.drawable.icn_feature_home;
  /** Property as a single entity. */
  public static final int propertySingle = DrawableResources.icn_property_single;
  /** Contact feature */
  public static final int featureContact = R.drawable.icn_feature_contact;
  /** About feature */
  public static final int featureAbout = R.drawable.icn_feature_about;
  /** Dealer news feature */
  public static final int featureDealernews = R.drawable.icn_feature_dealernews;
  /** Digital locker feature */
  public static final int featureDigitalLocker = R.drawable.icn_feature_digital_locker;
  /** Energy feature */
  public static final int featureEnergy = R.drawable.icn_feature_energy;
  /** Solar Production icon for the feature hub */
  public static final int solarProduction = R.drawable.icn_solar_production;
  /** Feedback feature */
  public static final int featureFeedback = R.drawable.icn_feature_feedback;
  /** Garage feature */
  public static final int featureGarage = R.drawable.icn_feature_garage;
  /** Gate feature, closed state */
  public static final int gateClosed = R.drawable.icn_gate_closed;
  /** Account feature */
  public static final int accountManagement = R.drawable.icn_account_management;
  /** Geo fencing feature */
  public static final int featureNordeVio = R.drawable.icn_feature_geo_services;
  /** Images feature. */
  public static final int featureImages = R.drawable.icn_feature_images;
  /** Lighting feature */
  public static final int featureLights = R.drawable.icn_feature_lights;
  /** Device type switch on state */
  public static final int switchOn = R.drawable.icn_switch_on;
  /** Locks feature */
  public static final int featureLocks = R.drawable.icn_feature_locks;
  /** Notifications feature */
  public static final int featureNotifications = R.drawable.icn_feature_notifications;
  /** Refer feature */
  public static final int featureRefer = R.drawable.icn_feature_refer;
  /** Scenes feature */
  public static final int featureScenes = R.drawable.icn_feature_scenes;
  /** Settings feature */
  public static final int featureSettings = R.drawable.icn_feature_settings;
  /** System feature */
  public static final int featureSystem = R.drawable.icn_feature_system;
  /** Thermostats feature */
  public static final int featureThermostat = R.drawable.icn_feature_thermostat;
  /** Tour feature */
  public static final int featureTour = R.drawable.icn_feature_tour;
  /** Upsell feature */
  public static final int featureUpsell = R.drawable.icn_feature_upsell;
  /** Video feature */
  public static final int featureVideo = DrawableResources.icn_feature_video;
  /** Irrigation/water feature */
  public static final int featureWater = R.drawable.icn_feature_water;
  /** Wellness feature */
  public static final int featureWellness = R.drawable.icn_feature_wellness;
  /** Announcements feature */
  public static final int announcement = DrawableResources.icn_announcement;
  /** Logout button icon */
  public static final int logout = R.drawable.icn_logout;
  /** Doorbell feature icon */
  public static final int featureDoorbell = R.drawable.icn_feature_doorbell;
  /** Irrigation feature icon */
  public static final int featureIrrigation = R.drawable.icn_feature_irrigation;
  /** Billing feature icon */
  public static final int featureBilling = R.drawable.icn_feature_billing;
  /** Central station feature icon */
  public static final int featureCentralstation = R.drawable.icn_feature_centralstation;
  /** Cars feature icon */
  public static final int featureCar = R.drawable.icn_feature_car;
  /** DEALER PORTAL: My Account feature */
  public static final int featureDealerportalMy = R.drawable.icn_feature_dealerportal_my;
  /** DEALER PORTAL: Home feature */
  public static final int featureDealerportalHome = R.drawable.icn_feature_dealerportal_home;
  /** DEALER PORTAL: Add equipment feature */
  public static final int featureDealerportalAddequipment = R.drawable.icn_feature_dealerportal_addequipment;
  /** DEALER PORTAL: Reports feature */
  public static final int featureReports = R.drawable.icn_feature_reports;
  /** DEALER PORTAL: Shop feature */
  public static final int featureDealerportalShop = R.drawable.icn_feature_dealerportal_shop;
  /** INTERNET: Fluent Internet feature */
  public static final int featureFluentInternet = R.drawable.icn_feature_fluent_internet;
  /** DEALER PORTAL: Move my equipment feature */
  public static final int featureDealerportalMove = R.drawable.icn_feature_dealerportal_move;
  /** Sound button */
  public static final int sound = DrawableResources.icn_sound;
  /** Scene button */
  public static final int featureScenesButton = R.drawable.icn_feature_scenes_button;
  /** Groups feature */
  public static final int group = R.drawable.icn_group;
  /** Users feature */
  public static final int featureUsers = R.drawable.icn_feature_users;
  /** Mobile credential icon device type*/
  public static final int mobileCredential = R.drawable.icn_mobile_credential;
  /** Login info feature */
  public static final int featureLoginInfo = R.drawable.icn_feature_login_info;
  /** Automation feature */
  public static final int featureAutomation = R.drawable.icn_feature_automation;
  /** Additional services feature */
  public static final int additionalServices = R.drawable.icn_additional_services;
  /** Shades feature; shades closed device type */
  public static final int shadesClosed = R.drawable.icn_shades_closed;
  /** Delivery driver */
  public static final int truck = R.drawable.icn_truck;
  /** Manage devices feature icon */
  public static final int featureManageDevices = R.drawable.icn_feature_manage_devices;
  /** Noise sensor idle device type */
  public static final int noiseSensorIdle = R.drawable.icn_noise_sensor_idle;
  /** Alternate home app feature icon */
  public static final int featureAlternateHomeApp = R.drawable.icn_feature_alternate_home_app;
  /** Alias of featureAlternateHomeApp */
  public static final int alternateHomeAppAlias = featureAlternateHomeApp;
  /** Wifi settings and generic icon */
  public static final int wifi = R.drawable.icn_wifi;
  /** Chat with your team icon */
  public static final int chat = R.drawable.icn_chat;
  /** weather mostly cloudy hd icon */
  public static final int wMostCloudyHd = R.drawable.w_most_cloudy_hd;
  /** Drone devices/feature icon */
  public static final int drone = R.drawable.icn_drone;
  /** System armed away icon */
  public static final int systemArmedAway = R.drawable.icn_system_armed_away;
  /** Delivery driver icon alias. It's the same as truck.*/
  public static final int truckAlias = truck;
  /** Scenes icons */
  public static final int scenesHome = R.drawable.icn_scenes_home;
  /**
   * Each scenes field here reads its own R.drawable entry. That makes them independent of one
   * another and of scenesAlias and featureScenes, so renaming one resource reference changes only
   * that field.
   */
  public static final int scenesAway = R.drawable.icn_scenes_away;
  public static final int scenesWakeUp = R.drawable.icn_scenes_wake_up;
  public static final int scenesSleep = R.drawable.icn_scenes_sleep;
  public static final int scenesLight = R.drawable.icn_scenes_light;
  public static final int scenesSavings = R.drawable.icn_scenes_savings;
  public static final int scenesDaylight = R.drawable.icn_scenes_daylight;
  public static final int scenesVacation = R.drawable.icn_scenes_vacation;
  public static final int scenesGame = R.drawable.icn_scenes_game;
  public static final int scenesRomantic = R.drawable.icn_scenes_romantic;
  public static final int scenesPet = R.drawable.icn_scenes_pet;
  public static final int scenesParty = R.drawable.icn_scenes_party;
  public static final int scenesStudy = R.drawable.icn_scenes_study;
  public static final int scenesDinner = R.drawable.icn_scenes_dinner;
  public static final int scenesCar = R.drawable.icn_scenes_car;
  /**
   * scenesGeneric1 to scenesGeneric3 are three separate resources. The digit is only part of the
   * name, and nothing in this class picks among them by number.
   */
  public static final int scenesGeneric1 = R.drawable.icn_scenes_generic_1;
  public static final int scenesGeneric2 = R.drawable.icn_scenes_generic_2;
  public static final int scenesGeneric3 = R.drawable.icn_scenes_generic_3;
  public static final int scenesCommercialOpen = R.drawable.icn_scenes_commercial_open;
  public static final int scenesCommercialClosed = R.drawable.icn_scenes_commercial_closed;
  public static final int scenesCommercialOccupied = R.drawable.icn_scenes_commercial_occupied;
  public static final int scenesMovie = R.drawable.icn_scenes_movie;
  public static final int scenesSecurity = R.drawable.icn_scenes_security;
  /** Device type locks icons*/
  public static final int lockLocked = DrawableResources.icn_lock_locked;
  /**
   * Like lockLocked, this comes from DrawableResources, while lockUnknown and the HdAlias lock
   * fields below come from R.drawable. lockUnlockedAlias reads this field, so this line has to
   * stay above that one.
   */
  public static final int lockUnlocked = DrawableResources.icn_lock_unlocked;
  /** Garage devices states icons */
  public static final int garageClosed = R.drawable.icn_garage_closed;
  /**
   * garageOpen is read later by garageOpenAlias, so it must stay declared above that field. A Java
   * static initializer cannot name a field of its own class by simple name before that field's
   * declaration; doing so is a compile error.
   */
  public static final int garageOpen = R.drawable.icn_garage_open;
  /** Gate closed icon alias */
  public static final int gateClosedAlias = gateClosed;
  /**
   * gateOpen sits next to the gate closed alias rather than next to gateClosed, which is declared
   * in the feature list. gateOpenAlias further down reads it, so this line must stay above that
   * one.
   */
  public static final int gateOpen = R.drawable.icn_gate_open;
  /** Scenes feature states. */
  public static final int scenesLightOff = R.drawable.icn_scenes_light_off;
  /** Thermostat icon */
  public static final int thermostat = R.drawable.icn_thermostat;
  /** Alias of featureScenes */
  public static final int featureScenesAlias = featureScenes;
  /** Scenes alias icon */
  public static final int scenesAlias = R.drawable.icn_scenes_alias;
  /** Shades feature; shades open device type */
  public static final int shadesOpen = R.drawable.icn_shades_open;
  /** Close alias */
  public static final int shadesClosedAlias = shadesClosed;
  /** Speaker icon */
  public static final int speaker = app.audio.res.R.drawable.icn_speaker;

  /* SYSTEM/SECURITY Device Icons */
  public static final int system = R.drawable.icn_system;
  /**
   * The plain system state fields each read their own resource. systemArmedAwayAlias below copies
   * systemArmedAway from the feature list, so it always equals that field rather than any arm-away
   * entry in this block.
   */
  public static final int systemDisarmed = R.drawable.icn_system_disarmed;
  public static final int systemArmedStay = R.drawable.icn_system_armed_stay;
  /**
   * Copies systemArmedAway, declared earlier in the file, so comparing with == cannot tell the two
   * apart. systemArmAway2 near the end reads a different resource and is not this value.
   */
  public static final int systemArmedAwayAlias = systemArmedAway;
  public static final int systemArmedNight = R.drawable.icn_system_armed_night;
  public static final int armingReminder = R.drawable.icn_arming_reminder;
  public static final int systemUnknown = R.drawable.icn_system_unknown;
  public static final int systemHidden = R.drawable.icn_system_hidden;
  /**
   * systemHiddenHd is its own resource and is not derived from systemHidden, so the two ids can
   * differ.
   */
  public static final int systemHiddenHd = R.drawable.icn_system_hidden_hd;
  public static final int systemAlarm = R.drawable.icn_system_alarm;
  /**
   * Despite the HdAlias suffix, these fields read their own R.drawable entries instead of copying
   * another field. Pointing systemDisarmed or systemArmedStay at a new resource does not change
   * them.
   */
  public static final int systemDisarmedHdAlias = R.drawable.icn_system_disarmed_hd_alias;
  public static final int systemArmedStayHdAlias = R.drawable.icn_system_armed_stay_hd_alias;
  public static final int systemArmedAwayHdAlias = R.drawable.icn_system_armed_away_hd_alias;
  public static final int systemArmedNightHdAlias = R.drawable.icn_system_armed_night_hd_alias;
  public static final int systemUnknownHdAlias = R.drawable.icn_system_unknown_hd_alias;
  public static final int systemAlarmHd = R.drawable.adt_icn_system_alarm_hd;

  /* LOCKS Device Icons */
  public static final int alarm = DrawableResources.icn_alarm;
  /**
   * lock reads R.drawable.icn_lock, while lockLocked and lockUnlocked above come from
   * DrawableResources. The two aliases below take whatever value those two fields hold.
   */
  public static final int lock = R.drawable.icn_lock;
  /**
   * lockLockedAlias copies lockLocked, so it follows DrawableResources.icn_lock_locked.
   * lockLockedHdAlias a few lines down reads a separate R.drawable entry and does not track it.
   */
  public static final int lockLockedAlias = lockLocked;
  public static final int lockUnlockedAlias = lockUnlocked;
  public static final int lockUnknown = R.drawable.icn_lock_unknown;
  /**
   * lockClosed and lockOpen are separate resources from lockLocked and lockUnlocked. The similar
   * meanings of the names do not make them the same id.
   */
  public static final int lockClosed = R.drawable.icn_lock_closed;
  public static final int lockOpen = R.drawable.icn_lock_open;
  /**
   * scenesHelpAudioOn sits among the lock fields but reads a scenes resource. No other field in
   * this class reads it, so it can be moved within the class without breaking any alias.
   */
  public static final int scenesHelpAudioOn = R.drawable.icn_scenes_help_audio_on;
  public static final int lockLockedHdAlias = R.drawable.icn_lock_locked_hd_alias;
  public static final int lockUnlockedHdAlias = R.drawable.icn_lock_unlocked_hd_alias;
  public static final int lockUnknownHdAlias = R.drawable.icn_lock_unknown_hd_alias;
  public static final int lockHiddenHd = R.drawable.icn_lock_hidden_hd;

  /* GARAGE Device Icons */
  public static final int garageOpenAlias = garageOpen;
  /**
   * garageOpenAlias and garageClosedAlias copy the fields declared near the feature list, so they
   * equal garageOpen and garageClosed. The Unknown and HdAlias fields below read their own
   * entries.
   */
  public static final int garageClosedAlias = garageClosed;
  public static final int garageUnknown = R.drawable.icn_garage_unknown;
  public static final int garageOpenHdAlias = R.drawable.icn_garage_open_hd_alias;
  public static final int garageClosedHdAlias = R.drawable.icn_garage_closed_hd_alias;
  public static final int garageUnknownHdAlias = R.drawable.icn_garage_unknown_hd_alias;

  /* GATE Device Icons */
  public static final int gateOpenAlias = gateOpen;
  /**
   * This is two steps of copying: gateClosedAliasTwo reads gateClosedAlias, which reads
   * gateClosed. All three hold one value, and each must stay below the field it reads.
   */
  public static final int gateClosedAliasTwo = gateClosedAlias;
  public static final int gateOpenHdAlias = R.drawable.icn_gate_open_hd_alias;
  public static final int gateClosedHdAlias = R.drawable.icn_gate_closed_hd_alias;
  public static final int gateUnknown = R.drawable.icn_gate_unknown;
  public static final int gateUnknownHdAlias = R.drawable.icn_gate_unknown_hd_alias;

  /* LIGHTS Device Icons */
  public static final int light = R.drawable.icn_light;
  /**
   * lightOn and lightOff are not the same resources as LIGHT_SINGLE_ON and LIGHT_SINGLE_OFF near
   * the end of the file, because each field reads its own entry.
   */
  public static final int lightOn = R.drawable.icn_light_on;
  public static final int lightOff = R.drawable.icn_light_off;
  public static final int lightNoState = R.drawable.icn_light_no_state;
  public static final int lightOnHdAlias = R.drawable.icn_light_on_hd_alias;
  public static final int lightOffHdAlias = R.drawable.icn_light_off_hd_alias;
  public static final int lightNoStateHdAlias = R.drawable.icn_light_no_state_hd_alias;
  /**
   * The light group comes as one plain entry plus six HdAlias entries for on, off, no state, all
   * on, all off and mixed. None of them copies another field, so each resource can be swapped
   * alone.
   */
  public static final int lightGroup = R.drawable.icn_light_group;
  public static final int lightGroupOnHdAlias = R.drawable.icn_light_group_on_hd_alias;
  public static final int lightGroupOffHdAlias = R.drawable.icn_light_group_off_hd_alias;
  public static final int lightGroupNoStateHdAlias = R.drawable.icn_light_group_no_state_hd_alias;
  public static final int lightGroupAllOnStateHdAlias = R.drawable.icn_light_group_all_on_state_hd_alias;
  public static final int lightGroupAllOffStateHdAlias = R.drawable.icn_light_group_all_off_state_hd_alias;
  public static final int lightGroupMixedStateHdAlias = R.drawable.icn_light_group_mixed_state_hd_alias;
  public static final int lightColor = R.drawable.icn_light_color;
  public static final int lightWhite = R.drawable.icn_light_white;
  public static final int lutronPico = R.drawable.icn_lutron_pico;
  /**
   * brightnessOff and brightnessMax sit here, while brightnessMin is declared in the common block.
   * brightnessMaxAlias there copies brightnessMax, so this line must stay above it.
   */
  public static final int brightnessOff = R.drawable.icn_brightness_off;
  public static final int brightnessMax = R.drawable.icn_brightness_max;
  public static final int lutronKeypad = R.drawable.icn_lutron_keypad;

  /* SHADES Device Icons */
  public static final int shadesOpenAlias = shadesOpen;
  /**
   * shadesClosedAliasTwo reads shadesClosedAlias, which reads shadesClosed, so the chain resolves
   * to one value. shadesOpenAlias just above copies shadesOpen directly.
   */
  public static final int shadesClosedAliasTwo = shadesClosedAlias;
  public static final int lutron = R.drawable.icn_lutron;

  /* SWITCH Device Icons */
  public static final int switchOnAlias = switchOn;
  /**
   * switchOnAliasTwo goes through switchOnAlias to switchOn, so all three are equal. switchOff,
   * and SWITCH near the end, read separate resources.
   */
  public static final int switchOnAliasTwo = switchOnAlias;
  public static final int switchOff = R.drawable.icn_switch_off;

  /* SENSOR Device Icons */
  public static final int sensorOpen = R.drawable.icn_sensor_open;
  /**
   * sensorOpen and sensorClosed are separate from open_sensor and from the sensorPullapart fields
   * at the end; none of these copies another.
   */
  public static final int sensorClosed = R.drawable.icn_sensor_closed;
  public static final int motionActive = R.drawable.icn_motion_active;
  public static final int motionIdle = R.drawable.icn_motion_idle;
  public static final int glassbreakActive = R.drawable.icn_glassbreak_active;
  public static final int glassbreakIdle = R.drawable.icn_glassbreak_idle;
  public static final int oilFull = R.drawable.icn_oil_full;
  public static final int oilLow = R.drawable.icn_oil_low;
  public static final int activityEvent = R.drawable.icn_activity_event;

  /* THERMOSTAT Device Icons */
  public static final int heat = R.drawable.icn_heat;
  /**
   * heat, cool and autoC are separate from mode_heat, mode_cool and mode_auto at the end of the
   * file, and from the HD thermostat fields below. Matching names do not mean matching ids.
   */
  public static final int cool = R.drawable.icn_cool;
  public static final int autoC = R.drawable.icn_auto_c;
  public static final int heatEmergency = R.drawable.icn_heat_emergency;
  /**
   * schedule, scheduleSmart and scheduleCustom are three resources. scheduleSmart reads
   * icn_schedule_smart, which differs from icn_smart_schedule, the entry that smartSchedule and
   * smart_schedule both read.
   */
  public static final int schedule = R.drawable.icn_schedule;
  public static final int scheduleSmart = R.drawable.icn_schedule_smart;
  public static final int fanOn = R.drawable.icn_fan_on;
  public static final int fanOff = R.drawable.icn_fan_off;
  public static final int fanCirculate = R.drawable.icn_fan_circulate;
  public static final int remoteTemperature = R.drawable.icn_remote_temperature;
  /**
   * thermostatAlias copies thermostat from the feature list, and thermostatAliasTwo in the
   * duplications block copies this field. All three are equal, and their declarations must keep
   * that order.
   */
  public static final int thermostatAlias = thermostat;
  public static final int thermostatAway = R.drawable.icn_thermostat_away;
  /**
   * scheduleCustomAlias in the common block copies this field, so this declaration must stay above
   * it.
   */
  public static final int scheduleCustom = R.drawable.icn_schedule_custom;
  public static final int thermostatHome = R.drawable.icn_thermostat_home;
  public static final int thermostatSleep = R.drawable.icn_thermostat_sleep;
  public static final int humidity = R.drawable.icn_humidity;
  /**
   * Each of these four HD fields reads its own entry. thermostatOffHd is a different id from
   * thermostatOff, which is declared near the end.
   */
  public static final int thermostatHeatHd =  R.drawable.adt_icn_thermostat_heat_hd;
  public static final int thermostatCoolHd =  R.drawable.adt_icn_thermostat_cool_hd;
  public static final int thermostatAutoHd =  R.drawable.adt_icn_thermostat_auto_hd;
  public static final int thermostatOffHd =  R.drawable.adt_icn_thermostat_off_hd;
  /**
   * temperatureIncrease and temperatureDecrease are different resources from temperatureUp and
   * temperatureDown, declared near the end.
   */
  public static final int temperatureIncrease = R.drawable.icn_temperature_increase;
  public static final int temperatureDecrease = R.drawable.icn_temperature_decrease;
  /**
   * modeHome, modeAway and modeSleep are separate from thermostatHome, thermostatAway and
   * thermostatSleep just above, and from the snake_case mode fields at the end.
   */
  public static final int modeHome = R.drawable.icn_mode_home;
  public static final int modeAway = R.drawable.icn_mode_away;
  public static final int modeSleep = R.drawable.icn_mode_sleep;

  /* WATER Device Icons */
  public static final int logoRainbird = R.drawable.logo_rainbird;
  public static final int rainDelay = R.drawable.icn_rain_delay;
  public static final int seasonalAdjust = R.drawable.icn_seasonal_adjust;
  public static final int wateringLarge = R.drawable.icn_watering_large;
  public static final int wateringSmall = R.drawable.icn_watering_small;

  /* ENERGY Device Icons */
  public static final int location = R.drawable.icn_location;
  /**
   * location is a plain resource with no link to locationLeft or the car location pins, each of
   * which reads its own entry.
   */
  public static final int energy = R.drawable.icn_energy;
  public static final int energyMonitor = R.drawable.icn_energy_monitor;

  /* VIDEO Device Icons */
  public static final int camera = R.drawable.icn_camera;
  /**
   * dalleLio reads R.drawable.icn_image_sensor, the same resource as IMAGE_SENSOR near the end.
   * The two fields always hold an equal value even though neither copies the other.
   */
  public static final int dalleLio = R.drawable.icn_image_sensor;
  /**
   * play, pause and stop come from DrawableResources, while most of the video block comes from
   * R.drawable. Moving one between the two classes changes where its value is read.
   */
  public static final int play = DrawableResources.icn_play;
  public static final int pause = DrawableResources.icn_pause;
  public static final int stop = DrawableResources.icn_stop;
  /**
   * Every field from videoCamera to the end of this block reads R.drawable under its own name.
   * None copies another, so each can be changed alone.
   */
  public static final int videoCamera = R.drawable.icn_video_camera;
  public static final int videoFullscreen = R.drawable.icn_video_fullscreen;
  public static final int videoMinimize = R.drawable.icn_video_minimize;
  public static final int videoRecord = R.drawable.icn_video_record;
  public static final int videoPantilt = R.drawable.icn_video_pantilt;
  public static final int videoPtCenter = R.drawable.icn_video_pt_center;
  public static final int videoPtFullview = R.drawable.icn_video_pt_fullview;
  /**
   * The four videoPtPreset fields differ only by suffix. Each is a separate resource, and nothing
   * here orders or indexes them.
   */
  public static final int videoPtPresetBl = R.drawable.icn_video_pt_preset_bl;
  public static final int videoPtPresetTl = R.drawable.icn_video_pt_preset_tl;
  public static final int videoPtPresetBr = R.drawable.icn_video_pt_preset_br;
  public static final int videoPtPresetTr = R.drawable.icn_video_pt_preset_tr;
  public static final int circlePlay = R.drawable.icn_circle_play;
  public static final int list = R.drawable.icn_list;
  public static final int fastForward = R.drawable.icn_fast_forward;
  public static final int videoHd = R.drawable.icn_video_hd;
  public static final int donateClip = R.drawable.icn_donate_clip;
  public static final int singleView = R.drawable.icn_single_view;
  public static final int gridView = R.drawable.icn_grid_view;
  public static final int sync = R.drawable.icn_sync;
  public static final int overlayFeedbackBtn = R.drawable.icn_overlay_feedback_btn;
  public static final int overlayReplayBtn = R.drawable.icn_overlay_replay_btn;
  public static final int openeyeCloud = R.drawable.icn_openeye_cloud;
  /**
   * sirenOn and sirenOff also come from DrawableResources rather than R.drawable.
   */
  public static final int sirenOn = DrawableResources.icn_siren_on;
  public static final int sirenOff = DrawableResources.icn_siren_off;
  /**
   * vaPerson, vaAnimal, vaStar and vaGeneric are separate from VIDEO_ANALYTICS_PERSON and
   * VIDEO_ANALYTICS_ANIMAL near the end, and from animal and vaUnrecognized there.
   */
  public static final int vaPerson = R.drawable.icn_va_person;
  public static final int vaAnimal = R.drawable.icn_va_animal;
  public static final int vaStar = R.drawable.icn_va_star;
  public static final int vaGeneric = R.drawable.icn_va_generic;

  /* DOORBELL Device Icons */
  public static final int doorbellAlias = R.drawable.icn_doorbell_alias;
  /**
   * buttonPress and DOORBELL_BUTTON_PRESS near the end read different resources. doorbellAlias
   * just above reads its own entry instead of copying doorbell or featureDoorbell, despite its
   * name.
   */
  public static final int buttonPress = R.drawable.icn_button_press;
  public static final int tap = R.drawable.icn_tap;

  /* WATER_VALVE Device Icons */
  public static final int zalneRoOpen = R.drawable.icn_water_valve_open;
  /**
   * zalneRoClosed and WATER_VALVE_CLOSED near the end both read R.drawable.icn_water_valve_closed,
   * so they are equal. zalneRoOpen likewise equals WATER_VALVE_OPEN.
   */
  public static final int zalneRoClosed = R.drawable.icn_water_valve_closed;
  public static final int zalneRoUnknown = R.drawable.icn_water_valve_unknown;
  /**
   * The Hd variants read their own entries, so they do not follow changes to the plain open,
   * closed and unknown fields above.
   */
  public static final int zalneRoOpenHd = R.drawable.icn_water_valve_open_hd;
  public static final int zalneRoClosedHd = R.drawable.icn_water_valve_closed_hd;
  public static final int zalneRoUnknownHd = R.drawable.icn_water_valve_unknown_hd;

  /* WATER_METER Device Icons */
  public static final int watermeterExtendedHd = R.drawable.icn_watermeter_extended_hd;
  /**
   * watermeterLeakHd and watermeterExtendedHd differ from WATER_METER_LEAK and
   * WATER_METER_EXTENDED at the end, which read resources spelled with an extra underscore, so
   * they are separate ids.
   */
  public static final int watermeterLeakHd = R.drawable.icn_watermeter_leak_hd;
  public static final int watermeterIdleHd = R.drawable.icn_watermeter_idle_hd;
  public static final int watermeterUnknownHd = R.drawable.icn_watermeter_unknown_hd;
  public static final int waterSensorDry = R.drawable.icn_water_sensor_dry;
  /**
   * warning comes from DrawableResources and is the root of a chain: warningAlias copies it,
   * warningAliasTwo copies warningAlias, and warningAliasThree copies warningAliasTwo. All four
   * are equal, and each must be declared below the one it reads, while warningHd reads a separate
   * R.drawable entry.
   */
  public static final int warning = DrawableResources.icn_warning;
  /**
   * waterSensorDry, waterSensorUnknown and waterSensorWet (declared at the end) are three separate
   * resources.
   */
  public static final int waterSensorUnknown = R.drawable.icn_water_sensor_unknown;

  /* SUMP_PUMP Device Icons */
  public static final int obtavia = R.drawable.icn_obtavia;
  /**
   * The obtavia fields here and the obtaVia fields at the end differ only in the case of one
   * letter, and Java treats them as different names. For example, obtaviaCritical reads
   * icn_obtavia_critical while obtaViaCritical reads icn_obta_via_critical, so picking the wrong
   * spelling picks a different icon.
   */
  public static final int obtaviaRunning = R.drawable.icn_obtavia_running;
  public static final int obtaviaIdle = R.drawable.icn_obtavia_idle;
  public static final int obtaviaRunningCritical = R.drawable.icn_obtavia_running_critical;
  public static final int obtaviaCritical = R.drawable.icn_obtavia_critical;
  public static final int obtaviaUnknown = R.drawable.icn_obtavia_unknown;
  /**
   * The four Hd fields in this block read resources with another name than the plain obtavia
   * fields above. Their values follow those entries, not the plain ones.
   */
  public static final int obtaViaRunningHd = R.drawable.icn_sump_pump_running_hd;
  public static final int obtaViaIdleHd = R.drawable.icn_sump_pump_idle_hd;
  public static final int obtaViaRunningCriticalHd = R.drawable.icn_sump_pump_running_critical_hd;
  public static final int obtaViaCriticalHd = R.drawable.icn_sump_pump_critical_hd;

  /* CAR Device Icons */
  public static final int car = R.drawable.icn_car;
  /**
   * carAcceleration, carHardbrake, carLowbattery and carCheckengine are separate from
   * CAR_HARD_BRAKE, CAR_LOW_BATTERY and CAR_CHECK_ENGINE near the end and from the vehicle fields
   * there. The different spellings point at different resource names.
   */
  public static final int carAcceleration = R.drawable.icn_car_acceleration;
  public static final int carCheckengine = R.drawable.icn_car_checkengine;
  public static final int carLowbattery = R.drawable.icn_car_lowbattery;
  /**
   * issue, declared among the car fields, is the root of issueAlias, issueAliasTwo and
   * issueAliasThree, which copy it in that order. It must therefore stay above all three.
   */
  public static final int issue = R.drawable.icn_issue;
  public static final int carSpeed = R.drawable.icn_car_speed;
  public static final int carSpeeding = R.drawable.icn_car_speeding;
  public static final int carDashboard = R.drawable.icn_car_dashboard;
  public static final int carHardbrake = R.drawable.icn_car_hardbrake;
  public static final int carEfficiency = R.drawable.icn_car_efficiency;
  public static final int carTripDistance = R.drawable.icn_car_trip_distance;
  public static final int carFuel = R.drawable.icn_car_fuel;
  public static final int carStart = R.drawable.icn_car_start;
  public static final int carStop = R.drawable.icn_car_stop;
  public static final int carUnauthorized = R.drawable.icn_car_unauthorized;
  public static final int carBattery = R.drawable.icn_car_battery;
  /**
   * carLowfuel is copied by carLowfuelAlias at the end of this block, so it must stay above it.
   */
  public static final int carLowfuel = R.drawable.icn_car_lowfuel;
  public static final int carArmed = R.drawable.icn_car_armed;
  public static final int carDisarmed = R.drawable.icn_car_disarmed;
  public static final int carAlertPin = R.drawable.icn_car_alert_pin;
  /**
   * The location and navigation pin fields each read their own resource. carNavigationPinShadow is
   * a separate id from carNavigationPin and is not derived from it.
   */
  public static final int carLocationPinCircle = R.drawable.icn_car_location_pin_circle;
  public static final int carIdlingPinCircle = R.drawable.icn_car_idling_pin_circle;
  public static final int carTripBegin = R.drawable.icn_car_trip_begin;
  public static final int carTripEnd = R.drawable.icn_car_trip_end;
  public static final int carNavigationPin = R.drawable.icn_car_navigation_pin;
  public static final int carNavigationPinShadow = R.drawable.icn_car_navigation_pin_shadow;
  public static final int carAtHome = R.drawable.icn_car_at_home;
  public static final int carOnSite = R.drawable.icn_car_on_site;
  public static final int carLocationPin = R.drawable.icn_car_location_pin;
  public static final int carAtHomeLocationPin = R.drawable.icn_car_at_home_location_pin;
  public static final int carOnSiteLocationPin = R.drawable.icn_car_on_site_location_pin;
  /**
   * lightning and tree sit among the car fields, but nothing in this class ties them to those
   * fields or reads them elsewhere.
   */
  public static final int lightning = R.drawable.icn_lightning;
  public static final int tree = R.drawable.icn_tree;
  /**
   * Equals carLowfuel, so code that compares ids with == cannot tell which of the two a caller
   * passed.
   */
  public static final int carLowfuelAlias = carLowfuel;

  /* STREAMS Device Icons */
  public static final int media = R.drawable.icn_media;
  public static final int desktop = R.drawable.icn_desktop;
  public static final int activityHistoryWithInset = R.drawable.icn_activity_history_with_inset;

  /* Common icons */
  public static final int chevronUp = R.drawable.icn_chevron_up;
  /**
   * chevronDown, chevronLeft and chevronRight come from DrawableResources, while chevronUp just
   * above comes from R.drawable.
   */
  public static final int chevronDown = DrawableResources.icn_chevron_down;
  public static final int chevronLeft = DrawableResources.icn_chevron_left;
  public static final int chevronRight = DrawableResources.icn_chevron_right;
  /**
   * The two color picker pointer fields come from DrawableResources, like the chevrons above. The
   * vector one is a separate entry, linked to the other by name only.
   */
  public static final int colorPickerPointerGone = DrawableResources.color_picker_pointer_gone;
  public static final int colorPickerPointerGoneVector = DrawableResources.color_picker_pointer_gone_vector;
  /** Help icon */
  public static final int help = DrawableResources.icn_help;
  /** Trash icon*/
  public static final int trash = DrawableResources.icn_trash;
  /** This icon is used for "Search" item in the Navigation bar/header. Search mode */
  public static final int search = R.drawable.icn_search;
  /** This icon is used for "Upload" file. */
  public static final int upload = R.drawable.icn_upload;
  /** This icon is used for "Download" file. */
  public static final int download = R.drawable.icn_download;
  /** Closes a modal/overlay view, or navigates up within the details view */
  public static final int close = DrawableResources.icn_close;
  /** Global notifications icon */
  public static final int notifications = R.drawable.icn_notifications;
  public static final int phone = R.drawable.icn_phone;
  public static final int email = R.drawable.icn_email;
  /** Information icon */
  public static final int info = DrawableResources.icn_info;
  /** Filter feature icon */
  public static final int filter = R.drawable.icn_filter;
  /** Filter feature icon with indicator that some of filters are active */
  public static final int filterActive = R.drawable.icn_filter_active;
  /** Global check icon */
  public static final int check = DrawableResources.icn_check;
  /** Alias of scheduleCustom */
  public static final int scheduleCustomAlias = scheduleCustom;
  public static final int power = R.drawable.icn_power;
  public static final int favorite = R.drawable.icn_favorite;
  /**
   * circleX reads DrawableResources while circleXO reads R.drawable, so nothing in this class
   * makes the two related ids.
   */
  public static final int circleX = DrawableResources.icn_circle_x;
  public static final int circleXO = R.drawable.icn_circle_x_o;
  /** Global configuration icon */
  public static final int cog = DrawableResources.icn_cog;
  /** Edit icon */
  public static final int edit = DrawableResources.icn_edit;
  /** Common refresh icon */
  public static final int refresh = R.drawable.icn_refresh;
  /** Timer/Schedule icon */
  public static final int timer = DrawableResources.icn_timer;
  /** Global sort icon */
  public static final int sort = R.drawable.icn_sort;
  /** brightness max icon alias. */
  public static final int brightnessMaxAlias = brightnessMax;
  /** brightness min icon */
  public static final int brightnessMin = R.drawable.icn_brightness_min;
  /** Sound icon alias. It's the same as icn_sound */
  public static final int soundAlias = sound;
  /** This icon is used for sound volume low state. */
  public static final int soundLow = R.drawable.icn_sound_low;
  /** Muted state icon */
  public static final int soundMute = DrawableResources.icn_sound_mute;
  /** Off state icon */
  public static final int soundOff = DrawableResources.icn_sound_off;
  /** Status battery charging icon */
  public static final int statusBatteryCharging = R.drawable.icn_status_battery_charging;
  /** 'No Access' icon for screens or components to indicate accessing status */
  public static final int accessNone = R.drawable.icn_access_none;
  /** Reordering icon */
  public static final int reorder = R.drawable.icn_reorder;
  /** Add new item icon */
  public static final int add = DrawableResources.icn_add;
  /** Link icon */
  public static final int link = R.drawable.icn_link;
  /** Mic icon */
  public static final int mic = DrawableResources.icn_mic;
  /** Mic is muted icon */
  public static final int micMuted = R.drawable.icn_mic_muted;
  /** Call end icon */
  public static final int callEnd = R.drawable.icn_call_end;
  /** Dropdown arrow icon */
  public static final int dropdownArrow = DrawableResources.icn_dropdown_arrow;
  /** Circle outline icon */
  public static final int circleO = DrawableResources.icn_circle_o;
  /** Checked icon */
  public static final int circleCheck = DrawableResources.icn_circle_check;
  /**
   * circleCheck and circleCheckConfirm come from DrawableResources, while circleCheckO reads
   * R.drawable. circleCheckOAlias in the duplications block copies circleCheckO and must stay
   * below it.
   */
  public static final int circleCheckConfirm = DrawableResources.icn_circle_check_confirm;
  public static final int circleCheckO = R.drawable.icn_circle_check_o;
  /** Wifi Offline icon. */
  public static final int wifiOff = R.drawable.icn_wifi_off;
  public static final int wifiSecure = R.drawable.icn_wifi_secure;
  /**
   * wifiAlias copies wifi from the feature list, so it tracks R.drawable.icn_wifi. wifiOff and
   * wifiSecure read their own entries.
   */
  public static final int wifiAlias = wifi;
  public static final int cellularOff = R.drawable.icn_cellular_off;
  /** Issue icon alias */
  public static final int issueAlias = issue;
  /**
   * share here and SHARE near the end both read R.drawable.icn_share, so they always hold the same
   * value even though neither copies the other.
   */
  public static final int share = R.drawable.icn_share;
  /** Warning icon alias */
  public static final int warningAlias = warning;
  public static final int warningHd = R.drawable.icn_warning_hd;
  public static final int undo = R.drawable.icn_undo;
  /**
   * login comes from DrawableResources, while loginIcon near the end reads
   * R.drawable.icn_login_icon. They are separate fields, and nothing here makes them equal.
   */
  public static final int login = DrawableResources.icn_login;
  /** Global activity icon*/
  public static final int featureActivity = R.drawable.icn_feature_activity;
  public static final int bottomNav = R.drawable.icn_bottom_nav;
  /** Icon for ActionSheet element */
  public static final int actionSheet = R.drawable.icn_action_sheet;
  public static final int gunshotDetected = R.drawable.icn_gunshot_detected;
  public static final int addPayment = R.drawable.icn_add_payment;
  /**
   * creditcard reads icn_creditcard and credit_card near the end reads icn_credit_card, so the two
   * near-identical names hold different ids.
   */
  public static final int creditcard = R.drawable.icn_creditcard;
  public static final int bank = R.drawable.icn_bank;
  public static final int money = R.drawable.icn_money;
  public static final int paymentHistory = R.drawable.icn_payment_history;

  /** Panic devices icons */
  public static final int panicIcon = R.drawable.icn_panic_icon;
  /**
   * policePanic and silentPolicePanic are separate entries. SILENT_FIRE_PANIC and
   * SILENT_MEDICAL_PANIC near the end are likewise separate from firePanic and medicalPanic.
   */
  public static final int policePanic = R.drawable.icn_police_panic;
  public static final int silentPolicePanic = R.drawable.icn_silent_police_panic;
  /** The fire panic icon */
  public static final int firePanic = R.drawable.icn_fire_panic;
  /**
   * firePanicAlias and medicalPanicAlias each copy the field just above them, so each pair is one
   * id and the order within a pair must stay as is.
   */
  public static final int firePanicAlias = firePanic;
  public static final int medicalPanic = R.drawable.icn_medical_panic;
  public static final int medicalPanicAlias = medicalPanic;

  /* Usercontrol devices icons */
  public static final int userControlOpen = R.drawable.icn_user_control_open;
  /**
   * The plain user control state fields and their HdAlias counterparts all read their own entries.
   * None of the HdAlias fields copies a plain one.
   */
  public static final int userControlClosed = R.drawable.icn_user_control_closed;
  /**
   * buzzOpen is copied by buzzOpenAlias a few lines down, so it must stay above it. buzzClosed
   * near the end is a separate resource.
   */
  public static final int buzzOpen = R.drawable.icn_buzz_open;
  public static final int badge = R.drawable.icn_badge;
  public static final int userControlUnknown = R.drawable.icn_user_control_unknown;
  public static final int userControlOpenHdAlias = R.drawable.icn_user_control_open_hd_alias;
  public static final int userControlClosedHdAlias = R.drawable.icn_user_control_closed_hd_alias;
  public static final int userControlBuzzOpenHdAlias = R.drawable.icn_user_control_buzz_open_hd_alias;
  public static final int userControlUnknownHdAlias = R.drawable.icn_user_control_unknown_hd_alias;
  public static final int userControlDenied = R.drawable.icn_user_control_denied;
  /** Warning icon alias. Duplication. */
  public static final int warningAliasTwo = warningAlias;
  /** Buzz open icon alias - duplication. */
  public static final int buzzOpenAlias = buzzOpen;
  public static final int userControlAccess = R.drawable.icn_user_control_access;

  //Enterprise device icons
  public static final int enterpriseClosed = R.drawable.icn_enterprise_closed;
  /**
   * Each enterprise field reads its own resource. The Warning and WarningC fields are distinct
   * ids, not values derived from the plain open and closed ones.
   */
  public static final int enterpriseClosedWarning = R.drawable.icn_enterprise_closed_warning;
  public static final int enterpriseClosedWarningC = R.drawable.icn_enterprise_closed_warning_c;
  public static final int enterpriseOpen = R.drawable.icn_enterprise_open;
  public static final int enterpriseOpenWarning = R.drawable.icn_enterprise_open_warning;
  public static final int enterpriseOpenWarningC = R.drawable.icn_enterprise_open_warning_c;
  public static final int enterpriseGroup = R.drawable.icn_enterprise_group;

  // Property Manager
  public static final int propertyManage = DrawableResources.icn_property_manage;

  /**
   * houseReadyEarly and person stand alone; no other field in this class reads them.
   */
  public static final int houseReadyEarly = R.drawable.icn_house_ready_early;
  public static final int person = R.drawable.icn_person;
  /** Delivery driver icon alias. It's the same as {@link IconIds#truckAlias}. */
  public static final int truckAliasTwo = truckAlias;
  /** Alias of featureWellness */
  public static final int featureWellnessAlias = featureWellness;

  /** Icon for a sunny weather */
  public static final int weatherSunAlias = R.drawable.weather_sun_alias;
  /** Icon for a partly sunny weather */
  public static final int weatherPartlySunnyAlias = R.drawable.weather_partly_sunny_alias;
  /** Icon for a partly cloudy weather */
  public static final int weatherPartlyCloudyAlias = R.drawable.weather_partly_cloudy_alias;
  /** Icon for a mostly cloudy weather */
  public static final int weatherMostlyCloudyAlias = R.drawable.weather_mostly_cloudy_alias;
  /** Icon for a fog weather */
  public static final int weatherFogAlias = R.drawable.weather_fog_alias;
  /** Icon for a windy weather */
  public static final int weatherWindyAlias = R.drawable.weather_windy_alias;
  /** Icon for a thunder storms weather */
  public static final int weatherThunderStormsAlias = R.drawable.weather_thunder_storms_alias;
  /** Icon for a hot temperature weather */
  public static final int weatherTemperatureHotAlias = R.drawable.weather_temperature_hot_alias;
  /** Icon for a cold temperature weather */
  public static final int weatherTemperatureColdAlias = R.drawable.weather_temperature_cold_alias;
  /** Icon for a flurries weather */
  public static final int weatherFlurriesAlias = R.drawable.weather_flurries_alias;
  /** Icon for a snow weather */
  public static final int weatherSnowAlias = R.drawable.weather_snow_alias;
  /** Icon for a drizzle weather */
  public static final int weatherDrizzleAlias = R.drawable.weather_drizzle_alias;
  /** Icon for a rain weather */
  public static final int weatherRainAlias = R.drawable.weather_rain_alias;
  /** Icon for a sleet weather */
  public static final int weatherSleetAlias = R.drawable.weather_sleet_alias;
  /** Icon for a freezing wintry precip weather */
  public static final int weatherFreezingWintryPrecipAlias = R.drawable.weather_freezing_wintry_precip_alias;
  /** Icon for a cloudy and sun weather */
  public static final int wCloudSun = R.drawable.icn_w_cloud_sun;
  /** Global forward arrow icon */
  public static final int forwardArrow = R.drawable.icn_forward_arrow;

  /** Empty selection icon */
  public static final int emptyHd = R.drawable.adt_icn_empty_hd;
  /** Global add icon */
  public static final int addAlternate = R.drawable.adt_icn_add;
  /** Global remove icon */
  public static final int removeAlternate = DrawableResources.adt_icn_remove;
  /** Announcements icon alias */
  public static final int announcementAlias = announcement;

  /* Intercom icons */
  public static final int intercom = R.drawable.icn_intercom;
  /**
   * intercomCallAccepted, intercomCallMissed and intercomBuzzed differ from intercomBuzz,
   * intercomMiss and intercomTalk near the end, and from the VIMD_CALL fields there. Each reads
   * its own entry.
   */
  public static final int intercomCallAccepted = R.drawable.icn_intercom_call_accepted;
  public static final int intercomCallMissed = R.drawable.icn_intercom_call_missed;
  public static final int intercomBuzzed = R.drawable.icn_intercom_buzzed;

  /**
   * This trio covers open, closed and unknown as three separate resources; none is derived from
   * another.
   */
  public static final int magnapullOpen = R.drawable.icn_magnapull_open;
  public static final int magnapullClosed = R.drawable.icn_magnapull_closed;
  public static final int magnapullUnknown = R.drawable.icn_magnapull_unknown;

  /**
   * drivewayActive, drivewayIdle and drivewayUnknown are separate from sensorDriveway and
   * sensorDriveway2 near the end.
   */
  public static final int drivewayActive = R.drawable.icn_driveway_active;
  public static final int drivewayIdle = R.drawable.icn_driveway_idle;
  public static final int drivewayUnknown = R.drawable.icn_driveway_unknown;

  //Wellness trips icons
  public static final int wellnessArriveLocation = R.drawable.icn_wellness_arrive_location;
  /**
   * The percentages appear only in the battery field names. These are fixed resources, and nothing
   * here maps a charge level to one of them, so a caller must choose the field itself.
   */
  public static final int sunset = R.drawable.icn_sunset;
  public static final int battery40Percent = R.drawable.icn_battery_40_percent;
  public static final int battery10Percent = R.drawable.icn_battery_10_percent;
  public static final int batteryDepleted = R.drawable.icn_battery_depleted;
  public static final int batteryColdWeather = R.drawable.icn_battery_cold_weather;
  public static final int highTemperatureIssue = R.drawable.icn_high_temperature_issue;
  public static final int batteryIssue = R.drawable.icn_battery_issue;
  public static final int wellnessLeftLocation = R.drawable.icn_wellness_left_location;

  public static final int featureDiscover = R.drawable.icn_feature_discover;

  /**
   * The five tellaLix fields each read their own resource. tellaLix is the plain one, and the
   * state fields are not derived from it.
   */
  public static final int tellaLixReady = R.drawable.icn_fog_shield_ready;
  public static final int tellaLixIssue = R.drawable.icn_fog_shield_issue;
  public static final int tellaLixInDeployment = R.drawable.icn_fog_shield_in_deployment;
  public static final int tellaLixDeployed = R.drawable.icn_fog_shield_deployed;
  public static final int tellaLix = R.drawable.icn_fog_shield;


  public static final int document = R.drawable.icn_document;

  /**
   * sceneButton reads icn_scene_button, a different resource from icn_feature_scenes_button, which
   * featureScenesButton reads.
   */
  public static final int sceneButton = R.drawable.icn_scene_button;

  // Duplications
  public static final int featureHomeAlias = featureHome; //Duplication
  /**
   * Resolves through thermostatAlias to thermostat, two copies deep.
   */
  public static final int thermostatAliasTwo = thermostatAlias;//Duplication
  public static final int circleCheckOAlias = circleCheckO;//Duplication
  /**
   * issueAliasTwo reads issueAlias, and issueAliasThree two lines down reads issueAliasTwo, so the
   * chain must keep this order.
   */
  public static final int issueAliasTwo = issueAlias;//Duplication
  /**
   * This is the last link of the warning chain and reaches DrawableResources.icn_warning's value
   * through three copies.
   */
  public static final int warningAliasThree = warningAliasTwo;//Duplication
  public static final int issueAliasThree = issueAliasTwo;//Duplication

  // Icons that the event titles, glyphs and menus name; placeholder drawables.
  public static final int CANCEL_VERIFY_VIDEO = R.drawable.icn_cancel_verify_video;
  /**
   * CAR_CHECK_ENGINE and carCheckengine read differently spelled resources, icn_car_check_engine
   * and icn_car_checkengine, so they are separate ids.
   */
  public static final int CAR_CHECK_ENGINE = R.drawable.icn_car_check_engine;
  public static final int CAR_HARD_BRAKE = R.drawable.icn_car_hard_brake;
  public static final int CAR_LOW_BATTERY = R.drawable.icn_car_low_battery;
  public static final int CAR_UNAUTHORIZED_MOVEMENT = R.drawable.icn_car_unauthorized_movement;
  public static final int DOORBELL_BUTTON_PRESS = R.drawable.icn_doorbell_button_press;
  public static final int DOOR_BUZZED_FROM_WEBSITE = R.drawable.icn_door_buzzed_from_website;
  public static final int DOOR_FAILED_ACCESS = R.drawable.icn_door_failed_access;
  public static final int DOOR_FORCED_OPEN = R.drawable.icn_door_forced_open;
  /**
   * DOWNLOAD and download both read R.drawable.icn_download, FILTER and filter both read
   * icn_filter, and FILTER_ACTIVE and filterActive both read icn_filter_active. Each pair is
   * therefore equal without either field copying the other.
   */
  public static final int DOWNLOAD = R.drawable.icn_download;
  public static final int END_OF_MALFUNCTION = R.drawable.icn_end_of_malfunction;
  public static final int FILTER = R.drawable.icn_filter;
  public static final int FILTER_ACTIVE = R.drawable.icn_filter_active;
  /**
   * Equals dalleLio, since both read R.drawable.icn_image_sensor.
   */
  public static final int IMAGE_SENSOR = R.drawable.icn_image_sensor;
  public static final int LIGHT_SINGLE_OFF = R.drawable.icn_light_single_off;
  public static final int LIGHT_SINGLE_ON = R.drawable.icn_light_single_on;
  public static final int NONE_GLYPH = R.drawable.icn_none_glyph;
  public static final int READER_CLOSED = R.drawable.icn_reader_closed;
  public static final int READER_OPEN = R.drawable.icn_reader_open;
  public static final int SCENE_UNAVAILABLE = R.drawable.icn_scene_unavailable;
  public static final int SHADES_DOWN = R.drawable.icn_shades_down;
  public static final int SHADES_UP = R.drawable.icn_shades_up;
  public static final int SHARE = R.drawable.icn_share;
  public static final int SHOULDER_SEASON_TEST_FAILURE = R.drawable.icn_shoulder_season_test_failure;
  public static final int SHOULDER_SEASON_TEST_INTERRUPTED = R.drawable.icn_shoulder_season_test_interrupted;
  public static final int SHOULDER_SEASON_TEST_PASS = R.drawable.icn_shoulder_season_test_pass;
  public static final int SHOULDER_SEASON_TEST_WARNING = R.drawable.icn_shoulder_season_test_warning;
  public static final int SILENT_FIRE_PANIC = R.drawable.icn_silent_fire_panic;
  public static final int SILENT_MEDICAL_PANIC = R.drawable.icn_silent_medical_panic;
  public static final int SWITCH = R.drawable.icn_switch;
  /**
   * TRASH reads R.drawable.icn_trash while trash in the common block reads
   * DrawableResources.icn_trash. Nothing in this class makes them equal, so swapping one for the
   * other can change the icon id.
   */
  public static final int TRASH = R.drawable.icn_trash;
  /**
   * These VIDEO_ANALYTICS fields read resources spelled out in full, which differ from the va
   * fields in the video block.
   */
  public static final int VIDEO_ANALYTICS_ANIMAL = R.drawable.icn_video_analytics_animal;
  public static final int VIDEO_ANALYTICS_PERSON = R.drawable.icn_video_analytics_person;
  public static final int VIDEO_ANALYTICS_UNKNOWN = R.drawable.icn_video_analytics_unknown;
  public static final int VIDEO_ANALYTICS_VEHICLE = R.drawable.icn_video_analytics_vehicle;
  public static final int VIMD_CALL_ACCEPTED = R.drawable.icn_vimd_call_accepted;
  public static final int VIMD_CALL_BUZZED = R.drawable.icn_vimd_call_buzzed;
  public static final int VIMD_CALL_MISSED = R.drawable.icn_vimd_call_missed;
  public static final int WARNING_LIGHT_OFF = R.drawable.icn_warning_light_off;
  public static final int WARNING_LIGHT_ON = R.drawable.icn_warning_light_on;
  public static final int WATER_METER_EXTENDED = R.drawable.icn_water_meter_extended;
  public static final int WATER_METER_LEAK = R.drawable.icn_water_meter_leak;
  public static final int WATER_VALVE_CLOSED = R.drawable.icn_water_valve_closed;
  public static final int WATER_VALVE_OPEN = R.drawable.icn_water_valve_open;
  public static final int adtAdd = R.drawable.icn_adt_add;
  public static final int adtRemove = R.drawable.icn_adt_remove;
  public static final int alarmIcon = R.drawable.icn_alarm_icon;
  public static final int alert = R.drawable.icn_alert;
  public static final int animal = R.drawable.icn_animal;
  public static final int areaComesOn = R.drawable.icn_area_comes_on;
  public static final int areaComesOnBusinessHourCard = R.drawable.icn_area_comes_on_business_hour_card;
  /**
   * audio_source_thumb, credit_card and the other snake_case names mirror the resource names
   * instead of using the camel case seen above. Java treats them like any other field name.
   */
  public static final int audio_source_thumb = R.drawable.icn_audio_source_thumb;
  public static final int bhClosed = R.drawable.icn_bh_closed;
  public static final int bhOpen = R.drawable.icn_bh_open;
  public static final int buzzClosed = R.drawable.icn_buzz_closed;
  public static final int create = R.drawable.icn_create;
  public static final int credit_card = R.drawable.icn_credit_card;
  /**
   * The device fields come in five pairs of Icon and AltIcon. Each member of a pair is its own
   * resource, and this class has no lookup from a device number to a field, so callers choose by
   * name.
   */
  public static final int device115AltIcon = R.drawable.icn_device_115_alt_icon;
  public static final int device115Icon = R.drawable.icn_device_115_icon;
  public static final int device19AltIcon = R.drawable.icn_device_19_alt_icon;
  public static final int device19Icon = R.drawable.icn_device_19_icon;
  public static final int device36AltIcon = R.drawable.icn_device_36_alt_icon;
  public static final int device36Icon = R.drawable.icn_device_36_icon;
  public static final int device40AltIcon = R.drawable.icn_device_40_alt_icon;
  public static final int device40Icon = R.drawable.icn_device_40_icon;
  public static final int device46AltIcon = R.drawable.icn_device_46_alt_icon;
  public static final int device46Icon = R.drawable.icn_device_46_icon;
  public static final int doorbell = R.drawable.icn_doorbell;
  public static final int edit_icon = R.drawable.icn_edit_icon;
  /**
   * The eventType fields, twenty-six in all, are plain named resources. The numbers are only part
   * of the names, and nothing here maps an event number to a field; three of them add a Device73
   * part to the name.
   */
  public static final int eventType10Icon = R.drawable.icn_event_type_10_icon;
  public static final int eventType137Icon = R.drawable.icn_event_type_137_icon;
  public static final int eventType17Icon = R.drawable.icn_event_type_17_icon;
  public static final int eventType180Icon = R.drawable.icn_event_type_180_icon;
  public static final int eventType181Icon = R.drawable.icn_event_type_181_icon;
  public static final int eventType182Icon = R.drawable.icn_event_type_182_icon;
  public static final int eventType1Icon = R.drawable.icn_event_type_1_icon;
  public static final int eventType22Icon = R.drawable.icn_event_type_22_icon;
  public static final int eventType31Icon = R.drawable.icn_event_type_31_icon;
  public static final int eventType3Icon = R.drawable.icn_event_type_3_icon;
  public static final int eventType631Icon = R.drawable.icn_event_type_631_icon;
  public static final int eventType632Icon = R.drawable.icn_event_type_632_icon;
  public static final int eventType675Icon = R.drawable.icn_event_type_675_icon;
  public static final int eventType676Icon = R.drawable.icn_event_type_676_icon;
  public static final int eventType71Icon = R.drawable.icn_event_type_71_icon;
  public static final int eventType73Icon = R.drawable.icn_event_type_73_icon;
  public static final int eventType74Icon = R.drawable.icn_event_type_74_icon;
  public static final int eventType8Icon = R.drawable.icn_event_type_8_icon;
  public static final int eventType90Device73Icon = R.drawable.icn_event_type_90_device_73_icon;
  public static final int eventType90Icon = R.drawable.icn_event_type_90_icon;
  public static final int eventType91Device73Icon = R.drawable.icn_event_type_91_device_73_icon;
  public static final int eventType91Icon = R.drawable.icn_event_type_91_icon;
  public static final int eventType92Device73Icon = R.drawable.icn_event_type_92_device_73_icon;
  public static final int eventType93Icon = R.drawable.icn_event_type_93_icon;
  public static final int eventType94Icon = R.drawable.icn_event_type_94_icon;
  public static final int eventType9Icon = R.drawable.icn_event_type_9_icon;
  public static final int featureRemotes = R.drawable.icn_feature_remotes;
  public static final int freezeDetected = R.drawable.icn_freeze_detected;
  /**
   * hidden_system_icon and visible_system_icon are separate from systemHidden and systemHiddenHd
   * in the system block.
   */
  public static final int hidden_system_icon = R.drawable.icn_hidden_system_icon;
  public static final int image = R.drawable.icn_image;
  public static final int intercomBuzz = R.drawable.icn_intercom_buzz;
  public static final int intercomMiss = R.drawable.icn_intercom_miss;
  public static final int intercomTalk = R.drawable.icn_intercom_talk;
  public static final int locationLeft = R.drawable.icn_location_left;
  public static final int loginIcon = R.drawable.icn_login_icon;
  /**
   * mode_auto, mode_cool, mode_emergency_heat, mode_heat and mode_off are separate from autoC,
   * cool, heatEmergency and heat in the thermostat block, and from thermostatOffHd.
   */
  public static final int mode_auto = R.drawable.icn_mode_auto;
  public static final int mode_cool = R.drawable.icn_mode_cool;
  public static final int mode_emergency_heat = R.drawable.icn_mode_emergency_heat;
  public static final int mode_heat = R.drawable.icn_mode_heat;
  public static final int mode_off = R.drawable.icn_mode_off;
  /**
   * obtaViaCriticalAlt and obtaViaCriticalAltHd are separate from obtaViaCriticalHd above, which
   * reads a differently named resource.
   */
  public static final int obtaViaCritical = R.drawable.icn_obta_via_critical;
  public static final int obtaViaCriticalAlt = R.drawable.icn_obta_via_critical_alt;
  public static final int obtaViaCriticalAltHd = R.drawable.icn_obta_via_critical_alt_hd;
  public static final int obtaViaIdle = R.drawable.icn_obta_via_idle;
  public static final int obtaViaNormal = R.drawable.icn_obta_via_normal;
  public static final int obtaViaNormalHd = R.drawable.icn_obta_via_normal_hd;
  public static final int obtaViaPossibleIssue = R.drawable.icn_obta_via_possible_issue;
  public static final int obtaViaPossibleIssueHd = R.drawable.icn_obta_via_possible_issue_hd;
  public static final int obtaViaUnknown = R.drawable.icn_obta_via_unknown;
  public static final int open_sensor = R.drawable.icn_open_sensor;
  public static final int propertyCommercial = R.drawable.icn_property_commercial;
  public static final int saveIcon = R.drawable.icn_save_icon;
  public static final int scenesConfigureRemotes = R.drawable.icn_scenes_configure_remotes;
  public static final int sensorDriveway = R.drawable.icn_sensor_driveway;
  public static final int sensorDriveway2 = R.drawable.icn_sensor_driveway_2;
  public static final int sensorMotion = R.drawable.icn_sensor_motion;
  public static final int sensorMotion2 = R.drawable.icn_sensor_motion_2;
  public static final int sensorPullapart = R.drawable.icn_sensor_pullapart;
  public static final int sensorPullapartOpen = R.drawable.icn_sensor_pullapart_open;
  /**
   * smartSchedule and smart_schedule both read R.drawable.icn_smart_schedule, so they are always
   * equal. scheduleSmart in the thermostat block is a different resource.
   */
  public static final int smartSchedule = R.drawable.icn_smart_schedule;
  public static final int smart_schedule = R.drawable.icn_smart_schedule;
  /**
   * systemArmAway2, systemArmNight and systemArmStay are separate from systemArmedAway,
   * systemArmedNight and systemArmedStay, which read icn_system_armed_ resources.
   */
  public static final int systemArmAway2 = R.drawable.icn_system_arm_away_2;
  public static final int systemArmNight = R.drawable.icn_system_arm_night;
  public static final int systemArmStay = R.drawable.icn_system_arm_stay;
  public static final int temperatureDown = R.drawable.icn_temperature_down;
  public static final int temperatureUp = R.drawable.icn_temperature_up;
  /**
   * thermostatOff is separate from thermostatOffHd in the thermostat block.
   */
  public static final int thermostatOff = R.drawable.icn_thermostat_off;
  public static final int vaUnrecognized = R.drawable.icn_va_unrecognized;
  /**
   * The vehicle fields match several car fields by meaning of name only. Each reads its own
   * icn_vehicle_ entry, and vehicleHardbreak and carHardbrake are different resources.
   */
  public static final int vehicle = R.drawable.icn_vehicle;
  public static final int vehicleAcceleration = R.drawable.icn_vehicle_acceleration;
  public static final int vehicleBattery = R.drawable.icn_vehicle_battery;
  public static final int vehicleBatteryLow = R.drawable.icn_vehicle_battery_low;
  public static final int vehicleEvent = R.drawable.icn_vehicle_event;
  public static final int vehicleFaultCleared = R.drawable.icn_vehicle_fault_cleared;
  public static final int vehicleHardbreak = R.drawable.icn_vehicle_hardbreak;
  public static final int vehicleMaintenance = R.drawable.icn_vehicle_maintenance;
  public static final int vehicleSpeed = R.drawable.icn_vehicle_speed;
  public static final int vehicleUnauthorizedDriver = R.drawable.icn_vehicle_unauthorized_driver;
  public static final int videoFeed = R.drawable.icn_video_feed;
  public static final int visible_system_icon = R.drawable.icn_visible_system_icon;
  /**
   * waterExtendedAbsence and waterLeak are separate from WATER_METER_EXTENDED, WATER_METER_LEAK
   * and the watermeter Hd fields.
   */
  public static final int waterExtendedAbsence = R.drawable.icn_water_extended_absence;
  public static final int waterLeak = R.drawable.icn_water_leak;
  public static final int waterSensorWet = R.drawable.icn_water_sensor_wet;
}
