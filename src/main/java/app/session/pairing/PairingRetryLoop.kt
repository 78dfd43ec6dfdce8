/*
 * Each run forwards the given index straight to the owner's assign.
 */
package app.session.pairing

internal class PairingRetryLoop(private val owner: PairingController) {
    suspend fun run(index: Int): Any? = owner.assign(index)
}
