/*
 * Contract for objects that expose a BaseSessionRequest and accept credentials, a hash plus a
 * session id, or a token on its own.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import teldezo.request.BaseSessionRequest;

public interface RequestHandler<T extends BaseMwsResponse>
{
    void setCredentials(String hash, String sessionId);

    BaseSessionRequest<T> getRequest();

    void setToken(String sessionId);
}
