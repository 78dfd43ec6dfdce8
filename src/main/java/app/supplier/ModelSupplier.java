/*
 * Deferred call of ItemsModel.loadItems for the model captured at construction; nothing is loaded
 * until invoke.
 */
package app.supplier;

import kotlin.jvm.functions.Function0;

class ModelSupplier implements Function0<Object> {
    private final ItemsModel model;

    public ModelSupplier(ItemsModel model) {
        this.model = model;
    }

    @Override
    public Object invoke() {
        return ItemsModel.loadItems(this.model);
    }
}
