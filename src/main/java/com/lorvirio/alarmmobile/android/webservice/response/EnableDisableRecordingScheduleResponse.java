/*
 * A command response that passes the seamless-login flag on to the base class and also keeps its
 * own copy in enabled.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse;

public class EnableDisableRecordingScheduleResponse extends BaseCommandResponse {
	private boolean enabled;

	@Override
	public void setDidSeamlesslyLogin(boolean enabled) {
		super.setDidSeamlesslyLogin(enabled);
		this.enabled = enabled;
	}
}
