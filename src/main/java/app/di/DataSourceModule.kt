/*
 * Returns a new ClipSelectionState each time provideDataSource is called.
 */
package app.di

import zalnoza.donation.ClipSelectionState

class DataSourceModule {
    fun provideDataSource(): ClipSelectionState {
        return ClipSelectionState()
    }
}
