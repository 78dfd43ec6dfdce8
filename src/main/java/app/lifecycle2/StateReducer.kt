package app.lifecycle2

/**
 * A lifecycle event that reduces the current [LoadState] into the next one.
 */
sealed interface StateEvent {

  /**
   * Applies this event to the current [LoadState].
   *
   * @param currentState The current view model state.
   * @return The next state snapshot.
   */
  fun reduce(currentState: LoadState): LoadState =
    when (this) {
      is CreatedEvent -> currentState
      is LoadedTemplate -> currentState.copy(
        isLoading = currentState.isLoadingOverride ?: false,
        data = data,
        heightConstrainedDivData = heightConstrainedDivData,
        endpointName = endpointName,
      )
      is ErrorEvent -> currentState.copy(
        isLoading = false,
        error = error,
      )
      is DestroyedEvent -> currentState.copy(isLoading = true)
      is ControllerSyncState -> currentState.copy(
        isLoading = isLoading?.takeIf { currentState.data != null } ?: currentState.isLoading,
        isLoadingOverride = isLoading,
        error = error,
        alertDialogData = data,
        effect = effect,
      )
      is NavBarSyncData -> currentState.copy(
        titlePage = titlePage,
        isShowBackButton = isShowBackButton,
        isShowTrailingItem = isShowTrailingItem,
        trailingItemLink = trailingItemLink,
      )
      is PausedEvent -> {
        // On pause, loading is cleared only once data exists.
        val data = currentState.data
        if (data != null) {
          currentState.copy(isLoading = false)
        } else {
          // With no data the state stays as is, so a first load that has not finished still shows
          // as loading.
          currentState
        }
      }

      is ClearEffectEvent -> currentState.copy(effect = null)

    }
}
