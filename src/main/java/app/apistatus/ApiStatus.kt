package app.apistatus

/**
 * Enum of different API status codes returned by some APIs
 *
 * @property statusCode The numeric status code
 */
enum class ApiStatus(val statusCode: Int) {
    /**
     * Codes run from 0 to 6, and 0 means an unknown error, not success.
     */
    UnknownError (0),
    Success (1),
    UnAuthorized (2),
    NoConsumptionMeter (3),
    ApiViolation (4),
    ConcurrencyError (5),
    NoProductionMeter (6);

    companion object
}
