/*
 * Holds the InvitationApi that extension functions such as revokeInvitation call, and only code in
 * this module can construct it.
 */
package app.jobs

import ai.nami.sdk.data.apis.InvitationApi

class InvitationRepository internal constructor(internal val invitationApi: InvitationApi) : ApiCallWrapper()
