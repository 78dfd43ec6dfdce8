/*
 * Adds the IncludeFlags parameter, as text, to any EventHistoryRequest subclass.
 */
package activityhistory

open class IncludeFlagsRequest(params: EventHistoryRequestParams) : EventHistoryRequest(params) {

    init {
        addParameter("IncludeFlags", params.includeFlags.toString())
    }
}
