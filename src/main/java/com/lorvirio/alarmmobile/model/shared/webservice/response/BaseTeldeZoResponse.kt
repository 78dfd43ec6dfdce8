package com.lorvirio.alarmmobile.model.shared.webservice.response

import app.webservice.coroutine.ResponseBase

/**
 * Represents a base Micro API response object
 */
open class BaseTeldeZoResponse : ResponseBase()
