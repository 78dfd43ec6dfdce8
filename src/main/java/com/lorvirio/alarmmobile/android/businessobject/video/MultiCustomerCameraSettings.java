/*
 * Holds camera settings for many customers in one list, which Gson writes under the key
 * "MultiCustomerCameraSettings", and returns the entry for a given customer id.
 */
package com.lorvirio.alarmmobile.android.businessobject.video;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import camera.CustomerCameraSettings;

public class MultiCustomerCameraSettings {

    @Expose
    @SerializedName("MultiCustomerCameraSettings")
    private List<CustomerCameraSettings> customerCameraSettings = null;

    public MultiCustomerCameraSettings() {
        customerCameraSettings = new ArrayList<>();
    }

    /**
     * Walks the list and returns the first entry whose customer id matches. If none matches, it
     * appends a new entry with only the id set. Repeated calls for the same id therefore return
     * the same object and never add a duplicate.
     */
    public CustomerCameraSettings getOrCreateCameraSettings(int customerId) {
        CustomerCameraSettings existingItem = null;

        for (CustomerCameraSettings customerCameraSettings : customerCameraSettings) {
            if (customerCameraSettings.getCustomerId() == customerId) {
                existingItem = customerCameraSettings;
                break;
            }
        }

        if (existingItem == null) {
            CustomerCameraSettings newItem = new CustomerCameraSettings();
            newItem.setCustomerId(customerId);
            customerCameraSettings.add(newItem);
            existingItem = newItem;
        }

        return existingItem;
    }
}
