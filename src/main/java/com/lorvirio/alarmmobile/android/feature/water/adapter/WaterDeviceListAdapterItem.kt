package com.lorvirio.alarmmobile.android.feature.water.adapter

/**
 * Represents a row of data.
 */
data class WaterDeviceListAdapterItem(
  val id: Int,
  val icon: Int,
  val deviceName: String,
  val primaryStatusDescription: String,
  val isPrimaryStatusImportant: Boolean,
  val primaryStatusColor: Int
)
