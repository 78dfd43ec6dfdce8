package network.request

/**
 * This enum class represents HTTP method types.
 */
enum class HttpMethod {
    /**
     * Each constant is mapped to a request method in RequestBuilder.buildRequest.
     */
    GET,
    DELETE,
    HEAD,
    OPTIONS,
    PATCH,
    POST,
    PUT
}
