/*
 * Shows one thermostat's screen as a LinearLayout built from a view binding, with either a setup
 * panel or the live controls. All state comes from a ThermostatStateAdapter, which setAdapter
 * stores and uses to bind click handlers; update() then redraws the name, sensors, target
 * temperatures, mode, schedule, fan, button states, event banner and accessibility text from it.
 * Setpoint taps step the adapter at once, redraw the affected value, and post a delayed runnable
 * that sends one command to the listener after a pause in tapping. While that send is pending, the
 * adapter's sending flag makes update() skip redrawing the controls, so polled refreshes don't
 * overwrite the user's local edit.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.databinding.ThermostatDeviceViewBinding;
import com.lorvirio.alarmmobile.android.databinding.ThermostatEventTransparencyLayoutBinding;
import com.lorvirio.alarmmobile.android.feature.thermostat.adapter.ThermostatStateAdapter;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand;
import com.lorvirio.alarmmobile.android.feature.thermostat.util.ThermostatEventTransparencyIcon;
import com.lorvirio.alarmmobile.android.util.ThermostatUtils;
import com.lorvirio.alarmmobile.android.util.BrandingUtils;
import com.lorvirio.alarmmobile.android.util.ProgressPulseAnimation;
import com.lorvirio.alarmmobile.android.view.AdapterView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.PollingView;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

/**
 * View for showing a thermostat device screen
 */
public class ThermostatDeviceView extends LinearLayout implements PollingView, AdapterView<ThermostatStateAdapter> {

    /**
     * Maps the active event item's icon to a colour resource used to tint the banner icon.
     */
    private final ThermostatEventTransparencyIcon thermostatEventTransparencyIcon;

    /**
     * Receives every user action from this view: navigation, setup, banner taps, setpoint feedback
     * text and the debounced temperature command.
     */
    private final ThermostatStateAdapter.ThermostatStateChangeListener mListener;
    private ThermostatDeviceViewBinding mThermostatDeviceBinding;

    /**
     * Source of all displayed state and of the permission checks; null until setAdapter is called.
     */
    private ThermostatStateAdapter mThermostatStateAdapter;

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that built
     * the view.
     */
    private Handler mTempCommandHandler;
    /**
     * Non-null only between startPolling and clearPolling.
     */
    private ProgressPulseAnimation mProgressPulseAnimation;

    /**
     * Runs two seconds after the last setpoint tap, as scheduled by queueCommandRunnable.
     */
    private final Runnable mTempCommandRunnable = new Runnable() {
        @Override
        public void run() {
            // Acts only while a local edit is pending; clearing the flag before notifying lets
            // update() redraw the controls from adapter state on the next pass.
            if (mThermostatStateAdapter.isSendingTempCommand()) {
                mThermostatStateAdapter.setIsSendingTempCommand(false);
                // The adapter packages the current bounds as the request handed to the listener.
                mListener.onTempCommandFired(mThermostatStateAdapter.getTempCommandRequestAndState());
            }
        }
    };

    public ThermostatDeviceView(final Context context, ThermostatStateAdapter.ThermostatStateChangeListener listener) {
        super(context);
        // Runs before mListener is assigned; nothing in init uses the listener.
        init(context);
        mListener = listener;
        thermostatEventTransparencyIcon = new ThermostatEventTransparencyIcon();
    }

    private void init(Context context) {
        mTempCommandHandler = new Handler();

        // Passing this as parent with attach true makes the inflated layout children of this
        // LinearLayout, so every getter below resolves through this binding.
        mThermostatDeviceBinding = ThermostatDeviceViewBinding.inflate(LayoutInflater.from(context), this, true);

        // Set button selected by default
        mThermostatDeviceBinding.thermostatsSetupLayout.thermostatSetupButton.setSelected(true);
        // Each of the three value views is given the same three-view group and false, so all three
        // are set up together.
        setButtonFades();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached before setAdapter skips the refresh; otherwise the adapter is asked to
        // redraw this view.
        if (mThermostatStateAdapter != null) {
            mThermostatStateAdapter.updateView();
        }
    }

