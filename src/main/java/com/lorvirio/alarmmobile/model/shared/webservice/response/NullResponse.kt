/*
 * Open subclass of the base MWS response that adds no fields.
 */
package com.lorvirio.alarmmobile.model.shared.webservice.response

open class NullResponse : BaseMwsResponse()
