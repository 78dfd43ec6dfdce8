/*
 * Adapts GridLayout.handleMethod, from this package, to a one-argument Kotlin function taking a
 * Method2 argument.
 */
package app.bridge;

import app.model7.Method2;
import kotlin.jvm.functions.Function1;

class MethodHandler implements Function1 {
    private final GridLayout gridLayout;

    public MethodHandler(GridLayout gridLayout) {
        this.gridLayout = gridLayout;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return GridLayout.handleMethod(this.gridLayout, (Method2) obj);
    }
}
