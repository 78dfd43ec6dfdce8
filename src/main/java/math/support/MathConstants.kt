/*
 * Precomputes ln 2 and the ulp of 1.0 (2^-52), along with its square root 2^-26, its fourth root
 * 2^-13 and their inverses 2^26 and 2^13.
 */
package math.support

object MathConstants {

    @JvmField
    val LN_2: Double = Math.log(2.0)

    @JvmField
    val ULP_ONE: Double = Math.ulp(1.0)

    @JvmField
    val SQRT_ULP: Double = Math.sqrt(ULP_ONE)

    @JvmField
    val FOURTH_ROOT_ULP: Double = Math.sqrt(SQRT_ULP)

    @JvmField
    val INV_SQRT_ULP: Double = 1.0 / SQRT_ULP

    @JvmField
    val INV_FOURTH_ROOT_ULP: Double = 1.0 / FOURTH_ROOT_ULP
}
