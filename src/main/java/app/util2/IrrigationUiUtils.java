package app.util2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.lorvirio.alarmmobile.android.feature.irrigation.businessobject.IrrigationControllerItem;
import com.lorvirio.alarmmobile.android.fragment.dialog.IrrigationStopWateringConfirmationDialog;
import com.lorvirio.alarmmobile.android.webservice.response.IrrigationScheduleItem;
import com.lorvirio.alarmmobile.android.webservice.response.IrrigationZoneItem;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import app.resources2.PluralIds;
import app.resources2.StringResources;
import app.shades.ShadeRepositoryFacade;
import app.util4.DateUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class IrrigationUiUtils {

  // January 1, 2000 in the default time zone.
  public static final Date EPOCH_DATE = new GregorianCalendar(2000, 0, 1).getTime();

  /**
   * Shared animation method for animating the progress of the circular nextRun icon.
   * @param progressState The progress bar to animate.
   * @param nextRunDate The date from which the elapsed time is measured.
   * @param progressMax The total duration in seconds.
   * @return an Animator to play.
   */
  public static ObjectAnimator animateProgress(ProgressBar progressState, Date nextRunDate, long progressMax) {

    // Both times are in whole seconds. startProgress is the number of seconds since nextRunDate.
    // It is negative when nextRunDate lies in the future.
    long currentTime = new Date().getTime() / 1000;
    long nextTime = nextRunDate.getTime() / 1000;

    long startProgress = currentTime - nextTime;
    // The remaining time is clamped at 0, so a run already past progressMax animates instantly.
    long animTime = progressMax - startProgress < 0 ? 0 : progressMax - startProgress;

    // Guards the division below. A zero duration starts the bar full.
    if (progressMax == 0) {
      startProgress = progressState.getMax();
    } else {
      // Multiplies before dividing so the long arithmetic keeps precision. For example, with a bar
      // max of 100 and 150 of 600 seconds elapsed, the bar starts at 25 and animates for 450
      // seconds.
      startProgress = progressState.getMax() * startProgress / progressMax;
    }

    // "progress" must name ProgressBar's setProgress setter, because ObjectAnimator resolves the
    // property by reflection.
    ObjectAnimator animator = ObjectAnimator.ofInt(progressState, "progress", (int) startProgress, progressState.getMax());
    animator.setDuration(animTime * 1000);
    animator.setInterpolator(new LinearInterpolator());
    // The bar is made visible here, but the caller must still start the returned animator.
    progressState.setVisibility(View.VISIBLE);

    return animator;
  }

  /**
   * @param name Name of the zone.
   * @param controllerId The id of the controller we're stop watering.
   * @param zoneId The id of the zone.
   * @return The dialog fragment that we will display.
   */
  public static AlarmDialogFragmentNew createStopWateringDialog(final String name, int controllerId, int zoneId) {
    return IrrigationStopWateringConfirmationDialog.newInstance(name, controllerId, zoneId);
  }

  public static void crossfadeViews(View from, View to) {
    // Each half has its own guard. The target fades in only if it is GONE, and the source fades
    // out only if it is VISIBLE, so an INVISIBLE source is left as it is.
    IrrigationUiUtils.showWithFade(to);
    IrrigationUiUtils.hideWithFade(from);
  }

  /**
   * Wait time method for the next run polling. Only controllers whose next run time is less than
   * thirty seconds in the past are considered; the earliest of them is picked and the wait lasts
   * until that time, but at least 10 seconds.
   * @param currentTime The current time in millis.
   * @param currentControllers All of the current controllers
   * @return Return the wait time in milliseconds, or 0 if no controller qualifies
   */
  public static long computeWaitTime(long currentTime, ArrayList<IrrigationControllerItem> currentControllers) {
    // A boxed Long, so null means no controller qualified. For example, at a current time of
    // 100000 a run at 95000 qualifies and the wait is max(-5000, 10000) = 10000. A run at 160000
    // gives 60000. An empty list gives 0.
    Long nextRunTime = null;
    for (IrrigationControllerItem currentController : currentControllers) {
      if ((currentTime - currentController.getNextRunTime()) < 30000) {
        if (nextRunTime == null || currentController.getNextRunTime() < nextRunTime) {
          nextRunTime = currentController.getNextRunTime();
        }
      }
    }
    return nextRunTime != null ? Math.max((nextRunTime - currentTime), 10000) : 0;
  }


  /**
   * Fades in the given view over 300 ms.
   * @param view View to animate
   */
  public static void fadeIn(View view) {
    // Clears any listener left by fadeOut. ViewPropertyAnimator keeps a listener across
    // animations, so a stale end callback would otherwise set the view GONE after it fades in.
    view.animate().alpha(1f).setDuration(300).setListener(null);
  }

  /**
   * Sets the given view to 0 alpha, then makes it visible and fades it in over 300 ms.
   * This call has no effect unless the given view is gone.
   * @param view View to show with the animated fading effect.
   */
  public static void showWithFade(View view) {
    if (view.getVisibility() == View.GONE) {
      // Alpha is zeroed before the view becomes visible, so it never flashes at full opacity.
      view.setAlpha(0);
      view.setVisibility(View.VISIBLE);
      fadeIn(view);
    }
  }

  /**
   * Fades out the given view over 300 ms.
   * @param view View to animate.
   */
  public static void fadeOut(final View view) {
    view.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // The view is made GONE only when the fade ends, so it stays laid out while fading.
        view.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Fades out the given view over 300 ms.
   * This call has no effect unless the given view is visible.
   * @param view View to animate
   */
  public static void hideWithFade(View view) {
    if (view.getVisibility() == View.VISIBLE) {
      fadeOut(view);
    }
  }

  public static String formatTime(Context context, long time) {
    // Every full date shown in this class goes through this one flag value, so changing it changes
    // all of them.
    return DateTimeUtils.formatDateRange(context, time, 98330);
  }

  /**
   * @param context system context
   * @param lastRunTime last run time of zone
   * @return formatted string of the time the zone was last watered based on the number of days
   * from now.
   */
  public static String formatLastWatered(Context context, Date lastRunTime, boolean withPrefix) {
    // The checks run in order: today, then the yesterday wording, then six or more days back shown
    // as a date, and otherwise weekday plus time.
    if (DateUtils2.isDateToday(lastRunTime)) {
      return String.format(context.getString(withPrefix ? StringResources.irrigation_last_watered_today_prefixed : StringResources.irrigation_zones_water_today),
          DateTimeUtils.formatClockTime(context, lastRunTime.getTime()));
    } else if (DateTimeUtils.isSameDayAsNow(lastRunTime)) {
      return String.format(withPrefix ? context.getString(StringResources.irrigation_last_watered_yesterday_prefixed) : context.getString(StringResources.irrigation_last_watered_yesterday),
          DateTimeUtils.formatClockTime(context, lastRunTime.getTime()));
    } else if (DateUtils2.daysSince(lastRunTime, true) >= 6) {
      if (withPrefix) {
        return String.format(context.getString(StringResources.irrigation_last_watered_prefixed), formatTime(context, lastRunTime.getTime()));
      } else {
        return formatTime(context, lastRunTime.getTime());
      }
    } else {
      return String.format(withPrefix ? context.getString(StringResources.irrigation_last_watered_at_prefixed) : context.getString(StringResources.irrigation_zones_water_at),
          DateTimeUtils.formatDateCompact(context, lastRunTime.getTime()),
          DateTimeUtils.formatClockTime(context, lastRunTime.getTime()));
    }
  }

  /**
   * Returns a formatted string of the time the zone will next generally be watered
   * based on the number of days from now.
   *
   * @param context    system context
   * @param nextRunTime next run time of zone
   * @return formatted string of time
   */
  public static String formatNextRun(Context context, Date nextRunTime, boolean withPrefix) {

    // Null means no schedule. The later checks run in order: today, then the tomorrow wording,
    // then six or more days ahead shown as a date, and otherwise weekday plus time.
    if (nextRunTime == null) {
      return context.getString(StringResources.irrigation_zones_no_watering_scheduled);
    } else if (DateUtils2.isDateToday(nextRunTime)) {
      return String.format(
          withPrefix ? context.getString(StringResources.irrigation_zones_next_run_today) : context.getString(StringResources.irrigation_zones_water_today), DateTimeUtils.formatClockTime(context, nextRunTime.getTime()));
    } else if (DateTimeUtils.isToday(nextRunTime)) {
      return String.format(
          withPrefix ? context.getString(StringResources.irrigation_zones_next_run_tomorrow_prefix) : context.getString(StringResources.irrigation_zones_next_run_tomorrow),
          DateTimeUtils.formatClockTime(context, nextRunTime.getTime()));
    } else if (DateUtils2.getDaysBetween(DateUtils2.now(), nextRunTime, true) >= 6) {
      if (withPrefix) {
        return String.format(context.getString(StringResources.irrigation_zones_next_run_specified_date), formatTime(context, nextRunTime.getTime()));
      } else {
        return formatTime(context, nextRunTime.getTime());
      }
    } else {
      return String.format(withPrefix ? context.getString(StringResources.irrigation_zones_next_run_at_prefixed) : context.getString(StringResources.irrigation_zones_water_at),
          DateTimeUtils.formatDateCompact(context, nextRunTime.getTime()),
          DateTimeUtils.formatClockTime(context, nextRunTime.getTime()));
    }
  }

  public static String getScheduleLabel(Date date, Context context, boolean includeTime, Date nextRun) {
    String scheduleTitle;
    // includeTime matters only when date is null. A non-null date with a null nextRun throws from
    // Date.after.
    if (date == null) {
      scheduleTitle = includeTime
          ? context.getString(StringResources.irrigation_zones_next_run)
          : context.getString(StringResources.irrigation_last_watered);
    } else if (date.after(nextRun)) {
      // A date strictly after nextRun gets the next-run label. An equal or earlier date gets the
      // last-watered label.
      scheduleTitle = context.getString(StringResources.irrigation_zones_next_run);
    } else {
      scheduleTitle = context.getString(StringResources.irrigation_last_watered);

    }
    return scheduleTitle;
  }

  public static String formatRainDelay(Context context, Date endDate) {
    return formatRainDelayUntil(context, endDate, false);
  }


  /**
   * Formats the text displayed when rain delay is active.
   * @param context application context
   * @param endDate  end of the rain delay
   * @return formatted string of the time of the end of the rain delay
   */
  public static String formatRainDelayUntil(Context context, Date endDate, boolean considerDaysRemaining) {

    String rainDelayStatus;

    if (considerDaysRemaining) {
      // The same count picks the plural form and fills the placeholder.
      int numRemainingDays = (int) DateUtils2.daysUntil(endDate);
      rainDelayStatus = context.getResources().getQuantityString(PluralIds.irrigation_days_remaining, numRemainingDays, numRemainingDays);
    } else {

      String endTime = DateTimeUtils.formatClockTime(context, endDate.getTime());

      if (DateUtils2.isDateToday(endDate)) {
        rainDelayStatus = String.format(context.getString(StringResources.irrigation_rain_delay_until_today_at), endTime);
      } else if (DateTimeUtils.isToday(endDate)) {
        rainDelayStatus = String.format(context.getString(StringResources.irrigation_rain_delay_until_tomorrow_at), endTime);
      } else {
        // Beyond the today and tomorrow cases, the date and the clock time are both shown.
        String endDay = formatTime(context, endDate.getTime());
        rainDelayStatus = String.format(context.getString(StringResources.irrigation_rain_delay_until_at), endDay, endTime);
      }
    }
    return rainDelayStatus;
  }

  /**
   * Returns the index of the schedule within a controller.
   *
   * @param controller  The controller.
   * @param scheduleKey The schedule key of the item we are searching for.
   * @return The index of the schedule with the specified schedule key.
   * -1 if the schedule was not in the controller.
   */
  public static int indexOfSchedule(IrrigationControllerItem controller, String scheduleKey) {

    // Returns the first schedule whose name equals the key. A schedule with a null name throws.
    for (int i = 0; i < controller.getSchedules().size(); ++i) {

      IrrigationScheduleItem schedule = (IrrigationScheduleItem) controller.getSchedules().get(i);

      if (schedule.getScheduleName().equals(scheduleKey)) {
        return i;
      }
    }

    return -1;
  }

  /**
   * Picks out the appropriate last run/next run information for display based on the passed in
   * wateringDate parameter.
   *
   * @param context      The context used for resource lookups
   * @param wateringDate The date of either the next run for a schedule or the last run in
   *                     a weather prediction.
   * @param currentTime  Device's current date/time
   * @param prefixed     Whether to use the prefixed string resources.
   * @return Last run string if the given date occurred before the current time, next run string
   * if the given date occurs after current time.
   */
  public static String formatWateringStatus(final Context context, final Date wateringDate,
                                            final Date currentTime, final boolean prefixed) {
    if (wateringDate != null) {
      // A date equal to currentTime counts as last watered, not next run.
      if (wateringDate.after(currentTime)) {
        return formatNextRun(context, wateringDate, prefixed);
      } else {
        return formatLastWatered(context, wateringDate, prefixed);
      }
    }
    return context.getString(StringResources.irrigation_zones_no_watering_scheduled);
  }

  public static IrrigationZoneItem findZone(IrrigationControllerItem controller, int zoneId) {
    // Returns the first zone with the id, or null when none matches.
    for (IrrigationZoneItem zone : controller.getZones()) {
      if (zoneId == zone.getZoneId()) {
        return zone;
      }
    }
    return null;
  }

  public static boolean hasNameOverride(int deviceId) {
    // Each of these helpers builds a new ShadeRepositoryFacade per call, so the answers reflect
    // its state at the moment of the call.
    return (new ShadeRepositoryFacade().getShadeNames().containsKey(deviceId));
  }

  public static boolean isPendingDevice(int deviceId) {
    return (new ShadeRepositoryFacade().getPendingIds().contains(deviceId));
  }

  public static boolean isUnbypassedDevice(int deviceId) {
    return (new ShadeRepositoryFacade().getUnbypassedIds().contains(deviceId));
  }

  public static boolean isErrorDevice(int deviceId) {
    return (new ShadeRepositoryFacade().getErrorIds().contains(deviceId));
  }

  public static boolean hasNameOverrideFor(int gatewayId, String alarmId) {
    String nameOverride = (String) new ShadeRepositoryFacade().getShadeNames().get(gatewayId);
    // True only when an entry exists and equals alarmId. A missing entry gives false.
    return (nameOverride != null && nameOverride.equals(alarmId));
  }

  public static boolean isListedDevice(int gatewayId) {
    return (new ShadeRepositoryFacade().getAllIds().contains(gatewayId));
  }

  public static boolean hasListMapping(int alarmId) {
    return (new ShadeRepositoryFacade().getZoneShades().containsKey(alarmId));
  }

  public static boolean isInListMapping(int shadeId, int gatewayId) {
    List<Integer> shadeList = (List<Integer>) new ShadeRepositoryFacade().getZoneShades().get(shadeId);
    // An unmapped id gives false rather than throwing.
    if (shadeList == null) {
      return false;
    }
    return (shadeList.contains(gatewayId));
  }

  // The irrigation screen's names: a zone or schedule start was recently requested for the controller.
  public static boolean isAnyZoneStarting(int controllerId) { return hasListMapping(controllerId); }
  public static boolean isZoneStarting(int controllerId, int zoneId) { return isInListMapping(controllerId, zoneId); }
  public static boolean isAnyScheduleStarting(int controllerId) { return hasNameOverride(controllerId); }
  public static boolean isScheduleStarting(int controllerId, String scheduleName) { return hasNameOverrideFor(controllerId, scheduleName); }
  // A stop, standby or rain delay command, or the device status refresh, is still polled for the controller: the
  // per-type polling sets read the polled set, as UberPollingManager's do.
  public static boolean isStopping(int controllerId) { return isPendingDevice(controllerId); }
  public static boolean isStandbyChanging(int controllerId) { return isPendingDevice(controllerId); }
  public static boolean isRainDelayChanging(int controllerId) { return isPendingDevice(controllerId); }
  public static boolean isUpdatePending(int controllerId) { return isPendingDevice(controllerId); }

  public static List<Integer> getListMapping(int alarmId) {
    // Returns null when the id has no mapping.
    return ((List<Integer>) new ShadeRepositoryFacade().getZoneShades().get(alarmId));
  }
}
