package app.metrics3

import app.util4.DeviceInfo
import metrics.JsonLambda
import org.json.JSONObject

// Builds a JSON object holding the device and app fields
fun buildMobileMetrics(): JSONObject {
    val jsonMetrics = JSONObject()
    // Uses the writer from createMetricsWriter, so both produce the same fields.
    val writeToFile = createMetricsWriter()
    writeToFile(jsonMetrics)
    return jsonMetrics
}

// Writer that adds the device and app fields to a given JSON object
fun createMetricsWriter() = JsonLambda { json ->
    populateDeviceFields(json)
}

private fun populateDeviceFields(json: JSONObject) {
    json.put("mobileDeviceType", "Android")

    json.put("mobileDeviceManufacturer", DeviceInfo.getManufacturer())
    json.put("mobileDeviceModel", DeviceInfo.getModel())
    json.put("mobileOSVersion", DeviceInfo.getSdkVersion())
    // Build version and flavor are fixed values, not read from the device.
    json.put("appBuildVersion", 2155)
    json.put("appFlavor", "Beacon")
}
