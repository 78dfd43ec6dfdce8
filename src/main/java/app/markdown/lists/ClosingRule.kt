package app.markdown.lists

class ClosingRule(myConstraints: jn1.b_2, marker: in1.g.a_2, private val endPosition: Int) :
        kn1.c_2(myConstraints, marker) {

    override fun g(pos: in1.c_2.a_2): Int {
        // Always endPosition, independent of pos.
        return endPosition
    }

    override fun h(pos: in1.c_2.a_2, currentConstraints: jn1.b_2): kn1.b_2.c_2 {
        // Positions strictly before endPosition give a(); at or past it, b().
        if (pos.h() < endPosition) {
            return kn1.b_2.c_2.d.a()
        } else {
            return kn1.b_2.c_2.d.b()
        }
    }

    override fun b(pos: in1.c_2.a_2): Boolean {
        return true
    }

    override fun d(): Boolean {
        return false
    }

    override fun k(): xm1.a_2 {
        return xm1.c_2.n
    }

    override fun j(): kn1.b_2.a_2 {
        return kn1.b_2.a_2.DONE
    }
}
