package com.lorvirio.alarmmobile.feature.galrenex.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

/**
 * Holds the list of radii in meters offered for the outage map, which the map screen sorts and
 * shows in its spinner.
 */
public class GetGalreNexRadiiResponse extends BaseMwsResponse
{
	private ArrayList<Integer> radii;

	public ArrayList<Integer> getRadii()
	{
		return radii;
	}

	public void setRadii(final ArrayList<Integer> radii)
	{
		this.radii = radii;
	}
}
