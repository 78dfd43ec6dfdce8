/*
 * Interface whose default methods build reader card lists for intercom screens by delegating to
 * FactoryRegistry, so implementers get both without writing code and may override either. The two
 * differ only in registry source and generic types: the first pairs ReaderPollingRequest with
 * ReaderItemFactory, the second the aliased AdtReaderPollingRequest with
 * ReaderItemPresenterFactory.
 */
package intercom

import app.accesscontrol.polling.ReaderPollingRequest
import app.accesscontrol.polling.AdtReaderPollingRequest as ReaderPresenterPollingRequest
import app.accesscontrol2.ReaderItemPresenterFactory
import app.core2.AlarmAppContract
import app.items.FactoryRegistry
import app.items.ReaderItemFactory
import app.ui.card.CardListBuilder
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem

interface IntercomReaderListCreators {

    /**
     * The default uses the ElnoRel list and passes hasSufficientPermissions through unchanged.
     */
    fun getIntercomReaderListCreator(alarmApplication: AlarmAppContract, hasSufficientPermissions: Boolean): CardListBuilder<ReaderItem, ReaderPollingRequest, ReaderItemFactory> {
        return FactoryRegistry.getReaderTsSource(alarmApplication, hasSufficientPermissions)
    }

    fun getVimdIntercomReaderListCreator(alarmApplication: AlarmAppContract, hasSufficientPermissions: Boolean): CardListBuilder<ReaderItem, ReaderPresenterPollingRequest, ReaderItemPresenterFactory> {
        // Takes the same arguments unchanged, passing them to getReaderWsSource instead of
        // getReaderTsSource.
        return FactoryRegistry.getReaderWsSource(alarmApplication, hasSufficientPermissions)
    }
}
