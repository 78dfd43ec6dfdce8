/*
 * Abstract base for mutable collections of non-null items that also implement CallbackBase.
 */
package adapters

import app.callbacks3.CallbackBase

abstract class ItemCollection<Type: Any>: MutableCollection<Type>, CallbackBase
