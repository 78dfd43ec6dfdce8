/*
 * Response that carries a contact string on top of the central-station response fields.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

public class AddCSContactResponse
        extends BaseCentralStationResponse
{

    private String contact;

    public String getContact()
    {
        return contact;
    }

    public void setContact(String contact)
    {
        this.contact = contact;
    }
}
