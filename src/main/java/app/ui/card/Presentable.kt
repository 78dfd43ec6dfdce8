/*
 * Extends CardSpanItem with a mutable data-consumer behavior and integer priority.
 */
package app.ui.card

import app.util3.DataConsumer

interface Presentable : CardSpanItem {
    var behavior: DataConsumer<Presentable>
    var priority: Int
}
