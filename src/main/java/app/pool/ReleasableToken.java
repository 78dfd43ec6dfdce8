/*
 * Flag that marks whether a pooled object has gone back to its pool. create returns the one
 * implementation, and verifyNotReleased throws IllegalStateException while the flag is set.
 */
package app.pool;

public abstract class ReleasableToken {
    public static ReleasableToken create() {
        return new ReleasableTokenImpl();
    }

    /**
     * Private, so only the nested class can extend it.
     */
    private ReleasableToken() {
    }

    abstract void setReleased(boolean released);

    public abstract void verifyNotReleased();

    private static class ReleasableTokenImpl extends ReleasableToken {
        /**
         * Volatile, so a release on one thread is seen by a check on another.
         */
        private volatile boolean released;

        ReleasableTokenImpl() {
            super();
        }

        @Override // app.pool.ReleasableToken
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override // app.pool.ReleasableToken
        public void verifyNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
