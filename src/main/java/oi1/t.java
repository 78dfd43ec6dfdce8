/*
 * Function0 that returns u.M0 applied to the u stored at construction.
 */
package oi1;

class t implements kotlin.jvm.functions.Function0 {
    final private u f;

    @Override
    public Object invoke() {
        return u.M0(f);
    }

    public t(u imageDownloader) {
        f = imageDownloader;
    }
}
