package app.events.model;

import app.audio.res.ExtraIconIds;
import app.res.DrawableRes;
import app.resources2.DrawableResources;

/**
 * Repository of all well known icon ids. Refer to each field's documentation for the intended purpose of that particular icon id.
 */
public class IconIds {

  /** Properties feature */
  public static final int featureHome = DrawableRes.icn_feature_home;
  /** Property as a single entity. */
  public static final int propertySingle = DrawableResources.icn_property_single;
  /** Contact feature */
  public static final int featureContact = DrawableRes.icn_feature_contact;
  /** About feature */
  public static final int featureAbout = DrawableRes.icn_feature_about;
  /** Dealer news feature */
  public static final int featureDealernews = DrawableRes.icn_feature_dealernews;
  /** Digital locker feature */
  public static final int featureDigitalLocker = DrawableRes.icn_feature_digital_locker;
  /** Energy feature */
  public static final int featureEnergy = DrawableRes.icn_feature_energy;
  /** Solar Production icon for the feature hub */
  public static final int solarProduction = DrawableRes.icn_solar_production;
  /** Feedback feature */
  public static final int featureFeedback = DrawableRes.icn_feature_feedback;
  /** Garage feature */
  public static final int featureGarage = DrawableRes.icn_feature_garage;
  /** Gate feature, closed state */
  public static final int gateClosed = DrawableRes.icn_gate_closed;
  /** Account feature */
  public static final int accountManagement = DrawableRes.icn_account_management;
  /** Geo fencing feature */
  public static final int featureNordeVio = DrawableRes.icn_feature_geo_services;
  /** Images feature. */
  public static final int featureImages = DrawableRes.icn_feature_images;
  /** Lighting feature */
  public static final int featureLights = DrawableRes.icn_feature_lights;
  /** Device type switch on state */
  public static final int switchOn = DrawableRes.icn_switch_on;
  /** Locks feature */
  public static final int featureLocks = DrawableRes.icn_feature_locks;
  /** Notifications feature */
  public static final int featureNotifications = DrawableRes.icn_feature_notifications;
  /** Refer feature */
  public static final int featureRefer = DrawableRes.icn_feature_refer;
  /** Scenes feature */
  public static final int featureScenes = DrawableRes.icn_feature_scenes;
  /** Settings feature */
  public static final int featureSettings = DrawableRes.icn_feature_settings;
  /** System feature */
  public static final int featureSystem = DrawableRes.icn_feature_system;
  /** Thermostats feature */
  public static final int featureThermostat = DrawableRes.icn_feature_thermostat;
  /** Tour feature */
  public static final int featureTour = DrawableRes.icn_feature_tour;
  /** Upsell feature */
  public static final int featureUpsell = DrawableRes.icn_feature_upsell;
  /** Video feature */
  public static final int featureVideo = DrawableResources.icn_feature_video;
  /** Irrigation/water feature */
  public static final int featureWater = DrawableRes.icn_feature_water;
  /** Wellness feature */
  public static final int featureWellness = DrawableRes.icn_feature_wellness;
  /** Announcements feature */
  public static final int announcement = DrawableResources.icn_announcement;
  /** Logout button icon */
  public static final int logout = DrawableRes.icn_logout;
  /** Doorbell feature icon */
  public static final int featureDoorbell = DrawableRes.icn_feature_doorbell;
  /** Irrigation feature icon */
  public static final int featureIrrigation = DrawableRes.icn_feature_irrigation;
  /** Billing feature icon */
  public static final int featureBilling = DrawableRes.icn_feature_billing;
  /** Central station feature icon */
  public static final int featureCentralstation = DrawableRes.icn_feature_centralstation;
  /** Cars feature icon */
  public static final int featureCar = DrawableRes.icn_feature_car;
  /** DEALER PORTAL: My Account feature */
  public static final int featureDealerportalMy = DrawableRes.icn_feature_dealerportal_my;
  /** DEALER PORTAL: Home feature */
  public static final int featureDealerportalHome = DrawableRes.icn_feature_dealerportal_home;
  /** DEALER PORTAL: Add equipment feature */
  public static final int featureDealerportalAddequipment = DrawableRes.icn_feature_dealerportal_addequipment;
  /** DEALER PORTAL: Reports feature */
  public static final int featureReports = DrawableRes.icn_feature_reports;
  /** DEALER PORTAL: Shop feature */
  public static final int featureDealerportalShop = DrawableRes.icn_feature_dealerportal_shop;
  /** INTERNET: Fluent Internet feature */
  public static final int featureFluentInternet = DrawableRes.icn_feature_fluent_internet;
  /** DEALER PORTAL: Move my equipment feature */
  public static final int featureDealerportalMove = DrawableRes.icn_feature_dealerportal_move;
  /** Sound button */
  public static final int sound = DrawableResources.icn_sound;
  /** Scene button */
  public static final int featureScenesButton = DrawableRes.icn_feature_scenes_button;
  /** Groups feature */
  public static final int group = DrawableRes.icn_group;
  /** Users feature */
  public static final int featureUsers = DrawableRes.icn_feature_users;
  /** Mobile credential icon device type*/
  public static final int mobileCredential = DrawableRes.icn_mobile_credential;
  /** Login info feature */
  public static final int featureLoginInfo = DrawableRes.icn_feature_login_info;
  /** Automation feature */
  public static final int featureAutomation = DrawableRes.icn_feature_automation;
  /** Additional services feature */
  public static final int additionalServices = DrawableRes.icn_additional_services;
  /** Shades feature; shades closed device type */
  public static final int shadesClosed = DrawableRes.icn_shades_closed;
  /** Delivery driver */
  public static final int truck = DrawableRes.icn_truck;
  /** Manage devices feature icon */
  public static final int featureManageDevices = DrawableRes.icn_feature_manage_devices;
  /** Noise sensor idle device type */
  public static final int noiseSensorIdle = DrawableRes.icn_noise_sensor_idle;
  /** Alternate home app feature icon */
  public static final int featureAlternateHomeApp = DrawableRes.icn_feature_alternate_home_app;
  /** Alias of featureAlternateHomeApp */
  public static final int alternateHomeAppAlias = featureAlternateHomeApp;
  /** Wifi settings and generic icon */
  public static final int wifi = DrawableRes.icn_wifi;
  /** Chat with your team icon */
  public static final int chat = DrawableRes.icn_chat;
  /** weather mostly cloudy hd icon */
  public static final int wMostCloudyHd = DrawableRes.w_most_cloudy_hd;
  /** Drone devices/feature icon */
  public static final int drone = DrawableRes.icn_drone;
  /** System armed away icon */
  public static final int systemArmedAway = DrawableRes.icn_system_armed_away;
  /** Delivery driver icon alias. It's the same as truck.*/
  public static final int truckAlias = truck;
  /** Scenes icons */
  public static final int scenesHome = DrawableRes.icn_scenes_home;
  public static final int scenesAway = DrawableRes.icn_scenes_away;
  public static final int scenesWakeUp = DrawableRes.icn_scenes_wake_up;
  public static final int scenesSleep = DrawableRes.icn_scenes_sleep;
  public static final int scenesLight = DrawableRes.icn_scenes_light;
  public static final int scenesSavings = DrawableRes.icn_scenes_savings;
  public static final int scenesDaylight = DrawableRes.icn_scenes_daylight;
  public static final int scenesVacation = DrawableRes.icn_scenes_vacation;
  public static final int scenesGame = DrawableRes.icn_scenes_game;
  public static final int scenesRomantic = DrawableRes.icn_scenes_romantic;
  public static final int scenesPet = DrawableRes.icn_scenes_pet;
  public static final int scenesParty = DrawableRes.icn_scenes_party;
  public static final int scenesStudy = DrawableRes.icn_scenes_study;
  public static final int scenesDinner = DrawableRes.icn_scenes_dinner;
  public static final int scenesCar = DrawableRes.icn_scenes_car;
  public static final int scenesGeneric1 = DrawableRes.icn_scenes_generic_1;
  public static final int scenesGeneric2 = DrawableRes.icn_scenes_generic_2;
  public static final int scenesGeneric3 = DrawableRes.icn_scenes_generic_3;
  public static final int scenesCommercialOpen = DrawableRes.icn_scenes_commercial_open;
  public static final int scenesCommercialClosed = DrawableRes.icn_scenes_commercial_closed;
  public static final int scenesCommercialOccupied = DrawableRes.icn_scenes_commercial_occupied;
  public static final int scenesMovie = DrawableRes.icn_scenes_movie;
  public static final int scenesSecurity = DrawableRes.icn_scenes_security;
  /** Device type locks icons*/
  public static final int lockLocked = DrawableResources.icn_lock_locked;
  /**
   * Like lockLocked, this comes from DrawableResources, while lockUnknown and the HdAlias lock
   * fields below come from DrawableRes. lockUnlockedAlias reads this field, so this line has to
   * stay above that one.
   */
  public static final int lockUnlocked = DrawableResources.icn_lock_unlocked;
  /** Garage devices states icons */
  public static final int garageClosed = DrawableRes.icn_garage_closed;
  /**
   * garageOpenAlias in the garage block reads this field and holds the same int.
   */
  public static final int garageOpen = DrawableRes.icn_garage_open;
  /** Gate closed icon alias */
  public static final int gateClosedAlias = gateClosed;
  /**
   * gateOpenAlias in the gate block reads this field, so this line has to stay above that one.
   */
  public static final int gateOpen = DrawableRes.icn_gate_open;
  /** Scenes feature states. */
  public static final int scenesLightOff = DrawableRes.icn_scenes_light_off;
  /** Thermostat icon */
  public static final int thermostat = DrawableRes.icn_thermostat;
  /** Alias of featureScenes */
  public static final int featureScenesAlias = featureScenes;
  /** Scenes alias icon */
  public static final int scenesAlias = DrawableRes.icn_scenes_alias;
  /** Shades feature; shades open device type */
  public static final int shadesOpen = DrawableRes.icn_shades_open;
  /** Close alias */
  public static final int shadesClosedAlias = shadesClosed;
  /** Speaker icon */
  public static final int speaker = ExtraIconIds.icn_speaker;

