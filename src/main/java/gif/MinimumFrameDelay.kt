package gif

import d6.h
import d6.s
import d6.t
import app.animation2.d_2
import app.streams.w

/**
 * Returns the receiver unchanged when enforcement is off or d_2.c returns false.
 */
fun s.withMinimumFrameDelay(enforceMinimumFrameDelay: Boolean): s =  if (enforceMinimumFrameDelay && d_2.c(h.a, D0())) {
    w.d(GifFixingSource(D0())).let { t.c(it, fileSystem) }
} else {
    this
}
