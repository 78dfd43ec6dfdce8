package app.functions;

import kotlin.jvm.functions.Function0;

class ThunkSupplier implements Function0 {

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
