package com.lorvirio.alarmmobile.android.feature.lights.ui.view.wrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.databinding.LightsRowBinding;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightRequestSender;
import lights.webservice.TurnLightsOnOffWithDimmingRequest;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

/**
 * base view corresponding to a single light on light view screen
 */
public abstract class LightViewItemWrapper {

    protected int mCustomerId;
    protected boolean canSendCommand;
    protected Context mContext;
    protected LightsRowBinding mLightsRowBinding;
    protected LightRequestSender mLightRequestSender;

    public LightViewItemWrapper(LightRequestSender lightRequestSender,
                                Context context,
                                ViewGroup parent,
                                int customerId,
                                boolean canSendCommand) {
        this.mLightRequestSender = lightRequestSender;
        this.mContext = context;
        this.mCustomerId = customerId;
        this.canSendCommand = canSendCommand;
        // The row is inflated with no parent, so it is detached until a caller adds getRow() to a
        // container.
        this.mLightsRowBinding = LightsRowBinding.inflate(LayoutInflater.from(mContext));
        // This runs from the constructor, before any subclass fields are assigned, so an override
        // of init() must not read them. The listeners only call the abstract methods later, when a
        // button is clicked.
        init();
    }

    /**
     * initialize button click listeners on the all three buttons on light view item
     *
     * user action update ui immediately and call subsequent implementation
     * of click event on the button, then sends the request
     */
    protected void init() {

        //Light OFF button
        mLightsRowBinding.lightRowLightOffButton.setOnClickListener(view -> {
            // The UI shows the pressed state first. The subclass hook runs before buildRequest()
            // so the request sees any state the hook changed. The last argument, false, means the
            // light is being turned off.
            updateUiForLightOff();
            offButtonClicked();
            sendRequest(buildRequest(), false, false);
        });

        //Light ON button
        mLightsRowBinding.lightRowLightOnButton.setOnClickListener(view -> {
            updateUiForLightOn();
            onButtonClicked();
            // The last argument, true, means the light is being turned on.
            sendRequest(buildRequest(), false, true);
        });

        //Light single button
        mLightsRowBinding.lightRowLightSingleButton.setOnClickListener(view -> {
            // The single button gets no UI update here. isLightOn() is read after the hook, so the
            // request carries the state the hook left.
            singleButtonClicked();
            sendRequest(buildRequest(), false, isLightOn());
        });
    }
    public LightsRowBinding getLayout() {
        return mLightsRowBinding;
    }

    /**
     * Updates light row to light off state.
     */
    protected void updateUiForLightOff() {
        // The Off button shows as pressed. The On button gets its normal background, or the
        // disabled one when commands cannot be sent. Only the background changes, not the enabled
        // state.
        mLightsRowBinding
                .lightRowLightOffButton
                .setBackgroundResource(R.drawable.background_lights_off_button_pressed);
        BaseBrandingUtils.setImageViewTint(mLightsRowBinding.lightRowLightOffButtonGlyph,
                ContextCompat.getColor(mContext, R.color.gray_0));

        mLightsRowBinding
                .lightRowLightOnButton
                .setBackgroundResource(canSendCommand ? R.drawable.background_lights_on_button
                        : R.drawable.background_button_single_disabled);

        BaseBrandingUtils.setImageViewTint(mLightsRowBinding.lightRowLightOnButtonGlyph,
                ContextCompat.getColor(mContext, R.color.lights_on));
    }

    /**
     * Updates light row to light on state.
     */
    protected void updateUiForLightOn() {
        mLightsRowBinding
                .lightRowLightOnButton
                .setBackgroundResource(R.drawable.background_lights_on_button_pressed);
        BaseBrandingUtils.setImageViewTint(mLightsRowBinding.lightRowLightOnButtonGlyph,
                ContextCompat.getColor(mContext, R.color.gray_0));

        mLightsRowBinding
                .lightRowLightOffButton
                .setBackgroundResource(canSendCommand ? R.drawable.background_lights_off_button
                        : R.drawable.background_button_single_disabled);

        BaseBrandingUtils.setImageViewTint(mLightsRowBinding.lightRowLightOffButtonGlyph,
                ContextCompat.getColor(mContext, R.color.lights_off));
    }

    /**
     * sets content description of button
     * and bind image source to the image view
     */
    protected void completeInit() {
        setGlyphs();
        setContentDescriptions();
    }

