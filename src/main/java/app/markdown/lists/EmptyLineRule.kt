package app.markdown.lists

class EmptyLineRule(myConstraints: jn1.b_2, marker: in1.g.a_2) : kn1.c_2(myConstraints, marker) {

    /**
     * Always g(), whatever i() holds.
     */
    override fun g(pos: in1.c_2.a_2): Int {
        return pos.g()
    }

    override fun h(pos: in1.c_2.a_2, currentConstraints: jn1.b_2): kn1.b_2.c_2 {
        // Any i() other than -1 gives a(); -1, the only value b() accepts, gives b().
        if (pos.i() != -1) {
            return kn1.b_2.c_2.d.a()
        } else {
            return kn1.b_2.c_2.d.b()
        }
    }

    override fun b(pos: in1.c_2.a_2): Boolean {
        return pos.i() == -1
    }

    override fun d(): Boolean {
        return false
    }

    override fun k(): xm1.a_2 {
        return xm1.d_2.C
    }

    override fun j(): kn1.b_2.a_2 {
        return kn1.b_2.a_2.DONE
    }
}