  /* SYSTEM/SECURITY Device Icons */
  public static final int system = DrawableRes.icn_system;
  public static final int systemDisarmed = DrawableRes.icn_system_disarmed;
  public static final int systemArmedStay = DrawableRes.icn_system_armed_stay;
  /**
   * This holds the same int as systemArmedAway, which is declared above with the feature icons.
   */
  public static final int systemArmedAwayAlias = systemArmedAway;
  public static final int systemArmedNight = DrawableRes.icn_system_armed_night;
  public static final int armingReminder = DrawableRes.icn_arming_reminder;
  public static final int systemUnknown = DrawableRes.icn_system_unknown;
  public static final int systemHidden = DrawableRes.icn_system_hidden;
  public static final int systemHiddenHd = DrawableRes.icn_system_hidden_hd;
  public static final int systemAlarm = DrawableRes.icn_system_alarm;
  /**
   * Despite the Alias suffix, this field and the other HdAlias entries in this block point at
   * their own resources, not at other fields here. Changing systemDisarmed does not move them.
   */
  public static final int systemDisarmedHdAlias = DrawableRes.icn_system_disarmed_hd_alias;
  public static final int systemArmedStayHdAlias = DrawableRes.icn_system_armed_stay_hd_alias;
  public static final int systemArmedAwayHdAlias = DrawableRes.icn_system_armed_away_hd_alias;
  public static final int systemArmedNightHdAlias = DrawableRes.icn_system_armed_night_hd_alias;
  public static final int systemUnknownHdAlias = DrawableRes.icn_system_unknown_hd_alias;
  /**
   * This reads an adt_-prefixed entry, while systemAlarm above reads an icn_ one, so the two are
   * separate resources.
   */
  public static final int systemAlarmHd = DrawableRes.adt_icn_system_alarm_hd;

