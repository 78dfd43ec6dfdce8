/*
 * Deferred call of ItemsModel.loadData for the model captured at construction; nothing is loaded
 * until invoke.
 */
package app.supplier;

import kotlin.jvm.functions.Function0;

class ModelDataSupplier implements Function0<Object> {
    private final ItemsModel model;

    public ModelDataSupplier(ItemsModel model) {
        this.model = model;
    }

    @Override
    public Object invoke() {
        return ItemsModel.loadData(this.model);
    }
}
