/*
 * Extends StreamAnalyticsLogger so the two VPN forced-delay callbacks also report a direct
 * connection result to AnalyticsEvents, labeled "<endpoint>-Succeeded" or "<endpoint>-Failed". All
 * other callbacks behave as in the parent.
 */
package app.analytics4;

import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;

import app.util2.AnalyticsEvents;

public class VpnDelayAnalytics extends StreamAnalyticsLogger
{

    @Override
    public void onVpnForcedDelaySingleStreamFailed (StreamEndpointEnum see, Identifier requester)
    {
        // The parent's debug line is written before the analytics event.
        super.onVpnForcedDelaySingleStreamFailed(see, requester);
        AnalyticsEvents.trackDirectConnectionResult(super.formatOutcome(see, false));
    }

    @Override
    public void onVpnForcedDelaySingleStreamSucceeded (StreamEndpointEnum see, Identifier requester) {
        super.onVpnForcedDelaySingleStreamSucceeded(see, requester);
        AnalyticsEvents.trackDirectConnectionResult(super.formatOutcome(see, true));
    }
}
