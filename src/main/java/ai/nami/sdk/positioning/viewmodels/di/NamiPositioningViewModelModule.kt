/*
 * Builds one positioning repository (typed as FlowMarker) and hands it to new position and
 * recommendation view models. init must run before either provide method, which otherwise throws.
 * init assembles the repository from a Retrofit companion API, place and device repositories, an
 * NsdDiscovery bound to the given context, and IO dispatchers. Each provide call returns a fresh
 * view model, but all of them share that one repository until reset clears it.
 */
package ai.nami.sdk.positioning.viewmodels.di

import ai.nami.sdk.common.SdkDispatcher
import ai.nami.sdk.data.apis.CompanionApi
import ai.nami.sdk.positioning.viewmodels.positioning.WidarPositionViewModel
import ai.nami.sdk.positioning.viewmodels.positioning.WidarPositionViewModelImpl
import ai.nami.sdk.positioning.viewmodels.recommendation.WidarRecommendationsViewModel
import ai.nami.sdk.positioning.viewmodels.recommendation.WidarRecommendationsViewModelImpl
import android.content.Context
import template.TemplateApiFactory
import com.calmezo.android.pellevo.NamiPelleVoSDK
import app.jobs.CompanionRepository as CompanionRepositoryImpl
import app.nami.repository.CompanionRepository
import app.devices.NsdDiscovery
import positioning.FlowMarker
import positioning.PositioningRepository

object NamiPositioningViewModelModule {
    /**
     * Null means init has not run yet or reset has cleared it.
     */
    private var namiPositioning: FlowMarker? = null

    private fun checkInitNamiPositioning() {
        if (namiPositioning == null)
            throw Exception("You have to call init function first")
    }

    /**
     * While an instance exists, later calls do nothing, so a different context passed here is
     * ignored until reset.
     */
    fun init(context: Context) {
        if (namiPositioning == null) {
            namiPositioning =
                PositioningRepository(
                    pelleVo = NamiPelleVoSDK.pelleVo(),
                    companionRepository =
                    CompanionRepository(
                        companionRemoteDataSource =
                        CompanionRepositoryImpl(
                            companionApi =
                            TemplateApiFactory.getRetrofit()
                                .create(CompanionApi::class.java),
                        ),
                        dispatcher = SdkDispatcher.provideIODispatcher(),
                    ),
                    placeRepository = TemplateApiFactory.getPlaceRepository(),
                    deviceRepository = TemplateApiFactory.getDeviceRepository(),
                    namiNsdSdk = NsdDiscovery(context),
                    dispatcher = SdkDispatcher.provideIODispatcher(),
                )
        }
    }

    fun provideWidarPositionViewModel(): WidarPositionViewModel {
        checkInitNamiPositioning()
        return WidarPositionViewModelImpl(namiPositioning!!)
    }

    fun provideWidarRecommendationsModel(): WidarRecommendationsViewModel {
        checkInitNamiPositioning()
        return WidarRecommendationsViewModelImpl(namiPositioning!!)
    }

    /**
     * After this the provide methods throw until init runs again; view models already created keep
     * the old repository.
     */
    fun reset() {
        namiPositioning = null
    }
}
