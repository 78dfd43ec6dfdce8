/*
 * Holds a paged central-station contact list response: contacts, contact roles, phone number
 * types, secondary phone types and paging counters, filled in through setters. The lookup methods
 * map an id to its position or name with a linear search. When the id is missing they log the
 * known ids along with a stack trace and fall back to position 0 or the localized "unknown"
 * string. equals and hashCode cover all thirteen fields.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.webservice;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.businessobject.CSContact;
import com.lorvirio.alarmmobile.android.webservice.response.BaseCentralStationResponse;

import java.util.ArrayList;

import app.resources2.StringResources;

import app.events.model.CustomerKey;
import app.events.model.NamedId;
import app.util4.Logger2;

public class GetCSContactListResponse extends BaseCentralStationResponse {
    private boolean verified;
    private int sortOrder;
    private int contactListId;
    private int defaultPhoneTypeId;
    private int pageNumber;
    private int totalPages;
    private int offset;
    private int pageSize;
    private boolean moreAvailable;
    private ArrayList<CustomerKey> contactRoles;
    private ArrayList<CSContact> contacts;
    private ArrayList<NamedId> phoneNumberTypes;
    private ArrayList<NamedId> secondaryPhoneTypes;

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setContactListId(int contactListId) {
        this.contactListId = contactListId;
    }

    public boolean isMoreAvailable() {
        return moreAvailable;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDefaultPhoneTypeId(int defaultPhoneTypeId) {
        this.defaultPhoneTypeId = defaultPhoneTypeId;
    }

    /**
     * The stored list itself is returned, so changes a caller makes to it also change this
     * response.
     */
    public ArrayList<CustomerKey> getContactRoles() {
        return contactRoles;
    }

    public ArrayList<CSContact> getContacts() {
        return contacts;
    }

    public void setPhoneNumberTypes(ArrayList<NamedId> phoneNumberTypes) {
        this.phoneNumberTypes = phoneNumberTypes;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public int getOffset() {
        return offset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getContactListId() {
        return contactListId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getDefaultPhoneTypeId() {
        return defaultPhoneTypeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetCSContactListResponse that = (GetCSContactListResponse) o;

        if (contactListId != that.contactListId) return false;
        if (pageNumber != that.pageNumber) return false;
        if (totalPages != that.totalPages) return false;
        if (moreAvailable != that.moreAvailable) return false;
        // The list fields are compared by calling equals on this object's lists, so all four must
        // be set before equals or hashCode is used; a null list on the other object simply
        // compares unequal.
        if (!contacts.equals(that.contacts)) return false;
        if (!contactRoles.equals(that.contactRoles)) return false;
        if (defaultPhoneTypeId != that.defaultPhoneTypeId) return false;
        if (pageSize != that.pageSize) return false;
        if (verified != that.verified) return false;
        if (!phoneNumberTypes.equals(that.phoneNumberTypes))
            return false;
        if (sortOrder != that.sortOrder) return false;
        if (offset != that.offset) return false;
        return secondaryPhoneTypes.equals(that.secondaryPhoneTypes);
    }

    /**
     * Returns the index of the first role whose id equals roleValue. Example: role ids [3, 5, 7]
     * and roleValue 5 return 1. If the id is missing, 0 is returned, the same as a match on the
     * first role.
     */
    public int findContactRolePosition(int roleValue) {
        for (int contactRolePosition = 0; contactRolePosition < contactRoles.size(); ++contactRolePosition) {
            if (contactRoles.get(contactRolePosition).getId() == roleValue) {
                return contactRolePosition;
            }
        }

        // Builds the id list for the log message with a trailing comma, e.g. "3,5,7,".
        StringBuilder debugMessageBuilder = new StringBuilder();
        for (int contactRolePosition = 0; contactRolePosition < contactRoles.size(); ++contactRolePosition) {
            debugMessageBuilder.append(contactRoles.get(contactRolePosition).getId());
            debugMessageBuilder.append(',');
        }
        // The %1$d and %2$s placeholders are positional and are filled by logError with the role
        // value and the id list.
        logError("Error in getPositionFromContactRoleValue contactRoleId = {%1$d}, Contact role Ids  = {%2$s}", roleValue, debugMessageBuilder.toString());
        return 0;
    }

    /**
     * Formats the message and logs it at debug level together with a new RuntimeException, so the
     * log carries the stack trace of the lookup that failed.
     */
    private void logError(final String errorMessage, final int roleValue, final String idsMessage) {
        Logger2.logDebugThrowable(new RuntimeException(), String.format(errorMessage, roleValue, idsMessage));
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination over the same fields that equals compares, so
        // equal responses hash the same; booleans add 1 or 0.
        int result = contactListId;
        result = 31 * result + pageNumber;
        result = 31 * result + totalPages;
        result = 31 * result + contacts.hashCode();
        result = 31 * result + contactRoles.hashCode();
        result = 31 * result + secondaryPhoneTypes.hashCode();
        result = 31 * result + phoneNumberTypes.hashCode();
        result = 31 * result + (moreAvailable ? 1 : 0);
        result = 31 * result + defaultPhoneTypeId;
        result = 31 * result + pageSize;
        result = 31 * result + (verified ? 1 : 0);
        result = 31 * result + sortOrder;
        result = 31 * result + offset;
        return result;
    }

    /**
     * Same search as for roles, over phone number types: the first matching index, or 0 with a
     * debug log listing the known type ids.
     */
    public int findPhoneNumberTypePosition(int phoneType) {
        for (int phoneNumberTypeIndex = 0; phoneNumberTypeIndex < phoneNumberTypes.size (); phoneNumberTypeIndex++) {
            if (phoneNumberTypes.get(phoneNumberTypeIndex).getId() == phoneType) {
                return phoneNumberTypeIndex;
            }
        }
        StringBuilder debugMessageBuilder = new StringBuilder();
        for (int phoneNumberTypeIndex = 0; phoneNumberTypeIndex < phoneNumberTypes.size (); phoneNumberTypeIndex++) {
            debugMessageBuilder.append(phoneNumberTypes.get(phoneNumberTypeIndex).getId());
            debugMessageBuilder.append(',');
        }
        logError("Error in getPositionFromPhoneNumberTypeId phoneNumberTypeId = {%1$d}, Phone Number Types  = {%2$s}", phoneType, debugMessageBuilder.toString());
        return 0;
    }

    public ArrayList<NamedId> getPhoneNumberTypes() {
        return phoneNumberTypes;
    }

    /**
     * Returns the name of the first phone type whose id matches. Otherwise it logs the known ids
     * and returns the localized "unknown" string from the application's resources, so the caller
     * always gets a displayable value.
     */
    public String getPhoneTypeDescription(int phoneType) {
        for (NamedId phoneNumberType : phoneNumberTypes) {
            if (phoneNumberType.getId() == phoneType) {
                return phoneNumberType.getName();
            }
        }

        StringBuilder debugMessageBuilder = new StringBuilder();
        for (NamedId phoneNumberType : phoneNumberTypes) {
            debugMessageBuilder.append(phoneNumberType.getId());
            debugMessageBuilder.append(',');
        }
        logError("Error in getPhoneTypeDescription phoneTypeId = {%1$d}, Phone Number Types  = {%2$s}", phoneType, debugMessageBuilder.toString());
        return AlarmMobile.getInstance().getResources().getString(StringResources.unknown);
    }

    public boolean isVerified() {
        return verified;
    }

    public void setSecondaryPhoneTypes(ArrayList<NamedId> secondaryPhoneTypes) {
        this.secondaryPhoneTypes = secondaryPhoneTypes;
    }

    public void setMoreAvailable(boolean moreAvailable) {
        this.moreAvailable = moreAvailable;
    }

    public void setContactRoles(ArrayList<CustomerKey> contactRoles) {
        this.contactRoles = contactRoles;
    }

    public void setContacts(ArrayList<CSContact> contacts) {
        this.contacts = contacts;
    }
}
