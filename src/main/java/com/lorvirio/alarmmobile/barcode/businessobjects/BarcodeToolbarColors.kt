/*
 * Holds four color ints, an icon tint and a background color for each of day and night, and moves
 * them through Android Parcels. writeToParcel and the creator must use the same field order, so a
 * change to one needs the same change in the other.
 */
package com.lorvirio.alarmmobile.barcode.businessobjects

import android.os.Parcel
import android.os.Parcelable

data class BarcodeToolbarColors(
  val toolbarIconTintDay: Int,
  val toolbarIconTintNight: Int,
  val toolbarBackgroundColorDay: Int,
  val toolbarBackgroundColorNight: Int
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Fixed wire order: icon day, icon night, background day, background night.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(toolbarIconTintDay)
    dest.writeInt(toolbarIconTintNight)
    dest.writeInt(toolbarBackgroundColorDay)
    dest.writeInt(toolbarBackgroundColorNight)
  }

  class BarcodeToolbarColorsCreator : Parcelable.Creator<BarcodeToolbarColors> {
    override fun createFromParcel(parcel: Parcel) = BarcodeToolbarColors(
      toolbarIconTintDay = parcel.readInt(),
      toolbarIconTintNight = parcel.readInt(),
      toolbarBackgroundColorDay = parcel.readInt(),
      toolbarBackgroundColorNight = parcel.readInt()
    )

    override fun newArray(size: Int): Array<BarcodeToolbarColors?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<BarcodeToolbarColors> =
      BarcodeToolbarColorsCreator()
  }
}
