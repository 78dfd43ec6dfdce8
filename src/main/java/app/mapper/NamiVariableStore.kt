/*
 * Keeps the screen's variables in a DivVariableController and turns chosen ones back into typed
 * app models. readVariable looks a variable up by the key's variableName and branches on the
 * requested class. Some branches parse the JSON inline. Others pass the raw, possibly null,
 * variable to a dedicated parser. buildOutput reads the selected room, the selected zone, the
 * place id and the device type from the same controller and returns an SDK output object only when
 * the room, zone and place id are all present.
 */
package app.mapper

import ai.nami.sdk.common.NamiLog
import ai.nami.sdk_ui_extensions.models.NamiSdkUiExtensionsOutput
import ai.nami.sdk_ui_extensions.models.variable.PinVerificationError
import android.net.Uri
import com.squareup.moshi.Moshi
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable
import com.yandex.div.internal.util.isEmpty
import kotlin.reflect.KClass
import app.variables.CheckedActionsParser
import app.variables.CheckedActionsResultVariable
import app.variables.ConnectionState
import app.variables.CreateRoomParser
import app.variables.CreateRoomVariable
import app.variables.CreateZoneParser
import app.variables.CreateZoneVariable
import app.variables.DeviceStateParser
import app.variables.DeviceToggleParser
import app.variables.DeviceVariableParser
import app.variables.EditPinCodeVariable
import app.variables.NamiDeviceVariable
import app.variables.NamiVariable
import app.variables.NavigationVariable
import app.variables.PinCodeVariable
import app.variables.PinCodeVariableMapper
import app.variables.PinVerificationVariable
import app.variables.PlaceMetadataVariable
import app.variables.PlaceMetadataVariableMapper
import app.variables.RoomParser
import app.variables.RoomVariable
import app.variables.RoomsVariable
import app.variables.RoomsVariableParser
import app.variables.SirenVariable
import app.variables.TemplateInputVariable
import app.variables.TurnOnOffVariable
import app.variables.UpdateEntryExitDelaysVariable
import app.variables.UpdateRoomParser
import app.variables.UpdateRoomVariable
import app.variables.WifiSensingLinksParser
import app.variables.WifiSensingLinksVariable
import app.variables.ZoneParser
import app.variables.ZoneVariable
import app.variables.ZonesVariable
import app.variables.ZonesVariableParser
import org.json.JSONArray
import org.json.JSONObject

/**
 * Seeds the controller once from initialData; after that, every read sees whatever values the
 * controller holds at the moment of the call.
 */
internal class NamiVariableStore(initialData: List<Variable>) {

    /**
     * Public, so variables changed through this controller from outside are what readVariable and
     * buildOutput later read.
     */
    val controller = DivVariableController()

    init {
        // putOrUpdate updates a variable whose name is already present instead of adding a second
        // one.
        initialData.forEach { controller.putOrUpdate(it) }
    }

