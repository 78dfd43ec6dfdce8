/*
 * Turns care-recipient and device responses into AmbientCardItem models, then groups those cards
 * into pairs for a two-column list. Care-recipient mapping fills in the status, initials, detail
 * visibility and no-device UI model through the injected initialExtractor and uiModelFactory.
 * Device mapping builds lighter cards with the IMEI, description, initials and selection flag.
 * mapItemsToCardsPresentable takes either kind of card list and pairs the cards in list order.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.AmbientCardItem
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.UiModelFactory
import app.ambient.card.AmbientCardPresentable
import app.ambient5.AmbientDeviceItem
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem

class AmbientCardItemUtils(
    private val initialExtractor: AmbientInitialExtractor = AmbientInitialExtractor(),
    private val uiModelFactory: UiModelFactory = UiModelFactory(),
) {
    /**
     * isLoading and hasFailed only affect the no-device UI model.
     */
    fun mapCRItemToCardItem(
        gartaNiaItem: AmbientGartaNiaItem,
        isLoading: Boolean = false,
        hasFailed: Boolean = false,
    ): AmbientCardItem {
        // Care receivers without devices get issues status 4
        val currentStatus = if (gartaNiaItem.devices.isEmpty()) {
            4
        } else {
            gartaNiaItem.issuesStatus
        }
        return AmbientCardItem(
            gartaNiaId = gartaNiaItem.gartaNiaId,
            nickName = gartaNiaItem.nickName,
            nickNameInitialModel = initialExtractor.geInitialModel(gartaNiaItem.nickName),
            profilePhotoUrl = gartaNiaItem.profilePhotoUrl,
            inviteStatus = gartaNiaItem.inviteStatus,
            issuesStatus = currentStatus,
            flagIndicator = gartaNiaItem.flagIndicator,
            lastActivityDescription = gartaNiaItem.lastActivityDescription,
            shouldShowDetailInfo = shouldShowDetailInfo(
                gartaNiaItem.ambientGartaNiaPermissions?.dataShareAccept == true,
                gartaNiaItem.devices,
            ),
            noDeviceErrorUiModel = uiModelFactory.getNoDeviceErrorUiModel(
                hasDevice = gartaNiaItem.devices.isNotEmpty(),
                isLoading = isLoading,
                hasFailed = hasFailed,
            ),
        )
    }

    fun mapItemsToCardsPresentable(cardItems: List<AmbientCardItem>): List<AmbientCardPresentable> {
        val presentableCards = mutableListOf<AmbientCardPresentable>()
        // Puts two cards in each presentable. Five items give three presentables, and the last has
        // a null rightItem. An empty list gives none.
        for (index in cardItems.indices step 2) {
            presentableCards.add(
                AmbientCardPresentable(
                    leftItem = cardItems[index],
                    rightItem = cardItems.getOrNull(index + 1),
                ),
            )
        }
        return presentableCards
    }

    /**
     * Uses the default isLoading and hasFailed values of false for every item.
     */
    fun mapCRItemsToCardItems(ambientCareRecipients: List<AmbientGartaNiaItem>): List<AmbientCardItem> {
        return ambientCareRecipients.map { mapCRItemToCardItem(it) }
    }

    /**
     * Every device card gets inviteStatus 3 and the same isSelected value. The fields it does not
     * pass keep AmbientCardItem's defaults.
     */
    fun mapMPERSDevicesToAmbientCardItems(
        ambientDevices: List<AmbientDeviceItem>,
        isSelected: Boolean,
    ): List<AmbientCardItem> {
        return ambientDevices.map {
            AmbientCardItem(
                imeiNumber = it.imei,
                nickName = it.description,
                nickNameInitialModel = initialExtractor.geInitialModel(it.description),
                inviteStatus = 3,
                deviceSelected = isSelected,
            )
        }
    }

    /**
     * Only the first device's type is checked. With no devices, the comparison of null against 1
     * is true, so a recipient without devices always shows detail info. Detail info is hidden only
     * when data sharing is not accepted and the first device has type 1.
     */
    fun shouldShowDetailInfo(dataShareAccept: Boolean, devices: List<AmbientDeviceItem>): Boolean {
        return dataShareAccept || devices.firstOrNull()?.type != 1
    }
}
