package text.glue

/**
 * Gathers the results of match, and passes every position that match does not consume to the
 * collector.
 */
class RangeGluer : nn1.f {
    override fun a(tokens: nn1.i, rangesToGlue: List<ng1.f>): nn1.f.b_2 {
        var result = nn1.f.c_2()
        val collector = nn1.e()
        var cursor: nn1.i.a_2 = tokens.b_2(rangesToGlue)
        // Loops until h() returns null. A match moves the cursor past all of its tokens, so no
        // token reaches both the result and the collector.
        while (cursor.h() != null) {
            if (cursor.h() == xm1.d_2.j) {
                val found = match(cursor)
                if (found != null) {
                    cursor = found.c().a()
                    result = result.e(found)
                    continue
                }
            }
            collector.b(cursor.e())
            cursor = cursor.a()
        }
        return result.c(collector.a())
    }

    companion object {
        /** Link text followed by a link target */
        private fun tryMatchWithPrefix(cursor: nn1.i.a_2): nn1.d_2? {
            val startOffset = cursor.e()
            // Both parts must match. If either fails, this returns null and match falls back to
            // tryMatchPlain.
            val m1 = LinkMatchers.matchLinkText(cursor) ?: return null
            var next = m1.c().a()
            // A single token of kind q between the text and the target is skipped.
            val m2 = LinkMatchers.matchLinkTarget(if (next.h() == xm1.d_2.q) next.a() else next) ?: return null
            next = m2.c()
            return nn1.d_2(
                next,
                m1.b()
                        + m2.b() + nn1.f.a_2(ng1.f(startOffset, next.e() + 1), xm1.c_2.t),
                m1.a() + m2.a()
            )
        }

        /** A single link target, optionally followed by an empty bracket pair */
        private fun tryMatchPlain(mutableCursor: nn1.i.a_2): nn1.d_2? {
            val startOffset = mutableCursor.e()
            val m1 = LinkMatchers.matchLinkTarget(mutableCursor) ?: return null
            var end = m1.c()
            var next = end.a()
            if (next.h() == xm1.d_2.q) {
                next = next.a()
            }

            /* Include a following empty bracket pair in the match */
            if (next.h() == xm1.d_2.j && next.j(1) == xm1.d_2.k) {
                end = next.a()
            }
            return nn1.d_2(
                end,
                m1.b() + nn1.f.a_2(ng1.f(startOffset, end.e() + 1), xm1.c_2.u),
                m1.a()
            )
        }

        /**
         * The prefixed form is tried first, so a text-plus-target run is never matched as a plain
         * target.
         */
        fun match(mutableCursor: nn1.i.a_2) =
            tryMatchWithPrefix(mutableCursor) ?: tryMatchPlain(mutableCursor)
    }

}
