package dk0

import app.ambient.data.SystemGroupStoreDelegate

/**
 * The chatbot screen's system and permission store, which it hands its presenter: the app's one store, under the name
 * that the screen gives it.
 */
typealias ChatbotWebService = SystemGroupStoreDelegate
