/*
 * Stateless one-argument Kotlin function casting its argument to TypeProjection and returning
 * ProcessingIndicator.fromProjection; INSTANCE is shared.
 */
package app.bridge;

import app.types.TypeProjection;
import kotlin.jvm.functions.Function1;

class ProjectionFunction implements Function1 {
    public static final ProjectionFunction INSTANCE = new ProjectionFunction();

    public ProjectionFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return ProcessingIndicator.fromProjection((TypeProjection) obj);
    }
}
