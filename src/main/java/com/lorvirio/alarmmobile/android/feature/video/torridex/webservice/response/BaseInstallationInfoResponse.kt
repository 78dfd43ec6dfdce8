/*
 * Holds the wireless installation data from a web-service response and builds, from its encryption
 * and algorithm property lists, lowercase-keyed lookup maps and lists of only the manually
 * selectable options. The display-name lists, index lookups and positional getters all read the
 * same lazily filtered lists, so an index from one lines up with the others. writeToParcel writes
 * every constructor value in a fixed order, and ParcelCreator must read them back in that same
 * order.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import app.model4.WifiSecurity

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessInstallEnumToFlagMapping
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

import java.util.Locale

@StabilityInferred(parameters = 0)
open class BaseInstallationInfoResponse constructor(
    open val potentialConnectionInfo: List<PotentialConnectionInfo> = ArrayList(),
    open val storedWifiCredentials: List<StoredWifiCredentials> = ArrayList(),
    open val deviceWifiNameFormat: String = "",
    open val deviceSpecificNetworkInformation: String = "",
    open val supportsSiteSurvey: Boolean = true,
    open val enumToPayloadFlagMapping: List<WirelessInstallEnumToFlagMapping> = emptyList(),
    open val encryptionAlgorithmPropertiesList: List<WirelessEncryptionAlgorithmProperties> = emptyList(),
    open val encryptionPropertiesList: List<WirelessEncryptionProperties> = emptyList(),
    open val wirelessInstallCommands: List<WirelessJalleNixCommand> = emptyList(),
    @Transient open val disallowedSsidOrPasswordCharacters: HashSet<Char> = hashSetOf(),
    @Transient open val supportsSpecialCharactersInWiFiWithDoubleEncoding: Boolean = false,
    @Transient open val defaultManualEncryptionType: Int = WifiSecurity.WPA2.value
) : BaseMwsResponse(), Parcelable {
    /**
     * Builds a new list on every access, in the same order as enabledEncryptionProperties, so name
     * i belongs to getEncryptionPropertiesAt(i).
     */
    val encryptionDisplayNames: ArrayList<String>
        get() = ArrayList(enabledEncryptionProperties.map { it.displayName })

    val encryptionAlgorithmDisplayNames: ArrayList<String>
        get() = ArrayList(enabledAlgorithmProperties.map { it.displayName })

    /**
     * Keys are lowercased with the device's default locale, so lookups must lowercase the same
     * way; if two identifiers collide after lowercasing, e.g. "WPA2" and "wpa2", associateBy keeps
     * the later entry.
     */
    val encryptionPropertiesByName: HashMap<String, WirelessEncryptionProperties> by lazy {
        HashMap(
            this.encryptionPropertiesList
                .associateBy {
                    it.siteSurveyIdentifier.lowercase(Locale.getDefault())
                }
        )
    }

    /**
     * Computed once on first access and cached; it keeps only entries with manualSelectionAllowed,
     * and every index-based method in this class counts positions in this list.
     */
    protected val enabledEncryptionProperties: List<WirelessEncryptionProperties> by lazy {
        this.encryptionPropertiesList.filter {
            it.manualSelectionAllowed
        }
    }

    /**
     * Maps each enum value to its payload flag; if an enum value appears twice, associate keeps
     * the flag of the last mapping.
     */
    val enumToFlagMap: HashMap<Int, String> by lazy {
        HashMap(
            this.enumToPayloadFlagMapping
                .associate {
                    it.enum to it.flag
                }
        )
    }

    /**
     * Keyed the same way as encryptionPropertiesByName: identifiers lowercased with the default
     * locale, and the last entry wins on a collision.
     */
    val encryptionAlgorithmPropertiesByName: HashMap<String, WirelessEncryptionAlgorithmProperties> by lazy {
        HashMap(
            this.encryptionAlgorithmPropertiesList
                .associateBy {
                    it.siteSurveyIdentifier.lowercase(Locale.getDefault())
                }
        )
    }

    /**
     * Filtered and cached like enabledEncryptionProperties; algorithm indexes and display names
     * are positions in this list.
     */
    protected val enabledAlgorithmProperties: List<WirelessEncryptionAlgorithmProperties> by lazy {
        this.encryptionAlgorithmPropertiesList.filter {
            it.manualSelectionAllowed
        }
    }

    /**
     * Matches on the encryption value only, not on object equality; when nothing matches,
     * indexOfFirst gives -1, which is turned into 0. The result is 0 even when the enabled list is
     * empty, and getEncryptionPropertiesAt(0) then throws.
     */
    fun indexOfEncryptionProperties(property: WirelessEncryptionProperties): Int {
        val index = enabledEncryptionProperties.indexOfFirst {
            it.encryption == property.encryption
        }

        return if (isValidIndex(index)) index else 0
    }

    /**
     * Same rule as indexOfEncryptionProperties, but matching on algorithm: if no enabled algorithm
     * matches, the result is 0.
     */
    fun indexOfEncryptionAlgorithm(property: WirelessEncryptionAlgorithmProperties): Int {
        val index = enabledAlgorithmProperties.indexOfFirst {
            it.algorithm == property.algorithm
        }

        return if (isValidIndex(index)) index else 0
    }

    /**
     * Has no bounds check, so an index outside enabledAlgorithmProperties throws
     * IndexOutOfBoundsException.
     */
    fun getEncryptionAlgorithmPropertiesAt(selectedIndex: Int): WirelessEncryptionAlgorithmProperties {
        return enabledAlgorithmProperties[selectedIndex]
    }

    /**
     * Indexes the filtered list, not encryptionPropertiesList, so the position must come from the
     * enabled list or its display names.
     */
    fun getEncryptionPropertiesAt(selectedIndex: Int): WirelessEncryptionProperties {
        return enabledEncryptionProperties[selectedIndex]
    }

    /**
     * Returns the first enabled algorithm if none matches, and throws if no algorithm allows
     * manual selection.
     */
    fun findEncryptionAlgorithm(algorithm: Int): WirelessEncryptionAlgorithmProperties {
        return enabledAlgorithmProperties.firstOrNull { it.algorithm == algorithm } ?: enabledAlgorithmProperties[0]
    }

    /**
     * Looks for the entry whose encryption equals defaultManualEncryptionType; if there is none,
     * it falls back to the first enabled entry and throws when that list is empty.
     */
    fun findDefaultEncryptionProperties(): WirelessEncryptionProperties {
        return enabledEncryptionProperties.firstOrNull { it.encryption == defaultManualEncryptionType }
            ?: enabledEncryptionProperties[0]
    }

    /**
     * Only a lower bound is needed, because indexOfFirst returns either a valid position or -1.
     */
    private fun isValidIndex(propertyIndex: Int): Boolean {
        return propertyIndex >= 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel format: each list is written as its count followed by its
     * items, Booleans as 1 or 0, and characters as their int codes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(potentialConnectionInfo.count())
        potentialConnectionInfo.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(storedWifiCredentials.count())
        storedWifiCredentials.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeString(deviceWifiNameFormat)
        dest.writeString(deviceSpecificNetworkInformation)
        dest.writeInt(if (supportsSiteSurvey) 1 else 0)
        dest.writeInt(enumToPayloadFlagMapping.count())
        enumToPayloadFlagMapping.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(encryptionAlgorithmPropertiesList.count())
        encryptionAlgorithmPropertiesList.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(encryptionPropertiesList.count())
        encryptionPropertiesList.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(wirelessInstallCommands.count())
        wirelessInstallCommands.forEach {
            it.writeToParcel(dest, flags)
        }

        // The order of a HashSet is not fixed, but that does not matter, because the reader puts
        // the characters back into a set.
        dest.writeInt(disallowedSsidOrPasswordCharacters.count())
        disallowedSsidOrPasswordCharacters.forEach {
            dest.writeInt(it.code)
        }

        dest.writeInt(if (supportsSpecialCharactersInWiFiWithDoubleEncoding) 1 else 0)
        dest.writeInt(defaultManualEncryptionType)
    }

    /**
     * Always builds a plain BaseInstallationInfoResponse, so subclass-only state and subclass
     * types are not kept through a parcel round trip.
     */
    class ParcelCreator : Parcelable.Creator<BaseInstallationInfoResponse> {
        override fun createFromParcel(parcel: Parcel): BaseInstallationInfoResponse {
            val connectionInfoCount = parcel.readInt()

            val potentialConnectionInfos = ArrayList<PotentialConnectionInfo>(connectionInfoCount).apply {
                repeat(connectionInfoCount) {
                    // Uses the parcelize-generated creator for this type, while the other lists
                    // read through each type's CREATOR field.
                    add(parcelableCreator<PotentialConnectionInfo>().createFromParcel(parcel))
                }
            }

            val storedWifiCredentialsCount = parcel.readInt()

            val storedWifiCredentials = ArrayList<StoredWifiCredentials>(storedWifiCredentialsCount).apply {
                repeat(storedWifiCredentialsCount) {
                    add(StoredWifiCredentials.CREATOR.createFromParcel(parcel))
                }
            }

            // readString can return null; the !! in the constructor call below then throws, but
            // writeToParcel always writes non-null strings here.
            val deviceWiFiNameFormat = parcel.readString()
            val deviceSpecificNetworkInformation = parcel.readString()
            val supportsSiteSurvey = parcel.readInt() != 0

            val wirelessInstallEnumToFlagMappingCount = parcel.readInt()
            val enumToFlagMappings = ArrayList<WirelessInstallEnumToFlagMapping>(wirelessInstallEnumToFlagMappingCount).apply {
                repeat(wirelessInstallEnumToFlagMappingCount) {
                    add(WirelessInstallEnumToFlagMapping.CREATOR.createFromParcel(parcel))
                }
            }

            val wirelessEncryptionAlgorithmPropertiesCount = parcel.readInt()
            val wirelessEncryptionAlgorithms = ArrayList<WirelessEncryptionAlgorithmProperties>(wirelessEncryptionAlgorithmPropertiesCount).apply {
                repeat(wirelessEncryptionAlgorithmPropertiesCount) {
                    add(WirelessEncryptionAlgorithmProperties.CREATOR.createFromParcel(parcel))
                }
            }

            val wirelessEncryptionPropertiesCount = parcel.readInt()
            val wirelessEncryptionProperties = ArrayList<WirelessEncryptionProperties>(wirelessEncryptionPropertiesCount).apply {
                repeat(wirelessEncryptionPropertiesCount) {
                    add(WirelessEncryptionProperties.CREATOR.createFromParcel(parcel))
                }
            }

            val wirelessInstallCommandCount = parcel.readInt()
            val wirelessInstallCommands =
                ArrayList<WirelessJalleNixCommand>(wirelessInstallCommandCount).apply {
                    repeat(wirelessInstallCommandCount) {
                        add(WirelessJalleNixCommand.CREATOR.createFromParcel(parcel))
                    }
                }

            val disallowedCharactersCount = parcel.readInt()

            val disAllowedCharacters = HashSet<Char>(disallowedCharactersCount).apply {
                repeat(disallowedCharactersCount) {
                    // Turns each int code back into the Char that writeToParcel wrote with
                    // it.code.
                    add(parcel.readInt().toChar())
                }
            }

            val supportsDoubleEncodingSpecialCharacters =
                parcel.readInt() != 0

            val defaultManualEncryptionType = parcel.readInt()

            // The named arguments put each value read above back into its own constructor
            // parameter; these reads must stay in the same order as the writes in writeToParcel.
            return BaseInstallationInfoResponse(
                potentialConnectionInfo = potentialConnectionInfos,
                storedWifiCredentials = storedWifiCredentials,
                deviceWifiNameFormat = deviceWiFiNameFormat!!,
                deviceSpecificNetworkInformation = deviceSpecificNetworkInformation!!,
                supportsSiteSurvey = supportsSiteSurvey,
                enumToPayloadFlagMapping = enumToFlagMappings,
                encryptionAlgorithmPropertiesList = wirelessEncryptionAlgorithms,
                encryptionPropertiesList = wirelessEncryptionProperties,
                wirelessInstallCommands = wirelessInstallCommands,
                disallowedSsidOrPasswordCharacters = disAllowedCharacters,
                supportsSpecialCharactersInWiFiWithDoubleEncoding = supportsDoubleEncodingSpecialCharacters,
                defaultManualEncryptionType = defaultManualEncryptionType
            )
        }

        /**
         * Returns an empty array of the requested size that the Parcelable framework fills in.
         */
        override fun newArray(size: Int): Array<BaseInstallationInfoResponse?> {
            val array: Array<BaseInstallationInfoResponse?> = arrayOfNulls(size)
            return array
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseInstallationInfoResponse> = ParcelCreator()
    }
}
