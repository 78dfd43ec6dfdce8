package usage

/**
 * A water meter's usage severity as the server reports it ("wus"): 0 insufficient data, 10 normal,
 * 20 high and 30 very high usage.
 */
enum class UsageLevel(val value: Int) {
    INSUFFICIENT_DATA(0),
    NORMAL_USAGE(10),
    HIGH_USAGE(20),
    HIGH_USAGE_2(30),
}
