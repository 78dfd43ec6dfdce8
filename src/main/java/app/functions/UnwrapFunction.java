package app.functions;

import app.types.TypeProjection;

import kotlin.jvm.functions.Function1;

class UnwrapFunction implements Function1 {

    //region --- Public Static Constants ---

    public static final UnwrapFunction INSTANCE = new UnwrapFunction();

    //endregion

    //region --- Construction ---

    public UnwrapFunction() {}

    //endregion

    //region --- Invocation ---

    @Override
    public Object invoke(Object argument) {
        // Stateless, so the shared INSTANCE serves every caller; a non-TypeProjection argument
        // fails the cast.
        return OperationQueue.unwrap((TypeProjection) argument);
    }

    //endregion
}
