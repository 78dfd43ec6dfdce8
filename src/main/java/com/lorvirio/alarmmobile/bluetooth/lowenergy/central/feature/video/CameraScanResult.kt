/*
 * Holds a camera's name, MAC address and rssi, and lets results be sorted and sent through
 * Parcels. Sorting with compareTo or RssiComparator puts the strongest signal first. equals and
 * hashCode look only at name and MAC, so the same camera reported twice with different rssi counts
 * as one entry.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video

import android.os.Parcel
import android.os.Parcelable
import java.util.Comparator

data class CameraScanResult(
  val cameraName: String,
  val cameraMac: String,
  val rssi: Int
) : Parcelable, Comparable<CameraScanResult> {

  /**
   * Ordering uses rssi alone, unlike equals, so two different cameras with equal rssi compare as
   * 0.
   */
  override fun compareTo(other: CameraScanResult): Int {
    return RssiComparator().compare(this, other)
  }

  // Identity is name and MAC only; rssi is ignored
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || CameraScanResult::class.java != other.javaClass) return false
    other as CameraScanResult
    if (cameraName != other.cameraName) return false
    if (cameraMac != other.cameraMac) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the same two fields as equals, so equal results hash alike whatever their rssi.
    return cameraName.hashCode() * 31 + cameraMac.hashCode()
  }

  override fun toString(): String {
    return "CameraScanEntry(cameraName=$cameraName, cameraMac=$cameraMac), rssi=$rssi"
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(cameraName)
    dest.writeString(cameraMac)
    dest.writeInt(rssi)
  }

  class CameraScanResultCreator : Parcelable.Creator<CameraScanResult> {
    /**
     * Reads in writeToParcel's order, and !! throws NullPointerException if a null string comes
     * back.
     */
    override fun createFromParcel(parcel: Parcel): CameraScanResult {
      val cameraName = parcel.readString()!!
      val cameraMac = parcel.readString()!!
      return CameraScanResult(
        cameraName = cameraName,
        cameraMac = cameraMac,
        rssi = parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<CameraScanResult?> {
      return arrayOfNulls(size)
    }
  }

  // Orders by descending signal strength
  class RssiComparator : Comparator<CameraScanResult> {
    override fun compare(o1: CameraScanResult, o2: CameraScanResult): Int {
      // The arguments are swapped to give descending order: with rssi -40 and -70,
      // compareValues(-70, -40) is negative, so -40 sorts first.
      return compareValues(o2.rssi, o1.rssi)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CameraScanResult> = CameraScanResultCreator()
  }

}
