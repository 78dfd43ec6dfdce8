package gif

import d6.i
import app.animation2.b_2
import z6.f

/**
 * Nothing is cached here: each call to a invokes b_2.b_3() afresh.
 */
class GifDecoderFactory : f {
    override fun a(): i.a_2 = b_2.b_3()
}
