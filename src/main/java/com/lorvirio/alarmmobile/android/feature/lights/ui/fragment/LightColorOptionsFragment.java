/*
 * Edits one light's brightness, RGB color and white temperature in a tabbed screen. The light
 * arrives in the arguments; without one, onCreate requests the lights list, and onEventReceived
 * picks the light by deviceId. bindItem then fills the tabs, dimmer, color picker and white
 * controls, on every resume and after each list response. User input flows through onDimmerChanged
 * or applyLightChange, which mutate lightItem and, when canSendCommand is set, submit a
 * TurnLightsOnOffWithDimmingRequest with the light's full state. When the host asks isHomeEnabled
 * or isPanelVisible, saveAndClose may upload the chosen color as a recent preset and stores
 * lightItem in LightDraftStore.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.view.BrandedTabLayout;
import com.lorvirio.alarmmobile.android.view.GradientView;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.ambient.data2.SessionManager2;
import app.util2.FeatureFlags;
import app.events.model.IconIds;
import com.lorvirio.alarmmobile.android.util.LightsUtils;
import app.solraria.LightDraftStore;
import app.teldezo.MwsRequest;
import app.res.ColorRes;
import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.util4.ColorUtils;
import app.webservice.coroutine.ResponseBase;
import lights.webservice.AddLightPresetItemsRequest;
import lights.webservice.GetLightsListRequest;
import lights.webservice.LightGroupCommand;
import lights.webservice.LightPresetItem;
import lights.webservice.SingleLightCommandWithDimming;
import lights.webservice.TurnLightsOnOffWithDimmingRequest;

/**
 * Fragment which offers different options for controlling the color of a light.
 */
public class LightColorOptionsFragment extends AlarmFragment {


    /**
     * Bundle keys shared by newInstance, onCreate and onSaveInstanceState; the saved-state keys
     * must match between the save and restore sides.
     */
    private static final String EXTRA_LIGHT_ITEM = "EXTRA_LIGHT_ITEM";
    private static final String EXTRA_CAN_SEND_COMMAND = "EXTRA_CAN_SEND_COMMAND";
    private static final String EXTRA_COLOR = "EXTRA_COLOR";
    private static final String EXTRA_MODE = "EXTRA_MODE";
    private static final String EXTRA_LOCATION = "EXTRA_LOCATION";
    private static final String EXTRA_CHANGE_MADE = "EXTRA_CHANGE_MADE";
    private static final String EXTRA_IS_RECENT_COLOR_SELECTED = "EXTRA_IS_RECENT_COLOR_SELECTED";
    private static final String LIGHT_ITEM_DEVICE_ID = "LIGHT_ITEM_DEVICE_ID";

    private LinearLayout dimmerLayout;
    private LinearLayout colorLayout;
    private LinearLayout whiteLayout;
    private SeekBar dimmerSeekBar;
    private SeekBar whiteSeekBar;
    private ImageView minImage;
    private ImageView whiteMinImage;
    private ImageView maxImage;
    private ImageView whiteMaxImage;
    private GradientView colorPicker;
    private LinearLayout topFiveRecentLayout;
    private LinearLayout bottomFiveRecentLayout;
    private LinearLayout whitePresetsLayout;
    private BrandedTabLayout tabLayout;
    private IndeterminateProgressBarView progressBarView;
    private LightItem lightItem;
    private String location;
    /**
     * True when the white-temperature controls are showing, false for the RGB picker; it drives
     * tab selection and which preset rows clearPresetSelection clears.
     */
    private boolean whiteMode;
    /**
     * The color currently chosen in the picker, as an int that may carry alpha bits; comparisons
     * mask it to its low 24 RGB bits.
     */
    private int color;
    /**
     * Set only by color-mode changes in applyLightChange; it gates the recent-color upload in
     * saveAndClose.
     */
    private boolean changeMade;
    /**
     * True while a recent-color tile is highlighted, so the next picker touch knows to clear that
     * highlight.
     */
    private boolean recentColorSelected;
    /**
     * Kept so bindTabs can detach the previous listener before rebuilding the tabs.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    private int deviceId;

    /**
     * When false, edits only change lightItem locally and no light command or preset upload is
     * sent.
     */
    private boolean canSendCommand;

