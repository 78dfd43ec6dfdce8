package com.salesforce.android.smi.remote.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RemoteConfigurationResponse(embeddedServiceConfig: RemoteConfiguration, val timestamp: Long) {
    // Replacing with new config with the new timestamp added
    val embeddedServiceConfig = embeddedServiceConfig.copy(timestamp = timestamp).also { config ->
        // Link choice list fields with their respective choiceLists.
        val lightningConfig = config.choiceListConfiguration
        // Only the first form is linked. A field keeps its current choiceList when no list shares
        // its choiceListId, or when choiceListConfiguration is null.
        config.forms.firstOrNull()?.let { form ->
            form.formFields?.filterIsInstance<ChoiceListField>()?.forEach {
                lightningConfig?.choiceList?.find { choiceList ->
                    choiceList.choiceListId == it.choiceListId
                }?.let { matched ->
                    it.choiceList = matched
                }
            }
        }

        // update hidden fields to have the hidden flag
        val currentForm = config.forms.firstOrNull()
        // Hidden fields are flagged only on the first form, after linking; other forms are left
        // unchanged.
        currentForm?.hiddenFormFields?.forEach {
            it.hidden = true
        }
    }
}
