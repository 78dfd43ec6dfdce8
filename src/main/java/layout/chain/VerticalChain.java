package layout.chain;

public class VerticalChain extends ChainHelper {
    public VerticalChain(l1.g container) {
        super(container, l1.g.d_2.VERTICAL_CHAIN);
    }

    @Override
    public void apply() {
        // This pass runs over every key before any link is made below.
        for (Object key : o0) {
            l1.a_2 w = m0.d(key);
            w.v();
        }

        l1.a_2 first = null, last = null;

        for (Object key : o0) {
            l1.a_2 w = m0.d(key);

            // The first key anchors the chain top. S is tried before T, and when neither is set it
            // anchors to l1.g.k.
            if (first == null) {
                first = w;

                if (S != null) w.m0(S).J(o).L(u);
                else if (T != null) w.l0(T).J(o).L(u);
                else {
                    String layout = w.getKey().toString();
                    w.m0(l1.g.k).K(B0(layout))
                                 .M(A0(layout));
                }
            }

            // Each later key is linked both ways to the key before it, using values looked up by
            // each key's own string.
            if (last != null) {
                String layoutT = last.getKey().toString(),
                        layoutB = w.getKey().toString();

                last.q(w.getKey()).K(z0(layoutT))
                                  .M(y0(layoutT));

                w.l0(last.getKey()).K(B0(layoutB))
                                   .M(A0(layoutB));
            }

            float bias = C0(key.toString());

            // A bias of -1 is skipped for this key.
            if (bias != -1.f) w.d0(bias);

            last = w;
        }

        // last is null only for an empty key list, and then nothing further is applied.
        if (last != null) {
            if (V != null) last.q(V).J(p).L(v);
            else if (W != null) last.p(W).J(p).L(v);
            else {
                String layout = last.getKey().toString();
                last.p(l1.g.k)
                    .K(z0(layout))
                    .M(y0(layout));
            }
        }

        if (first != null) {
            // A q0 of .5 is never passed on.
            if (q0 != .5f) first.q0(q0);

            // Any unlisted w0 value leaves the first widget unchanged.
            switch (w0) {
                case SPREAD:
                    first.c0(0);
                    break;
                case SPREAD_INSIDE:
                    first.c0(1);
                    break;
                case PACKED:
                    first.c0(2);
                    break;
            }
        }
    }
}
