package bluetooth

import kotlinx.coroutines.flow.Flow

/**
 * Emissions are nullable. A non-null value is always an Unsatisfied reason and never Satisfied.
 */
interface BluetoothStateSource {

    /**
     * Observes the Bluetooth state.
     *
     * @return Flow of [Unsatisfied] bluetooth states.
     */
    fun observeStates(): Flow<Unsatisfied?>
}
