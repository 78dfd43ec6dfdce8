/*
 * Web-service response with no fields of its own whose isCacheable always returns false.
 */
package com.lorvirio.alarmmobile.android.feature.silencetroublebeeps.webservice;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class AcknowledgeTroubleBeepResponse extends BaseMwsResponse {

	public boolean isCacheable() {
		return false;
	}
}
