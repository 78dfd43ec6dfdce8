package com.lorvirio.alarmmobile.model.shared.webservice.response

/**
 * A response to a command; overrides [app.webservice.coroutine.ResponseBase.isDataResponse]
 * to report that it is not a data response
 */
open class BaseCommandResponse: BaseMwsResponse() {

  /**
   * Subclasses that do not override this also report false.
   */
  override fun isDataResponse() = false
}
