package app.markdown.lists

import org.intellij.markdown.MarkdownParsingException

class CodeFenceRule(myConstraints: jn1.b_2, marker: in1.g.a_2) : kn1.c_2(myConstraints, marker) {

    override fun g(pos: in1.c_2.a_2): Int {
        // A null from f() becomes -1.
        return pos.f() ?: -1
    }

    override fun h(pos: in1.c_2.a_2, currentConstraints: jn1.b_2): kn1.b_2.c_2 {
        // b() accepts only positions where i() is -1; any other value reaching h throws.
        if (pos.i() != -1) {
            throw MarkdownParsingException("")
        }
        val codeFenceIndent = kn1.a_2.a.a(pos, i())
        // An indent of 3 or more gives b() before any end is looked for.
        if (codeFenceIndent >= 3) {
            return kn1.b_2.c_2.d.b()
        }
        val endOfCodeFence = kn1.a_2.a.c(pos, codeFenceIndent)
        // A null end or a failing e() check both give b(); only passing both reaches a().
        if (endOfCodeFence == null) {
            return kn1.b_2.c_2.d.b()
        } else if (!jn1.c_2.e(jn1.c_2.a(i(), endOfCodeFence), i())) {
            return kn1.b_2.c_2.d.b()
        }
        return kn1.b_2.c_2.d.a()
    }

    override fun b(pos: in1.c_2.a_2): Boolean {
        return pos.i() == -1
    }

    override fun d(): Boolean {
        return true
    }

    override fun k(): xm1.a_2 {
        return xm1.c_2.e
    }

    override fun j(): kn1.b_2.a_2 {
        return kn1.b_2.a_2.DONE
    }
}
