/*
 * Copies a discovered network service's fields out of NsdServiceInfo into a Parcelable value
 * object, deriving a URN from its attributes. It can be rebuilt from a Parcel written by
 * writeToParcel, and equality and hashing use only the name, type, address, host name and port.
 */
package nsd

import android.net.nsd.NsdServiceInfo
import android.os.Parcel
import android.os.Parcelable

import app.devices.HubStateParcelCreator


import java.net.InetAddress

class NsdService : Parcelable {
    @JvmField
    val serviceName: String?
    @JvmField
    val serviceType: String?
    @JvmField
    val hostAddress: String?
    @JvmField
    val hostName: String?
    @JvmField
    val port: Int
    /**
     * The resolved address is kept whole as well as split into its text forms above, and is
     * parcelled as a Serializable.
     */
    @JvmField
    val host: InetAddress?
    @JvmField
    var urn: String? = null

    /**
     * Host-derived strings become null when the service info has no host yet.
     */
    constructor(nsdServiceInfo: NsdServiceInfo) {
        serviceName = nsdServiceInfo.serviceName
        serviceType = nsdServiceInfo.serviceType
        hostAddress = nsdServiceInfo.host?.hostAddress
        hostName = nsdServiceInfo.host?.hostName
        port = nsdServiceInfo.port
        host = nsdServiceInfo.host
        // The first attribute value is used as the URN, falling back to the service name.
        urn = if (nsdServiceInfo.attributes.values.isEmpty()) {
            nsdServiceInfo.serviceName
        } else {
            // Takes whichever value the attribute map's values collection yields first and decodes
            // its bytes as UTF-8.
            val bytes = nsdServiceInfo.attributes.values.elementAt(0)
            String(bytes, Charsets.UTF_8)
        }
    }

    /**
     * Reads must follow the exact order writeToParcel writes: four strings, the port, then host
     * and urn as serializables.
     */
    constructor(`in`: Parcel) {
        serviceName = `in`.readString()
        serviceType = `in`.readString()
        hostAddress = `in`.readString()
        hostName = `in`.readString()
        port = `in`.readInt()
        host = `in`.readSerializable() as InetAddress?
        urn = `in`.readSerializable() as String?
    }

    /**
     * Zero means the parcelled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The host object and urn play no part in equality, so two services differing only in urn
     * compare equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val that = o as NsdService
        if (port != that.port) {
            return false
        }
        if (serviceName != null) {
            if (serviceName != that.serviceName) {
                return false
            }
        } else if (that.serviceName != null) {
            return false
        }
        if (serviceType != null) {
            if (serviceType != that.serviceType) {
                return false
            }
        } else if (that.serviceType != null) {
            return false
        }
        if (hostAddress != null) {
            if (hostAddress != that.hostAddress) {
                return false
            }
        } else if (that.hostAddress != null) {
            return false
        }
        // Both host names must be null, or both equal, for a match.
        return if (hostName != null) {
            hostName == that.hostName
        } else that.hostName == null
    }

    /**
     * Hashes the same five fields equals compares, keeping the two consistent; with all strings
     * null and port 80 the result is 80.
     */
    override fun hashCode(): Int {
        var result = if (serviceName != null) serviceName.hashCode() else 0
        result = 31 * result + if (serviceType != null) serviceType.hashCode() else 0
        result = 31 * result + if (hostAddress != null) hostAddress.hashCode() else 0
        result = 31 * result + if (hostName != null) hostName.hashCode() else 0
        result = 31 * result + port
        return result
    }

    override fun toString(): String {
        return "name='" + serviceName + "\'" +
                ", type='" + serviceType + "\'" +
                ", hostIp='" + hostAddress + "\'" +
                ", hostName='" + hostName + "\'" +
                ", port=" + port + "\'" +
                ", urn=" + urn
    }

    /**
     * Write order here defines the read order in the Parcel constructor; changing one requires
     * changing the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceName)
        dest.writeString(serviceType)
        dest.writeString(hostAddress)
        dest.writeString(hostName)
        dest.writeInt(port)
        dest.writeSerializable(host)
        dest.writeSerializable(urn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NsdService> = HubStateParcelCreator()
    }
}
