package net.vellano;

import java.util.Map;

/**
 * Creates {@link HttpRequest} objects.
 */
public class HttpRequestFactory {

    /**
     * Create a new HttpRequest object with a base URL of 'url' and the given query parameters.
     *
     * @param url    The base URL (no query parameters)
     * @param params Query parameters wrapped as a Map object
     * @return HttpRequest object
     */
    public HttpRequest create(String url, Map<String, String> params) {
        // Non-static and non-final, so a subclass can change how requests are created.
        return new HttpRequest(url, params);
    }

}
