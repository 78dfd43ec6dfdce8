/*
 * Supplies fresh instances of the caregiver feature's permission checkers, helper utilities, UI
 * model factory and display-time utility, on top of whatever AmbientInjectorUtils already
 * provides. Each provide method builds a new object on every call and nothing is cached, so two
 * calls never return the same instance. A caller that needs shared state between users of a helper
 * must keep and pass around one instance itself.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.permission.AmbientManageReceiversPermissionChecker
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.permission.MpersPermissionChecker
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientInitialSizeModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.UiModelFactory
import com.lorvirio.alarmmobile.android.feature.ambient.core.pemissions.AmbientPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientDisplayTimeUtil
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientInjectorUtils

class CareGiverInjectorUtils : AmbientInjectorUtils() {

    fun provideAmbientManageReceiversPermissionChecker(): AmbientManageReceiversPermissionChecker {
        return AmbientManageReceiversPermissionChecker()
    }

    fun provideMpersPermissionChecker(): MpersPermissionChecker {
        return MpersPermissionChecker()
    }

    fun provideAmbientPermissionChecker(): AmbientPermissionsChecker {
        return AmbientPermissionsChecker()
    }

    fun provideAddCareRecipientBottomSheetHelper(): AddCareRecipientBottomSheetHelper {
        return AddCareRecipientBottomSheetHelper()
    }

    fun provideAmbientCardItemUtils(): AmbientCardItemUtils {
        return AmbientCardItemUtils()
    }

    fun provideAmbientCareGiverUtils(): AmbientCareGiverUtils {
        return AmbientCareGiverUtils()
    }

    fun provideUiModelFactory(): UiModelFactory {
        return UiModelFactory()
    }

    /**
     * If no size model is passed, a new default-constructed AmbientInitialSizeModel is created for
     * each call, so every extractor gets its own model. A caller that wants several extractors to
     * share one model must pass it in.
     */
    fun provideAmbientInitialExtractor(initialSizeModel: AmbientInitialSizeModel = AmbientInitialSizeModel()): AmbientInitialExtractor {
        return AmbientInitialExtractor(initialSizeModel)
    }

    fun provideGarreRoUtil(): GarreRoUtil {
        return GarreRoUtil()
    }

    fun provideAmbientDisplayTimeUtil(): AmbientDisplayTimeUtil {
        return AmbientDisplayTimeUtil()
    }
}
