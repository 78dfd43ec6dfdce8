/*
 * Supplies secp256r1 parameters from the Bouncy Castle named-curve table, plus two fixed points
 * decoded from built-in encodings.
 */
package app.crypto.ec

import java.math.BigInteger
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec
import org.bouncycastle.math.ec.ECPoint
import org.bouncycastle.util.encoders.Hex

object P256Curve : EcCurveParams {
    private val curveSpec: ECNamedCurveParameterSpec = ECNamedCurveTable.getParameterSpec("secp256r1")

    override val G: ECPoint = curveSpec.g
    override val N: BigInteger = curveSpec.n
    override val cofactor: BigInteger = curveSpec.h
    /**
     * Property initializers run in declaration order, so curveSpec must stay above these points or
     * decoding would fail on an uninitialized curveSpec.
     */
    override val secondaryPoint: ECPoint =
        decodePoint2(Hex.decode("02886e2f97ace46e55ba9dd7242579f2993b64e16ef3dcab95afd497333d8fa12f"))
    override val tertiaryPoint: ECPoint =
        decodePoint2(Hex.decode("03d8bbd6c639c62937b04d997f38c3770719c629d7014d49a24b4f98baa1292b49"))

    override fun decodePoint2(pointBytes: ByteArray): ECPoint {
        return curveSpec.curve.decodePoint(pointBytes)
    }
}
