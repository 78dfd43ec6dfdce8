/*
 * Builds the elevator card's objects as a chain of three levels: an ElevatorOptions style table, a
 * PollingTaskProvider presenter that receives that table inside PresentableParams, and a
 * CardListBuilder wrapping the presenter. Each public provide method hands a create lambda to
 * getOrCreate on one inherited holder: intents, effects or commands. Asking for the top level
 * therefore pulls the lower levels in through their own provide methods. Whether an earlier
 * instance comes back depends on BaseStateHolder, and when one does, the arguments of the current
 * call go unused.
 */
package app.elevator

import android.content.Context
import app.cache2.BoundedCache
import app.core2.AlarmAppContract
import app.elevators.presentable.ElevatorItemListItem
import app.polling.PollingTaskProvider
import app.shades.ShadeRepository
import app.ui.BaseStateHolder
import app.ui.card.CardListBuilder
import app.ui.card.PresentableParams

object ElevatorCardProvider: BaseStateHolder<BoundedCache<*>, PollingTaskProvider, CardListBuilder<ElevatorItemListItem, PollingGateItem, PollingTaskProvider>>() {

    @JvmStatic
    fun provideItem(alarmApplication: AlarmAppContract, isClickable: Boolean, uberPollingManager: ShadeRepository): CardListBuilder<ElevatorItemListItem, PollingGateItem, PollingTaskProvider> {
        // The result is kept in commands, and its presenter comes from providePresenter, so
        // building it also goes through the effects holder.
        return commands.getOrCreate {
            createItem(alarmApplication, isClickable, uberPollingManager)
        }
    }

    private fun createItem(alarmApplication: AlarmAppContract, isClickable: Boolean, uberPollingManager: ShadeRepository): CardListBuilder<ElevatorItemListItem, PollingGateItem, PollingTaskProvider> {
        return CardListBuilder(providePresenter(alarmApplication, isClickable, uberPollingManager))
    }

    @JvmStatic
    fun providePresenter(alarmApplication: AlarmAppContract, isClickable: Boolean, uberPollingManager: ShadeRepository): PollingTaskProvider {
        return effects.getOrCreate {
            this.createPresenter(alarmApplication, isClickable, uberPollingManager)
        }
    }

    private fun createPresenter(alarmApplication: AlarmAppContract, isClickable: Boolean, uberPollingManager: ShadeRepository): PollingTaskProvider {
        // Only the context of alarmApplication reaches the style table, while isClickable travels
        // in PresentableParams next to it.
        return PollingTaskProvider(alarmApplication, PresentableParams(isClickable, provideElevatorCard(alarmApplication.context)), uberPollingManager)
    }

    @JvmStatic
    fun provideElevatorCard(context: Context): BoundedCache<*> {
        return intents.getOrCreate {
            this.createElevatorCard(context)
        }
    }

    private fun createElevatorCard(context: Context): BoundedCache<*> {
        return ElevatorOptions(context)
    }

}
