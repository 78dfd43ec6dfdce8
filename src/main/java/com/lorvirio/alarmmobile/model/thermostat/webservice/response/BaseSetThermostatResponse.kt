package com.lorvirio.alarmmobile.model.thermostat.webservice.response

import com.squareup.moshi.JsonClass

/**
 * The base implementation of a response from the set end points. Set responses can subclass this.
 */
@JsonClass(generateAdapter = true)
open class BaseSetThermostatResponse:BaseThermostatResponse() {

    /**
     * Override to whatever is relevant for the response in question
     */
    override fun isValid() : Boolean {
        // Every subclass that does not override this reports itself as not valid.
        return false
    }
}
