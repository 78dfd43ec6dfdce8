/*
 * Web-service response that holds a list of shades, filled through the setter, from a dashboard
 * response or from a scenes items response. isEligible, equals and hashCode depend only on that
 * list.
 */
package com.lorvirio.alarmmobile.android.feature.shades.webservice.response;

import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import eligibility.Eligible;

import java.util.ArrayList;
import java.util.Objects;

import app.shades.Shade;

public class GetShadesListResponse extends BaseMwsResponse implements Eligible {

	private ArrayList<Shade> shades;

	public GetShadesListResponse() {}

	public GetShadesListResponse(GetDashboardResponse dashboardResponse) {
		this.shades = dashboardResponse.getShades();
	}

	public GetShadesListResponse(GetScenesItemsResponse getShadesListMwsResponse) {
		// new ArrayList copies the collection returned by getScenes into a new list.
		this.shades = new ArrayList<>(getShadesListMwsResponse.getScenes());
	}

	public ArrayList<Shade> getShades() {
		return this.shades;
	}

	public void setShades(ArrayList<Shade> shades) {
		this.shades = shades;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GetShadesListResponse that = (GetShadesListResponse) o;
		return Objects.equals(shades, that.shades);
	}

	@Override
	public boolean isEligible() {
		// False for both a null list and an empty list, so a response with no shades is not
		// eligible.
		return shades != null && !shades.isEmpty();
	}

	@Override
	public int hashCode() {
		// A null list hashes to 0.
		return (shades != null ? shades.hashCode() : 0);
	}
}
