/*
 * Carries four water lists (sources, tanks, zones and sensors), filled either by setters or by one
 * of two constructors. The dashboard constructor copies the token status and three of the lists.
 * The scenes constructor takes sources from the zone groups and carries zones and sensors over
 * from an earlier response. isEligible reports whether any list other than tanks holds items,
 * while equals and hashCode cover all four lists.
 */
package com.lorvirio.alarmmobile.android.feature.water.webservice.response;

import app.model.GenericItem;
import app.model.MeterDataModelItem;
import app.model.SensorData;
import app.model.ObtaViaItem;

import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;
import java.util.Objects;

import eligibility.Eligible;

public class GetWaterListResponse extends BaseMwsResponse implements Eligible
{
	private ArrayList<GenericItem> sources;
	private ArrayList<MeterDataModelItem> tanks;
	private ArrayList<SensorData> zones;
	private ArrayList<ObtaViaItem> sensors;

	@SuppressWarnings("unused")
	public ArrayList<MeterDataModelItem> getTanks()
	{
		return tanks;
	}

	@SuppressWarnings("unused")
	public ArrayList<ObtaViaItem> getSensors()
	{
		return sensors;
	}

	public ArrayList<GenericItem> getSources()
	{
		return sources;
	}

	@SuppressWarnings("unused")
	public ArrayList<SensorData> getZones()
	{
		return zones;
	}

	public void setTanks(ArrayList<MeterDataModelItem> tanks)
	{
		this.tanks = tanks;
	}

	public void setSensors(ArrayList<ObtaViaItem> sensors)
	{
		this.sensors = sensors;
	}

	public void setSources(ArrayList<GenericItem> sources)
	{
		this.sources = sources;
	}

	public void setZones(ArrayList<SensorData> zones)
	{
		this.zones = zones;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// The getClass comparison keeps a subclass instance from ever equaling this class. Fields
		// inherited from BaseMwsResponse, such as the token status, are not compared.
		if (o == null || getClass() != o.getClass()) return false;

		GetWaterListResponse that = (GetWaterListResponse) o;

		if (!Objects.equals(sources, that.sources)) return false;
		if (!Objects.equals(tanks, that.tanks)) return false;
		if (!Objects.equals(zones, that.zones)) return false;
		return Objects.equals(sensors, that.sensors);
	}

	@Override
	public boolean isEligible()
	{
		// Null sources, zones or sensors count as empty. Tanks never affect eligibility.
		return (getSources() != null && !getSources().isEmpty())
				|| (getZones() != null && !getZones().isEmpty())
				|| (getSensors() != null && !getSensors().isEmpty());
	}

	@Override
	public int hashCode()
	{
		// Combines the same four lists, in the same order, as equals does, with a null list
		// contributing 0. This keeps equal objects on equal hashes.
		int result = sources != null ? sources.hashCode() : 0;
		result = 31 * result + (tanks != null ? tanks.hashCode() : 0);
		result = 31 * result + (zones != null ? zones.hashCode() : 0);
		result = 31 * result + (sensors != null ? sensors.hashCode() : 0);
		return result;
	}

	/**
	 * Leaves every list null, which isEligible treats as empty.
	 */
	public GetWaterListResponse()
	{
	}

	/**
	 * Tanks stays null here because the dashboard supplies no tank list.
	 */
	public GetWaterListResponse(GetDashboardResponse dashboardResponse)
	{
		setTokenStatus(dashboardResponse.getTokenStatus());
		setSources(dashboardResponse.getGenericItems());
		setZones(dashboardResponse.getSensorData());
		setSensors(dashboardResponse.getSumpPumps());
	}

	public GetWaterListResponse(GetScenesItemsResponse scenesResponse, GetWaterListResponse oldResponse)
	{
		setTokenStatus(scenesResponse.getTokenStatus());
		// Copies the zone groups into a new list, so later changes to the scenes response's own
		// list do not reach sources.
		setSources(new ArrayList<GenericItem>(scenesResponse.getZoneGroups()));
		// With an earlier response, the same list objects are shared rather than copied, and a
		// null list there stays null. Without one, fresh empty lists are used. Tanks is left null
		// in both cases.
		setZones(oldResponse != null ? oldResponse.zones : new ArrayList<SensorData>());
		setSensors(oldResponse != null ? oldResponse.sensors : new ArrayList<ObtaViaItem>());
	}
}