    private void setButtonFades() {
        BrandingUtils.setButtonFade(getLowerBoundUpButton(), mThermostatStateAdapter);
        BrandingUtils.setButtonFade(getLowerBoundDownButton(), mThermostatStateAdapter);
        BrandingUtils.setButtonFade(getUpperBoundUpButton(), mThermostatStateAdapter);
        BrandingUtils.setButtonFade(getUpperBoundDownButton(), mThermostatStateAdapter);
        BrandingUtils.setButtonFade(getModeGlyph(), mThermostatStateAdapter);
        BrandingUtils.setButtonFade(getSchedulesGlyph(), mThermostatStateAdapter);
        BrandingUtils.setButtonFade(getFanGlyph(), mThermostatStateAdapter);

        View[] withView = {getUpperBoundValue(), getLowerBoundValue(), getHyphen()};
        BrandingUtils.setButtonFade(getUpperBoundValue(), withView, false, mThermostatStateAdapter);
        BrandingUtils.setButtonFade(getLowerBoundValue(), withView, false, mThermostatStateAdapter);
        BrandingUtils.setButtonFade(getHyphen(), withView, false, mThermostatStateAdapter);
    }

    private void setButtonListeners() {
        // The permission is checked once, when the adapter is set; a later change in control
        // rights needs another setAdapter call to bind or drop the setpoint handlers.
        if (mThermostatStateAdapter.canControlThermostat()) {
            // Each setpoint button follows the same three-way choice: show the limit message if
            // the adapter refuses the step, defer to the opt-out dialog if one is needed, or apply
            // the step now.
            getLowerBoundDownButton().setOnClickListener(v -> {
                if (!mThermostatStateAdapter.canUpdateLowerBoundDownButton()) {
                    setpointLimitReached();
                } else {
                    if (!confirmSetpointChange(false, false)) {
                        adjustLowerSetpoint(false);
                    }
                }
            });

            getLowerBoundUpButton().setOnClickListener(v -> {
                if (!mThermostatStateAdapter.canUpdateLowerBoundUpButton()) {
                    setpointLimitReached();
                } else {
                    if (!confirmSetpointChange(true, false)) {
                        adjustLowerSetpoint(true);
                    }
                }
            });

            getUpperBoundDownButton().setOnClickListener(v -> {
                if (!mThermostatStateAdapter.canUpdateUpperBoundDownButton()) {
                    setpointLimitReached();
                } else {
                    if (!confirmSetpointChange(false, true)) {
                        adjustUpperSetpoint(false);
                    }
                }
            });

            getUpperBoundUpButton().setOnClickListener(v -> {
                if (!mThermostatStateAdapter.canUpdateUpperBoundUpButton()) {
                    setpointLimitReached();
                } else {
                    if (!confirmSetpointChange(true, true)) {
                        adjustUpperSetpoint(true);
                    }
                }
            });
        }

        // Bound whether or not the user may control the thermostat.
        mThermostatDeviceBinding.thermostatsSetupLayout.thermostatSetupButton.setOnClickListener(
                v -> mListener.setupButtonPressed());

        // Reads the active event item at tap time, not at bind time, so it always reflects the
        // latest banner.
        getEventTransparencyLayout().setOnClickListener(
                view -> mListener.onEventTransparencyDetailsClicked(
                        mThermostatStateAdapter.getActiveEventTransparencyItem()));

        // One shared listener sends taps on any glyph or any of the three value views to the next
        // screen.
        View.OnClickListener nextScreenListener = v -> mListener.glyphIconPressed();

        getModeGlyph().setOnClickListener(nextScreenListener);
        getFanGlyph().setOnClickListener(nextScreenListener);
        getSchedulesGlyph().setOnClickListener(nextScreenListener);
        getUpperBoundValue().setOnClickListener(nextScreenListener);
        getLowerBoundValue().setOnClickListener(nextScreenListener);
        getHyphen().setOnClickListener(nextScreenListener);
    }

    private void setpointLimitReached() {
        // The limit message reuses the same callback that reports new target temperature text.
        mListener.onTargetTempButtonClicked(getResources().getString(R.string.limit_reached));
    }

    /**
     * Returns true when an opt-out dialog was requested; the caller then skips the step, and the
     * isIncrement and isUpper flags travel in the command so the step can be applied later.
     */
    private boolean confirmSetpointChange(boolean isIncrement, boolean isUpper) {
        if (mThermostatStateAdapter.shouldShowEventTransparencyOptOutDialog(isIncrement, isUpper)) {
            mListener.onEventTransparencyOptOutCommandClicked(
                    new ThermostatEventTransparencyCommand(mThermostatStateAdapter.getActiveEventTransparencyItem(),
                            isIncrement, isUpper));
            return true;
        }
        return false;
    }

