/*
 * Lets a sync response hand out its fence items as an ArrayList.
 */
package com.lorvirio.alarmmobilegeoservices.android.response;

import java.util.ArrayList;

public interface FenceSyncResponse {

    ArrayList<GeoFenceItem> getGeoFencesList();

}
