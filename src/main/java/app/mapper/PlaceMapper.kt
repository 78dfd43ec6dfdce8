/*
 * Converts remote place and zone data into domain Place and Zone objects, nesting zones and their
 * rooms.
 */
package app.mapper

import ai.nami.sdk.data.model.PlaceRemote
import ai.nami.sdk.data.model.ZoneRemote
import ai.nami.sdk.model.EngineConfig
import ai.nami.sdk.model.Place
import ai.nami.sdk.model.Room
import ai.nami.sdk.model.Zone
import app.shared.SharedItems

fun PlaceRemote.toPlace(): Place {
  val place = this
  return Place(
      urn = place.urn,
      id = place.id,
      name = place.name,
      zones = place.zones?.map { it.toZone() } ?: emptyList(),
      countryCode = synchronized(SharedItems.items) {
        SharedItems.items.find { t -> t.id == place.timeZone }
      }?.location?.countryCode,
      iconId = place.iconId,
      themeId = place.themeId,
      propertyTypeId = place.propertyTypeId,
      propertyElevationId = place.propertyElevationId,
      propertyAvgFloorAreaId = place.propertyAvgFloorAreaId,
      createdAt = place.createdAt,
      updatedAt = place.updatedAt,
      timeZone = place.timeZone,
      petType = place.petType,
      entryDelay = place.entryDelay ?: 30,
      exitDelay = place.exitDelay ?: 60,
  )
}

fun ZoneRemote.toZone(): Zone = Zone(
    urn = urn,
    id = id,
    name = name,
    rooms = rooms?.map { room ->
      Room(room.urn, room.id, room.name, room.placeId, room.zoneId, room.iconId, room.externalId,
          room.createdAt, room.updatedAt)
    } ?: emptyList(),
    engineConfig = engineConfigRemote?.let {
      EngineConfig(
          type = it.type,
          sensitivityLevel = it.sensitivityLevel,
      )
    },
    createdAt = createdAt,
    updatedAt = updatedAt,
)
