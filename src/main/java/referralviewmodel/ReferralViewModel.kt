/*
 * Holds the referral card's state, which stays at its default with no title resource. A tap
 * becomes a one-off navigation event. The factory builds the view model from the creation extras,
 * with a saved state handle and the default dependency provider.
 */
package referralviewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.controller.LoginCommandHandler
import app.dependency.AlarmNoDependencyProvider
import app.mvvm.base.AlarmViewModel
import referralui.ReferralUiEvent
import referralui.ReferralUiState

/**
 * The referral card's view model. The card sends no request; a tap on its content asks the card
 * to open the referral screen.
 */
class ReferralViewModel(
    savedStateHandle: SavedStateHandle,
    dependencyProvider: AlarmNoDependencyProvider = AlarmNoDependencyProvider(),
) : AlarmViewModel<ReferralUiState, ReferralUiEvent, LoginCommandHandler>(
    savedStateHandle,
    dependencyProvider,
    ReferralUiState()
) {

    /**
     * Each tap emits the event again; the state is not touched.
     */
    fun handleContentClicked() {
        emitEvent(ReferralUiEvent.ShowReferralFragment)
    }

    companion object {
        /**
         * Registers one initializer keyed by ReferralViewModel's class; the provider runs it with
         * the creation extras when it creates this view model.
         */
        fun factory(): ViewModelProvider.Factory {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(ReferralViewModel::class) { createViewModel(this) }
            return builder.build()
        }

        /**
         * createSavedStateHandle reads the extras that a ViewModelProvider supplies, so this is
         * only called from the factory's initializer.
         */
        private fun createViewModel(extras: CreationExtras): ReferralViewModel =
            ReferralViewModel(savedStateHandle = extras.createSavedStateHandle())
    }
}
