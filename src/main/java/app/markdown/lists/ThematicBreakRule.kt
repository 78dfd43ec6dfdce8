package app.markdown.lists

import org.intellij.markdown.MarkdownParsingException

class ThematicBreakRule(myConstraints: jn1.b_2, marker: in1.g.a_2) : kn1.c_2(myConstraints, marker) {

    override fun g(pos: in1.c_2.a_2): Int {
        // A null from f() becomes -1.
        return pos.f() ?: -1
    }

    override fun h(pos: in1.c_2.a_2, currentConstraints: jn1.b_2): kn1.b_2.c_2 {
        // b() accepts only positions where i() is -1; any other value reaching h throws.
        if (pos.i() != -1) {
            throw MarkdownParsingException("")
        }
        return if (jn1.c_2.e(jn1.c_2.a(i(), pos), i())) {
            kn1.b_2.c_2.d.c()
        } else {
            kn1.b_2.c_2.d.b()
        }
    }

    override fun b(pos: in1.c_2.a_2): Boolean {
        return pos.i() == -1
    }

    override fun d(): Boolean {
        return true
    }

    override fun k(): xm1.a_2 {
        return xm1.c_2.f
    }

    override fun j(): kn1.b_2.a_2 {
       return kn1.b_2.a_2.DONE
    }
}