    // Reads the variable stored under the key and parses it into the type given by clazz.
    fun readVariable(key: ConnectionState, clazz: KClass<*>): NamiVariable? {
        val variable = controller.get(key.variableName)
        // Callers cast the result to the class they passed; any class without a branch here yields
        // null.
        return when (clazz) {
            RoomVariable::class -> {
                if (variable == null) {
                    NamiLog.e("RoomVariable no variable")
                    null
                } else {
                    // A value that is not a JSON object, such as a string or an array, is logged
                    // and gives null instead of throwing.
                    val jsonObject = variable.value as? JSONObject
                    if (jsonObject != null) RoomParser.parseRoom(jsonObject)
                    else {
                        NamiLog.e("RoomVariable value null")
                        null
                    }
                }
            }

            ZoneVariable::class -> {
                // Unlike the room branch, a missing variable or a non-object value gives null
                // silently, with no log entry.
                val zoneValue = variable?.value as? JSONObject
                if (zoneValue != null) ZoneParser.parseZone(zoneValue)
                else null
            }

            NavigationVariable::class -> {
                if (variable == null) {
                    NamiLog.e("NavigationVariable no variable")
                    null
                } else {
                    val jsonObject = variable.value as? JSONObject
                    if (jsonObject != null) {
                        val title = jsonObject.optString("navbar_title")
                        val hasBackButton = jsonObject.optBoolean("back_button_enabled")
                        val template = jsonObject.optString("trailing_item_action")
                        val app = Uri.parse(template).getQueryParameter("url") ?: ""
                        val optString = jsonObject.optString("trailing_item")
                        // The trailing item is shown only when it has text and a target url
                        val trailingVisible = !optString.isBlank() && app.isNotEmpty()
                        NavigationVariable(title, hasBackButton, trailingVisible, app)
                    } else {
                        NamiLog.e("NavigationVariable value null")
                        null
                    }
                }
            }

            NamiDeviceVariable::class -> {
                if (variable == null) {
                    NamiLog.e("DeviceVariable no variable")
                    null
                } else {
                    val jsonObject = variable.value as? JSONObject
                    if (jsonObject != null) DeviceVariableParser.parseDevice(jsonObject)
                    else {
                        NamiLog.e("DeviceVariable value null")
                        null
                    }
                }
            }

            ZonesVariable::class -> {
                // Zones arrive as a JSON array, not an object; anything else gives null without
                // logging.
                val array = variable?.value as? JSONArray
                if (array != null) ZonesVariableParser.parseZones(array) else null
            }

            RoomsVariable::class -> {
                if (variable == null) {
                    NamiLog.e("RoomsVariable null")
                    null
                } else {
                    val jsonArray = variable.value as? JSONArray
                    if (jsonArray != null) RoomsVariableParser.parseRooms(jsonArray)
                    else {
                        NamiLog.e("RoomsVariable values null")
                        null
                    }
                }
            }

            // These branches pass the variable even when it is null, so null handling and value
            // checks belong to each parser.
            CreateZoneVariable::class -> CreateZoneParser.parseCreateZone(variable)

            CreateRoomVariable::class -> CreateRoomParser.parseCreateRoom(variable)

            UpdateRoomVariable::class -> UpdateRoomParser.parseUpdateRoom(variable)

            PinCodeVariable::class -> PinCodeVariableMapper.parse(variable)

            SirenVariable::class -> DeviceToggleParser.parseToggle(variable)

            TurnOnOffVariable::class -> DeviceStateParser.parseDeviceState(variable)

            TemplateInputVariable::class -> {
                if (variable == null) {
                    NamiLog.e("TemplateInputVariable no variable")
                    null
                } else {
                    val jsonObject = variable.value as? JSONObject
                    if (jsonObject != null) {
                        // A section without a "name" key is treated as absent, which also keeps
                        // the getString call below from throwing.
                        val createZone = jsonObject.optJSONObject("create_zone")?.takeIf { it.has("name") }
                            ?.let { CreateZoneVariable(name = it.getString("name")) }

                        val createRoom = jsonObject.optJSONObject("create_room")?.takeIf { it.has("name") }
                            ?.let {
                                val name = it.getString("name")
                                // optInt makes a missing or non-numeric icon_id become 0.
                                val optInt = it.optInt("icon_id")
                                CreateRoomVariable(iconID = optInt, name = name)
                            }
                        val editPinObject =
                            jsonObject.optJSONObject("edit_pin")?.takeIf { it.has("name") }
                        val editPinCodeVariable = if (editPinObject != null) {
                            val verificationJsonObject =
                                editPinObject.optJSONObject("verification_result") ?: JSONObject()
                            val name = editPinObject.optString("name")
                            val oldPin = editPinObject.optString("value")

                            var pinVerificationVariable: PinVerificationVariable? = null
                            // A verification result is produced only when the object contains
                            // "success"; otherwise verificationResult stays null.
                            if (!verificationJsonObject.isEmpty() && verificationJsonObject.has("success")) {
                                val adapter = Moshi.Builder().build().adapter(PinVerificationError::class.java)
                                val error =
                                    verificationJsonObject.optJSONObject("error") ?: JSONObject()
                                val success = verificationJsonObject.optBoolean("success")
                                pinVerificationVariable = PinVerificationVariable(
                                    success = success, error = if (error.isEmpty()) null else adapter.fromJson(error.toString())
                                )
                            }
                            EditPinCodeVariable(
                                name = name,
                                value = oldPin,
                                verificationResult = pinVerificationVariable
                            )
                        } else null

                        val updateRoom = jsonObject.optJSONObject("update_room")?.takeIf { it.has("name") }
                            ?.let {
                                val name = it.getString("name")
                                val optInt = it.optInt("icon_id")
                                UpdateRoomVariable(iconID = optInt, name = name)
                            }

                        // The section counts if either delay is present, and the missing one
                        // defaults to 0; for example, {"entry_delay_time":30} gives entry 30 and
                        // exit 0.
                        val updateEntryExitDelays = jsonObject.optJSONObject("update_entry_exit_delays")
                            ?.takeIf { it.has("entry_delay_time") || it.has("exit_delay_time") }
                            ?.let {
                                UpdateEntryExitDelaysVariable(
                                    it.optInt("entry_delay_time"),
                                    it.optInt("exit_delay_time")
                                )
                            }

                        val updateSytaTor = jsonObject.optJSONObject("update_siren_state")
                            ?.takeIf { it.has("uid") }
                            ?.let { sytaTor ->
                                val value = sytaTor.optString("uid")
                                // The uid string is parsed as an unsigned 64-bit number and its
                                // bits are reinterpreted as a Long, so "18446744073709551615"
                                // becomes -1; a non-numeric uid throws NumberFormatException out
                                // of readVariable. A missing duration defaults to 3.
                                SirenVariable(
                                    value.toULong().toLong(),
                                    sytaTor.optBoolean("is_on"),
                                    sytaTor.optLong("duration", 3)
                                )
                            }

                        val relay = jsonObject.optJSONObject("relay")?.takeIf { it.has("uid") }
                            ?.let {
                                val value = it.optString("uid")
                                // Unlike the siren branch, is_on is read with getBoolean, so a
                                // relay section without it throws JSONException.
                                TurnOnOffVariable(value.toULong().toLong(), it.getBoolean("is_on"))
                            }

                        // A missing key gives 0.
                        val updatePlaceSensitivity = jsonObject.optInt("update_place_sensitivity")
                        // Arguments are positional, so this order must match the
                        // TemplateInputVariable constructor.
                        TemplateInputVariable(
                            createZone, createRoom, editPinCodeVariable, updateRoom,
                            updateSytaTor, relay, updatePlaceSensitivity, updateEntryExitDelays
                        )
                    } else {
                        NamiLog.e("TemplateInputVariable value null")
                        null
                    }
                }
            }

            WifiSensingLinksVariable::class -> {
                val jsonObject = variable?.value as? JSONObject
                if (jsonObject != null) WifiSensingLinksParser.parseWifiSensingLinks(jsonObject)
                else null
            }

            CheckedActionsResultVariable::class -> CheckedActionsParser.parseCheckedActions(variable)

            PlaceMetadataVariable::class -> PlaceMetadataVariableMapper.parse(variable)

            else -> null
        }
    }

    /**
     * Builds the output object from the current selection, reusing readVariable for the room and
     * the zone.
     */
    fun buildOutput(): NamiSdkUiExtensionsOutput? {
        val room = readVariable(
            key = ConnectionState.SelectedRoom,
            clazz = RoomVariable::class
        ) as RoomVariable?
        val zone = readVariable(
            key = ConnectionState.SelectedZone,
            clazz = ZoneVariable::class
        ) as ZoneVariable?
        val deviceType = (controller.get("selected_device_type")?.value as? String)
        // Only a Long value is accepted, and toInt keeps the low 32 bits; for example, 4294967297
        // becomes 1.
        val placeId = (controller.get("selected_place_id")?.value as? Long)?.toInt()

        // The device type may be null, but a missing room, zone or place id makes the whole result
        // null.
        return if (room != null && zone != null && placeId != null) {
            NamiSdkUiExtensionsOutput(
                placeId,
                zone.id,
                room.id,
                room.name,
                zone.name,
                deviceType
            )
        } else null
    }
}
