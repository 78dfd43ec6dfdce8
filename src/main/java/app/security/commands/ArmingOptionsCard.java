/*
 * Backs an overlay card where the user picks an arming state button and toggles arming option
 * check boxes. The constructor asks ArmingStateHelper for the state choices and for a map of the
 * options that apply with their starting values, and seeds selectedOptions from the true entries.
 * getButtons and getCheckBoxes rebuild the lists that onButtonClick and onItemChecked index, so
 * both must run before any click. Toggling a box updates selectedOptions. Pressing a button hands
 * the device status, the chosen state and the options to the Callback.
 */
package app.security.commands;

import android.content.Context;

import com.lorvirio.alarmmobile.android.view.ArmingOptionsPresenter;
import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayAdapter;

import app.events.model.IconIds;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import ui.cardoverlay.CardOverlayHandle;

import arming.ArmingState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import security.arming2.ArmingOption;

import security.display.ArmingStateHelper;

public class ArmingOptionsCard extends CardOverlayAdapter {
    /**
     * The fixed order in which option check boxes are offered; only options present in
     * bypassStates appear.
     */
    public static final ArmingOption[] armingOptions = new ArmingOption[]{
            ArmingOption.SILENT_ARMING,
            ArmingOption.NO_ENTRY_DELAY,
            ArmingOption.BYPASS,
            ArmingOption.SELECTIVELY_BYPASS_SENSORS,
            ArmingOption.NIGHT_ARMING,
            ArmingOption.FORCE_ARM
    };

    private final ArmingOptionsPresenter armingState;
    /**
     * The options currently ticked. This same set is passed to the Callback, so later toggles
     * change the set the listener holds.
     */
    private final Set<ArmingOption> selectedOptions;
    /**
     * The state choices, one button each, in the order getButtons adds them.
     */
    private final List<ArmingState> armingStates;
    /**
     * Maps each option that applies to its starting value; an absent key means that option gets no
     * check box.
     */
    private final HashMap<ArmingOption, Boolean> bypassStates;
    private final boolean showOptions;
    private final String title;

    private Callback listener;

    /**
     * Rebuilt on each getButtons or getCheckBoxes call. Click positions index into these lists, so
     * they stay null until those calls.
     */
    private ArrayList<ButtonSpec> options;
    private ArrayList<CheckBoxItem> checkItems;

    public class ArmingOptionItem extends ButtonSpec {
        ArmingState state;

        public ArmingOptionItem(final ArmingState state, final String label, final int color, final int icon) {
            super(label, color, icon);
            this.state = state;
        }

        public ArmingState getState() {
            return state;
        }
    }

    public class ArmingCheckItem extends CheckBoxItem {
        ArmingOption option;

        public ArmingCheckItem(final ArmingOption option, final String label, final boolean selected) {
            super(label, selected);
            this.option = option;
        }

        public ArmingOption getOption() {
            return option;
        }
    }

    public interface Callback {
        void onArmingRequested(int prevArmingState, ArmingState newArmingState, Set<ArmingOption> selectedOptions);

        void onDismiss();
    }

    public ArmingOptionsCard(
            final CardOverlayHandle handle,
            final Context context,
            final ArmingOptionsPresenter armingState,
            final ArmingState prevArmingState,
            final boolean showOptions,
            final String title) {
        super(handle, context);
        this.armingState = armingState;
        this.selectedOptions = new HashSet<>();

        ArmingStateHelper helper = ArmingStateHelper.instance;
        // The option map is built against the choices computed here, so this line must come before
        // the next.
        armingStates = helper.getArmingStateChoices(armingState.getValidArmingStates(), prevArmingState);
        this.bypassStates = helper.buildArmingOptionStates(armingState.getValidArmingStates(), armingStates);
        for (ArmingOption option : armingOptions) {
            // Boolean.TRUE.equals treats a missing or null entry as not selected instead of
            // unboxing it.
            if (Boolean.TRUE.equals(bypassStates.get(option))) {
                selectedOptions.add(option);
            }
        }
        this.showOptions = showOptions;
        this.title = title;
    }

    /**
     * Disables each button whose state the helper reports as unavailable for the current valid,
     * invalid and selected options. Every entry is cast to ArmingOptionItem, so the list must hold
     * only those.
     */
    private void updateItemStates(final List<ButtonSpec> buttons) {
        final ArmingStateHelper helper = ArmingStateHelper.instance;
        final List<ArmingState> unavailableStates = helper.getUnavailableArmingStates(armingState.getValidArmingStates(), armingState.getInvalidArmingStates(), selectedOptions);
        for (ButtonSpec rawItem : buttons) {
            ArmingOptionItem item = (ArmingOptionItem) rawItem;
            item.setEnabled(!unavailableStates.contains(item.getState()));
        }
    }

    @Override
    public void onButtonClick(int which) {
        if (listener != null) {
            // which is a position in the list from the last getButtons call; the previous state
            // passed is the presenter's device status.
            listener.onArmingRequested(armingState.getDeviceStatus(), ((ArmingOptionItem) options.get(which)).getState(), selectedOptions);
        }
    }