  /* LOCKS Device Icons */
  public static final int alarm = DrawableResources.icn_alarm;
  public static final int lock = DrawableRes.icn_lock;
  /**
   * lockLockedAlias and lockUnlockedAlias hold the same ints as lockLocked and lockUnlocked, and
   * have to stay below them.
   */
  public static final int lockLockedAlias = lockLocked;
  public static final int lockUnlockedAlias = lockUnlocked;
  public static final int lockUnknown = DrawableRes.icn_lock_unknown;
  /**
   * Like the other HdAlias fields, this reads its own resource and is not tied to lockLocked. Only
   * lockLockedAlias above follows lockLocked.
   */
  public static final int lockLockedHdAlias = DrawableRes.icn_lock_locked_hd_alias;
  public static final int lockUnlockedHdAlias = DrawableRes.icn_lock_unlocked_hd_alias;
  public static final int lockUnknownHdAlias = DrawableRes.icn_lock_unknown_hd_alias;
  public static final int lockHiddenHd = DrawableRes.icn_lock_hidden_hd;

  /* GARAGE Device Icons */
  public static final int garageOpenAlias = garageOpen;
  /**
   * This holds the same int as garageClosed, just as garageOpenAlias above equals garageOpen.
   */
  public static final int garageClosedAlias = garageClosed;
  public static final int garageUnknown = DrawableRes.icn_garage_unknown;
  /**
   * This reads its own resource, so it does not follow garageOpen. garageOpenAlias is the field
   * that does.
   */
  public static final int garageOpenHdAlias = DrawableRes.icn_garage_open_hd_alias;
  public static final int garageClosedHdAlias = DrawableRes.icn_garage_closed_hd_alias;
  public static final int garageUnknownHdAlias = DrawableRes.icn_garage_unknown_hd_alias;

  /* GATE Device Icons */
  public static final int gateOpenAlias = gateOpen;
  /**
   * This is two hops from gateClosed: it reads gateClosedAlias, which reads gateClosed, so all
   * three hold one value. Unlike gateOpenHdAlias and gateClosedHdAlias below, it has no resource
   * of its own.
   */
  public static final int gateClosedAliasTwo = gateClosedAlias;
  /**
   * This reads its own resource and is independent of gateOpen, unlike gateOpenAlias above.
   */
  public static final int gateOpenHdAlias = DrawableRes.icn_gate_open_hd_alias;
  public static final int gateClosedHdAlias = DrawableRes.icn_gate_closed_hd_alias;
  public static final int gateUnknown = DrawableRes.icn_gate_unknown;
  public static final int gateUnknownHdAlias = DrawableRes.icn_gate_unknown_hd_alias;

  /* LIGHTS Device Icons */
  public static final int light = DrawableRes.icn_light;
  public static final int lightOn = DrawableRes.icn_light_on;
  public static final int lightOff = DrawableRes.icn_light_off;
  public static final int lightNoState = DrawableRes.icn_light_no_state;
  /**
   * This reads its own resource and is independent of lightOn. None of the HdAlias fields in this
   * block refers to another field.
   */
  public static final int lightOnHdAlias = DrawableRes.icn_light_on_hd_alias;
  public static final int lightOffHdAlias = DrawableRes.icn_light_off_hd_alias;
  public static final int lightNoStateHdAlias = DrawableRes.icn_light_no_state_hd_alias;
  public static final int lightGroup = DrawableRes.icn_light_group;
  public static final int lightGroupOnHdAlias = DrawableRes.icn_light_group_on_hd_alias;
  public static final int lightGroupOffHdAlias = DrawableRes.icn_light_group_off_hd_alias;
  public static final int lightGroupNoStateHdAlias = DrawableRes.icn_light_group_no_state_hd_alias;
  public static final int lightGroupAllOnStateHdAlias = DrawableRes.icn_light_group_all_on_state_hd_alias;
  public static final int lightGroupAllOffStateHdAlias = DrawableRes.icn_light_group_all_off_state_hd_alias;
  public static final int lightGroupMixedStateHdAlias = DrawableRes.icn_light_group_mixed_state_hd_alias;
  public static final int lightColor = DrawableRes.icn_light_color;
  public static final int lightWhite = DrawableRes.icn_light_white;
  public static final int lutronPico = DrawableRes.icn_lutron_pico;
  public static final int brightnessOff = DrawableRes.icn_brightness_off;
  /**
   * brightnessMaxAlias among the common icons reads this field, so it has to stay declared below
   * this line.
   */
  public static final int brightnessMax = DrawableRes.icn_brightness_max;
  public static final int lutronKeypad = DrawableRes.icn_lutron_keypad;

