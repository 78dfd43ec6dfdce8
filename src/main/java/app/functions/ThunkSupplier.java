package app.functions;

import hg1.a_2;

class ThunkSupplier implements a_2 {

    //region --- Instance Fields ---

    private final OperationQueue source;

    //endregion

    //region --- Construction ---

    public ThunkSupplier(OperationQueue source) {
        this.source = source;
    }

    //endregion

    //region --- Invocation ---

    @Override
    public Object invoke() {
        // This class keeps no result, so each invoke calls OperationQueue.resolve again.
        return OperationQueue.resolve(source);
    }

    //endregion
}
