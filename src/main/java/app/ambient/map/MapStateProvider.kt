package app.ambient.map

import app.ambient3.AmbientInitialModel

class MapStateProvider(strategyInjectorUtils: AmbientMapComponent) {
    /**
     * The same presenter state LocationEventMapper reads, so initials computed here are shared.
     */
    private val presenterState = strategyInjectorUtils.presenterState
    private val gartaNiaSource = strategyInjectorUtils.createDataSource()
    private val nickNameModel = strategyInjectorUtils.createNickNameViewState()

    /**
     * Ensures presenter state has nickname initials computed if not already set.
     */
    fun prepareState() : AmbientInitialModel {
        // Lazy initialize nickname if not already set
        if (presenterState.nickNameState.initial.isEmpty()) {
            // Computed only while the stored initial is empty, so a later nickname change is not
            // picked up once initials exist.
            presenterState.nickNameState =
                nickNameModel.getAvatarInitials(
                    gartaNiaSource.getReceiverItem()?.nickName ?: ""
                )
        }

        return presenterState.nickNameState
    }
}
