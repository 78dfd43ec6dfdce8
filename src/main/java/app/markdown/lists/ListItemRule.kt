package app.markdown.lists

import org.intellij.markdown.MarkdownParsingException

class ListItemRule(myConstraints: jn1.b_2, productionHolder: in1.g, startPosition: in1.c_2.a_2) : kn1.c_2(myConstraints, productionHolder.e()) {
    private val productionHolder: in1.g

    /**
     * Starts at -1, so no position is skipped before the first line is handled.
     */
    private var lastProcessedOffset = -1  // Track the last processed position

    init {
        this.productionHolder = productionHolder
        // The marker range from startPosition is added once, at construction.
        val markerProduction = nn1.f.a_2(ng1.f(startPosition.h(), startPosition.g()), xm1.d_2.c)
        this.productionHolder.b(listOf(markerProduction))
    }

    override fun g(pos: in1.c_2.a_2): Int {
        return (pos.g())
    }

    override fun h(pos: in1.c_2.a_2, currentConstraints: jn1.b_2): kn1.b_2.c_2 {
        // Check if this line has already been processed
        if (pos.h() < lastProcessedOffset) {
            return kn1.b_2.c_2.d.a()
        }

        if (pos.i() != -1) {
            return kn1.b_2.c_2.d.a()
        }

        if (pos.i() != -1) {
            throw MarkdownParsingException("")
        }
        val nextPos = kn1.a_2.a.b(i(), pos)
            ?: return kn1.b_2.c_2.d.b()
        val innerConstraints = jn1.c_2.a(i(), nextPos)
        val contentStartPos = nextPos.m(
            jn1.c_2.f(
                innerConstraints,
                nextPos.c()
            ) + 1
        )
        if (contentStartPos != null) {
            val spacePos = contentStartPos.a()
            // A missing offset counts as zero
            val realNonspacePos = contentStartPos.m(spacePos ?: 0)
            if (realNonspacePos != null) {
                if (!kn1.a_2.a.d(realNonspacePos, innerConstraints)) {
                    return kn1.b_2.c_2.d.b()
                }
                // For example, h() = 10 and f(...) = 2 give startIndex 13.
                val startIndex = pos.h() + 1 + jn1.c_2.f(jn1.c_2.a(i(), pos), pos.c())
                val range = ng1.f(startIndex, pos.g())
                // Empty or inverted ranges add nothing; startIndex 13 with g() = 13 has length 0.
                if (range.j() - range.i() > 0) {
                    val contentProduction = nn1.f.a_2(range, xm1.d_2.c)
                    productionHolder.b(listOf(contentProduction))
                }
                // Later calls with h() below this value return early at the top.
                lastProcessedOffset = pos.g()  // Update the last processed offset

                return kn1.b_2.c_2.d.a()
            }
        }
        return kn1.b_2.c_2.d.b()
    }

    override fun b(pos: in1.c_2.a_2): Boolean {
        return true
    }

    override fun d(): Boolean {
        return false
    }

    override fun k(): xm1.a_2 {
        return xm1.c_2.h
    }

    override fun j(): kn1.b_2.a_2 {
        return kn1.b_2.a_2.DONE
    }
}
