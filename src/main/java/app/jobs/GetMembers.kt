/*
 * Passes the place id to the wrapper's api.getMembers and returns its result unchanged.
 */
package app.jobs

suspend fun MemberApiCallWrapper.getMembers(placeId: Int) =
    api.getMembers(placeId)