  /* SHADES Device Icons */
  public static final int shadesOpenAlias = shadesOpen;
  /**
   * shadesClosedAliasTwo reaches shadesClosed through shadesClosedAlias and holds the same int. It
   * has to stay below both of them.
   */
  public static final int shadesClosedAliasTwo = shadesClosedAlias;
  public static final int lutron = DrawableRes.icn_lutron;

  /* SWITCH Device Icons */
  public static final int switchOnAlias = switchOn;
  /**
   * switchOnAliasTwo reads switchOnAlias, which reads switchOn, so all three are one int. Code
   * that needs to tell them apart by value cannot.
   */
  public static final int switchOnAliasTwo = switchOnAlias;
  public static final int switchOff = DrawableRes.icn_switch_off;

  /* SENSOR Device Icons */
  public static final int sensorOpen = DrawableRes.icn_sensor_open;
  public static final int sensorClosed = DrawableRes.icn_sensor_closed;
  public static final int motionActive = DrawableRes.icn_motion_active;
  public static final int motionIdle = DrawableRes.icn_motion_idle;
  public static final int glassbreakActive = DrawableRes.icn_glassbreak_active;
  public static final int glassbreakIdle = DrawableRes.icn_glassbreak_idle;
  public static final int oilFull = DrawableRes.icn_oil_full;
  public static final int oilLow = DrawableRes.icn_oil_low;
  public static final int activityEvent = DrawableRes.icn_activity_event;

  /* THERMOSTAT Device Icons */
  public static final int heat = DrawableRes.icn_heat;
  public static final int cool = DrawableRes.icn_cool;
  public static final int autoC = DrawableRes.icn_auto_c;
  public static final int heatEmergency = DrawableRes.icn_heat_emergency;
  public static final int schedule = DrawableRes.icn_schedule;
  public static final int scheduleSmart = DrawableRes.icn_schedule_smart;
  public static final int fanOn = DrawableRes.icn_fan_on;
  public static final int fanOff = DrawableRes.icn_fan_off;
  public static final int fanCirculate = DrawableRes.icn_fan_circulate;
  public static final int remoteTemperature = DrawableRes.icn_remote_temperature;
  /**
   * This holds the same int as thermostat. thermostatAliasTwo at the end of the class reads this
   * field.
   */
  public static final int thermostatAlias = thermostat;
  public static final int thermostatAway = DrawableRes.icn_thermostat_away;
  /**
   * scheduleCustomAlias among the common icons reads this field and holds the same int.
   */
  public static final int scheduleCustom = DrawableRes.icn_schedule_custom;
  public static final int thermostatHome = DrawableRes.icn_thermostat_home;
  public static final int thermostatSleep = DrawableRes.icn_thermostat_sleep;
  public static final int humidity = DrawableRes.icn_humidity;
  /**
   * This field and the next three HD thermostat fields read adt_-prefixed entries, unlike the icn_
   * entries around them. They are not aliases of heat, cool, autoC or any other field.
   */
  public static final int thermostatHeatHd =  DrawableRes.adt_icn_thermostat_heat_hd;
  public static final int thermostatCoolHd =  DrawableRes.adt_icn_thermostat_cool_hd;
  public static final int thermostatAutoHd =  DrawableRes.adt_icn_thermostat_auto_hd;
  public static final int thermostatOffHd =  DrawableRes.adt_icn_thermostat_off_hd;
  public static final int temperatureIncrease = DrawableRes.icn_temperature_increase;
  public static final int temperatureDecrease = DrawableRes.icn_temperature_decrease;
  public static final int modeHome = DrawableRes.icn_mode_home;
  public static final int modeAway = DrawableRes.icn_mode_away;
  public static final int modeSleep = DrawableRes.icn_mode_sleep;

  /* WATER Device Icons */
  public static final int logoRainbird = DrawableRes.logo_rainbird;
  public static final int rainDelay = DrawableRes.icn_rain_delay;
  public static final int seasonalAdjust = DrawableRes.icn_seasonal_adjust;
  public static final int wateringLarge = DrawableRes.icn_watering_large;
  public static final int wateringSmall = DrawableRes.icn_watering_small;

  /* ENERGY Device Icons */
  public static final int location = DrawableRes.icn_location;
  public static final int energy = DrawableRes.icn_energy;
  public static final int energyMonitor = DrawableRes.icn_energy_monitor;

