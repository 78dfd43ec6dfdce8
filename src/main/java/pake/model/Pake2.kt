/*
 * Pairs the point pB with the byte array cB; instances compare by identity.
 */
package pake.model

import org.bouncycastle.math.ec.ECPoint

class Pake2(
    val pB: ECPoint,
    val cB: ByteArray
)
