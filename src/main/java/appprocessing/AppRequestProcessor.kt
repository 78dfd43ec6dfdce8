package appprocessing

import app.session3.SessionClient
import app.torvavio.RequestClient

/**
 * The request processor that the application provides to SessionManager2: every instance hands its
 * calls to the one client of [SessionClient] (the alarm mode screens' default), built on first use for the
 * server that AlarmMobileSettings names, so that both send the session token of the sign-in.
 */
class AppRequestProcessor : RequestClient by SessionClient()
