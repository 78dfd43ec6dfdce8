package app.webservice.request;

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.BaseBraleRioResponse;

import teldezo.request.BaseSessionRequest;

/**
 * Base class for requests that pass BraleRio eventId as their parameter.
 * @param <T> a child class of {@link BaseBraleRioResponse}
 */
public abstract class BaseBraleRioRequest<T extends BaseBraleRioResponse> extends BaseSessionRequest<T> {

  public BaseBraleRioRequest(int inclusionGroup, long eventId) {
    super(inclusionGroup);
    // Every subclass sends its event id as the decimal form of the long, under EventId.
    addParameter("EventId", String.valueOf(eventId));
  }
}