  /* VIDEO Device Icons */
  public static final int camera = DrawableRes.icn_camera;
  public static final int dalleLio = DrawableRes.icn_image_sensor;
  /**
   * play, pause and stop come from DrawableResources, while most of the video block comes from
   * DrawableRes. Moving one between the two classes changes where its value is read.
   */
  public static final int play = DrawableResources.icn_play;
  public static final int pause = DrawableResources.icn_pause;
  public static final int stop = DrawableResources.icn_stop;
  public static final int videoCamera = DrawableRes.icn_video_camera;
  public static final int videoFullscreen = DrawableRes.icn_video_fullscreen;
  public static final int videoMinimize = DrawableRes.icn_video_minimize;
  public static final int videoRecord = DrawableRes.icn_video_record;
  public static final int videoPantilt = DrawableRes.icn_video_pantilt;
  public static final int videoPtCenter = DrawableRes.icn_video_pt_center;
  public static final int videoPtFullview = DrawableRes.icn_video_pt_fullview;
  public static final int videoPtPresetBl = DrawableRes.icn_video_pt_preset_bl;
  public static final int videoPtPresetTl = DrawableRes.icn_video_pt_preset_tl;
  public static final int videoPtPresetBr = DrawableRes.icn_video_pt_preset_br;
  public static final int videoPtPresetTr = DrawableRes.icn_video_pt_preset_tr;
  public static final int circlePlay = DrawableRes.icn_circle_play;
  public static final int list = DrawableRes.icn_list;
  public static final int fastForward = DrawableRes.icn_fast_forward;
  public static final int videoHd = DrawableRes.icn_video_hd;
  public static final int donateClip = DrawableRes.icn_donate_clip;
  public static final int singleView = DrawableRes.icn_single_view;
  public static final int gridView = DrawableRes.icn_grid_view;
  public static final int sync = DrawableRes.icn_sync;
  public static final int overlayFeedbackBtn = DrawableRes.icn_overlay_feedback_btn;
  public static final int overlayReplayBtn = DrawableRes.icn_overlay_replay_btn;
  public static final int openeyeCloud = DrawableRes.icn_openeye_cloud;
  /**
   * sirenOn and sirenOff also come from DrawableResources rather than DrawableRes.
   */
  public static final int sirenOn = DrawableResources.icn_siren_on;
  public static final int sirenOff = DrawableResources.icn_siren_off;
  public static final int vaPerson = DrawableRes.icn_va_person;
  public static final int vaAnimal = DrawableRes.icn_va_animal;
  public static final int vaStar = DrawableRes.icn_va_star;
  public static final int vaGeneric = DrawableRes.icn_va_generic;

  /* DOORBELL Device Icons */
  public static final int doorbellAlias = DrawableRes.icn_doorbell_alias;
  public static final int buttonPress = DrawableRes.icn_button_press;
  public static final int tap = DrawableRes.icn_tap;

  /* WATER_VALVE Device Icons */
  public static final int zalneRoOpen = DrawableRes.icn_water_valve_open;
  public static final int zalneRoClosed = DrawableRes.icn_water_valve_closed;
  public static final int zalneRoUnknown = DrawableRes.icn_water_valve_unknown;
  public static final int zalneRoOpenHd = DrawableRes.icn_water_valve_open_hd;
  public static final int zalneRoClosedHd = DrawableRes.icn_water_valve_closed_hd;
  public static final int zalneRoUnknownHd = DrawableRes.icn_water_valve_unknown_hd;

  /* WATER_METER Device Icons */
  public static final int watermeterExtendedHd = DrawableRes.icn_watermeter_extended_hd;
  public static final int watermeterLeakHd = DrawableRes.icn_watermeter_leak_hd;
  public static final int watermeterIdleHd = DrawableRes.icn_watermeter_idle_hd;
  public static final int watermeterUnknownHd = DrawableRes.icn_watermeter_unknown_hd;
  public static final int waterSensorDry = DrawableRes.icn_water_sensor_dry;
  /**
   * warningAlias, warningAliasTwo and warningAliasThree all resolve to this value and have to stay
   * below it.
   */
  public static final int warning = DrawableResources.icn_warning;
  public static final int waterSensorUnknown = DrawableRes.icn_water_sensor_unknown;

  /* SUMP_PUMP Device Icons */
  public static final int obtavia = DrawableRes.icn_obtavia;
  public static final int obtaviaRunning = DrawableRes.icn_obtavia_running;
  public static final int obtaviaIdle = DrawableRes.icn_obtavia_idle;
  public static final int obtaviaRunningCritical = DrawableRes.icn_obtavia_running_critical;
  public static final int obtaviaCritical = DrawableRes.icn_obtavia_critical;
  public static final int obtaviaUnknown = DrawableRes.icn_obtavia_unknown;
  public static final int obtaViaRunningHd = DrawableRes.icn_sump_pump_running_hd;
  public static final int obtaViaIdleHd = DrawableRes.icn_sump_pump_idle_hd;
  public static final int obtaViaRunningCriticalHd = DrawableRes.icn_sump_pump_running_critical_hd;
  public static final int obtaViaCriticalHd = DrawableRes.icn_sump_pump_critical_hd;

  /* CAR Device Icons */
  public static final int car = DrawableRes.icn_car;
  public static final int carAcceleration = DrawableRes.icn_car_acceleration;
  public static final int carCheckengine = DrawableRes.icn_car_checkengine;
  public static final int carLowbattery = DrawableRes.icn_car_lowbattery;
  /**
   * issueAlias, issueAliasTwo and issueAliasThree all resolve to this value. Changing it changes
   * all of them, and each has to stay declared below it.
   */
  public static final int issue = DrawableRes.icn_issue;
  public static final int carSpeed = DrawableRes.icn_car_speed;
  public static final int carSpeeding = DrawableRes.icn_car_speeding;
  public static final int carDashboard = DrawableRes.icn_car_dashboard;
  public static final int carHardbrake = DrawableRes.icn_car_hardbrake;
  public static final int carEfficiency = DrawableRes.icn_car_efficiency;
  public static final int carTripDistance = DrawableRes.icn_car_trip_distance;
  public static final int carFuel = DrawableRes.icn_car_fuel;
  public static final int carStart = DrawableRes.icn_car_start;
  public static final int carStop = DrawableRes.icn_car_stop;
  public static final int carUnauthorized = DrawableRes.icn_car_unauthorized;
  public static final int carBattery = DrawableRes.icn_car_battery;
  /**
   * carLowfuelAlias at the end of this block reads this field and holds the same int.
   */
  public static final int carLowfuel = DrawableRes.icn_car_lowfuel;
  public static final int carArmed = DrawableRes.icn_car_armed;
  public static final int carDisarmed = DrawableRes.icn_car_disarmed;
  public static final int carAlertPin = DrawableRes.icn_car_alert_pin;
  public static final int carLocationPinCircle = DrawableRes.icn_car_location_pin_circle;
  public static final int carIdlingPinCircle = DrawableRes.icn_car_idling_pin_circle;
  public static final int carTripBegin = DrawableRes.icn_car_trip_begin;
  public static final int carTripEnd = DrawableRes.icn_car_trip_end;
  public static final int carNavigationPin = DrawableRes.icn_car_navigation_pin;
  public static final int carNavigationPinShadow = DrawableRes.icn_car_navigation_pin_shadow;
  public static final int carAtHome = DrawableRes.icn_car_at_home;
  public static final int carOnSite = DrawableRes.icn_car_on_site;
  public static final int carLocationPin = DrawableRes.icn_car_location_pin;
  public static final int carAtHomeLocationPin = DrawableRes.icn_car_at_home_location_pin;
  public static final int carOnSiteLocationPin = DrawableRes.icn_car_on_site_location_pin;
  public static final int lightning = DrawableRes.icn_lightning;
  public static final int tree = DrawableRes.icn_tree;
  /**
   * This holds the same int as carLowfuel above.
   */
  public static final int carLowfuelAlias = carLowfuel;

