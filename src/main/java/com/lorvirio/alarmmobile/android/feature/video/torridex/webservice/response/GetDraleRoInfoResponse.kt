/*
 * Carries the installation settings the server returns for setting up a wireless video device, and
 * lets them travel between Android components as a Parcelable. The constructor fills both its own
 * properties and the overridden properties of the base installation response. Equality and hashing
 * use the same subset of fields, while toString prints every field. writeToParcel and
 * InfoParcelCreator.createFromParcel share a strict field order, with count-prefixed lists, a null
 * marker for the firmware exceptions and booleans stored as 0/1 ints. Any field added or reordered
 * must be changed in both methods the same way, or every later field is read from the wrong bytes.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import androidx.compose.runtime.internal.StabilityInferred

import app.model4.WifiSecurity

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.AccessPointDetails
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.VideoFirmwareException
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessInstallEnumToFlagMapping
import com.lorvirio.alarmmobile.android.webservice.response.VideoDeviceNetwork

/**
 * All properties are mutable vars, so a response can be adjusted after it is parsed or unparceled.
 */
@StabilityInferred(parameters = 0)
class GetDraleRoInfoResponse(
    var inviteToken: String? = null,
    var accessPointDetailsList: List<AccessPointDetails> = emptyList(),
    var firmwareExceptionList: List<VideoFirmwareException>? = null,
    var unsupportedSsidFormats: List<String> = emptyList(),
    var videoDeviceNetwork: VideoDeviceNetwork? = null,
    var useAlternateSecurityProvider: Boolean = false,
    potentialConnectionInfo: List<PotentialConnectionInfo> = mutableListOf(),
    storedWifiCredentials: List<StoredWifiCredentials> = mutableListOf(),
    deviceWifiNameFormat: String = "",
    deviceSpecificNetworkInformation: String = "",
    supportsSiteSurvey: Boolean = true,
    enumToPayloadFlagMapping: List<WirelessInstallEnumToFlagMapping> = emptyList(),
    encryptionAlgorithmPropertiesList: List<WirelessEncryptionAlgorithmProperties> = emptyList(),
    encryptionPropertiesList: List<WirelessEncryptionProperties> = emptyList(),
    wirelessInstallCommands: List<WirelessJalleNixCommand> = emptyList(),
    disallowedSsidOrPasswordCharacters: HashSet<Char> = hashSetOf(),
    supportsSpecialCharactersInWiFiWithDoubleEncoding: Boolean = false,
    defaultManualEncryptionType: Int = WifiSecurity.WPA2.value

) : BaseInstallationInfoResponse(), Parcelable {

    /**
     * The constructor parameters from here on are plain arguments, not properties, so each one
     * only seeds the matching property that overrides the base response.
     */
    override var potentialConnectionInfo: List<PotentialConnectionInfo> = potentialConnectionInfo

    override var storedWifiCredentials: List<StoredWifiCredentials> = storedWifiCredentials

    override var deviceWifiNameFormat: String = deviceWifiNameFormat

    override var deviceSpecificNetworkInformation: String = deviceSpecificNetworkInformation

    override var supportsSiteSurvey: Boolean = supportsSiteSurvey

    override var enumToPayloadFlagMapping: List<WirelessInstallEnumToFlagMapping> = enumToPayloadFlagMapping

    override var encryptionAlgorithmPropertiesList: List<WirelessEncryptionAlgorithmProperties> =
        encryptionAlgorithmPropertiesList

    override var encryptionPropertiesList: List<WirelessEncryptionProperties> = encryptionPropertiesList

    override var wirelessInstallCommands: List<WirelessJalleNixCommand> = wirelessInstallCommands

    override var disallowedSsidOrPasswordCharacters: HashSet<Char> = disallowedSsidOrPasswordCharacters

    override var supportsSpecialCharactersInWiFiWithDoubleEncoding: Boolean =
        supportsSpecialCharactersInWiFiWithDoubleEncoding

    override var defaultManualEncryptionType: Int = defaultManualEncryptionType

    /**
     * Joins the disallowed characters with single spaces and trims the trailing space. For {'#',
     * '&'} the result is "# &" or "& #", depending on HashSet iteration order. An empty set gives
     * an empty string.
     */
    val disallowedCharactersText: String
        get() {
            val sb = StringBuilder()
            for (disallowedCharacter in disallowedSsidOrPasswordCharacters) {
                sb.append(disallowedCharacter).append(" ")
            }
            return sb.toString().trim()
        }

    /**
     * The classes must match exactly, so a subclass instance is never equal. Two responses that
     * differ only in useAlternateSecurityProvider, deviceSpecificNetworkInformation or
     * supportsSiteSurvey compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as GetDraleRoInfoResponse

        return defaultManualEncryptionType == other.defaultManualEncryptionType &&
                    supportsSpecialCharactersInWiFiWithDoubleEncoding == other.supportsSpecialCharactersInWiFiWithDoubleEncoding &&
                    inviteToken == other.inviteToken &&
                    potentialConnectionInfo == other.potentialConnectionInfo &&
                    storedWifiCredentials == other.storedWifiCredentials &&
                    wirelessInstallCommands == other.wirelessInstallCommands &&
                    enumToPayloadFlagMapping == other.enumToPayloadFlagMapping &&
                    accessPointDetailsList == other.accessPointDetailsList &&
                    firmwareExceptionList == other.firmwareExceptionList &&
                    encryptionPropertiesList == other.encryptionPropertiesList &&
                    encryptionAlgorithmPropertiesList == other.encryptionAlgorithmPropertiesList &&
                    unsupportedSsidFormats == other.unsupportedSsidFormats &&
                    disallowedSsidOrPasswordCharacters == other.disallowedSsidOrPasswordCharacters &&
                    deviceWifiNameFormat == other.deviceWifiNameFormat &&
                    videoDeviceNetwork == other.videoDeviceNetwork
    }

    /**
     * Hashes exactly the fields that equals compares, so responses that are equal always have
     * equal hash codes. List.hashCode mixes the values in list order, so the order here only has
     * to stay fixed, not match equals.
     */
    override fun hashCode(): Int {
        return listOf(
            inviteToken,
            potentialConnectionInfo,
            wirelessInstallCommands,
            enumToPayloadFlagMapping,
            accessPointDetailsList,
            firmwareExceptionList,
            storedWifiCredentials,
            encryptionPropertiesList,
            encryptionAlgorithmPropertiesList,
            unsupportedSsidFormats,
            defaultManualEncryptionType,
            disallowedSsidOrPasswordCharacters,
            supportsSpecialCharactersInWiFiWithDoubleEncoding,
            deviceWifiNameFormat,
            videoDeviceNetwork
        ).hashCode()
    }

    /**
     * Includes useAlternateSecurityProvider, deviceSpecificNetworkInformation and
     * supportsSiteSurvey, so two responses that equals treats as the same can still print
     * differently.
     */
    override fun toString(): String {
        return "GetDraleRoInfoResponse(" +
                "inviteToken=$inviteToken, " +
                "accessPointDetailsList=$accessPointDetailsList, " +
                "firmwareExceptionList=$firmwareExceptionList, " +
                "unsupportedSsidFormats=$unsupportedSsidFormats, " +
                "videoDeviceNetwork=$videoDeviceNetwork, " +
                "useAlternateSecurityProvider=$useAlternateSecurityProvider, " +
                "potentialConnectionInfo=$potentialConnectionInfo, " +
                "storedWifiCredentials=$storedWifiCredentials, " +
                "deviceWifiNameFormat=$deviceWifiNameFormat, " +
                "deviceSpecificNetworkInformation=$deviceSpecificNetworkInformation, " +
                "supportsSiteSurvey=$supportsSiteSurvey, " +
                "enumToPayloadFlagMapping=$enumToPayloadFlagMapping, " +
                "encryptionAlgorithmPropertiesList=$encryptionAlgorithmPropertiesList, " +
                "encryptionPropertiesList=$encryptionPropertiesList, " +
                "wirelessInstallCommands=$wirelessInstallCommands, " +
                "disallowedSsidOrPasswordCharacters=$disallowedSsidOrPasswordCharacters, " +
                "supportsSpecialCharactersInWiFiWithDoubleEncoding=$supportsSpecialCharactersInWiFiWithDoubleEncoding, " +
                "defaultManualEncryptionType=$defaultManualEncryptionType" +
                ")"
    }

    /**
     * Zero means the parcel content has no file descriptors that need special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write below is matched one for one, in the same order, by a read in
     * InfoParcelCreator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.inviteToken)
        // Lists of parcelable elements are written as their size followed by each element's own
        // parcel data. The reader repeats that many element reads.
        dest.writeInt(this.accessPointDetailsList.size)
        for (c in this.accessPointDetailsList) {
            c.writeToParcel(dest, flags)
        }
        // A leading 0 or 1 marks whether the list exists, so null and an empty list stay different
        // after the round trip. For example, null writes just 0, while an empty list writes 1 then
        // 0.
        if (this.firmwareExceptionList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.firmwareExceptionList!!.size)

            for (e in this.firmwareExceptionList!!) {
                e.writeToParcel(dest, flags)
            }
        }
        // Written as a string list, which the reader restores with createStringArrayList.
        dest.writeStringList(this.unsupportedSsidFormats)
        // writeParcelable records the object's class along with its data and accepts null. That is
        // why the reader needs a class loader.
        dest.writeParcelable(this.videoDeviceNetwork, flags)
        // Booleans go out as 1 for true and 0 for false. The reader treats any nonzero value as
        // true.
        dest.writeInt(if (this.useAlternateSecurityProvider) 1 else 0)
        dest.writeInt(this.potentialConnectionInfo.size)
        for (c in this.potentialConnectionInfo) {
            c.writeToParcel(dest, flags)
        }
        dest.writeInt(this.storedWifiCredentials.size)
        for (c in this.storedWifiCredentials) {
            c.writeToParcel(dest, flags)
        }
        dest.writeString(this.deviceWifiNameFormat)
        dest.writeString(this.deviceSpecificNetworkInformation)
        dest.writeInt(if (this.supportsSiteSurvey) 1 else 0)
        dest.writeInt(this.enumToPayloadFlagMapping.size)
        for (mapping in this.enumToPayloadFlagMapping) {
            mapping.writeToParcel(dest, flags)
        }
        dest.writeInt(this.encryptionAlgorithmPropertiesList.size)
        for (mapping in this.encryptionAlgorithmPropertiesList) {
            mapping.writeToParcel(dest, flags)
        }
        dest.writeInt(this.encryptionPropertiesList.size)
        for (mapping in this.encryptionPropertiesList) {
            mapping.writeToParcel(dest, flags)
        }
        dest.writeInt(this.wirelessInstallCommands.size)
        for (mapping in this.wirelessInstallCommands) {
            mapping.writeToParcel(dest, flags)
        }
        // Each character is stored as its integer code after the count. The reader turns each code
        // back into a Char.
        dest.writeInt(this.disallowedSsidOrPasswordCharacters.size)
        for (char in this.disallowedSsidOrPasswordCharacters) {
            dest.writeInt(char.code)
        }
        dest.writeInt(if (this.supportsSpecialCharactersInWiFiWithDoubleEncoding) 1 else 0)
        // Last field written. The reader must stop after reading this int to stay aligned with
        // anything the caller writes next.
        dest.writeInt(this.defaultManualEncryptionType)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GetDraleRoInfoResponse> =
            InfoParcelCreator()

        class InfoParcelCreator : Parcelable.Creator<GetDraleRoInfoResponse> {

            // Reads the fields in exactly the order writeToParcel wrote them. The values are held
            // in locals and passed to the constructor at the end.
            override fun createFromParcel(source: Parcel): GetDraleRoInfoResponse {
                val inviteToken = source.readString()
                val accessPointDetails = mutableListOf<AccessPointDetails>()
                // The int read first is the element count. A count of zero leaves the list empty.
                repeat(source.readInt()) {
                    accessPointDetails.add(parcelableCreator<AccessPointDetails>().createFromParcel(source))
                }
                val firmwareExceptionList: MutableList<VideoFirmwareException>? =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val firmwareExceptionList = mutableListOf<VideoFirmwareException>()
                        repeat(source.readInt()) {
                            firmwareExceptionList.add(parcelableCreator<VideoFirmwareException>().createFromParcel(source))
                        }
                        firmwareExceptionList
                    }
                // The non-null assertion relies on the writer always writing a list here, since
                // unsupportedSsidFormats is never null.
                val unsupportedSsidFormats = source.createStringArrayList()!!
                val videoDeviceNetwork: VideoDeviceNetwork? =
                    source.readParcelable(GetDraleRoInfoResponse::class.java.classLoader)
                val useAlternateSecurityProvider = source.readInt() != 0
                val potentialConnectionInfo = mutableListOf<PotentialConnectionInfo>()
                repeat(source.readInt()) {
                    potentialConnectionInfo.add(parcelableCreator<PotentialConnectionInfo>().createFromParcel(source))
                }
                val storedWifiCredentials = mutableListOf<StoredWifiCredentials>()
                repeat(source.readInt()) {
                    storedWifiCredentials.add(StoredWifiCredentials.CREATOR.createFromParcel(source))
                }
                // Both strings are asserted non-null because the writer always writes the non-null
                // deviceWifiNameFormat and deviceSpecificNetworkInformation.
                val deviceWifiNameFormat = source.readString()!!
                val deviceSpecificNetworkInformation = source.readString()!!
                val supportsSiteSurvey = source.readInt() != 0

                val enumToPayloadFlagMapping = mutableListOf<WirelessInstallEnumToFlagMapping>()
                repeat(source.readInt()) {
                    enumToPayloadFlagMapping.add(WirelessInstallEnumToFlagMapping.CREATOR.createFromParcel(source))
                }
                val encryptionAlgorithmProperties =
                    mutableListOf<WirelessEncryptionAlgorithmProperties>()
                repeat(source.readInt()) {
                    encryptionAlgorithmProperties.add(WirelessEncryptionAlgorithmProperties.CREATOR.createFromParcel(source))
                }
                val encryptionPropertiesList = mutableListOf<WirelessEncryptionProperties>()
                repeat(source.readInt()) {
                    encryptionPropertiesList.add(WirelessEncryptionProperties.CREATOR.createFromParcel(source))
                }
                val wirelessInstallCommands = mutableListOf<WirelessJalleNixCommand>()
                repeat(source.readInt()) {
                    wirelessInstallCommands.add(WirelessJalleNixCommand.CREATOR.createFromParcel(source))
                }
                val disallowedCharacters = hashSetOf<Char>()
                repeat(source.readInt()) {
                    // Reverses the char.code write. Duplicate codes would fold into one entry,
                    // although a set never writes duplicates.
                    disallowedCharacters.add(source.readInt().toChar())
                }
                val supportsSpecialCharactersInWiFiWithDoubleEncoding = source.readInt() != 0
                val defaultManualEncryptionType = source.readInt()

                // The mutable lists built above are passed where read-only lists are expected. The
                // parsed values fill the base properties through the constructor, just as when the
                // server response is parsed.
                return GetDraleRoInfoResponse(
                    inviteToken = inviteToken,
                    accessPointDetailsList = accessPointDetails,
                    firmwareExceptionList = firmwareExceptionList,
                    unsupportedSsidFormats = unsupportedSsidFormats,
                    videoDeviceNetwork = videoDeviceNetwork,
                    useAlternateSecurityProvider = useAlternateSecurityProvider,
                    potentialConnectionInfo = potentialConnectionInfo,
                    storedWifiCredentials = storedWifiCredentials,
                    deviceWifiNameFormat = deviceWifiNameFormat,
                    deviceSpecificNetworkInformation = deviceSpecificNetworkInformation,
                    supportsSiteSurvey = supportsSiteSurvey,
                    enumToPayloadFlagMapping = enumToPayloadFlagMapping,
                    encryptionAlgorithmPropertiesList = encryptionAlgorithmProperties,
                    encryptionPropertiesList = encryptionPropertiesList,
                    wirelessInstallCommands = wirelessInstallCommands,
                    disallowedSsidOrPasswordCharacters = disallowedCharacters,
                    supportsSpecialCharactersInWiFiWithDoubleEncoding = supportsSpecialCharactersInWiFiWithDoubleEncoding,
                    defaultManualEncryptionType = defaultManualEncryptionType,
                )
            }

            // Returns an array of the requested size with every slot null, as the
            // Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<GetDraleRoInfoResponse?> {
                return arrayOfNulls<GetDraleRoInfoResponse>(size)
            }
        }
    }
}
