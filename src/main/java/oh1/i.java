package oh1;

import app.model7.u;

class i implements kotlin.jvm.functions.Function0 {
    final private j_2 f;
    final private u s;

    @Override
    public Object invoke() {
        // Defers j_2.f with the stored values until invoke runs; each call repeats it.
        return j_2.f(f, s);
    }

    public i(j_2 holder, u classContainer) {
        f = holder;
        s = classContainer;
    }
}
