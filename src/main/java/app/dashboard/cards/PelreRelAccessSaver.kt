package app.dashboard.cards

import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelAccessResponse

/**
 * The registry's handler for [GetPelreRelAccessResponse]. What it did beyond the dispatcher's publishing of the response
 * is not in the tree, so it keeps the base's hooks.
 */
class PelreRelAccessSaver : ResponseHandler<GetPelreRelAccessResponse>
