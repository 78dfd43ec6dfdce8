/*
 * Irrigation brands, each tied to a fixed integer code, with UNKNOWN at 0.
 */
package irrigation

enum class IrrigationBrand(val value: Int) {
    UNKNOWN(0),
    RACHIO(1),
    HYDRAWISE(2),
}
