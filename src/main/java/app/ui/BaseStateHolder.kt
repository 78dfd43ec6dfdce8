/*
 * Base class giving subclasses three protected holders, each typed by one of the class's generic
 * parameters and created with the instance.
 */
package app.ui

import app.cache2.BoundedCache
import app.cache2.StateHolder
import app.ui.card.BehaviorHolder
import app.ui.card.CardFactory
import app.ui.card.CardListBuilder
import app.ui.card.ComponentHolder

open class BaseStateHolder<I : BoundedCache<*>, F : CardFactory<*, *>, C : CardListBuilder<*, *, *>> {
    protected val intents = StateHolder<I>()
    protected val effects = BehaviorHolder<F>()
    protected val commands = ComponentHolder<C>()
}
