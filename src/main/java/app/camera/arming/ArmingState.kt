package app.camera.arming

import app.res.ColorRes
import app.resources2.DrawableResources
import app.resources2.StringResources

/**
 * Represents the current arming state of the device.
 *
 * @property drawableRes Drawable resource associated with device state.
 * @property statusColor Color resource associated with device state.
 * @property dashboardStateText Device state text for the dashboard.
 * @property featureScreenStateText Device state text for the arming settings screen.
 */
public sealed class ArmingState(
  public val drawableRes: Int,
  public val statusColor: Int,
  public val dashboardStateText: Int,
  public val featureScreenStateText: Int
) {

  /**
   * Device is in Armed state.
   *
   * @param areAllCamerasArmed True if all cameras are armed.
   */
  public data class Armed(
    val areAllCamerasArmed: Boolean = true
  ) : ArmingState(
    drawableRes = DrawableResources.icn_rvm_armed,
    statusColor = ColorRes.adc_accent_red,
    dashboardStateText = StringResources.camera_arming_all_cameras_armed,
    featureScreenStateText = StringResources.armed
  )

  /**
   * Every disarmed variant shares the disarmed icon and green color; subclasses set only the two
   * texts.
   */
  public sealed class DisarmedState(
    public val disarmDashboardStateText: Int,
    public val disarmFeatureScreenText: Int
  ) : ArmingState(
    drawableRes = DrawableResources.icn_rvm_disarmed,
    statusColor = ColorRes.adc_accent_green,
    dashboardStateText = disarmDashboardStateText,
    featureScreenStateText = disarmFeatureScreenText
  ) {

    /**
     * All cameras are disarmed.
     */
    public data object Disarmed : DisarmedState(
      disarmDashboardStateText = StringResources.camera_arming_all_cameras_disarmed,
      disarmFeatureScreenText = StringResources.disarmed
    )

    /**
     * Device is paused; shown with the same texts as [Disarmed].
     */
    public data object Paused : DisarmedState(
      disarmDashboardStateText = StringResources.camera_arming_all_cameras_disarmed,
      disarmFeatureScreenText = StringResources.disarmed
    )

    /**
     * Device is Disarmed state by schedule.
     */
    public data object OutOfSchedule : DisarmedState(
      disarmDashboardStateText = StringResources.camera_arming_disarmed_by_schedule_dashboard,
      disarmFeatureScreenText = StringResources.camera_arming_disarmed_by_schedule
    )

    /**
     * Device is disarmed outside of vacation watch; shown with the same texts as [OutOfSchedule].
     */
    public data object OutOfVacationWatch : DisarmedState(
      disarmDashboardStateText = StringResources.camera_arming_disarmed_by_schedule_dashboard,
      disarmFeatureScreenText = StringResources.camera_arming_disarmed_by_schedule
    )

    /**
     * Device is Disarmed by automation state.
     */
    public data object Exception : DisarmedState(
      disarmDashboardStateText = StringResources.camera_arming_disarmed_by_automation_dashboard,
      disarmFeatureScreenText = StringResources.camera_arming_disarmed_by_automation
    )
  }

  /**
   * Feature screen text is always the disabled string; None and Off differ only by identity.
   */
  public sealed class DisabledState(
    public val disableDashboardStateText: Int
  ) : ArmingState(
    drawableRes = DrawableResources.icn_rvm_disabled,
    statusColor = ColorRes.gray_60,
    dashboardStateText = disableDashboardStateText,
    featureScreenStateText = StringResources.disabled
  ) {

    /**
     * Device has no arming state.
     */
    public data object None : DisabledState(
      disableDashboardStateText = StringResources.camera_arming_schedules_disabled_dashboard
    )

    /**
     * Camera arming is off.
     */
    public data object Off : DisabledState(
      disableDashboardStateText = StringResources.camera_arming_schedules_disabled_dashboard
    )
  }

  /**
   * Device is over quota for camera arming schedules.
   */
  public data object OverQuota : ArmingState(
    drawableRes = DrawableResources.icn_rvm_disabled,
    statusColor = ColorRes.gray_60,
    dashboardStateText = StringResources.camera_arming_schedules_over_quota_dashboard,
    featureScreenStateText = StringResources.camera_arming_schedules_over_quota
  )

  public companion object {
    /**
     * Unlisted codes, including 8 through 98, fall back to DisabledState.None, the same result as
     * 0.
     */
    public fun fromValue(value: Int): ArmingState = when (value) {
      0 -> { DisabledState.None }
      // Each call builds a new Armed with areAllCamerasArmed true; its texts are fixed whatever
      // that flag holds.
      1 -> { Armed() }
      2 -> { DisabledState.Off }
      // OverQuota shares the disabled icon and color but is not a DisabledState, so checks for
      // DisabledState miss it.
      3 -> { OverQuota }
      // Paused has the same texts as Disarmed, yet equality checks still tell them apart.
      4 -> { DisarmedState.Paused }
      5 -> { DisarmedState.OutOfSchedule }
      6 -> { DisarmedState.OutOfVacationWatch }
      7 -> { DisarmedState.Exception }
      // Code 99, not a number after 7, maps to plain Disarmed.
      99 -> { DisarmedState.Disarmed }
      else -> { DisabledState.None }
    }
  }
}
