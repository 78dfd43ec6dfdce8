/*
 * Obtains a ViewModel from a ViewModelStoreOwner's store, choosing the factory by precedence and
 * optionally looking it up under a string key. The composable entry point fills defaults from the
 * current composition and then delegates to the same resolver.
 */
package lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlin.reflect.KClass

internal object ViewModelResolver {
    public fun <VM : ViewModel> resolveViewModel(
        owner: ViewModelStoreOwner,
        modelClass: KClass<VM>,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
    ): VM {

        // An explicit factory wins, then the owner's default factory; only the last branch ignores
        // the passed extras.
        val modelProvider = when {
            factory != null -> ViewModelProvider(owner.viewModelStore, factory, extras)
            owner is HasDefaultViewModelProviderFactory -> ViewModelProvider(
                owner.viewModelStore,
                owner.defaultViewModelProviderFactory,
                extras
            )

            else -> ViewModelProvider.create(owner)
        }

        // A key lets several instances of one class live side by side in the same store; without
        // it the class alone selects the instance.
        return if (key != null) {
            modelProvider[key, modelClass]
        } else {
            modelProvider[modelClass]
        }
    }

    /**
     * Owner is declared before extras so the extras default can inspect it; a missing
     * LocalViewModelStoreOwner fails with an error during composition.
     */
    @Composable
    fun <VM : ViewModel> composeViewModel(
        modelClass: KClass<VM>,
        owner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
        key: String? = null,
        factory: ViewModelProvider.Factory? = null,
        extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    ): VM {
        return resolveViewModel(owner, modelClass, key, factory, extras)
    }
}
