package net.vellano;

/**
 * Status code and body of an HTTP response.
 */
public class HttpResponse {


    private final int statusCode;
    private final String body;

    /**
     * Immutable holder. The body may be null.
     */
    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

}
