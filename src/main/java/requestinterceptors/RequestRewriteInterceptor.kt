package requestinterceptors

import net.jalvovia.g
import okhttp3.Response as d0
import okhttp3.Interceptor as w

/**
 * Holds no state, so the one object can serve every chain.
 */
object RequestRewriteInterceptor : w {
    override fun a(chain: w.a_2): d0 {
        val realChain = chain as g
        return g.c(realChain, 0, realChain.d().s(realChain), null, 0, 0, 0, 61, null).a(realChain.h())
    }
}