    /**
     * Applies a deferred setpoint step described by a command, such as one built in
     * confirmSetpointChange; the upper flag picks the bound and the increased flag picks the
     * direction.
     */
    public void updateSetpointButtons(ThermostatEventTransparencyCommand thermostatEventTransparencyCommand) {
        if (thermostatEventTransparencyCommand.getUpperBoundClicked()) {
            adjustUpperSetpoint(thermostatEventTransparencyCommand.getSetpointIncreased());
        } else {
            adjustLowerSetpoint(thermostatEventTransparencyCommand.getSetpointIncreased());
        }
    }

    /**
     * Steps the adapter first so the formatted text reflects the new bound, then redraws the text
     * and button enable states, restarts the send delay, and reports the new text.
     */
    private void adjustUpperSetpoint(boolean isIncrement) {
        if (isIncrement) {
            mThermostatStateAdapter.updateUpperBoundUpButton();
        } else {
            mThermostatStateAdapter.updateUpperBoundDownButton();
        }
        String upperTemp = ThermostatUtils.formatSetpointWithStepValue(
                mThermostatStateAdapter.getUpperBound(),
                mThermostatStateAdapter.getSetpointStepValue(), true, getResources());

        updateUpperBoundText(upperTemp);
        updateButtons();
        // Also raises the sending flag, so polled updates stop redrawing until the delayed command
        // fires.
        queueCommandRunnable();
        mListener.onTargetTempButtonClicked(upperTemp);
    }

    /**
     * Mirror of adjustUpperSetpoint for the lower bound, which only auto mode shows.
     */
    private void adjustLowerSetpoint(boolean isIncrement) {

        // Apply the step for whichever lower temp button was pressed and update the lower temperature.
        if (isIncrement) {
            mThermostatStateAdapter.updateLowerBoundUpButton();
        } else {
            mThermostatStateAdapter.updateLowerBoundDownButton();
        }

        String lowerTemp = ThermostatUtils.formatSetpointWithStepValue(
                mThermostatStateAdapter.getLowerBound(),
                mThermostatStateAdapter.getSetpointStepValue(), true, getResources());

        updateLowerBoundText(lowerTemp);
        updateButtons();
        queueCommandRunnable();
        mListener.onTargetTempButtonClicked(lowerTemp);
    }

    @Override
    public void setAdapter(ThermostatStateAdapter adapter) {
        // Handlers are bound here rather than in the constructor because they read adapter
        // permissions.
        mThermostatStateAdapter = adapter;
        setButtonListeners();
    }

    @Override
    public void startPolling() {
        // Each call builds a fresh animation over the three value views; clearPolling stops it.
        mProgressPulseAnimation = new ProgressPulseAnimation(
                new View[] {getLowerBoundValue(), getUpperBoundValue(), getHyphen()});
        mProgressPulseAnimation.start();
    }

