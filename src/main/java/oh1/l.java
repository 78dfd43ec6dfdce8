package oh1;

import app.model7.y;

class l implements kotlin.jvm.functions.Function1 {
    final private m f;

    @Override
    public Object invoke(Object p1) {
        // The argument must be a y; any other type throws ClassCastException.
        return m.c(f, (y) p1);
    }

    public l(m holder) {
        f = holder;
    }
}
