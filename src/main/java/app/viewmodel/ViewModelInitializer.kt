package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Pairs the [clazz] of a `ViewModel` with the lambda [initializer] that creates an instance of it.
 */
class ViewModelInitializer<T : ViewModel>(
    /**
     * The class of the instance created inside the [initializer] lambda.
     */
    val clazz: KClass<T>,

    /**
     * Creates an instance of the clazz's type from the given [CreationExtras].
     *
     * @return [T] instance, an instance of the clazz's type
     */
    val initializer: (CreationExtras) -> T
)
