package requestinterceptors

import net.jalvovia.g
import wk1.d0
import wk1.w

/**
 * Holds no state, so the one object can serve every chain.
 */
object RequestRewriteInterceptor : w {
    override fun a(chain: w.a_2): d0 {
        val realChain = chain as g
        return g.c(realChain, 0, realChain.d().s(realChain), null, 0, 0, 0, 61, null).a(realChain.h())
    }
}
