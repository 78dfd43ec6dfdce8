/*
 * Holds the outage data for one radius as received for a data request: the center coordinates, the
 * outage count within the radius, and the radius in meters. Each field is exposed through a getter
 * and setter, and the map screen copies all four into its own fields before drawing.
 */
package com.lorvirio.alarmmobile.feature.galrenex.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class GetGalreNexDataResponse extends BaseMwsResponse
{
	private double latitude;
	private double longitude;
	private int outageCount;
	private int radiusMeters;

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public int getOutageCount()
	{
		return outageCount;
	}

	public int getRadiusMeters()
	{
		return radiusMeters;
	}

	public void setLatitude(final double latitude)
	{
		this.latitude = latitude;
	}

	public void setLongitude(final double longitude)
	{
		this.longitude = longitude;
	}

	public void setOutageCount(final int outageCount)
	{
		this.outageCount = outageCount;
	}

	public void setRadiusMeters(final int radiusMeters)
	{
		this.radiusMeters = radiusMeters;
	}
}
