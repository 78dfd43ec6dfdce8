package app.dashboard.cards

import app.webservice.coroutine.ResponseBase

/**
 * The registry's handler for the activity history responses, made per response type. What it did
 * beyond the dispatcher's publishing of the response is not in the tree, so it keeps the base's
 * hooks.
 */
class CachedFieldFiller<T : ResponseBase>(val responseClass: Class<T>) : ResponseHandler<T>
