/*
 * Renders a dashboard card that lists lights from a GetLightsListResponse and adds a "see all"
 * button when not every light and group fits. shouldRefreshCard reads the cached response, stores
 * it in mLastResponse and reports whether it changed; doRefreshCard then draws from that stored
 * response through CardLightRowBuilder. Pushed updates in doHandleUpdate replace mLastResponse and
 * redraw directly. The card passes itself to the row builder as the LightRequestSender, so
 * switching and dimming requests from rows are queued through sendRequest.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.lights.permission.LightsInAppWritePermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightRequestSender;
import com.lorvirio.alarmmobile.android.feature.lights.util.CardLightRowBuilder;
import lights.webservice.GetLightsListRequest;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.AccessibilityExtensionsKt;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import lights.webservice.TurnLightsOnOffWithDimmingRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetLightsListResponse;

public class CardLightsLayout extends AlarmCardLayout<LightsDashboardCard>
                              implements LightRequestSender {
    /**
     * The card's root view, cast in init; rows and the see-all button are added to it.
     */
    private LinearLayout mLightsList;
    private TextView mSeeAllButton;

    /**
     * Shared by shouldRefreshCard, doHandleUpdate and doRefreshCard; null until a cached or pushed
     * response arrives, and drawing is skipped while null.
     */
    private GetLightsListResponse mLastResponse;

    public CardLightsLayout(MainActivity mainActivity, AlarmApplication alarmApplication, LightsDashboardCard dashboardCard) {
        super(mainActivity, alarmApplication, dashboardCard);
    }

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_lights_fragment;
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    @Override
    protected void init(View rootView) {
        // The content layout's root must be a LinearLayout, or this cast throws
        // ClassCastException.
        mLightsList = (LinearLayout) rootView;
        mSeeAllButton = (TextView) rootView.findViewById(R.id.card_lights_see_all);

        AccessibilityExtensionsKt.setTalkBackActionDescription(mSeeAllButton, getResources().getString(R.string.see_all_lights));
        // Cleared so the first shouldRefreshCard after init treats any cached response as a
        // change.
        mLastResponse = null;
    }

    @Override
    protected boolean shouldRefreshCard() {
        // Has a side effect: a non-null cached response is stored in mLastResponse for
        // doRefreshCard. A missing cache keeps the old response and skips the refresh, a first
        // response always refreshes, and later ones refresh only when equals reports a difference.
        GetLightsListResponse newResponse = getCachedResponse(GetLightsListResponse.class);
        if (newResponse == null) {
            return false;
        } else if (mLastResponse == null) {
            mLastResponse = newResponse;
            return true;
        } else {
            boolean hasChanged = !mLastResponse.equals(newResponse);
            mLastResponse = newResponse;
            return hasChanged;
        }
    }

    @Override
    protected void doRefreshCard() {
        if (mLastResponse == null) {
            return;
        }

        // The dashboard group supplies the group id whose lights are built; without it nothing is
        // drawn.
        final LightGroupItem allLights = mLastResponse.getDashboardLightGroupItem();
        if (allLights == null) {
            return;
        }

        CardLightRowBuilder rowBuilder = new CardLightRowBuilder();
        int lightsShown = rowBuilder.buildLightsList(
                mLightsList,
                allLights.getGroupId(),
                mLastResponse,
                this,
                getContext(),
                getSelectedCustomerId(),
                this.hasSufficientPermissions(new LightsInAppWritePermissionsChecker()));

        // No rows were drawn, so no see-all button is added either.
        if (lightsShown <= 0) {
            return;
        }

        // If there are more lights and real groups than we are showing, show the "see all" button.
        if (mLastResponse.getLightsList().size() + (mLastResponse.getSolraRiaList().size() - GetLightsListResponse.NUMBER_OF_SPECIAL_GROUPS) > lightsShown) {
            mLightsList.addView(mSeeAllButton);

            mSeeAllButton.setOnClickListener(v -> {
                ADCAnalyticsUtilsActions.feature("Lights", "Dashboard", "See All Lights");

                // A card with no target fragment leaves the button without any navigation.
                if (mDashboardCard.getFragmentToLaunch() != null) {
                    startNewFragment(mDashboardCard.getFragmentToLaunch(), true);
                }
            });
        }
    }

    @Override
    public boolean isUpdateRelevant(String tag) {
        // Update tags are canonical request class names; the list fetch and the on/off/dimming
        // command both concern this card.
        return TurnLightsOnOffWithDimmingRequest.class.getCanonicalName().equals(tag)
            || GetLightsListRequest.class.getCanonicalName().equals(tag);
    }

    @Override
    public void doHandlePollingStarted(Bundle extras) {
        // doRefreshCard changes views, so on polling start it is posted to the UI thread.
        mMainActivity.runOnUiThread(this::doRefreshCard);
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T newDataModel, Bundle extras) {
        if (newDataModel instanceof GetLightsListResponse) {
            mLastResponse = (GetLightsListResponse) newDataModel;
            // Skips the equality check in shouldRefreshCard, so every pushed list response is
            // redrawn.
            doRefreshCard();
        }
    }

    @Override
    public String getLocationForAnalytics() {
        return "Dashboard";
    }

    @Override
    public void sendRequest(TurnLightsOnOffWithDimmingRequest request, boolean showSpinner, boolean sendForReal) {
        // Row commands get the generic model listener before being queued through the card.
        request.setListener(new BaseModelRequestListener<>(request, mAlarmApplication));
        this.queueRequest(request);

        if (this.isAccessibilityEnabled()) {
            // With accessibility on, the user hears that the command was sent.
            mMainActivity.speak(getString(R.string.lights_command_sent));
        }

        this.showProgressIndicator(false);
    }

    @Override
    public void startNewColorFragment(AlarmFragment fragment) {
        startNewFragment(fragment, true);
    }
}
