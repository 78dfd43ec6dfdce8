package oi1;

class s implements kotlin.jvm.functions.Function1 {
    final private u f;

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to bi1.b_2 before calling u.K0; other types throw.
        return u.K0(f, (bi1.b_2) p1);
    }

    public s(u imageDownloader) {
        f = imageDownloader;
    }
}
