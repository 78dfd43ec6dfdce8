/*
 * Specializes the base presentable factory for LightGroupItem, with a protected constructor that
 * passes null for both base arguments.
 */
package com.lorvirio.alarmmobile.android.util.factory;

import com.lorvirio.alarmmobile.android.businessobject.BasePresentableFactory;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;

public class LightGroupPresentableFactory 
        extends BasePresentableFactory<LightGroupItem, Object> {

    protected LightGroupPresentableFactory() {
        super(null, null);
    }
}
