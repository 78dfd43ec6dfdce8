/*
 * Adds one session-valid flag to BaseCommandResponse; it stays false until setSessionValid stores
 * a value.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse;

public class ValidateSessionResponse extends BaseCommandResponse
{

	private boolean sessionValid;

	public boolean getSessionValid()
	{
		return sessionValid;
	}

	public void setSessionValid(boolean sessionValid)
	{
		this.sessionValid = sessionValid;
	}

}
