/*
 * Draws one thermostat card and turns taps on it into setpoint changes. It asks a
 * ThermostatAdapter presenter for state and reports user actions to a
 * ThermostatEventTransparencyListener. updateView either shows the setup panel or redraws the
 * content panel from the presenter, in a fixed order: header, setpoints, mode, schedule, fan,
 * buttons, transparency row, then accessibility text. A tap on a bound button runs the presenter's
 * limit check, then may pass the change to the listener as an event-transparency command.
 * Otherwise it steps the presenter locally, and scheduleRefresh delays the request by 2 seconds.
 * The refresh-pending flag shared with the presenter stops updateView from overwriting the locally
 * stepped values during that wait.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.animation.resize.ViewFader;
import app.events.model.IconIds;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.thermostat2.ThermostatEventTransparencyListener;
import app.thermostat2.ThermostatStatusView;
import app.thermostat3.ThermostatViewHelper;
import app.thermostat3.TransparencyIconColors;
import app.thermostat4.ThermostatAdapter;
import app.ui.ViewUtils;
import app.ui.binding2.ThermostatDeviceBinding;
import app.ui.binding2.ThermostatEventTransparencyBinding;
import app.util4.ColorUtils;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand;

import compat.ContextColors;

import thermostat.AlertEvent;
import thermostat.FanSpeed;
import thermostat.ProgrammingMode;
import thermostat.TemperatureMode;

/**
 * Custom view to display an individual Thermostat.
 */
