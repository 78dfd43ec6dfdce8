/*
 * Decoder surface listener that ignores all init events and drops every action passed to runAction
 * without running it.
 */
package app.analytics4

class NoOpDecoderSurfaceListener: DecoderSurfaceListener {

    override fun onDecoderInitStart(streamId: String) { }

    override fun onDecoderInitFinished(streamId: String) { }

    override fun onDecoderInitCancelled(streamId: String) { }

    override fun runAction(action: () -> Unit) { }
}