    @Override
    public void clearPolling() {
        // The null check makes repeated or early calls harmless.
        if (mProgressPulseAnimation != null) {
            mProgressPulseAnimation.stop(true);
            mProgressPulseAnimation = null;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public void update() {
        // Setup takes priority; while a setpoint command is pending the whole controls refresh is
        // skipped, so values the user just changed stay on screen.
        if (mThermostatStateAdapter.needsSetup()) {
            showThermostatSetup(mThermostatStateAdapter.hasSetupWizardPermission());
        } else if (!mThermostatStateAdapter.isSendingTempCommand()) {
            // Order matters: target temps run before mode, so the mode methods' hiding of the
            // lower value and hyphen applies after them; content descriptions run last so they
            // read glyph descriptions set earlier in this pass.
            showThermostatControls(mThermostatStateAdapter.canControlThermostat());
            updateRemoteTemperatureSensors();
            updateTargetTemps();
            updateThermostatMode();
            updateScheduleMode();
            updateFanMode();
            updateButtons();
            updateEventTransparency();
            updateContentDescriptions();
        }
    }

    private void updateContentDescriptions() {
        //Thermostat name, if mode off. read off mode
        //else read the mode button content
        //read schedule
        //read fan
        if (mThermostatStateAdapter.getTemperatureMode() == 0) {
            // Mode 0 is read as off, so the schedule glyph's description is left out of this
            // announcement.
            getNameAndIconsLayout().setContentDescription(
                    getResources().getString(R.string.card_thermostat_off_name_and_icons,
                            getThermostatName().getText(),
                            getResources().getString(R.string.thermostat_off),
                            getFanGlyph().getContentDescription()));
        } else {
            getNameAndIconsLayout().setContentDescription(
                    getResources().getString(R.string.card_thermostat_on_name_and_icons,
                            getThermostatName().getText(),
                            getModeGlyph().getContentDescription(),
                            getSchedulesGlyph().getContentDescription(),
                            getFanGlyph().getContentDescription()));
        }
    }

    private void updateEventTransparency() {
        final View eventTransparencyLayout = getEventTransparencyLayout();
        // Visibility, clickability, icon, tint and text are all set on each pass while the banner
        // is shown; when hidden only visibility changes.
        if (mThermostatStateAdapter.showEventTransparencyBanner()) {
            eventTransparencyLayout.setVisibility(VISIBLE);
            eventTransparencyLayout.setClickable(mThermostatStateAdapter.canClickEventTransparencyDetails());

            final ThermostatEventTransparencyLayoutBinding thermostatEventTransparencyLayoutBinding =
                    mThermostatDeviceBinding.thermostatsContentLayout.thermostatEventLayout;
            thermostatEventTransparencyLayoutBinding.thermostatEventTransparencyIcon
                    .setImageResource(mThermostatStateAdapter.getEventTransparencyIcon());
            // The tint colour comes from the active item's icon through the helper, while the
            // image itself comes straight from the adapter.
            BaseBrandingUtils.setImageViewTint(
                    thermostatEventTransparencyLayoutBinding.thermostatEventTransparencyIcon,
                    getResources().getColor(thermostatEventTransparencyIcon
                            .getTint(mThermostatStateAdapter.getActiveEventTransparencyItem().getIcon()),
                            null));
            thermostatEventTransparencyLayoutBinding.thermostatEventTransparencyText
                    .setText(mThermostatStateAdapter.getEventTransparencyText());
        } else {
            eventTransparencyLayout.setVisibility(GONE);
        }
    }

    private void updateTargetTemps() {
        // Both set-back texts are formatted on each pass even though heat and cool modes use only
        // one of them.
        String heaterSetBackText =
                ThermostatUtils.formatSetpointWithStepValue(
                        mThermostatStateAdapter.getHeaterSetBack(),
                        mThermostatStateAdapter.getSetpointStepValue(),
                        true, getResources());

        String acSetBackText = ThermostatUtils.formatSetpointWithStepValue(
                mThermostatStateAdapter.getAcSetBack(), mThermostatStateAdapter.getSetpointStepValue(),
                true, getResources());

        // Heat and aux heat share one layout; any mode not listed, including 0, gets the off
        // layout.
        switch (mThermostatStateAdapter.getTemperatureMode()) {
            case 1: // heat
            case 4: // aux heat
                showTargetTempsHeatMode(heaterSetBackText);
                break;
            case 2: // cool
                showTargetTempsCoolMode(acSetBackText);
                break;
            case 3: // auto
                showTargetTempsAutoMode(acSetBackText, heaterSetBackText);
                break;
            default:
                showTargetTempsOffMode();
        }
    }

    private void updateScheduleMode() {
        // A programming mode other than 0, 1 or 2 leaves the schedule glyph as the previous pass
        // left it.
        switch (mThermostatStateAdapter.getProgrammingMode()) {
            case 2: // smart schedule
                showSmartScheduleProgrammingMode();
                break;

            case 1: // regular schedule
                showRegularScheduleProgrammingMode();
                break;

            case 0: // manual
                showManualProgrammingMode();
                break;
        }
        // Runs after the switch so the permission check overrides whatever visibility the switch
        // set.
        if (!mThermostatStateAdapter.canSeeSchedules()) {
            hideSchedules();
        }
    }

    private void updateButtons() {
        enableTargetTempUpperBoundUpButton(mThermostatStateAdapter.canEnableUpperBoundUpButton());
        enableTargetTempUpperBoundDownButton(mThermostatStateAdapter.canEnableUpperBoundDownButton());
        enableTargetTempLowerBoundUpButton(mThermostatStateAdapter.canEnableLowerBoundUpButton());
        enableTargetTempLowerBoundDownButton(mThermostatStateAdapter.canEnableLowerBoundDownButton());
    }

    private void queueCommandRunnable() {
        // Remove any pending runnables and then create a new one.
        // If the user hasn't clicked a button for 2 seconds we'll send a command.
        mTempCommandHandler.removeCallbacks(mTempCommandRunnable);
        // Taps at 0 s, 0.8 s and 1.5 s each cancel the previous post, so one command fires at 3.5
        // s.
        mTempCommandHandler.postDelayed(mTempCommandRunnable, 2000L);
        // The flag is raised after posting; the runnable clears it when it fires.
        mThermostatStateAdapter.setIsSendingTempCommand(true);
    }

    private void updateThermostatMode() {
        // Because updateScheduleMode runs after this in update(), the schedules glyph hidden here
        // for an unknown mode is made visible again for programming modes 0, 1 and 2.
        switch (mThermostatStateAdapter.getTemperatureMode()) {
            case 3:
                showAutoMode();
                break;
            case 1:
                showHeatMode();
                break;
            case 2:
                showCoolMode();
                break;
            case 4:
                showAuxHeatMode();
                break;
            default:
                hideThermostatMode();
                break;
        }
    }

    /**
     * If the permission and device allow it show any RTS information here
     */
    private void updateRemoteTemperatureSensors() {
        // All three checks must pass to show the remote sensor description; otherwise the name
        // label shows the thermostat name.
        if (mThermostatStateAdapter.canSeeRemoteTemperatureSensors() && mThermostatStateAdapter.supportsRts() && mThermostatStateAdapter.hasRemoteTemperatureSensors()) {
            updateThermostatDescriptionTextForRts(mThermostatStateAdapter.getRtsDescriptionText());
        } else {
            updateThermostatDescriptionTextForRts(mThermostatStateAdapter.getName());
        }
        // The extra-sensor indicator is decided on its own flag, independent of the description
        // choice above.
        showRemoteTemperatureSensorInfo(mThermostatStateAdapter.shouldShowExtraSensors(), mThermostatStateAdapter.getNumberOfExtraSensors());
    }

    private void updateThermostatDescriptionTextForRts(String description) {
        getThermostatName().setText(description);
    }

    private void showRemoteTemperatureSensorInfo(boolean showExtraSensorText, int numberOfExtraSensor) {
        if (showExtraSensorText) {
            getMultiSensorIndicator().setVisibility(VISIBLE);
            // The sensor count is formatted into the indicator string resource.
            getMultiSensorIndicator().setText(getResources().getString(R.string.multi_sensor_indicator, numberOfExtraSensor));
        } else {
            getMultiSensorIndicator().setVisibility(GONE);
        }
    }

    private void updateFanMode() {
        if (mThermostatStateAdapter.showFanMode()) {
            // The hidden branch sets only GONE, and this branch sets VISIBLE again.
            getFanGlyph().setVisibility(VISIBLE);
            // The glyph and tint are reset on each visible pass.
            getFanGlyph().setImageResource(mThermostatStateAdapter.getCurrentFanModeGlyph());
            BaseBrandingUtils.setImageViewTint(getFanGlyph(), ContextCompat.getColor(getContext(), R.color.fan));
        } else {
            getFanGlyph().setVisibility(GONE);
        }
        // The description is set even when the glyph is hidden; modes 1, 3 and 5 read as on, 6 as
        // circulate, and every other value as auto.
        switch (mThermostatStateAdapter.getCurrentFanMode()) {
            case 1:
                //fall through
            case 3:
                //fall through
            case 5:
                getFanGlyph().setContentDescription(getResources().getString(R.string.fan_on_description));
                break;
            case 6:
                getFanGlyph().setContentDescription(getResources().getString(R.string.fan_circulate_description));
                break;
            default:
                getFanGlyph().setContentDescription(getResources().getString(R.string.fan_auto_description));
                break;
        }
    }

    /**
     * The smart schedule gets its own icon and tint; regular and manual share one icon and differ
     * in tint and description.
     */
    private void showSmartScheduleProgrammingMode() {
        getSchedulesGlyph().setImageResource(R.drawable.icn_schedule_smart);
        BaseBrandingUtils
                .setImageViewTint(getSchedulesGlyph(), ContextCompat.getColor(getContext(), R.color.smart_schedule));
        getSchedulesGlyph().setContentDescription(getResources().getString(R.string.thermostats_schedules_on_smart));
        getSchedulesGlyph().setVisibility(VISIBLE);
    }

    private void showRegularScheduleProgrammingMode() {
        getSchedulesGlyph().setImageResource(R.drawable.icn_schedule);
        BaseBrandingUtils.setImageViewTint(getSchedulesGlyph(), ContextCompat.getColor(getContext(), R.color.schedule_on));
        getSchedulesGlyph().setContentDescription(getResources().getString(R.string.thermostats_schedules_on));
        getSchedulesGlyph().setVisibility(VISIBLE);
    }

    private void showManualProgrammingMode() {
        getSchedulesGlyph().setImageResource(R.drawable.icn_schedule);
        BaseBrandingUtils
                .setImageViewTint(getSchedulesGlyph(), ContextCompat.getColor(getContext(), R.color.schedule_off));
        getSchedulesGlyph().setContentDescription(getResources().getString(R.string.thermostats_schedules_off));
        getSchedulesGlyph().setVisibility(VISIBLE);
    }

    private void hideSchedules() {
        getSchedulesGlyph().setVisibility(GONE);
    }

    private void showTargetTempsCoolMode(String coolSetBackValue) {
        // Each target-temp layout starts from the single upper-value layout set by
        // resetTargetTempViewsToDefault, then changes only what differs.
        resetTargetTempViewsToDefault();
        final int color = ContextCompat.getColor(getContext(), R.color.thermostat_cool);
        getUpperBoundValue().setText(coolSetBackValue);
        getUpperBoundValue().setTextColor(color);
        getUpperBoundUpButton().setContentDescription(getResources().getString(R.string.increase_cooling_temp));
        getUpperBoundDownButton().setContentDescription(getResources().getString(R.string.decrease_cooling_temp));
    }

    private void showTargetTempsHeatMode(String heatSetBackValue) {
        resetTargetTempViewsToDefault();
        final int color = ContextCompat.getColor(getContext(), R.color.thermostat_heat);
        getUpperBoundValue().setText(heatSetBackValue);
        getUpperBoundValue().setTextColor(color);
        getUpperBoundUpButton().setContentDescription(getResources().getString(R.string.increase_heating_temp));
        getUpperBoundDownButton().setContentDescription(getResources().getString(R.string.decrease_heating_temp));
    }

    private void showTargetTempsAutoMode(String coolSetBackValue, String heatSetBackValue) {
        resetTargetTempViewsToDefault();
        final int color = ContextCompat.getColor(getContext(), R.color.thermostat_auto);
        // Auto is the only layout that shows the lower bound controls: heater set-back on the
        // left, AC set-back on the right, joined by the hyphen.
        getLowerBoundUpButton().setVisibility(VISIBLE);
        getLowerBoundDownButton().setVisibility(VISIBLE);
        getLowerBoundValue().setText(heatSetBackValue);
        getLowerBoundValue().setTextColor(color);
        getLowerBoundValue().setVisibility(VISIBLE);
        getHyphen().setTextColor(color);
        getHyphen().setVisibility(VISIBLE);
        getUpperBoundValue().setText(coolSetBackValue);
        getUpperBoundValue().setTextColor(color);
        getUpperBoundUpButton().setContentDescription(getResources().getString(R.string.increase_cooling_temp));
        getUpperBoundDownButton().setContentDescription(getResources().getString(R.string.decrease_cooling_temp));
        getLowerBoundUpButton().setContentDescription(getResources().getString(R.string.increase_heating_temp));
        getLowerBoundDownButton().setContentDescription(getResources().getString(R.string.decrease_heating_temp));
        // In auto mode the wrapping layout is announced as one range, and its child values are
        // hidden from accessibility to avoid reading them twice; reset reverses this.
        getLowerUpperBoundValues().setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        getLowerBoundValue().setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        getHyphen().setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        getUpperBoundValue().setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Built after both texts are set, so the announcement uses this pass's values.
        getLowerUpperBoundValues().setContentDescription(getResources().
                getString(R.string.card_thermostat_lower_to_upper_bound_values,
                        getLowerBoundValue().getText(), getUpperBoundValue().getText()));
    }

    private void showTargetTempsOffMode() {
        resetTargetTempViewsToDefault();
        final int color = ContextCompat.getColor(getContext(), R.color.thermostat_off);
        // The upper value shows the off string in place of a temperature, and its arrows are
        // hidden since there is no setpoint to adjust.
        getUpperBoundValue().setText(R.string.off);
        getUpperBoundValue().setTextColor(color);
        getUpperBoundUpButton().setVisibility(GONE);
        getUpperBoundDownButton().setVisibility(GONE);
    }

    /**
     * Restores the single upper-value layout and per-value accessibility; callers then change only
     * what their mode needs.
     */
    private void resetTargetTempViewsToDefault() {
        getLowerBoundUpButton().setVisibility(GONE);
        getLowerBoundDownButton().setVisibility(GONE);
        getLowerBoundValue().setVisibility(GONE);
        getHyphen().setVisibility(GONE);
        getUpperBoundValue().setVisibility(VISIBLE);
        getUpperBoundUpButton().setVisibility(VISIBLE);
        getUpperBoundDownButton().setVisibility(VISIBLE);
        getLowerUpperBoundValues().setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        getLowerBoundValue().setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        getHyphen().setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        getUpperBoundValue().setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    private void showCoolMode() {
        getModeGlyph().setVisibility(VISIBLE);
        getModeGlyph().setContentDescription(getResources().getString(R.string.thermostats_cool_mode));
        // Clearing the animation before hiding stops any running View animation on the lower value
        // and hyphen.
        getLowerBoundValue().clearAnimation();
        getLowerBoundValue().setVisibility(GONE);
        getHyphen().clearAnimation();
        getHyphen().setVisibility(GONE);
        getSchedulesGlyph().setVisibility(VISIBLE);
        getModeGlyph().setImageResource(R.drawable.icn_cool);
        BaseBrandingUtils
                .setImageViewTint(getModeGlyph(), ContextCompat.getColor(getContext(), R.color.thermostat_cool));
    }

    /**
     * Aux heat uses the heat description and tint with its own icon.
     */
    private void showAuxHeatMode() {
        getModeGlyph().setVisibility(VISIBLE);
        getModeGlyph().setContentDescription(getResources().getString(R.string.thermostats_heat_mode));
        getLowerBoundValue().clearAnimation();
        getLowerBoundValue().setVisibility(GONE);
        getHyphen().clearAnimation();
        getHyphen().setVisibility(GONE);
        getSchedulesGlyph().setVisibility(VISIBLE);
        getModeGlyph().setImageResource(R.drawable.icn_heat_emergency);
        BaseBrandingUtils
                .setImageViewTint(getModeGlyph(), ContextCompat.getColor(getContext(), R.color.thermostat_heat));
    }

    private void showHeatMode() {
        getModeGlyph().setVisibility(VISIBLE);
        getModeGlyph().setContentDescription(getResources().getString(R.string.thermostats_heat_mode));
        getLowerBoundValue().clearAnimation();
        getLowerBoundValue().setVisibility(GONE);
        getHyphen().clearAnimation();
        getHyphen().setVisibility(GONE);
        getSchedulesGlyph().setVisibility(VISIBLE);
        getModeGlyph().setImageResource(R.drawable.icn_heat);
        BaseBrandingUtils
                .setImageViewTint(getModeGlyph(), ContextCompat.getColor(getContext(), R.color.thermostat_heat));
    }

    /**
     * Leaves the lower value and hyphen as updateTargetTemps set them, so the auto range stays
     * visible; no tint is applied to the glyph.
     */
    private void showAutoMode() {
        getModeGlyph().setVisibility(VISIBLE);
        getSchedulesGlyph().setVisibility(VISIBLE);
        getModeGlyph().setImageResource(R.drawable.icn_auto_c);
        getModeGlyph().setContentDescription(getResources().getString(R.string.thermostats_auto_mode));
    }

    private void hideThermostatMode() {
        getLowerBoundValue().clearAnimation();
        getLowerBoundValue().setVisibility(GONE);
        getHyphen().clearAnimation();
        getHyphen().setVisibility(GONE);
        getSchedulesGlyph().setVisibility(GONE);
        // INVISIBLE rather than GONE keeps the glyph's space in the layout.
        getModeGlyph().setVisibility(INVISIBLE);
    }

    private void enableTargetTempUpperBoundUpButton(boolean enable) {
        getUpperBoundUpButton().setEnabled(enable);
        // Disabled buttons are drawn at half opacity; the same pattern repeats for all four
        // buttons.
        getUpperBoundUpButton().setAlpha(enable ? 1f : 0.5f);
    }

    private void enableTargetTempUpperBoundDownButton(boolean enable) {
        getUpperBoundDownButton().setEnabled(enable);
        getUpperBoundDownButton().setAlpha(enable ? 1f : 0.5f);
    }

    private void enableTargetTempLowerBoundUpButton(boolean enable) {
        getLowerBoundUpButton().setEnabled(enable);
        getLowerBoundUpButton().setAlpha(enable ? 1f : 0.5f);
    }

    private void enableTargetTempLowerBoundDownButton(boolean enable) {
        getLowerBoundDownButton().setEnabled(enable);
        getLowerBoundDownButton().setAlpha(enable ? 1f : 0.5f);
    }

    private void updateLowerBoundText(String setpoint) {
        getLowerBoundValue().setText(setpoint);
    }

    private void updateUpperBoundText(String setpoint) {
        getUpperBoundValue().setText(setpoint);
    }

    /**
     * The setup panel is enabled only with the setup wizard permission; the controls panel is
     * hidden and disabled.
     */
    private void showThermostatSetup(boolean showButton) {
        mThermostatDeviceBinding.thermostatsSetupLayout.getRoot().setVisibility(VISIBLE);
        mThermostatDeviceBinding.thermostatsSetupLayout.getRoot().setEnabled(showButton);
        mThermostatDeviceBinding.thermostatsContentLayout.getRoot().setVisibility(GONE);
        mThermostatDeviceBinding.thermostatsContentLayout.getRoot().setEnabled(false);
    }

    /**
     * The reverse of showThermostatSetup; the controls panel is enabled only when the user may
     * control the thermostat.
     */
    private void showThermostatControls(boolean permitted) {
        mThermostatDeviceBinding.thermostatsSetupLayout.getRoot().setVisibility(GONE);
        mThermostatDeviceBinding.thermostatsSetupLayout.getRoot().setEnabled(false);
        mThermostatDeviceBinding.thermostatsContentLayout.getRoot().setVisibility(VISIBLE);
        mThermostatDeviceBinding.thermostatsContentLayout.getRoot().setEnabled(permitted);
    }

    @Override
    public View getView() {
        // The view serves as its own adapter view.
        return this;
    }

    private ImageView getLowerBoundUpButton() {
        // Every getter below reads from the content layout of the binding; none are valid before
        // init has run.
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatPageLowerBoundUpButton;
    }

    private ImageView getLowerBoundDownButton() {
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatPageLowerBoundDownButton;
    }

    private AlarmTextView getLowerBoundValue() {
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatPageLowerBoundValue;
    }

    private ImageView getUpperBoundUpButton() {
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatPageUpperBoundUpButton;
    }

    private ImageView getUpperBoundDownButton() {
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatPageUpperBoundDownButton;
    }

    private AlarmTextView getUpperBoundValue() {
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatPageUpperBoundValue;
    }

    private AlarmTextView getHyphen() {
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatPageHyphen;
    }

    private ImageView getFanGlyph() {
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatPageFanGlyph;
    }

    private ImageView getModeGlyph() {
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatPageModeGlyph;
    }

    private ImageView getSchedulesGlyph() {
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatPageSchedulesGlyph;
    }

    private LinearLayout getLowerUpperBoundValues() {
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatPageLowerUpperBoundValues;
    }

    private AlarmTextView getThermostatName() {
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatPageThermostatName;
    }

    private AlarmTextView getMultiSensorIndicator() {
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatPageMultiSensorIndicator;
    }

    private LinearLayout getEventTransparencyLayout() {
        // The event banner lives in a binding nested inside the content layout.
        return mThermostatDeviceBinding.thermostatsContentLayout
                .thermostatEventLayout.thermostatEventTransparencyLayout;
    }

    private LinearLayout getNameAndIconsLayout() {
        return mThermostatDeviceBinding.thermostatsContentLayout.cardThermostatNameAndIcons;
    }
}
