package layout.chain;

public class HorizontalChain extends ChainHelper {
    public HorizontalChain(l1.g container) {
        super(container, l1.g.d_2.HORIZONTAL_CHAIN);
    }

    @Override
    public void apply() {
        // This pass runs over every key before any link is made in the loop below.
        for (Object key : o0) {
            l1.a_2 w = m0.d(key);
            w.u();
        }

        l1.a_2 first = null, last = null;

        for (Object key : o0) {
            l1.a_2 w = m0.d(key);

            // The first key anchors the chain start. O, P, K and L are tried in that order, and
            // when none is set it anchors to l1.g.k.
            if (first == null) {
                first = w;

                if (O != null) w.i0(O).J(m).L(this.s);
                else if (P != null) w.h0(P).J(m).L(this.s);
                else if (K != null) w.i0(K).J(k).L(this.q);
                else if (L != null) w.h0(L).J(k).L(this.q);
                else {
                    String layout = w.getKey().toString();
                    w.i0(l1.g.k).K(B0(layout))
                                 .M(A0(layout));
                }
            }

            // From the second key on, each key is linked both ways to the key before it, using
            // values looked up by each key's own string.
            if (last != null) {
                String layoutL = last.getKey().toString(),
                       layoutR = w.getKey().toString();

                last.A(w.getKey()).K(z0(layoutL))
                                  .M(y0(layoutL));

                w.h0(last.getKey()).K(B0(layoutR))
                        .M(A0(layoutR));
            }

            float bias = C0(key.toString());

            // A bias of -1 is skipped, so nothing is set for that key.
            if (bias != -1.f) w.a0(bias);

            last = w;
        }

        // last stays null only when there are no keys. In that case no end anchor, bias or style
        // is applied.
        if (last != null) {
            if (Q != null) last.A(Q).J(n).L(this.t);
            else if (R != null) last.z(R).J(n).L(this.t);
            else if (M != null) last.A(M).J(l).L(this.r);
            else if (N != null) last.z(N).J(l).L(this.r);
            else {
                String layout = last.getKey().toString();
                last.z(l1.g.k)
                        .K(z0(layout))
                        .M(y0(layout));
            }
        }

        if (first != null) {
            // A q0 of .5 is never passed on, so only other values reach the first widget.
            if (q0 != .5f) first.F(q0);


            // Any w0 value not listed here leaves the first widget unchanged.
            switch (w0) {
                case SPREAD:
                    first.Z(0);
                    break;
                case SPREAD_INSIDE:
                    first.Z(1);
                    break;
                case PACKED:
                    first.Z(2);
                    break;
            }
        }
    }
}
