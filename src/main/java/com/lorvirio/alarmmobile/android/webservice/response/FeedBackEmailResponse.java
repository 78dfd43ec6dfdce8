/*
 * A response with no fields or behavior of its own beyond BaseMwsResponse.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class FeedBackEmailResponse extends BaseMwsResponse {
    
}
