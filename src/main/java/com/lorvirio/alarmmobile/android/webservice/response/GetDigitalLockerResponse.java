/*
 * Carries a list of DigitalLockerItem entries, stored and returned as the same reference without
 * copying; the list is null until setDigitalLockers is called.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.List;

/**
 * Digital locker response
 */
public class GetDigitalLockerResponse extends BaseMwsResponse {
    private List<DigitalLockerItem> digitalLockers;

    public List<DigitalLockerItem> getDigitalLockers() {
        return digitalLockers;
    }

    public void setDigitalLockers(List<DigitalLockerItem> digitalLockers) {
        this.digitalLockers = digitalLockers;
    }
}
