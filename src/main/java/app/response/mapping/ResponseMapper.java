/*
 * Adapts Kotlin's isCaptured check to a one-argument function, returning its result for the given
 * UnwrappedType boxed as an Object.
 */
package app.response.mapping;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.CapturedTypeApproximationKt;

class ResponseMapper implements Function1 {
    /**
     * A shared instance, since the class has no state and one object can serve every caller.
     */
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    public ResponseMapper() {
    }

    @Override
    public Object invoke(Object p1) {
        // The cast throws ClassCastException for any argument that is not an UnwrappedType.
        return CapturedTypeConstructorKt.isCaptured((UnwrappedType) p1);
    }
}