    /**
     * Clears the pressed state from all of the icons in this layout.
     *
     * @param layout the layout which contains the elements to be updated
     */
    private void clearLayoutSelection(LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Assumes every child of a preset row is a RelativeLayout; any other child type would
            // fail this cast.
            RelativeLayout tile = (RelativeLayout) layout.getChildAt(i);
            setLayoutActive(tile, false);
        }
    }

    /**
     * Updates the RGB list of the current lightItem to reflect the newly selected color and
     * sends the updated preset to the server.
     */
    private void saveRecentColors() {
        if (lightItem != null) {
            // Drops the alpha byte so that, for example, 0xFFFF0000 and 0x00FF0000 both compare as
            // 0xFF0000.
            int rgb = color & 0x00FFFFFF;
            // Edits the list returned by getPresetColors in place: moves or inserts the color at
            // the front, then trims the list.
            List<Integer> recentColors = lightItem.getPresetColors();
            int duplicateIndex = -1;

            for (int i = 0; i < recentColors.size(); i++) {
                int preset = recentColors.get(i);
                preset = preset & 0x00FFFFFF;
                if (preset == rgb) {
                    duplicateIndex = i;
                    break;
                }
            }

            Integer newColor = color;

            if (duplicateIndex >= 0) {
                // On a match the stored entry, not the current color, is moved to the front. For
                // example, with rgb 0xFF0000 found at index 2, that element moves to index 0 and
                // duplicateIndex stays 2.
                newColor = recentColors.remove(duplicateIndex);
            }

            recentColors.add(0, newColor);

            final int MAX_RECENT_COLORS = 10;
            int length = recentColors.size();
            // Drops from the tail until 10 remain, so adding an eleventh distinct color discards
            // the oldest.
            while (length > MAX_RECENT_COLORS) {
                recentColors.remove(length - 1);
                length = recentColors.size();
            }

            // The hex conversion is told whether the color was already a preset, through the
            // duplicateIndex flag.
            AddLightPresetItemsRequest request = new AddLightPresetItemsRequest(getCustomerId(),
                    new LightPresetItem(lightItem.getLightId(),
                            LightsUtils.toHexString(newColor, duplicateIndex >= 0), 1));

            request.setListener(new MwsRequest<>(request, getAppComponent()));

            // Submitted whenever lightItem is present; saveAndClose only calls this when a color
            // change was made and commands are allowed.
            new SessionManager2().submitRequest(request);
        }
    }

    /**
     * Selects the appropriate tab based on the current state.
     */
    private void selectModeTab() {
        // Tab 1 is white and tab 0 is color, matching the order bindTabs adds them.
        tabLayout.selectTab(tabLayout.getTabAt(whiteMode ? 1 : 0));
    }

    /**
     * Applies the state to the provided color layout.
     *
     * @param layout the ui element to update
     * @param active the new state for the layout
     */
    private void setLayoutActive(RelativeLayout layout, boolean active) {
        LightsUtils.applyActiveState(layout, active);
    }

    private boolean saveAndClose() {
        // Only an RGB change sets changeMade, so dimmer-only or white-only edits never upload a
        // recent color.
        if (changeMade && canSendCommand) {
            saveRecentColors();
        }

        // Clears the draft store, then saves the current item, so the draft holds only this light.
        // It always reports true, so both host queries that call it get true.
        LightDraftStore.clear();
        LightDraftStore.getInstance().save(this.lightItem);
        clearFilters();
        return true;
    }

    /**
     * @param progress the value to apply to the dimmer seek bar
     */
    private void onDimmerChanged(int progress) {
        // Zero means off; any other progress means on, and the dimmer bar's color follows that
        // state.
        boolean lightOn = progress != 0;
        LightsUtils.setSeekBarColorOnOff(getActivityHost(), dimmerSeekBar, lightOn);

        if (lightItem != null) {
            lightItem.setRawLightLevel(progress);
            lightItem.setLightOnState(lightOn);
        }

        if (canSendCommand) {
            // Passes false so the command carries level and on state without setting the color.
            sendCommand(false);
        }
    }

    /**
     * @param progress the value to apply to the white seek bar
     */
    private void onWhitePresetChanged(int progress) {
        // Runs in white mode, so only the white preset row loses its highlight before the matching
        // preset, if any, is re-highlighted.
        clearPresetSelection();

        // A negative index means the slider level matches no preset tile, so nothing is
        // highlighted.
        int index = LightsUtils.presetIndexForLevel(progress);

        if (index >= 0) {
            RelativeLayout preset = (RelativeLayout) whitePresetsLayout.getChildAt(index);
            setLayoutActive(preset, true);
        }

        // Mode 3 marks the value as a white temperature percentage.
        applyLightChange(progress, 3);
    }


    /**
     * Applies the color selected from the custom color bar or the recent colors.
     *
     * @param c the color to apply
     */
    private void applyColor(int c) {
        // Mode 1 marks the value as an RGB color.
        applyLightChange(c, 1);
    }

    /**
     * Updates the state of ui elements based on the information from the current LightItem.
     */
    private void bindItem() {
        if (lightItem != null) {
            setToolbarTitle(lightItem.getLightName());

            // Color.parseColor throws IllegalArgumentException if the item's hex string is not a
            // parseable color.
            color = Color.parseColor(lightItem.getHexStringColorCode());

            // Tabs are rebuilt before showWhiteMode or showColorMode, because updateModeViews
            // selects a tab by index and needs them in place.
            bindTabs();

            bindDimmer();
            bindColorPicker();
            bindWhiteControls();

            if (whiteMode) {
                showWhiteMode();
            } else {
                showColorMode();
            }
        }
    }

    /**
     * Sets the colors of the custom color picker and recent colors. Also updates the listeners
     * for the color picker.
     */
    private void bindColorPicker() {
        if (lightItem != null) {
            // A light without color control has its whole color section hidden, picker and recent
            // rows included.
            if (lightItem.getSupportsColorControl()) {
                colorPicker.setColor(color);
                // Touch applies the color only when the finger lifts, while onColorChanged records
                // every intermediate color.
                colorPicker.setOnTouchListener(this::onPickerTouch);
                colorPicker.setOnColorChangedListener(this::onColorChanged);
                final int MAX_OPTIONS = 10;
                final int TOP_RECENT_MAX = 5;
                int numberOfRecentOptions = lightItem.getPresetColors().size();

                // Recent rows show only with exactly 10 presets, split into indexes 0 to 4 and 5
                // to 9; any other count hides both rows.
                if (numberOfRecentOptions == MAX_OPTIONS) {
                    List<Integer> topFiveRecent = lightItem.getPresetColors().subList(0, 5);
                    List<Integer> bottomFiveRecent = lightItem.getPresetColors().subList(TOP_RECENT_MAX, numberOfRecentOptions);
                    bindPresets(topFiveRecentLayout, topFiveRecent);
                    bindPresets(bottomFiveRecentLayout, bottomFiveRecent);
                } else {
                    topFiveRecentLayout.setVisibility(View.GONE);
                    bottomFiveRecentLayout.setVisibility(View.GONE);
                }
            } else {
                colorLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets up the various tabs and determines which is currently selected based on the color mode.
     */
    private void bindTabs() {
        // bindItem can run more than once, on each resume and after each list response, so the old
        // listener and tabs are removed to avoid duplicates.
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabLayout.removeAllTabs();

        if (lightItem != null) {
            // Both RGB and white control are needed for tabs; otherwise the tab strip is hidden
            // and the layout's visibility decides the mode.
            if (!lightItem.getSupportsRGBColorControl()
                    || !lightItem.getSupportsWhiteLightColorControl()) {
                tabLayout.setVisibility(View.GONE);
            } else {
                tabLayout.addTab(tabLayout.newTab().setText(getString(StringResources.lights_color)));
                tabLayout.addTab(tabLayout.newTab().setText(getString(StringResources.lights_white)));

                tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Position 0 is color and position 1 is white, in the order the tabs were
                        // just added.
                        if (tab.getPosition() == 0) {
                            showColorMode();
                        } else {
                            showWhiteMode();
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }
        }
    }

    /**
     * Sets the values of the dimmer UI elements based on the state of lightItem.
     */
    private void bindDimmer() {
        if (lightItem != null) {
            // A non-dimmable light has its dimmer row hidden and gets no seek-bar listener.
            if (lightItem.getSupportsDimming()) {

                LightsUtils.setSeekBarColorOnOff(getActivityHost(), dimmerSeekBar, lightItem.getLightOnState());
                // Progress is the level as a percentage, the same unit onDimmerChanged writes
                // back.
                dimmerSeekBar.setProgress(lightItem.getLightLevelPercent());

                dimmerSeekBar.setOnSeekBarChangeListener(
                        new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                // Acts only when the drag ends, so one command is sent per gesture
                                // rather than per progress step.
                                onDimmerChanged(seekBar.getProgress());
                            }
                        });

                minImage.setImageResource(IconIds.brightnessMin);
                maxImage.setImageResource(IconIds.brightnessMaxAlias);
            } else {
                dimmerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param layout       the layout to be populated with preset selectors
     * @param presetColors the list of color values to be applied
     */
    private void bindPresets(LinearLayout layout, List<Integer> presetColors) {
        // The white preset row is recognized by identity, which switches on the center
        // transparency and kelvin-based highlighting.
        boolean white = layout == whitePresetsLayout;
        int rgb = color & 0x00FFFFFF;
        int numChildren = layout.getChildCount();

        // Walks the layout's children, so presetColors needs at least as many entries as the row
        // has tiles or get throws.
        for (int i = 0; i < numChildren; i++) {
            final int j = i;
            final RelativeLayout preset = (RelativeLayout) layout.getChildAt(i);
            int baseColor = presetColors.get(i);
            final int colorValue = baseColor & 0xffffff;

            // The RGB value gets full alpha, except the middle white tile, which gets half alpha.
            // With 5 tiles the middle is (5 - 1) / 2 = 2.
            int backgroundColor = colorValue | (white && i == (numChildren - 1) / 2
                    // Half-transparent background for the center item of the white controls
                    ? 0x80000000 : 0xff000000);

            LightsUtils.applyPresetColors(preset, white,
                    new int[]{backgroundColor, getThemeColor(android.R.color.white), getThemeColor(ColorResources.lights_color_circle_border_color)});

            if (white && lightItem != null) {
                // Highlight based on the kelvin percentage value of the current item.
                if (lightItem.getKelvinPercentage() == i * 25) {
                    setLayoutActive(preset, true);
                }
            } else if (rgb == colorValue) {
                // Highlight based on the rgb selected value.
                setLayoutActive(preset, true);
                // Marks that a recent color is highlighted so the next picker touch clears it.
                recentColorSelected = true;
            }

            preset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearPresetSelection();
                    LightColorOptionsFragment.this.setLayoutActive(preset, true);

                    int mode = 1;
                    int intValue = colorValue;

                    // The click's meaning follows the current mode: in white mode tile j sets
                    // temperature j * 25, and in color mode it sets the RGB color.
                    if (whiteMode) {
                        mode = 3;
                        intValue = j * (100 / 4);
                        // Moves the white slider to match the tile; the slider's own listener
                        // fires only on drag end, so this does not send a second command.
                        whiteSeekBar.setProgress(intValue);
                    } else {
                        colorPicker.setColor(colorValue);
                        recentColorSelected = true;
                        color = colorValue;
                    }

                    applyLightChange(intValue, mode);
                }
            });

        }
    }

    /**
     * Sets the on / off and kelvin state of the white controls based on the current lightItem
     */
    private void bindWhiteControls() {
        if (lightItem != null) {
            if (lightItem.getSupportsWhiteLightColorControl()) {
                whiteSeekBar.setProgress(lightItem.getKelvinPercentage());

                LightsUtils.setSeekBarColor(getActivityHost(), whiteSeekBar,
                        DrawableResources.warm_to_cool_progress);
                LightsUtils.setSeekBarThumbColor(getActivityHost(), whiteSeekBar,
                        ColorRes.button_gray);

                whiteSeekBar.setOnSeekBarChangeListener(
                        new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                onWhitePresetChanged(seekBar.getProgress());
                            }
                        });

                whiteMinImage.setImageResource(IconIds.light);
                whiteMaxImage.setImageResource(IconIds.light);

                ColorUtils.setDrawableTint(whiteMinImage, getThemeColor(ColorResources.lights_warmest_white));
                ColorUtils.setDrawableTint(whiteMaxImage, getThemeColor(ColorResources.lights_coolest_white));

                // The white presets are only shown when exactly five preset colors are defined.
                List<Integer> presetFive = LightItem.PRESET_COLORS;
                // Five entries give the 0 to 100 percent steps of 25 used by the highlight and
                // click logic.
                if (presetFive.size() == 5) {
                    final List<Integer> lightWhite = new ArrayList<>();

                    // Copies the presets into a new list rather than passing
                    // LightItem.PRESET_COLORS itself.
                    for (int i : presetFive) {
                        lightWhite.add(i);
                    }
                    bindPresets(whitePresetsLayout, lightWhite);
                } else {
                    whitePresetsLayout.setVisibility(View.GONE);
                }
            } else {
                whiteLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles touch events for the color picker view.
     *
     * @param view  the picker view
     * @param event the touch event
     * @return is the event consumed, always return false to allow the touch event to bubble down
     * the view hierarchy.
     */
    private boolean onPickerTouch(View view, MotionEvent event) {
        // ACTION_UP applies the last color recorded by onColorChanged, giving one command per
        // touch.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            applyColor(color);
        } else if (recentColorSelected) {
            clearPresetSelection();
            recentColorSelected = false;
        }
        // Returning false leaves the event unconsumed so the picker still handles the touch
        // itself.
        return false;
    }

    /**
     * @param view  the picker view
     * @param color the currently selected color
     */
    private void onColorChanged(GradientView view, int color) {
        // Only records the color; nothing is sent until the finger lifts in onPickerTouch.
        this.color = color;
    }


    /**
     * @param canSendCommand determines weather or not changing the state of the light should
     *                       send a command to the panel.
     * @param location       the current location filter.
     * @param lightItem      the light to be displayed.
     * @return The fragment for a given lightItem and location.
     */
    public static LightColorOptionsFragment newInstance(Boolean canSendCommand,
                                                        String location, LightItem lightItem) {
        // canSendCommand is unboxed by putBoolean, so a null Boolean fails here.
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_CAN_SEND_COMMAND, canSendCommand);
        args.putString(EXTRA_LOCATION, location);
        args.putParcelable(EXTRA_LIGHT_ITEM, lightItem);
        LightColorOptionsFragment fragment = new LightColorOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the light color state on the light item for the provided value.
     *
     * @param color     the color value to be set to the light
     * @param colorMode the color mode that the value represents
     */
    private void applyLightChange(int color, int colorMode) {
        if (lightItem != null) {
            // Only modes 1 and 3 change the color value; any other mode still turns the light on
            // and records the format.
            switch (colorMode) {
                case 1:
                    //Get hex value
                    String newHexColor = LightsUtils.toHexString(color,
                            LightsUtils.indexOfColor(color, FeatureFlags.toIntArray(lightItem.getPresetColors())));
                    lightItem.setRawHexStringColorCode(newHexColor);
                    changeMade = true;
                    break;
                case 3:
                    lightItem.setKelvinPercentage(color);
            }

            lightItem.setLightOnState(true);
            lightItem.setLightColorFormat(colorMode);

            // Changing color on a light at level 0 would show nothing, so the level jumps to 100
            // and the dimmer bar follows.
            if (lightItem.getLightLevelPercent() == 0) {
                lightItem.setRawLightLevel(100);
                dimmerSeekBar.setProgress(100);
            }
        }

        // Runs even when lightItem is null, so the dimmer bar is always shown as on after a color
        // change.
        LightsUtils.setSeekBarColorOnOff(getActivityHost(), dimmerSeekBar, true);

        if (canSendCommand) {
            sendCommand(true);
        }
    }

    /**
     * Sends a command with the current state of the light.
     *
     * @param setColor whether the command should set the color of the light
     */
    private void sendCommand(boolean setColor) {
        ArrayList<SingleLightCommandWithDimming> lightCommands = new ArrayList<>();
        ArrayList<LightGroupCommand> groupCommands = new ArrayList<>();

        if (lightItem != null) {
            // With no lightItem the request goes out with an empty command list; the group list is
            // always empty here.
            lightCommands.add(LightsUtils.buildLightCommand(lightItem, lightItem.getLightLevelPercent(), setColor));
        }

        TurnLightsOnOffWithDimmingRequest request = new TurnLightsOnOffWithDimmingRequest(getCustomerId(), lightCommands, groupCommands);
        request.setListener(new MwsRequest<>(request, getAppComponent()));

        new SessionManager2().submitRequest(request);

        // Announces the send only when touch exploration is on, for accessibility users.
        if (isTouchExploreEnabled()) {
            showPhrase(getString(StringResources.lights_command_sent));
        }

        // Clears any blocking overlay right after submitting, without waiting for the response.
        setBlockingOverlay(false);
    }

    /**
     * Shows the color mode.
     */
    private void showColorMode() {
        whiteMode = false;
        updateModeViews();
    }

    /**
     * Shows the white mode.
     */
    private void showWhiteMode() {
        whiteMode = true;
        updateModeViews();
    }

    /**
     * Updates the selection of the tab layout and makes the necessary modifications to the view
     * hierarchy based on the current mode.
     */
    private void updateModeViews() {
        selectModeTab();
        // Exactly one of the white and color sections is visible at a time.
        whiteLayout.setVisibility(whiteMode ? View.VISIBLE : View.GONE);
        colorLayout.setVisibility(whiteMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Clears the state of the currently selected color.
     */
    private void clearPresetSelection() {
        // Only the current mode's rows are cleared, so a highlight in the other mode's rows stays.
        if (whiteMode) {
            clearLayoutSelection(whitePresetsLayout);
        } else {
            clearLayoutSelection(topFiveRecentLayout);
            clearLayoutSelection(bottomFiveRecentLayout);
        }
    }

    // region LifeCycle
    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle extras) {
        if (response instanceof GetLightsListResponse) {
            // Uses the deviceId from the argument item or from restored state; if findLightById
            // returns null, bindItem does nothing.
            lightItem = (((GetLightsListResponse) response).findLightById(deviceId));
            bindItem();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            canSendCommand = args.getBoolean(EXTRA_CAN_SEND_COMMAND);
            location = args.getString(EXTRA_LOCATION);
            lightItem = args.getParcelable(EXTRA_LIGHT_ITEM);
        }

        if (lightItem != null) {
            this.deviceId = lightItem.getItemId();
            // Format 1 opens the color tab and 3 opens the white tab; any other format opens white
            // only if the light supports white control.
            switch (lightItem.getLightColorFormat()) {
                case 1:
                    whiteMode = false;
                    break;
                case 3:
                    whiteMode = true;
                    break;
                default:
                    whiteMode = lightItem.getSupportsWhiteLightColorControl();
            }
        } else {
            int customerId = getCustomerId();

            // A customer id of -1 means none is available, so no lights list is requested and the
            // screen stays empty.
            if (customerId != -1) {
                GetLightsListRequest request = new GetLightsListRequest(customerId);
                request.setListener(new MwsRequest<>(request, getAppComponent()));
                new SessionManager2().submitRequest(request);
            }
        }

        // Restored state is applied last and overrides anything taken from the arguments.
        if (savedInstanceState != null) {
            lightItem = savedInstanceState.getParcelable(EXTRA_LIGHT_ITEM);
            canSendCommand = savedInstanceState.getBoolean(EXTRA_CAN_SEND_COMMAND);
            location = savedInstanceState.getString(EXTRA_LOCATION);
            color = savedInstanceState.getInt(EXTRA_COLOR);
            whiteMode = savedInstanceState.getBoolean(EXTRA_MODE);
            changeMade = savedInstanceState.getBoolean(EXTRA_CHANGE_MADE);
            recentColorSelected = savedInstanceState.getBoolean(EXTRA_IS_RECENT_COLOR_SELECTED);
            this.deviceId = savedInstanceState.getInt(LIGHT_ITEM_DEVICE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(LayoutIds.light_color_options_layout, container, false);

        tabLayout = view.findViewById(ViewIds.sliding_tab_layout);

        dimmerLayout = view.findViewById(ViewIds.light_dimmer_layout);
        // Both seek bars share the light_dimmer id, so each lookup is scoped to its own parent
        // layout to get the right one.
        dimmerSeekBar = dimmerLayout.findViewById(ViewIds.light_dimmer);
        minImage = dimmerLayout.findViewById(ViewIds.min_image);
        maxImage = dimmerLayout.findViewById(ViewIds.max_image);

        colorLayout = view.findViewById(ViewIds.light_color_layout);
        colorPicker = view.findViewById(ViewIds.color_picker);
        topFiveRecentLayout = view.findViewById(ViewIds.light_color_top_five_recent);
        bottomFiveRecentLayout = view.findViewById(ViewIds.light_color_bottom_five_recent);

        whiteLayout = view.findViewById(ViewIds.light_white_layout);
        LinearLayout whiteTempLayout = view.findViewById(ViewIds.light_white_control_layout);
        whiteSeekBar = whiteTempLayout.findViewById(ViewIds.light_dimmer);
        whiteMinImage = whiteTempLayout.findViewById(ViewIds.min_image);
        whiteMaxImage = whiteTempLayout.findViewById(ViewIds.max_image);
        whitePresetsLayout = view.findViewById(ViewIds.light_white_presets);

        progressBarView = view.findViewById(ViewIds.fragment_progress_bar);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes the same keys onCreate restores, including the mode, color and pending-change
        // flags.
        outState.putParcelable(EXTRA_LIGHT_ITEM, lightItem);
        outState.putBoolean(EXTRA_CAN_SEND_COMMAND, canSendCommand);
        outState.putString(EXTRA_LOCATION, location);
        outState.putInt(EXTRA_COLOR, color);
        outState.putBoolean(EXTRA_MODE, whiteMode);
        outState.putBoolean(EXTRA_CHANGE_MADE, changeMade);
        outState.putBoolean(EXTRA_IS_RECENT_COLOR_SELECTED, recentColorSelected);
        outState.putInt(LIGHT_ITEM_DEVICE_ID, deviceId);
    }

    /**
     * Binds all of our UI components to the data from the current lightItem
     */
    @Override
    public void onResume() {
        super.onResume();
        bindItem();
    }

    //endregion

    @Override
    public boolean isHomeEnabled() {
        // Asking this question triggers saveAndClose's save and draft storage, and the answer is
        // always true.
        return saveAndClose();
    }

    @Override
    public boolean isPanelVisible() {
        return saveAndClose();
    }

    @Override
    public boolean handlesAction(String name) {
        // Matches the canonical names of the two request types whose responses this fragment
        // consumes; preset uploads are not included.
        return TurnLightsOnOffWithDimmingRequest.class.getCanonicalName().equals(name)
            || GetLightsListRequest.class.getCanonicalName().equals(name);
    }

    @Override
    public boolean isTouchEnabled() {
        return false;
    }

    @Override
    public void setBlockingOverlay(boolean showOverlay) {
        // Views exist only after onCreateView, so the progress bar is touched only once the
        // fragment is ready.
        if (isReady()) {
            progressBarView.startAnimating(showOverlay);
        }
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }


    @Override
    protected void stopRefreshing() {
        if (isReady()) {
            progressBarView.stopAnimating();
        }
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }
}
