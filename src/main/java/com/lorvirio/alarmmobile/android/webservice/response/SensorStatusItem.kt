/*
 * Holds one sensor's status for a customer and carries it across Android Parcels: names, status
 * texts, type and status codes, partitions, bypass capabilities, sensor-kind flags and a role
 * list. Most fields are private vars reached through getters and setters, while deviceStatus,
 * primaryDeviceStatusText, isSecuritySensor and isFlexSensor stay public. equals, hashCode and
 * toString each cover every constructor property, so two items are equal only when all sixteen
 * match. writeToParcel and ParcelCreator.createFromParcel work as a pair, and the second must read
 * fields in exactly the order the first writes them.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import android.os.Parcel
import android.os.Parcelable
import device.sensor.DeviceType
import app.device2.IdentifiedEntity

/**
 * id and customerId go to IdentifiedEntity. Every other parameter defaults to zero, false, null or
 * an empty list, so an item can be built from the two ids alone and filled in later through the
 * setters.
 */
class SensorStatusItem(
    override val id: Int,
    override val customerId: Int,
    private var partitionDeviceId: Int = 0,
    private var partitionList: List<Int> = listOf(),

    private var deviceName: String? = null,
    var primaryDeviceStatusText: String? = null,
    private var secondaryDeviceStatusText: String? = null,
    private var deviceType: Int = 0,
    var deviceStatus: Int = 0,

    private var supportsBypass: Boolean = false,
    private var isSensorBypassed: Boolean = false,
    private var sensorSupportsImmediateBypassing: Boolean = false,
    private var isOpenClosedAndSAMEnabledSensor: Boolean = false,
    var isSecuritySensor: Boolean = false,
    var isFlexSensor: Boolean = false,

    private var deviceRoles: List<DeviceType> = listOf(),
) : IdentifiedEntity(id, customerId), Parcelable {
    fun setPartitionList(partitionList: List<Int>) {
        this.partitionList = partitionList
    }

    fun setSecondaryDeviceStatusText(text: String?) {
        this.secondaryDeviceStatusText = text
    }

    fun setSensorBypassed(bypassed: Boolean) {
        isSensorBypassed = bypassed
    }

    fun setSensorSupportsImmediateBypassing(sensorSupportsImmediateBypassing: Boolean) {
        this.sensorSupportsImmediateBypassing = sensorSupportsImmediateBypassing
    }

    fun setSupportsBypass(supportsBypass: Boolean) {
        this.supportsBypass = supportsBypass
    }

    /**
     * Reads the same field as getSupportsBypass, so the two calls always agree.
     */
    fun supportsBypass(): Boolean = supportsBypass

    fun sensorSupportsImmediateBypassing(): Boolean = sensorSupportsImmediateBypassing

    fun setDeviceName(deviceName: String?) {
        this.deviceName = deviceName
    }

    fun getDeviceName(): String? {
        return deviceName
    }

    /**
     * Under the Parcelable contract, 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks identity first, then compares field by field. Lists are compared by contents and
     * order, so partitionList [1, 2] matches another [1, 2] but not [2, 1].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SensorStatusItem) return false

        if (id != other.id) return false
        if (customerId != other.customerId) return false
        if (partitionDeviceId != other.partitionDeviceId) return false
        if (partitionList != other.partitionList) return false
        if (deviceName != other.deviceName) return false
        if (primaryDeviceStatusText != other.primaryDeviceStatusText) return false
        if (secondaryDeviceStatusText != other.secondaryDeviceStatusText) return false
        if (deviceType != other.deviceType) return false
        if (deviceStatus != other.deviceStatus) return false
        if (supportsBypass != other.supportsBypass) return false
        if (isSensorBypassed != other.isSensorBypassed) return false
        if (sensorSupportsImmediateBypassing != other.sensorSupportsImmediateBypassing) return false
        if (isOpenClosedAndSAMEnabledSensor != other.isOpenClosedAndSAMEnabledSensor) return false
        if (isSecuritySensor != other.isSecuritySensor) return false
        if (isFlexSensor != other.isFlexSensor) return false
        if (deviceRoles != other.deviceRoles) return false

        return true
    }

    fun getDeviceRoles(): List<DeviceType> {
        return deviceRoles
    }

    /**
     * Comes from deviceName with null mapped to "", so callers of name never get null even though
     * getDeviceName can return null.
     */
    override val name: String
        get() = deviceName.orEmpty()

    /**
     * Folds the same fields that equals compares using a multiplier of 31, so equal items get
     * equal hashes. A null string hashes to 0 through Kotlin's Any?.hashCode(). Example: id=1,
     * customerId=2, partitionDeviceId=0 gives 1, then 31*1+2=33, then 31*33+0=1023 before
     * partitionList is folded in. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + customerId
        result = 31 * result + partitionDeviceId
        result = 31 * result + partitionList.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + primaryDeviceStatusText.hashCode()
        result = 31 * result + secondaryDeviceStatusText.hashCode()
        result = 31 * result + deviceType
        result = 31 * result + deviceStatus
        result = 31 * result + supportsBypass.hashCode()
        result = 31 * result + isSensorBypassed.hashCode()
        result = 31 * result + sensorSupportsImmediateBypassing.hashCode()
        result = 31 * result + isOpenClosedAndSAMEnabledSensor.hashCode()
        result = 31 * result + isSecuritySensor.hashCode()
        result = 31 * result + isFlexSensor.hashCode()
        result = 31 * result + deviceRoles.hashCode()
        return result
    }

    fun getDeviceType(): Int {
        return deviceType
    }

    fun getPartitionDeviceId(): Int {
        return partitionDeviceId
    }

    fun getPartitionList(): List<Int> {
        return partitionList
    }

    fun getSecondaryDeviceStatusText(): String? {
        return secondaryDeviceStatusText
    }

    fun getSensorSupportsImmediateBypassing(): Boolean {
        return sensorSupportsImmediateBypassing
    }

    fun getSupportsBypass(): Boolean {
        return supportsBypass
    }

    fun isOpenClosedAndSAMEnabledSensor(): Boolean {
        return isOpenClosedAndSAMEnabledSensor
    }

    fun isSensorBypassed(): Boolean {
        return isSensorBypassed
    }

    override fun toString(): String {
        return "SensorStatusItem(" +
            "id=${id}, " +
            "customerId=${customerId}, " +
            "partitionDeviceId=${partitionDeviceId}, " +
            "partitionList=${partitionList}, " +
            "deviceName=${deviceName}, " +
            "primaryDeviceStatusText=${primaryDeviceStatusText}, " +
            "secondaryDeviceStatusText=${secondaryDeviceStatusText}, " +
            "deviceType=${deviceType}, " +
            "deviceStatus=${deviceStatus}, " +
            "supportsBypass=${supportsBypass}, " +
            "isSensorBypassed=${isSensorBypassed}, " +
            "sensorSupportsImmediateBypassing=${sensorSupportsImmediateBypassing}, " +
            "isOpenClosedAndSAMEnabledSensor=${isOpenClosedAndSAMEnabledSensor}, " +
            "isSecuritySensor=${isSecuritySensor}, " +
            "isFlexSensor=${isFlexSensor}, " +
            "deviceRoles=${deviceRoles})"
    }

    fun setDeviceRoles(roles: List<DeviceType>) {
        deviceRoles = roles
    }

    fun setDeviceType(deviceType: Int) {
        this.deviceType = deviceType
    }

    /**
     * The layout is three ids, then the partition count followed by each partition, three nullable
     * strings, two ints, six booleans as 1 or 0, and finally the role count followed by each role
     * name. For example, partitionList [3, 7] writes 2, 3, 7. Any change here needs the mirror
     * change in createFromParcel.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(id)
        dest.writeInt(customerId)
        dest.writeInt(partitionDeviceId)
        dest.writeInt(partitionList.size)
        for (partition in partitionList) {
            dest.writeInt(partition)
        }
        dest.writeString(deviceName)
        dest.writeString(primaryDeviceStatusText)
        dest.writeString(secondaryDeviceStatusText)
        dest.writeInt(deviceType)
        dest.writeInt(deviceStatus)
        dest.writeInt(if (supportsBypass) 1 else 0)
        dest.writeInt(if (isSensorBypassed) 1 else 0)
        dest.writeInt(if (sensorSupportsImmediateBypassing) 1 else 0)
        dest.writeInt(if (isOpenClosedAndSAMEnabledSensor) 1 else 0)
        dest.writeInt(if (isSecuritySensor) 1 else 0)
        dest.writeInt(if (isFlexSensor) 1 else 0)

        // Roles are written by name, and the reading side turns each one back with
        // DeviceType.valueOf.
        dest.writeInt(deviceRoles.size)
        for (deviceRole in deviceRoles) {
            dest.writeString(deviceRole.name)
        }
    }

    fun setOpenClosedAndSAMEnabledSensor(openClosedAndSAMEnabledSensor: Boolean) {
        isOpenClosedAndSAMEnabledSensor = openClosedAndSAMEnabledSensor
    }

    fun setPartitionDeviceId(partitionDeviceId: Int) {
        this.partitionDeviceId = partitionDeviceId
    }

    /**
     * Reads values back in the order writeToParcel wrote them. Each list's count is read before
     * its elements.
     */
    class ParcelCreator : Parcelable.Creator<SensorStatusItem> {
        override fun createFromParcel(`in`: Parcel): SensorStatusItem {
            val id = `in`.readInt()
            val customerId = `in`.readInt()
            val partitionDeviceId = `in`.readInt()
            val partitionListSize = `in`.readInt()
            // The count read just before sizes the list and bounds the loop, so a count of 0 gives
            // an empty list.
            val partitionList = ArrayList<Int>(partitionListSize)
            for (i in 0 until partitionListSize) {
                partitionList.add(`in`.readInt())
            }
            val deviceName = `in`.readString()
            val primaryDeviceStatusText = `in`.readString()
            val secondaryDeviceStatusText = `in`.readString()
            val deviceType = `in`.readInt()
            val deviceStatus = `in`.readInt()

            // Any nonzero int reads as true, which matches the 1 or 0 written for each flag.
            val supportsBypass = `in`.readInt() != 0
            val isBypassed = `in`.readInt() != 0
            val sensorSupportsImmediateBypassing = `in`.readInt() != 0
            val isOpenClosedAndSAMEnabledSensor = `in`.readInt() != 0
            val isSecuritySensor = `in`.readInt() != 0
            val isFlexSensor = `in`.readInt() != 0

            val deviceRolesSize = `in`.readInt()
            val deviceRoles = ArrayList<DeviceType>(deviceRolesSize)
            for (i in 0 until deviceRolesSize) {
                // The !! throws NullPointerException if readString returns null. valueOf throws
                // IllegalArgumentException if the name matches no DeviceType constant.
                deviceRoles.add(DeviceType.valueOf(`in`.readString()!!))
            }

            // Arguments are positional and follow the constructor order; the local isBypassed
            // fills isSensorBypassed.
            return SensorStatusItem(
                id,
                customerId,
                partitionDeviceId,
                partitionList,
                deviceName,
                primaryDeviceStatusText,
                secondaryDeviceStatusText,
                deviceType,
                deviceStatus,
                supportsBypass,
                isBypassed,
                sensorSupportsImmediateBypassing,
                isOpenClosedAndSAMEnabledSensor,
                isSecuritySensor,
                isFlexSensor,
                deviceRoles,
            )
        }

        /**
         * Required by Parcelable.Creator; it returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<SensorStatusItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SensorStatusItem> = ParcelCreator()
    }
}
