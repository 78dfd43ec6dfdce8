/*
 * Wraps a single Bouncy Castle curve point, pA, and compares by identity.
 */
package pake.model

import org.bouncycastle.math.ec.ECPoint

class Pake1(
    val pA: ECPoint
)