  /* STREAMS Device Icons */
  public static final int media = DrawableRes.icn_media;
  public static final int desktop = DrawableRes.icn_desktop;
  public static final int activityHistoryWithInset = DrawableRes.icn_activity_history_with_inset;

  /* Common icons */
  public static final int chevronUp = DrawableRes.icn_chevron_up;
  /**
   * chevronDown, chevronLeft and chevronRight come from DrawableResources, while chevronUp just
   * above comes from DrawableRes.
   */
  public static final int chevronDown = DrawableResources.icn_chevron_down;
  public static final int chevronLeft = DrawableResources.icn_chevron_left;
  public static final int chevronRight = DrawableResources.icn_chevron_right;
  public static final int colorPickerPointerGone = DrawableResources.color_picker_pointer_gone;
  public static final int colorPickerPointerGoneVector = DrawableResources.color_picker_pointer_gone_vector;
  /** Help icon */
  public static final int help = DrawableResources.icn_help;
  /** Trash icon*/
  public static final int trash = DrawableResources.icn_trash;
  /** This icon is used for "Search" item in the Navigation bar/header. Search mode */
  public static final int search = DrawableRes.icn_search;
  /** This icon is used for "Upload" file. */
  public static final int upload = DrawableRes.icn_upload;
  /** This icon is used for "Download" file. */
  public static final int download = DrawableRes.icn_download;
  /** Closes a modal/overlay view, or navigates up within the details view */
  public static final int close = DrawableResources.icn_close;
  /** Global notifications icon */
  public static final int notifications = DrawableRes.icn_notifications;
  public static final int phone = DrawableRes.icn_phone;
  public static final int email = DrawableRes.icn_email;
  /** Information icon */
  public static final int info = DrawableResources.icn_info;
  /** Filter feature icon */
  public static final int filter = DrawableRes.icn_filter;
  /** Filter feature icon with indicator that some of filters are active */
  public static final int filterActive = DrawableRes.icn_filter_active;
  /** Global check icon */
  public static final int check = DrawableResources.icn_check;
  /** Alias of scheduleCustom */
  public static final int scheduleCustomAlias = scheduleCustom;
  public static final int power = DrawableRes.icn_power;
  public static final int favorite = DrawableRes.icn_favorite;
  public static final int circleX = DrawableResources.icn_circle_x;
  public static final int circleXO = DrawableRes.icn_circle_x_o;
  /** Global configuration icon */
  public static final int cog = DrawableResources.icn_cog;
  /** Edit icon */
  public static final int edit = DrawableResources.icn_edit;
  /** Common refresh icon */
  public static final int refresh = DrawableRes.icn_refresh;
  /** Timer/Schedule icon */
  public static final int timer = DrawableResources.icn_timer;
  /** Global sort icon */
  public static final int sort = DrawableRes.icn_sort;
  /** brightness max icon alias. */
  public static final int brightnessMaxAlias = brightnessMax;
  /** brightness min icon */
  public static final int brightnessMin = DrawableRes.icn_brightness_min;
  /** Sound icon alias. It's the same as icn_sound */
  public static final int soundAlias = sound;
  /** This icon is used for sound volume low state. */
  public static final int soundLow = DrawableRes.icn_sound_low;
  /** Muted state icon */
  public static final int soundMute = DrawableResources.icn_sound_mute;
  /** Off state icon */
  public static final int soundOff = DrawableResources.icn_sound_off;
  /** Status battery charging icon */
  public static final int statusBatteryCharging = DrawableRes.icn_status_battery_charging;
  /** 'No Access' icon for screens or components to indicate accessing status */
  public static final int accessNone = DrawableRes.icn_access_none;
  /** Reordering icon */
  public static final int reorder = DrawableRes.icn_reorder;
  /** Add new item icon */
  public static final int add = DrawableResources.icn_add;
  /** Link icon */
  public static final int link = DrawableRes.icn_link;
  /** Mic icon */
  public static final int mic = DrawableResources.icn_mic;
  /** Mic is muted icon */
  public static final int micMuted = DrawableRes.icn_mic_muted;
  /** Call end icon */
  public static final int callEnd = DrawableRes.icn_call_end;
  /** Dropdown arrow icon */
  public static final int dropdownArrow = DrawableResources.icn_dropdown_arrow;
  /** Circle outline icon */
  public static final int circleO = DrawableResources.icn_circle_o;
  /** Checked icon */
  public static final int circleCheck = DrawableResources.icn_circle_check;
  public static final int circleCheckConfirm = DrawableResources.icn_circle_check_confirm;
  /**
   * circleCheckOAlias near the end of the class reads this field and holds the same int.
   */
  public static final int circleCheckO = DrawableRes.icn_circle_check_o;
  /** Wifi Offline icon. */
  public static final int wifiOff = DrawableRes.icn_wifi_off;
  public static final int wifiSecure = DrawableRes.icn_wifi_secure;
  /**
   * This holds the same int as wifi, declared with the feature icons.
   */
  public static final int wifiAlias = wifi;
  public static final int cellularOff = DrawableRes.icn_cellular_off;
  /** Issue icon alias */
  public static final int issueAlias = issue;
  public static final int share = DrawableRes.icn_share;
  /** Warning icon alias */
  public static final int warningAlias = warning;
  public static final int warningHd = DrawableRes.icn_warning_hd;
  public static final int undo = DrawableRes.icn_undo;
  public static final int login = DrawableResources.icn_login;
  /** Global activity icon*/
  public static final int featureActivity = DrawableRes.icn_feature_activity;
  public static final int bottomNav = DrawableRes.icn_bottom_nav;
  /** Icon for ActionSheet element */
  public static final int actionSheet = DrawableRes.icn_action_sheet;
  public static final int gunshotDetected = DrawableRes.icn_gunshot_detected;
  public static final int addPayment = DrawableRes.icn_add_payment;
  public static final int creditcard = DrawableRes.icn_creditcard;
  public static final int bank = DrawableRes.icn_bank;
  public static final int money = DrawableRes.icn_money;
  public static final int paymentHistory = DrawableRes.icn_payment_history;