@SuppressLint("ViewConstructor")
public class ThermostatDeviceViewV1Impl extends LinearLayout implements ThermostatStatusView<ThermostatAdapter> {
    /**
     * presenter is null until setAdapter is called, and most methods here dereference it.
     * setAdapter must run before updateView, any click or the refresh runnable.
     */
    private ThermostatDeviceBinding binding;
    /**
     * Holds the fade animation over the bound values and the hyphen. It is created in bindImages
     * and stopped and cleared in loadImages; it is null in between.
     */
    private ViewFader flashAnimator;
    /**
     * Created in initView with the no-argument Handler constructor. The refresh runnable therefore
     * runs on the looper of the thread that built the view.
     */
    private Handler handler;
    /**
     * Receives requests, speech phrases and event-transparency actions. It is assigned after
     * initView, which does not use it.
     */
    private final ThermostatEventTransparencyListener listener;
    private ThermostatAdapter presenter;
    // Sends the pending setpoint change once no further adjustment was made.
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared before the request is sent. updateView skips the content while
            // the flag is set, so clearing it first lets the next refresh redraw from the
            // presenter.
            if (ThermostatDeviceViewV1Impl.this.presenter.getRefreshPending()) {
                ThermostatDeviceViewV1Impl.this.presenter.setRefreshPending(false);
                ThermostatDeviceViewV1Impl.this.listener.handleRequestState(ThermostatDeviceViewV1Impl.this.presenter.getStateWrapper());
            }
        }
    };
    /**
     * Maps the icon of the first transparency item to a color resource, which tints the
     * transparency row icon.
     */
    private final TransparencyIconColors colorResolver = new TransparencyIconColors();

    /**
     * Builds the view hierarchy first. No presenter exists yet, so nothing here can read presenter
     * state.
     */
    public ThermostatDeviceViewV1Impl(Context context, ThermostatEventTransparencyListener listener) {
        super(context);
        this.initView(context);
        this.listener = listener;
    }

    /**
     * The checks run in this order: the presenter's limit check speaks "limit reached" and stops.
     * Then sendTransparencyCommand may take the change. Only if both pass is the upper setpoint
     * stepped up locally. The other three bound handlers follow the same pattern with their own
     * presenter checks.
     */
    private void onUpperUpClick(View view) {
        if (!this.presenter.canIncrementSetpointStep()) {
            this.showLimitReached();
        } else if (!this.sendTransparencyCommand(true, true)) {
            this.adjustUpperBound(true);
        }

    }

    /**
     * Attached to the setup panel's button. It asks the listener to cancel event transparency for
     * this device.
     */
    private void onPrimaryClick(View view) {
        this.listener.cancelEventTransparency(this.presenter.getDeviceId());
    }

    private void onTransparencyClick(View view) {
        this.listener.showEventTransparencyItem(this.presenter.getFirstTransparencyItem());
    }

    /**
     * One listener instance is shared by the mode, fan and schedule glyphs, both bound values and
     * the hyphen. Tapping any of them only dismisses event transparency.
     */
    private void onSettingsClick(View view) {
        this.listener.dismissEventTransparency();
    }

    /**
     * Restarts a 2000 ms timer on each call. For example, taps at 0 ms, 500 ms and 1000 ms cancel
     * the first two posts, so a single request goes out at 3000 ms. The pending flag is set here
     * and cleared by the runnable.
     */
    private void scheduleRefresh() {
        this.handler.removeCallbacks(this.refreshRunnable);
        this.handler.postDelayed(this.refreshRunnable, 2000L);
        this.presenter.setRefreshPending(true);
    }

    /**
     * The four bound buttons get listeners only when the presenter reports isHeatEnabled at the
     * time of setAdapter. The setup button, the transparency row and the settings views get
     * listeners in every case.
     */
    private void setUpClickListeners() {
        if (this.presenter.isHeatEnabled()) {
            this.getLowerBoundDownButton().setOnClickListener(view -> onLowerDownClick(view));
            this.getLowerBoundUpButton().setOnClickListener(view -> onLowerUpClick(view));
            this.getUpperBoundDownButton().setOnClickListener(view -> onUpperDownClick(view));
            this.getUpperBoundUpButton().setOnClickListener(view -> onUpperUpClick(view));
        }

        this.binding.thermostatsSetupLayout.thermostatSetupButton.setOnClickListener(view -> onPrimaryClick(view));
        this.getEventTransparencyLayout().setOnClickListener(view -> onTransparencyClick(view));
        View.OnClickListener onSettingsClickListener = view -> onSettingsClick(view);
        this.getModeGlyph().setOnClickListener(onSettingsClickListener);
        this.getFanGlyph().setOnClickListener(onSettingsClickListener);
        this.getSchedulesGlyph().setOnClickListener(onSettingsClickListener);
        this.getUpperBoundValue().setOnClickListener(onSettingsClickListener);
        this.getLowerBoundValue().setOnClickListener(onSettingsClickListener);
        this.getHyphen().setOnClickListener(onSettingsClickListener);
    }

    private void onLowerUpClick(View view) {
        if (!this.presenter.isAutoBelowLimit()) {
            this.showLimitReached();
        } else if (!this.sendTransparencyCommand(true, false)) {
            this.adjustLowerBound(true);
        }

    }

    private void onLowerDownClick(View view) {
        if (!this.presenter.canDecrementAuto()) {
            this.showLimitReached();
        } else if (!this.sendTransparencyCommand(false, false)) {
            this.adjustLowerBound(false);
        }

    }

    private void onUpperDownClick(View view) {
        if (!this.presenter.isAboveLimit()) {
            this.showLimitReached();
        } else if (!this.sendTransparencyCommand(false, true)) {
            this.adjustUpperBound(false);
        }

    }

    /**
     * Speaks the limit_reached string through the listener; no setpoint changes.
     */
    private void showLimitReached() {
        this.listener.speakPhrase(this.getResources().getString(StringResources.limit_reached));
    }

    /**
     * The true branch calls incrementAuto and the false branch calls decrementAuto. The new auto
     * low setpoint is then formatted, shown and spoken, the enabled state of all four buttons is
     * recomputed, and the delayed request is scheduled.
     */
    private void adjustLowerBound(boolean right) {
        if (right) {
            this.presenter.incrementAuto();
        } else {
            this.presenter.decrementAuto();
        }

        String thermostatHelpers = ThermostatViewHelper.formatTemperatureWithUnit(this.presenter.getAutoLowSetpoint(), this.presenter.getLowerSetPointLimit(), true, this.getResources());
        this.setLowerBoundText(thermostatHelpers);
        this.refreshBoundButtons();
        // Sets the pending flag before any redraw. A concurrent updateView keeps the value just
        // shown instead of redrawing from older presenter state.
        this.scheduleRefresh();
        this.listener.speakPhrase(thermostatHelpers);
    }

    /**
     * Works the same way as adjustLowerBound, but on the main setpoint through incrementSetpoint
     * and decrementSetpoint, and writes the result to the upper bound text.
     */
    private void adjustUpperBound(boolean right) {
        if (right) {
            this.presenter.incrementSetpoint();
        } else {
            this.presenter.decrementSetpoint();
        }

        String formatName = ThermostatViewHelper.formatTemperatureWithUnit(this.presenter.getSetpoint(), this.presenter.getLowerSetPointLimit(), true, this.getResources());
        this.setUpperBoundText(formatName);
        this.refreshBoundButtons();
        this.scheduleRefresh();
        this.listener.speakPhrase(formatName);
    }

    // Hands the change to the listener instead of applying it when event transparency applies.
    private boolean sendTransparencyCommand(boolean right, boolean up) {
        // A true return means the listener took the change as a command built from the first
        // transparency item and the two flags. The caller then skips the local step. A false
        // return leaves the change to the caller.
        if (this.presenter.isSetpointChangeAllowed(right, up)) {
            ThermostatEventTransparencyCommand command = new ThermostatEventTransparencyCommand(this.presenter.getFirstTransparencyItem(), right, up);
            this.listener.handleEventTransparencyCommand(command);
            return true;
        } else {
            return false;
        }
    }

    /**
     * When shown, sensorCount is formatted into the multi_sensor_indicator string. When hidden,
     * the text is left as it was.
     */
    private void updateMultiSensorIndicator(boolean visible, int sensorCount) {
        if (visible) {
            this.getMultiSensorIndicator().setVisibility(View.VISIBLE);
            this.getMultiSensorIndicator().setText(this.getResources().getString(StringResources.multi_sensor_indicator, sensorCount));
        } else {
            this.getMultiSensorIndicator().setVisibility(View.GONE);
        }

    }

    /**
     * Hides the setup panel and shows the content panel, enabled according to the flag.
     */
    private void showSecondaryPanel(boolean enabled) {
        this.launchOrDismissPanel(this.binding.thermostatsSetupLayout.getRoot(),
                this.binding.thermostatsContentLayout.getRoot(),
                enabled);
    }

    /**
     * Hides the content panel and shows the setup panel, enabled according to the flag.
     */
    private void showPrimaryPanel(boolean enabled) {
        this.launchOrDismissPanel(this.binding.thermostatsContentLayout.getRoot(),
                this.binding.thermostatsSetupLayout.getRoot(),
                enabled);
    }

    /**
     * The old panel is always hidden and disabled. Only the new panel's enabled state follows the
     * flag.
     */
    private void launchOrDismissPanel(View oldPanel,
                                      View newPanel,
                                      boolean enabled) {
        oldPanel.setVisibility(View.GONE);
        oldPanel.setEnabled(false);
        newPanel.setVisibility(View.VISIBLE);
        newPanel.setEnabled(enabled);
    }

    /**
     * Each button's enabled state comes from a separate presenter query, so the buttons can enable
     * independently of each other.
     */
    private void refreshBoundButtons() {
        setUpperUpEnabled(this.presenter.needsSetpointAdjust());
        setUpperDownEnabled(this.presenter.canIncrementSetpoint());
        setLowerUpEnabled(this.presenter.canDecrementSetpoint());
        setLowerDownEnabled(this.presenter.shouldAutoAdjust());
    }

    /**
     * This reads the current content descriptions of the mode, schedule and fan glyphs and the
     * name text. It must therefore run after those are updated; updateView calls it last. A fan
     * mode equal to OFF_MODE leaves out the mode and schedule descriptions and uses the
     * thermostat_off string instead.
     */
    private void updateContentDescriptions() {
        if (this.presenter.getFanMode() == TemperatureMode.OFF_MODE.getValue()) {
            this.getNameAndIconsLayout().setContentDescription(this.getResources().getString(StringResources.card_thermostat_off_name_and_icons,
                    this.getThermostatName().getText(),
                    this.getResources().getString(StringResources.thermostat_off),
                    this.getFanGlyph().getContentDescription()));
        } else {
            this.getNameAndIconsLayout().setContentDescription(this.getResources().getString(StringResources.card_thermostat_on_name_and_icons,
                    this.getThermostatName().getText(),
                    this.getModeGlyph().getContentDescription(),
                    this.getSchedulesGlyph().getContentDescription(),
                    this.getFanGlyph().getContentDescription()));
        }

    }

    /**
     * The row is shown only when the presenter has temperature items. It is clickable only when a
     * display name exists. The icon resource comes from getHeatingTemperature, and its tint comes
     * from the first transparency item's icon through colorResolver.
     */
    private void updateTransparencyRow() {
        LinearLayout transparencyLayout = this.getEventTransparencyLayout();
        if (this.presenter.hasTemperatureItems()) {
            transparencyLayout.setVisibility(View.VISIBLE);
            transparencyLayout.setClickable(this.presenter.hasDisplayName());
            ThermostatEventTransparencyBinding pctView = this.binding.thermostatsContentLayout.thermostatEvent;
            int icon = this.presenter.getHeatingTemperature();
            pctView.icon.setImageResource(icon);
            // getColor is called with a null theme, so the color resolves without theme
            // attributes.
            ColorUtils.setDrawableTint(pctView.icon, this.getResources().getColor(this.colorResolver.getTransparencyIconColor(this.presenter.getFirstTransparencyItem().getIcon()), null));
            pctView.text.setText(this.presenter.getTitle());
        } else {
            transparencyLayout.setVisibility(View.GONE);
        }

    }

    private LinearLayout getEventTransparencyLayout() {
        return this.binding.thermostatsContentLayout.thermostatEvent.container;
    }

    private ImageView getFanGlyph() {
        return this.binding.thermostatsContentLayout.fanGlyph;
    }

    private AlarmTextView getHyphen() {
        return this.binding.thermostatsContentLayout.hyphen;
    }

    private ImageView getLowerBoundDownButton() {
        return this.binding.thermostatsContentLayout.lowerBoundDownButton;
    }

    private ImageView getLowerBoundUpButton() {
        return this.binding.thermostatsContentLayout.lowerBoundUpButton;
    }

    private AlarmTextView getLowerBoundValue() {
        return this.binding.thermostatsContentLayout.lowerBoundValue;
    }

    private LinearLayout getLowerUpperBoundValues() {
        return this.binding.thermostatsContentLayout.lowerUpperBoundValues;
    }

    private ImageView getModeGlyph() {
        return this.binding.thermostatsContentLayout.modeGlyph;
    }

    private AlarmTextView getMultiSensorIndicator() {
        return this.binding.thermostatsContentLayout.multiSensorIndicator;
    }

    private LinearLayout getNameAndIconsLayout() {
        return this.binding.thermostatsContentLayout.nameAndIcons;
    }

    private ImageView getSchedulesGlyph() {
        return this.binding.thermostatsContentLayout.schedulesGlyph;
    }

    private AlarmTextView getThermostatName() {
        return this.binding.thermostatsContentLayout.thermostatName;
    }

    private void setThermostatName(String name) {
        this.getThermostatName().setText(name);
    }

    private ImageView getUpperBoundDownButton() {
        return this.binding.thermostatsContentLayout.upperBoundDownButton;
    }

    private ImageView getUpperBoundUpButton() {
        return this.binding.thermostatsContentLayout.upperBoundUpButton;
    }

    private AlarmTextView getUpperBoundValue() {
        return this.binding.thermostatsContentLayout.upperBoundValue;
    }

    private void setUpperBoundText(String text) {
        this.getUpperBoundValue().setText(text);
    }

    private void setLowerBoundText(String text) {
        this.getLowerBoundValue().setText(text);
    }

    /**
     * A disabled button is drawn at half opacity, and an enabled button at full opacity. The three
     * setters below do the same for the other buttons.
     */
    private void setLowerDownEnabled(boolean enabled) {
        this.getLowerBoundDownButton().setEnabled(enabled);
        this.getLowerBoundDownButton().setAlpha(enabled ? 1.0F : 0.5F);
    }

    private void setLowerUpEnabled(boolean enabled) {
        this.getLowerBoundUpButton().setEnabled(enabled);
        this.getLowerBoundUpButton().setAlpha(enabled ? 1.0F : 0.5F);
    }

    private void setUpperDownEnabled(boolean enabled) {
        this.getUpperBoundDownButton().setEnabled(enabled);
        this.getUpperBoundDownButton().setAlpha(enabled ? 1.0F : 0.5F);
    }

    private void setUpperUpEnabled(boolean enabled) {
        this.getUpperBoundUpButton().setEnabled(enabled);
        this.getUpperBoundUpButton().setAlpha(enabled ? 1.0F : 0.5F);
    }

    private void hideScheduleGlyph() {
        this.getSchedulesGlyph().setVisibility(View.GONE);
    }

    /**
     * The binding inflates into this view and attaches to it. applyPressStates then runs while
     * presenter is still null.
     */
    private void initView(Context context) {
        this.handler = new Handler();
        this.binding = ThermostatDeviceBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding.thermostatsSetupLayout.thermostatSetupButton.setSelected(true);
        this.applyPressStates();
    }

    /**
     * setAdapter must be called before updateView, any tap or the refresh runnable, because those
     * dereference presenter without a check. Each call attaches the click listeners again for the
     * new presenter.
     */
    @Override
    public void setAdapter(ThermostatAdapter presenter) {
        this.presenter = presenter;
        this.setUpClickListeners();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setUpThermostatStatusPill(AlertEvent alarmEvent) {

    }

    /**
     * Used by updateModeGlyph for unrecognised modes. It hides the lower value, the hyphen and the
     * schedule glyph. The mode glyph is made INVISIBLE, so it keeps its space in the layout.
     */
    @Override
    public void showLoading() {
        this.getLowerBoundValue().clearAnimation();
        this.getLowerBoundValue().setVisibility(View.GONE);
        this.getHyphen().clearAnimation();
        this.getHyphen().setVisibility(View.GONE);
        this.getSchedulesGlyph().setVisibility(View.GONE);
        this.getModeGlyph().setVisibility(View.INVISIBLE);
    }

    /**
     * Used by updateModeGlyph for HEAT_MODE. It shows the heat icon, heat tint and heat-mode
     * description, and hides the lower value and the hyphen.
     */
    @Override
    public void hideLoading() {
        this.getModeGlyph().setVisibility(View.VISIBLE);
        this.getModeGlyph().setContentDescription(this.getResources().getString(StringResources.thermostats_heat_mode));
        this.getLowerBoundValue().clearAnimation();
        this.getLowerBoundValue().setVisibility(View.GONE);
        this.getHyphen().clearAnimation();
        this.getHyphen().setVisibility(View.GONE);
        this.getSchedulesGlyph().setVisibility(VISIBLE);
        this.getModeGlyph().setImageResource(IconIds.heat);
        ColorUtils.setDrawableTint(this.getModeGlyph(), ContextColors.getColor(this.getContext(), ColorResources.thermostat_heat));
    }

    /**
     * Used by updateModeGlyph for AUX_HEAT_MODE. It matches hideLoading, except that it uses the
     * heatEmergency icon.
     */
    @Override
    public void clearStatusPill() {
        this.getModeGlyph().setVisibility(View.VISIBLE);
        this.getModeGlyph().setContentDescription(this.getResources().getString(StringResources.thermostats_heat_mode));
        this.getLowerBoundValue().clearAnimation();
        this.getLowerBoundValue().setVisibility(View.GONE);
        this.getHyphen().clearAnimation();
        this.getHyphen().setVisibility(View.GONE);
        this.getSchedulesGlyph().setVisibility(VISIBLE);
        this.getModeGlyph().setImageResource(IconIds.heatEmergency);
        ColorUtils.setDrawableTint(this.getModeGlyph(), ContextColors.getColor(this.getContext(), ColorResources.thermostat_heat));
    }

    /**
     * Replays a command from the listener as a local step. The limit and transparency checks that
     * the click handlers run are not done here.
     */
    @Override
    public void showEventTransparency(ThermostatEventTransparencyCommand action) {
        if (action.isUpperBoundClicked()) {
            this.adjustUpperBound(action.isSetpointIncreased());
        } else {
            this.adjustLowerBound(action.isSetpointIncreased());
        }

    }

    /**
     * Used by updateModeGlyph for COOL_MODE. It shows the cool icon, cool tint and cool-mode
     * description.
     */
    @Override
    public void showEmptyState() {
        this.getModeGlyph().setVisibility(View.VISIBLE);
        this.getModeGlyph().setContentDescription(this.getResources().getString(StringResources.thermostats_cool_mode));
        this.getLowerBoundValue().clearAnimation();
        this.getLowerBoundValue().setVisibility(View.GONE);
        this.getHyphen().clearAnimation();
        this.getHyphen().setVisibility(View.GONE);
        this.getSchedulesGlyph().setVisibility(VISIBLE);
        this.getModeGlyph().setImageResource(IconIds.cool);
        ColorUtils.setDrawableTint(this.getModeGlyph(), ContextColors.getColor(this.getContext(), ColorResources.thermostat_cool));
    }

    @Override
    public void hideEmptyState() {

    }

    /**
     * The presenter is guarded here because the view can be attached to a window before setAdapter
     * runs.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.presenter != null) {
            this.presenter.onAttached();
        }
    }

    /**
     * Stops the fade with the true flag and drops the reference, so a later bindImages starts a
     * new one.
     */
    @Override
    public void loadImages() {
        if (this.flashAnimator != null) {
            this.flashAnimator.stopAnimations(true);
            this.flashAnimator = null;
        }
    }

    /**
     * Every call creates and starts a new fader over the lower value, upper value and hyphen.
     */
    @Override
    public void bindImages() {
        View[] fadeViews = new View[]{this.getLowerBoundValue(), this.getUpperBoundValue(), this.getHyphen()};
        this.flashAnimator = new ViewFader(fadeViews);
        this.flashAnimator.startAnimations();
    }

    /**
     * Sets the single-setpoint layout as a baseline for the setpoint methods. The container is
     * skipped by accessibility, and each value is read separately.
     */
    private void showUpperBoundOnly() {
        this.getLowerBoundUpButton().setVisibility(View.GONE);
        this.getLowerBoundDownButton().setVisibility(View.GONE);
        this.getLowerBoundValue().setVisibility(View.GONE);
        this.getHyphen().setVisibility(View.GONE);
        this.getUpperBoundValue().setVisibility(View.VISIBLE);
        this.getUpperBoundUpButton().setVisibility(View.VISIBLE);
        this.getUpperBoundDownButton().setVisibility(View.VISIBLE);
        this.getLowerUpperBoundValues().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.getLowerBoundValue().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        this.getHyphen().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        this.getUpperBoundValue().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @Override
    public void showUnavailable() {

    }

    /**
     * Reached from updateTemperatureDisplay for any mode other than cool, auto, heat or aux heat.
     * It shows only the off text in the off color, with no step buttons.
     */
    public void showOffMode() {
        this.showUpperBoundOnly();
        int OffColor = ContextColors.getColor(this.getContext(), ColorResources.thermostat_off);
        this.getUpperBoundValue().setText(StringResources.off);
        this.getUpperBoundValue().setTextColor(OffColor);
        // These buttons were just made visible by showUpperBoundOnly and are hidden again here.
        this.getUpperBoundUpButton().setVisibility(View.GONE);
        this.getUpperBoundDownButton().setVisibility(View.GONE);
    }

    /**
     * Cool mode shows only the upper value. Its buttons are described as cooling controls.
     */
    @Override
    public void setAcSetpointText(String formattedSetPoint) {
        this.showUpperBoundOnly();
        int coolColor = ContextColors.getColor(this.getContext(), ColorResources.thermostat_cool);
        this.getUpperBoundValue().setText(formattedSetPoint);
        this.getUpperBoundValue().setTextColor(coolColor);
        this.getUpperBoundUpButton().setContentDescription(this.getResources().getString(StringResources.increase_cooling_temp));
        this.getUpperBoundDownButton().setContentDescription(this.getResources().getString(StringResources.decrease_cooling_temp));
    }

    @Override
    public void setHeatSetpointText(String formattedSetPoint) {
        this.showUpperBoundOnly();
        int heatColor = ContextColors.getColor(this.getContext(), ColorResources.thermostat_heat);
        this.getUpperBoundValue().setText(formattedSetPoint);
        this.getUpperBoundValue().setTextColor(heatColor);
        this.getUpperBoundUpButton().setContentDescription(this.getResources().getString(StringResources.increase_heating_temp));
        this.getUpperBoundDownButton().setContentDescription(this.getResources().getString(StringResources.decrease_heating_temp));
    }

    /**
     * Auto mode starts from the single-value baseline and adds the lower controls back. The lower
     * value is the heating bound and the upper value is the cooling bound, both in the auto color.
     */
    @Override
    public void setSetpointTexts(String primary, String secondary) {
        this.showUpperBoundOnly();
        int autoColor = ContextColors.getColor(this.getContext(), ColorResources.thermostat_auto);
        this.getLowerBoundUpButton().setVisibility(View.VISIBLE);
        this.getLowerBoundDownButton().setVisibility(View.VISIBLE);
        this.getLowerBoundValue().setText(secondary);
        this.getLowerBoundValue().setTextColor(autoColor);
        this.getLowerBoundValue().setVisibility(View.VISIBLE);
        this.getHyphen().setTextColor(autoColor);
        this.getHyphen().setVisibility(View.VISIBLE);
        this.getUpperBoundValue().setText(primary);
        this.getUpperBoundValue().setTextColor(autoColor);
        this.getUpperBoundUpButton().setContentDescription(this.getResources().getString(StringResources.increase_cooling_temp));
        this.getUpperBoundDownButton().setContentDescription(this.getResources().getString(StringResources.decrease_cooling_temp));
        this.getLowerBoundUpButton().setContentDescription(this.getResources().getString(StringResources.increase_heating_temp));
        this.getLowerBoundDownButton().setContentDescription(this.getResources().getString(StringResources.decrease_heating_temp));
        // The accessibility settings are reversed from the baseline: the container is read as one
        // item, and the values and the hyphen are skipped.
        this.getLowerUpperBoundValues().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        this.getLowerBoundValue().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.getHyphen().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.getUpperBoundValue().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // This is built from the texts set just above, so it must come after them. For example, it
        // combines "68°" and "74°" into one lower-to-upper description.
        this.getLowerUpperBoundValues().setContentDescription(this.getResources().getString(StringResources.card_thermostat_lower_to_upper_bound_values, this.getLowerBoundValue().getText(), this.getUpperBoundValue().getText()));
    }

    /**
     * Used by updateModeGlyph for AUTO_MODE. It shows the autoC icon and the auto-mode
     * description, and leaves the tint as it was.
     */
    @Override
    public void hideSetpointError() {
        this.getModeGlyph().setVisibility(View.VISIBLE);
        this.getSchedulesGlyph().setVisibility(VISIBLE);
        this.getModeGlyph().setImageResource(IconIds.autoC);
        this.getModeGlyph().setContentDescription(this.getResources().getString(StringResources.thermostats_auto_mode));
    }

    /**
     * Each of the three schedule methods sets an icon, tint and description and makes the glyph
     * visible. This undoes the hide done by showLoading or hideScheduleGlyph.
     */
    public void showScheduleOff() {
        this.getSchedulesGlyph().setImageResource(IconIds.schedule);
        ColorUtils.setDrawableTint(this.getSchedulesGlyph(), ContextColors.getColor(this.getContext(), ColorResources.schedule_off));
        this.getSchedulesGlyph().setContentDescription(this.getResources().getString(StringResources.thermostats_schedules_off));
        this.getSchedulesGlyph().setVisibility(VISIBLE);
    }

    public void showScheduleOn() {
        this.getSchedulesGlyph().setImageResource(IconIds.schedule);
        ColorUtils.setDrawableTint(this.getSchedulesGlyph(), ContextColors.getColor(this.getContext(), ColorResources.schedule_on));
        this.getSchedulesGlyph().setContentDescription(this.getResources().getString(StringResources.thermostats_schedules_on));
        this.getSchedulesGlyph().setVisibility(VISIBLE);
    }

    public void showSmartSchedule() {
        this.getSchedulesGlyph().setImageResource(IconIds.scheduleSmart);
        ColorUtils.setDrawableTint(this.getSchedulesGlyph(), ContextColors.getColor(this.getContext(), ColorResources.smart_schedule));
        this.getSchedulesGlyph().setContentDescription(this.getResources().getString(StringResources.thermostats_schedules_on_smart));
        this.getSchedulesGlyph().setVisibility(VISIBLE);
    }

    /**
     * The mode value comes from getCachedMinSetPoint. A value that is none of the three listed
     * modes leaves the glyph unchanged. This runs after updateModeGlyph, so for the three listed
     * modes it decides the glyph's visibility.
     */
    private void updateScheduleGlyph() {
        int programmingMode = this.presenter.getCachedMinSetPoint();
        switch (ProgrammingMode.fromValue(programmingMode)) {
            case MANUAL_MODE:
                this.showScheduleOff();
                break;
            case SCHEDULE_MODE:
                this.showScheduleOn();
                break;
            case SMART_SCHEDULE_MODE:
                this.showSmartSchedule();
        }

        // This runs after the switch, so a presenter that is not mode-controllable always ends
        // with the glyph hidden.
        if (!this.presenter.isModeControllable()) {
            this.hideScheduleGlyph();
        }

    }

    /**
     * The icon resource comes from getCachedMaxSetPoint's sibling getCoolingTemperature and is
     * tinted with the fan color. When the fan is unsupported, the glyph is only hidden.
     */
    public void updateFanGlyph() {
        if (this.presenter.isFanSupported()) {
            this.getFanGlyph().setImageResource(this.presenter.getCoolingTemperature());
            ColorUtils.setDrawableTint(this.getFanGlyph(), ContextColors.getColor(this.getContext(), ColorResources.fan));
        } else {
            this.getFanGlyph().setVisibility(View.GONE);
        }

        // The content description is set from the fan speed even when the glyph is hidden. A speed
        // that is none of the listed values keeps the previous description.
        switch (FanSpeed.fromValue(this.presenter.getCachedMaxSetPoint())) {
            case ON_HIGH:
            case ON_LOW:
            case ON_MEDIUM:
                this.getFanGlyph().setContentDescription(this.getResources().getString(StringResources.fan_on_description));
                break;
            case AUTO_HIGH:
            case AUTO_LOW:
            case AUTO_MEDIUM:
                this.getFanGlyph().setContentDescription(this.getResources().getString(StringResources.fan_auto_description));
                break;
            case CIRCULATE:
                this.getFanGlyph().setContentDescription(this.getResources().getString(StringResources.fan_circulate_description));
        }

    }

    /**
     * The first zone name is used only when canHeat, isAlternateNameEnabled and hasZones are all
     * true. Otherwise the device name is used.
     */
    private void updateHeader() {
        if (this.presenter.canHeat() && this.presenter.isAlternateNameEnabled() && this.presenter.hasZones()) {
            this.setThermostatName(this.presenter.getFirstZoneName());
        } else {
            this.setThermostatName(this.presenter.getDeviceName().toString());
        }

        // getMaxZoneIndex is passed as the count shown in the multi-sensor indicator.
        this.updateMultiSensorIndicator(this.presenter.hasMultipleZones(), this.presenter.getMaxZoneIndex());
    }

    private void updateModeGlyph() {
        switch (TemperatureMode.fromValue(this.presenter.getFanMode())) {
            case AUTO_MODE:
                this.hideSetpointError();
                break;
            case COOL_MODE:
                this.showEmptyState();
                break;
            case HEAT_MODE:
                this.hideLoading();
                break;
            case AUX_HEAT_MODE:
                this.clearStatusPill();
                break;
            default:
                this.showLoading();
        }

    }

    /**
     * Both strings are formatted up front. Cool mode shows only the one from getTemperature, and
     * heat and aux heat show only the one from getSetPointStep. Auto mode shows both, with
     * getTemperature as the upper value.
     */
    private void updateTemperatureDisplay() {
        String lowerBound = ThermostatViewHelper.formatTemperatureWithUnit(this.presenter.getSetPointStep(), this.presenter.getLowerSetPointLimit(), true, this.getResources());
        String upperBound = ThermostatViewHelper.formatTemperatureWithUnit(this.presenter.getTemperature(), this.presenter.getLowerSetPointLimit(), true, this.getResources());
        switch (TemperatureMode.fromValue(this.presenter.getFanMode())) {
            case COOL_MODE:
                this.setAcSetpointText(upperBound);
                break;
            case AUTO_MODE:
                this.setSetpointTexts(upperBound, lowerBound);
                break;
            case HEAT_MODE:
            case AUX_HEAT_MODE:
                this.setHeatSetpointText(lowerBound);
                break;
            default:
                this.showOffMode();
        }

    }

    /**
     * When the presenter has a thermostat item, only the setup panel is shown and the content
     * panel is left as it is. Otherwise, the content panel is skipped entirely while a refresh is
     * pending. This keeps the locally stepped setpoints until the delayed request is sent.
     */
    @Override
    public void updateView() {
        if (this.presenter.getHasThermostatItem()) {
            this.showPrimaryPanel(this.presenter.isMsaAvailable());
        } else if (!this.presenter.getRefreshPending()) {
            this.showSecondaryPanel(this.presenter.isHeatEnabled());
            this.updateHeader();
            this.updateTemperatureDisplay();
            this.updateModeGlyph();
            this.updateScheduleGlyph();
            this.updateFanGlyph();
            this.refreshBoundButtons();
            this.updateTransparencyRow();
            // This runs last because it reads descriptions set by the glyph updates above.
            this.updateContentDescriptions();
        }
    }

    /**
     * This is called only from initView, before setAdapter, so every press state here is applied
     * with a null contract. The three value views are applied as one group, so pressing one of
     * them highlights all three.
     */
    private void applyPressStates() {
        // The views are built before a presenter is set: until then no polling state is read.
        app.sensor.SensorStateContract pollingIds = this.presenter == null ? null : this.presenter.getPresentable();
        ViewUtils.applyPressState(this.getLowerBoundUpButton(), pollingIds);
        ViewUtils.applyPressState(this.getLowerBoundDownButton(), pollingIds);
        ViewUtils.applyPressState(this.getUpperBoundUpButton(), pollingIds);
        ViewUtils.applyPressState(this.getUpperBoundDownButton(), pollingIds);
        ViewUtils.applyPressState(this.getModeGlyph(), pollingIds);
        ViewUtils.applyPressState(this.getSchedulesGlyph(), pollingIds);
        ViewUtils.applyPressState(this.getFanGlyph(), pollingIds);
        View[] upperLowerViews = new View[]{this.getUpperBoundValue(), this.getLowerBoundValue(), this.getHyphen()};
        ViewUtils.applyGroupPressState(this.getUpperBoundValue(), upperLowerViews, false, pollingIds);
        ViewUtils.applyGroupPressState(this.getLowerBoundValue(), upperLowerViews, false, pollingIds);
        ViewUtils.applyGroupPressState(this.getHyphen(), upperLowerViews, false, pollingIds);
    }
}
