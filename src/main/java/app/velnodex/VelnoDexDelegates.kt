package app.velnodex

import app.doorbell.call2.BrireVoPresenter2
import app.vimdcall.BrireVoPresenter

/**
 * Bundles together all the various delegates required by the doorbell stream process.
 */
data class VelnoDexDelegates(
        val velnoDexManagerDelegate: VelnoDexManager,
        val streamSourceFactory: StreamFactory,
        val elnoRelCallDelegate: BrireVoPresenter2? = null,
        val vimdIntercomCallDelegate: BrireVoPresenter? = null
)