  /** Panic devices icons */
  public static final int panicIcon = DrawableRes.icn_panic_icon;
  public static final int policePanic = DrawableRes.icn_police_panic;
  public static final int silentPolicePanic = DrawableRes.icn_silent_police_panic;
  /** The fire panic icon */
  public static final int firePanic = DrawableRes.icn_fire_panic;
  /**
   * This holds the same int as firePanic, just as medicalPanicAlias equals medicalPanic.
   */
  public static final int firePanicAlias = firePanic;
  public static final int medicalPanic = DrawableRes.icn_medical_panic;
  public static final int medicalPanicAlias = medicalPanic;

  /* Usercontrol devices icons */
  public static final int userControlOpen = DrawableRes.icn_user_control_open;
  public static final int userControlClosed = DrawableRes.icn_user_control_closed;
  /**
   * buzzOpenAlias further down reads this field, so any map or comparison keyed by the int cannot
   * tell the two apart.
   */
  public static final int buzzOpen = DrawableRes.icn_buzz_open;
  public static final int badge = DrawableRes.icn_badge;
  public static final int userControlUnknown = DrawableRes.icn_user_control_unknown;
  /**
   * This field and the three HdAlias fields after it read their own resources. They are
   * independent of userControlOpen and the other state icons above.
   */
  public static final int userControlOpenHdAlias = DrawableRes.icn_user_control_open_hd_alias;
  public static final int userControlClosedHdAlias = DrawableRes.icn_user_control_closed_hd_alias;
  public static final int userControlBuzzOpenHdAlias = DrawableRes.icn_user_control_buzz_open_hd_alias;
  public static final int userControlUnknownHdAlias = DrawableRes.icn_user_control_unknown_hd_alias;
  public static final int userControlDenied = DrawableRes.icn_user_control_denied;
  /** Warning icon alias. Duplication. */
  public static final int warningAliasTwo = warningAlias;
  /** Buzz open icon alias - duplication. */
  public static final int buzzOpenAlias = buzzOpen;
  public static final int userControlAccess = DrawableRes.icn_user_control_access;

  //Enterprise device icons
  public static final int enterpriseClosed = DrawableRes.icn_enterprise_closed;
  public static final int enterpriseClosedWarning = DrawableRes.icn_enterprise_closed_warning;
  public static final int enterpriseClosedWarningC = DrawableRes.icn_enterprise_closed_warning_c;
  public static final int enterpriseOpen = DrawableRes.icn_enterprise_open;
  public static final int enterpriseOpenWarning = DrawableRes.icn_enterprise_open_warning;
  public static final int enterpriseOpenWarningC = DrawableRes.icn_enterprise_open_warning_c;
  public static final int enterpriseGroup = DrawableRes.icn_enterprise_group;

  // Property Manager
  public static final int propertyManage = DrawableResources.icn_property_manage;

  public static final int houseReadyEarly = DrawableRes.icn_house_ready_early;
  public static final int person = DrawableRes.icn_person;
  /** Delivery driver icon alias. It's the same as {@link IconIds#truckAlias}. */
  public static final int truckAliasTwo = truckAlias;
  /** Alias of featureWellness */
  public static final int featureWellnessAlias = featureWellness;

