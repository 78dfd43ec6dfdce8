package oi1;

class t implements hg1.a_2 {
    final private u f;

    @Override
    public Object invoke() {
        // Takes no argument; each invoke calls u.M0 with the stored instance.
        return u.M0(f);
    }

    public t(u imageDownloader) {
        f = imageDownloader;
    }
}
