/*
 * Curve constants and point decoding that elliptic-curve code can use without naming a specific
 * curve.
 */
package app.crypto.ec

import java.math.BigInteger
import org.bouncycastle.math.ec.ECPoint

interface EcCurveParams {
    val G: ECPoint
    val N: BigInteger
    val cofactor: BigInteger
    val secondaryPoint: ECPoint
    val tertiaryPoint: ECPoint
    fun decodePoint2(pointBytes: ByteArray): ECPoint
}
