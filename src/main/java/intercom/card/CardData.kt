package intercom.card

import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.ADCCardIntercomPresenterImpl
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.CardIntercomPresenter
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.VimdCardIntercomPresenterImpl

/**
 * The kind of intercom card a system shows (`MsaStatusFactory` picks it from the permissions):
 * the video intercom directory's card or the readers' card. Each builds its card's presenter.
 */
sealed class CardData {
    abstract fun createPresenter(alarmApplication: AlarmAppContract): CardIntercomPresenter

    class VimdCardData : CardData() {
        override fun createPresenter(alarmApplication: AlarmAppContract): CardIntercomPresenter =
            VimdCardIntercomPresenterImpl(alarmApplication)
    }

    class ElnoRelCardData : CardData() {
        override fun createPresenter(alarmApplication: AlarmAppContract): CardIntercomPresenter =
            ADCCardIntercomPresenterImpl(alarmApplication)
    }
}
