/*
 * Top-level entry points that forward unchanged to ViewModelResolver, one plain and one
 * composable.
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

/**
 * Every argument is required here, so callers outside composition must supply the owner, key,
 * factory and extras themselves.
 */
public fun <VM : ViewModel> viewModel(
    owner: ViewModelStoreOwner,
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    return ViewModelResolver.resolveViewModel(owner, modelClass, key, factory, extras)
}

/**
 * Defaults are evaluated at the call site in composition, so an absent ViewModelStoreOwner raises
 * an error before the resolver is reached.
 */
@Composable
public fun <VM : ViewModel> composeViewModel(
    modelClass: KClass<VM>,
    owner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
        // Owners without default creation extras fall back to empty extras.
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
): VM {
    return ViewModelResolver.composeViewModel(modelClass, owner, key, factory, extras)
}