  /** Icon for a sunny weather */
  public static final int weatherSunAlias = DrawableRes.weather_sun_alias;
  /** Icon for a partly sunny weather */
  public static final int weatherPartlySunnyAlias = DrawableRes.weather_partly_sunny_alias;
  /** Icon for a partly cloudy weather */
  public static final int weatherPartlyCloudyAlias = DrawableRes.weather_partly_cloudy_alias;
  /** Icon for a mostly cloudy weather */
  public static final int weatherMostlyCloudyAlias = DrawableRes.weather_mostly_cloudy_alias;
  /** Icon for a fog weather */
  public static final int weatherFogAlias = DrawableRes.weather_fog_alias;
  /** Icon for a windy weather */
  public static final int weatherWindyAlias = DrawableRes.weather_windy_alias;
  /** Icon for a thunder storms weather */
  public static final int weatherThunderStormsAlias = DrawableRes.weather_thunder_storms_alias;
  /** Icon for a hot temperature weather */
  public static final int weatherTemperatureHotAlias = DrawableRes.weather_temperature_hot_alias;
  /** Icon for a cold temperature weather */
  public static final int weatherTemperatureColdAlias = DrawableRes.weather_temperature_cold_alias;
  /** Icon for a flurries weather */
  public static final int weatherFlurriesAlias = DrawableRes.weather_flurries_alias;
  /** Icon for a snow weather */
  public static final int weatherSnowAlias = DrawableRes.weather_snow_alias;
  /** Icon for a drizzle weather */
  public static final int weatherDrizzleAlias = DrawableRes.weather_drizzle_alias;
  /** Icon for a rain weather */
  public static final int weatherRainAlias = DrawableRes.weather_rain_alias;
  /** Icon for a sleet weather */
  public static final int weatherSleetAlias = DrawableRes.weather_sleet_alias;
  /** Icon for a freezing wintry precip weather */
  public static final int weatherFreezingWintryPrecipAlias = DrawableRes.weather_freezing_wintry_precip_alias;
  /** Icon for a cloudy and sun weather */
  public static final int wCloudSun = DrawableRes.icn_w_cloud_sun;
  /** Global forward arrow icon */
  public static final int forwardArrow = DrawableRes.icn_forward_arrow;

  /** Empty selection icon */
  public static final int emptyHd = DrawableRes.adt_icn_empty_hd;
  /** Global add icon */
  public static final int addAlternate = DrawableRes.adt_icn_add;
  /** Global remove icon */
  public static final int removeAlternate = DrawableResources.adt_icn_remove;
  /** Announcements icon alias */
  public static final int announcementAlias = announcement;

  /* Intercom icons */
  public static final int intercom = DrawableRes.icn_intercom;
  public static final int intercomCallAccepted = DrawableRes.icn_intercom_call_accepted;
  public static final int intercomCallMissed = DrawableRes.icn_intercom_call_missed;
  public static final int intercomBuzzed = DrawableRes.icn_intercom_buzzed;

  public static final int magnapullOpen = DrawableRes.icn_magnapull_open;
  public static final int magnapullClosed = DrawableRes.icn_magnapull_closed;
  public static final int magnapullUnknown = DrawableRes.icn_magnapull_unknown;

  public static final int drivewayActive = DrawableRes.icn_driveway_active;
  public static final int drivewayIdle = DrawableRes.icn_driveway_idle;
  public static final int drivewayUnknown = DrawableRes.icn_driveway_unknown;

  //Wellness trips icons
  public static final int wellnessArriveLocation = DrawableRes.icn_wellness_arrive_location;
  public static final int sunset = DrawableRes.icn_sunset;
  public static final int battery40Percent = DrawableRes.icn_battery_40_percent;
  public static final int battery10Percent = DrawableRes.icn_battery_10_percent;
  public static final int batteryDepleted = DrawableRes.icn_battery_depleted;
  public static final int batteryColdWeather = DrawableRes.icn_battery_cold_weather;
  public static final int highTemperatureIssue = DrawableRes.icn_high_temperature_issue;
  public static final int batteryIssue = DrawableRes.icn_battery_issue;
  public static final int wellnessLeftLocation = DrawableRes.icn_wellness_left_location;

  public static final int featureDiscover = DrawableRes.icn_feature_discover;

  public static final int tellaLixReady = DrawableRes.icn_fog_shield_ready;
  public static final int tellaLixIssue = DrawableRes.icn_fog_shield_issue;
  public static final int tellaLixInDeployment = DrawableRes.icn_fog_shield_in_deployment;
  public static final int tellaLixDeployed = DrawableRes.icn_fog_shield_deployed;
  public static final int tellaLix = DrawableRes.icn_fog_shield;


  public static final int document = DrawableRes.icn_document;

  public static final int sceneButton = DrawableRes.icn_scene_button;

  // Duplications
  public static final int featureHomeAlias = featureHome; //Duplication
  /**
   * thermostatAliasTwo reaches thermostat through thermostatAlias, so changing thermostat changes
   * all three.
   */
  public static final int thermostatAliasTwo = thermostatAlias;//Duplication
  /**
   * This holds the same int as circleCheckO and has to stay below that field's declaration.
   */
  public static final int circleCheckOAlias = circleCheckO;//Duplication
  /**
   * This holds the same int as issue, by way of issueAlias. issueAliasThree reads this field, so
   * this line has to stay above that one.
   */
  public static final int issueAliasTwo = issueAlias;//Duplication
  /**
   * This resolves through warningAliasTwo and warningAlias to warning, so it holds the same int as
   * warning. Repointing any middle link changes this value too, and nothing in the int shows which
   * name was used.
   */
  public static final int warningAliasThree = warningAliasTwo;//Duplication
  /**
   * This ends a three-step chain: issueAliasThree reads issueAliasTwo, which reads issueAlias,
   * which reads issue. So it holds the same int as issue and follows any change made to issue.
   * Java rejects a simple-name reference to a static field declared further down, so each link has
   * to stay below the one it reads.
   */
  public static final int issueAliasThree = issueAliasTwo;//Duplication

}
