/*
 * Web-service response holding a list of readers. It counts as eligible only when that list has at
 * least one entry. Besides the no-argument constructor, it can be built from four other response
 * types. Each of those copies the token status and the reader list, so reader screens can use one
 * type whichever call supplied the data.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse;
import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse;
import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;
import java.util.Objects;

import eligibility.Eligible;

public class GetReadersListResponse extends BaseMwsResponse implements Eligible {

	private ArrayList<ReaderItem> readers;

	public ArrayList<ReaderItem> getReaders() {
        return readers;
    }

    public void setReaders(ArrayList<ReaderItem> intercoms) {
        this.readers = intercoms;
    }

    /**
     * Only the reader list takes part in equality and hashing; token status is ignored. A null
     * list equals only another null list and hashes to 0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetReadersListResponse that = (GetReadersListResponse) o;

        return Objects.equals(readers, that.readers);
    }

	/**
	 * False for both a null list and an empty one.
	 */
	@Override
	public boolean isEligible() {
		return readers != null && !readers.isEmpty();
	}

	@Override
    public int hashCode() {
        return readers != null ? readers.hashCode() : 0;
    }

	public GetReadersListResponse() {
		// Default constructor.
	}

	/**
	 * Stores the dashboard's reader list through setReaders without building a new list.
	 */
	public GetReadersListResponse(GetDashboardResponse getDashboardResponse) {
		setTokenStatus(getDashboardResponse.getTokenStatus());
		setReaders(getDashboardResponse.getReaders());
	}

	public GetReadersListResponse(GetDoorbellAssociatedItemsResponse getDoorbellAssociatedItemsResponse) {
		setTokenStatus(getDoorbellAssociatedItemsResponse.getTokenStatus());
		setReaders(getDoorbellAssociatedItemsResponse.getOtherReaderItems());
	}

	public GetReadersListResponse(GetWidgetItemsResponse getDevicesListResponse) {
		setTokenStatus(getDevicesListResponse.getTokenStatus());
		setReaders(getDevicesListResponse.getReaders());
	}

	/**
	 * Unlike the other converting constructors, this one copies the source's readers into a new
	 * ArrayList. A null list from the source makes the ArrayList constructor throw.
	 */
	public GetReadersListResponse(GetScenesItemsResponse getDevicesListResponse) {
		setTokenStatus(getDevicesListResponse.getTokenStatus());
		setReaders(new ArrayList<>(getDevicesListResponse.getReaders()));
	}

}