    /**
     * Unselects all dummy buttons.
     */
    protected void unselectAllButtons() {
        mLightsRowBinding.lightRowLightOnButton
                .setBackgroundResource(R.drawable.background_lights_on_button);
        BaseBrandingUtils.setImageViewTint(mLightsRowBinding.lightRowLightOnButtonGlyph,
                ContextCompat.getColor(mContext, R.color.lights_on));

        mLightsRowBinding.lightRowLightOffButton
                .setBackgroundResource(R.drawable.background_lights_off_button);
        BaseBrandingUtils.setImageViewTint(mLightsRowBinding.lightRowLightOffButtonGlyph,
                ContextCompat.getColor(mContext, R.color.lights_off));
    }

    /**
     * Disables all dummy buttons.
     */
    protected void disableButtons() {
        disableButton(mLightsRowBinding.lightRowLightOffButton);
        disableButton(mLightsRowBinding.lightRowLightOnButton);
        disableButton(mLightsRowBinding.lightRowLightSingleButton);
    }

    /**
     * Disables button.
     * @param button button to disable.
     */
    private void disableButton(final View button) {
        button.setEnabled(false);
        button.setBackgroundResource(R.drawable.background_button_single_disabled);
    }

    protected void setGlyphs() {
        mLightsRowBinding.lightRowLightGlyph.setImageResource(getDeviceGlyph());
        mLightsRowBinding.lightRowLightOffButtonGlyph.setImageResource(getOffButtonGlyph());
        mLightsRowBinding.lightRowLightOnButtonGlyph.setImageResource(getOnButtonGlyph());
    }

    protected void setContentDescriptions() {
        mLightsRowBinding.lightRowLightOffButton.setContentDescription(String.format("%s %s", mContext.getString(R.string.lights_turn_off_device_name), getName()));
        mLightsRowBinding.lightRowLightOnButton.setContentDescription(String.format("%s %s", mContext.getString(R.string.lights_turn_on_device_name), getName()));
        mLightsRowBinding.lightRowLightSingleButton.setContentDescription(String.format("%s %s", mContext.getString(R.string.lights_turn_on_device_name), getName()));
        // Builds "<name> <type> <status>" and reads it out for both the centered and the normal
        // name view.
        String lightName = String.format("%s %s %s", getName(), getTypeDescription(), getStatusDescription());
        mLightsRowBinding.lightRowLightName.setContentDescription(lightName);
        mLightsRowBinding.lightRowLightNameCenter.setContentDescription(lightName);
    }
    /** @return the view for the row */
    public View getRow() {
        return mLightsRowBinding.getRoot();
    }

    /**
     * @return
     *      the name of the light
     */
    protected abstract String getName();

    /**
     * @return
     *      the type of the light
     */
    protected abstract String getTypeDescription();

    /**
     * @return
     *      a description of the light status
     */
    protected abstract String getStatusDescription();

    /**
     * @return
     *      the drawable for the device glyph
     */
    protected abstract int getDeviceGlyph();

    /**
     * @return
     *      the drawable for the off button
     */
    protected abstract int getOffButtonGlyph();

    /**
     * @return
     *      the drawable for the on button
     */
    protected abstract int getOnButtonGlyph();

    /**
     * @return
     *      true if the light is on
     */
    protected abstract boolean isLightOn();

    /**
     * Called when the Off button is pressed.
     */
    protected abstract void offButtonClicked();

    /**
     * Called when the On button is pressed.
     */
    protected abstract void onButtonClicked();

    /**
     * Called when the Single button is pressed(either on or off depending on the state)
     */
    protected abstract void singleButtonClicked();

    /**
     * Sends the request.
     * @param request - the request
     * @param isFromClientRequestSource - if the request is from client request source
     * @param commandAlarmLightsState - whether the light is being turned on
     */
    public void sendRequest(TurnLightsOnOffWithDimmingRequest request, boolean isFromClientRequestSource,
                            boolean commandAlarmLightsState) {
        // The click handlers always pass false for isFromClientRequestSource.
        mLightRequestSender.sendRequest(request, isFromClientRequestSource, commandAlarmLightsState);
    }

    /**
     * @return
     *      a new request object of the concrete light type
     */
    protected abstract TurnLightsOnOffWithDimmingRequest buildRequest();

}
