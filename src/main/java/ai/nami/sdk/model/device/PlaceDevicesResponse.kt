/*
 * Carries a list of Device objects together with integer total and page size values.
 */
package ai.nami.sdk.model.device

import ai.nami.sdk.model.Device

data class PlaceDevicesResponse(val devices: List<Device>, val total: Int, val pageSize: Int)
