/*
 * Every call constructs a new RequestProcessor or MultiSystemAccessManager with nothing cached, so
 * each caller gets its own instance.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.dependencyprovider

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor

/**
 * Provides the dependencies needed by the saved clips filters presenter.
 */
public class ZalnoZaFiltersPresenterDependencyProvider {

    public fun provideRequestProcessor(): RequestProcessor = RequestProcessor()
    public fun provideMultiSystemAccessManager(): MultiSystemAccessManager = MultiSystemAccessManager()

}
