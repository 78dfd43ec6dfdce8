/*
 * Holds a central-station response for one location: its id, an active flag, a phone number count
 * and the phone numbers. The numbers arrive as a single semicolon-separated string and are split
 * into a list. equals and hashCode cover all four fields and allow for the list never having been
 * set.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.webservice;

import com.lorvirio.alarmmobile.android.webservice.response.BaseCentralStationResponse;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCSLocationPhoneNumberResponse extends BaseCentralStationResponse {
    private int locationId;
    private ArrayList<String> phoneNumbers;
    /**
     * Set on its own; nothing here ties it to the size of the phone number list.
     */
    private int phoneNumberCount;
    private boolean active;

    public boolean isActive() {
        return active;
    }

    public ArrayList<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public int getPhoneNumberCount() {
        return phoneNumberCount;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPhoneNumbers(final String phoneNumbers) {
        // Null or "" gives an empty list rather than null or a list holding one empty string.
        if (phoneNumbers != null && !phoneNumbers.equals("")) {
            // String.split drops trailing empty entries: "a;b;" gives [a, b], while "a;;b" keeps
            // an empty middle entry. The list is a fresh ArrayList, so it can grow, unlike the
            // fixed-size list from Arrays.asList.
            this.phoneNumbers = new ArrayList<>(Arrays.asList(phoneNumbers.split(";")));
        } else {
            this.phoneNumbers = new ArrayList<>();
        }
    }

    public void setPhoneNumberCount(int phoneNumberCount) {
        this.phoneNumberCount = phoneNumberCount;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final GetCSLocationPhoneNumberResponse that = (GetCSLocationPhoneNumberResponse) o;

        if (locationId != that.locationId) return false;
        if (phoneNumberCount != that.phoneNumberCount) return false;
        if (active != that.active) return false;
        // Compared with a null check, because phoneNumbers stays null until setPhoneNumbers is
        // called.
        return phoneNumbers != null ? phoneNumbers.equals(that.phoneNumbers) : that.phoneNumbers == null;
    }

    @Override
    public int hashCode() {
        int result = locationId;
        // A null list adds 0, matching the null handling in equals.
        result = 31 * result + (phoneNumbers != null ? phoneNumbers.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + phoneNumberCount;
        return result;
    }
}