    @Override
    public void onOverlayClick() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onItemChecked(int which, boolean isChecked) {
        // Adding an option twice, or removing one that is absent, leaves the set unchanged.
        final ArmingOption option = ((ArmingCheckItem) checkItems.get(which)).getOption();
        if (isChecked) {
            selectedOptions.add(option);
        } else {
            selectedOptions.remove(option);
        }
        refreshButtons();
    }

    @Override
    public CharSequence getAccessibilityLabel() {
        return getTitle() + "\n" + getString(StringResources.accessibility_arming_options);
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public CharSequence getTitle() {
        return armingState.getTitle();
    }

    @Override
    public boolean isMessageMode() {
        return false;
    }

    @Override
    public boolean isBypassVisible() {
        // The bypass area's visibility follows the showOptions flag given at construction.
        return showOptions;
    }

    @Override
    public ArrayList<ButtonSpec> getButtons() {
        options = new ArrayList<>();
        // States other than the four handled here get no button.
        for (ArmingState state : armingStates) {
            switch (state) {
                case ARM_AWAY:
                    // When arming is enabled, the away button uses the shorter arm label instead
                    // of the arm away one.
                    final String awayLabel = armingState.isArmingEnabled()
                            ? getString(StringResources.arming_button_arm)
                            : getString(StringResources.arming_button_arm_away);

                    options.add(new ArmingOptionItem(state, awayLabel,
                            getColor(ColorResources.system_armed_away), IconIds.systemArmedAwayAlias));
                    break;
                case ARM_STAY:
                    options.add(new ArmingOptionItem(state, getString(StringResources.arming_button_arm_stay),
                            getColor(ColorResources.system_armed_stay), IconIds.systemArmedStay));
                    break;
                case ARM_NIGHT:
                    options.add(new ArmingOptionItem(state, getString(StringResources.arming_button_arm_night),
                            getColor(ColorResources.system_armed_night), IconIds.systemArmedNight));
                    break;
                case DISARM:
                    options.add(new ArmingOptionItem(state, getString(StringResources.arming_button_disarm),
                            getColor(ColorResources.system_disarmed), IconIds.systemDisarmed));
                    break;
            }
        }

        // Enabled states are applied before the list is returned, so a fresh list already reflects
        // the current options.
        updateItemStates(options);
        return options;
    }

    @Override
    public ArrayList<CheckBoxItem> getCheckBoxes() {
        checkItems = new ArrayList<>();
        for (ArmingOption option : armingOptions) {

            // Options missing from the map are skipped, so a check box position can differ from
            // the option's position in armingOptions.
            if (!bypassStates.containsKey(option)) {
                continue;
            }

            switch (option) {
                case BYPASS:
                    // An empty or whitespace-only title falls back to the standard bypass label;
                    // otherwise the given title labels this box. In every case below, a box starts
                    // checked if its option is selected or its map value is true.
                    checkItems.add(new ArmingCheckItem(option, title.isBlank() ? getString(StringResources.arming_dialog_arming_bypass_open_zones) : title,
                            selectedOptions.contains(option) || (bypassStates.containsKey(ArmingOption.BYPASS) && bypassStates.get(ArmingOption.BYPASS))));
                    break;
                case NO_ENTRY_DELAY:
                    checkItems.add(new ArmingCheckItem(option, getString(StringResources.arming_dialog_arming_no_delay_checkbox),
                            selectedOptions.contains(option) || (bypassStates.containsKey(ArmingOption.NO_ENTRY_DELAY) && bypassStates.get(ArmingOption.NO_ENTRY_DELAY))));
                    break;
                case SILENT_ARMING:
                    checkItems.add(new ArmingCheckItem(option, getString(StringResources.arming_dialog_silent_arming_checkbox),
                            selectedOptions.contains(option) || (bypassStates.containsKey(ArmingOption.SILENT_ARMING) && bypassStates.get(ArmingOption.SILENT_ARMING))));
                    break;
                case FORCE_ARM:
                    checkItems.add(new ArmingCheckItem(option, getString(StringResources.arming_dialog_force_arm),
                            selectedOptions.contains(option) || (bypassStates.containsKey(ArmingOption.FORCE_ARM) && bypassStates.get(ArmingOption.FORCE_ARM))));
                    break;
                case SELECTIVELY_BYPASS_SENSORS:
                    checkItems.add(new ArmingCheckItem(option, getString(StringResources.arming_dialog_selectively_bypass_sensors),
                            selectedOptions.contains(option) || (bypassStates.containsKey(ArmingOption.SELECTIVELY_BYPASS_SENSORS) && bypassStates.get(ArmingOption.SELECTIVELY_BYPASS_SENSORS))));
                    break;
                case NIGHT_ARMING:
                    checkItems.add(new ArmingCheckItem(option, getString(StringResources.arming_dialog_night_arming_checkbox),
                            selectedOptions.contains(option) || (bypassStates.containsKey(ArmingOption.NIGHT_ARMING) && bypassStates.get(ArmingOption.NIGHT_ARMING))));
                    break;
            }
        }
        return checkItems;
    }

    /**
     * With no listener set, button clicks and overlay taps do nothing.
     */
    public void setListener(final Callback listener) {
        this.listener = listener;
    }
}
