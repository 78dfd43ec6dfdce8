/*
 * Captures a binding so that invoking this Kotlin zero-argument function later calls
 * ArmingButtonsLayoutBinding.armingButtons on it and returns that result.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class ArmingButtonsInvoker implements Function0 {
    private final ArmingButtonsLayoutBinding binding;

    public ArmingButtonsInvoker(ArmingButtonsLayoutBinding armingButtonsLayoutBinding) {
        this.binding = armingButtonsLayoutBinding;
    }

    @Override
    public Object invoke() {
        return ArmingButtonsLayoutBinding.armingButtons(this.binding);
    }
}
