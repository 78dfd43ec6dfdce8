/*
 * Web service client for standalone panic messages that reacts only to dashboard responses and can
 * ask the server to dismiss a batch of panic messages. Dismissal gathers the command ids of the
 * given items and queues one request for the currently selected customer through the inherited
 * request queue.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.client

import app.pritera.DismissPriteRaRequest
import app.pritera.StandalonePanicMessageItem
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.webservice.request.GetDashboardRequest
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import app.torvavio.RequestClient

class PanicMessageClientImpl
    (alarmApplication: AlarmApplication?, requestProcessor: RequestClient, updateListener: AlarmClient.AlarmClientListener?) : AlarmClientImpl(alarmApplication, requestProcessor, updateListener), PanicMessageClient {

    // Matches on the request class's canonical name, so only GetDashboardRequest results are
    // passed on to this client's listener.
    override fun isUpdateRelevant(responseName: String?): Boolean {
        return responseName == GetDashboardRequest::class.java.canonicalName
    }

    override fun dismissPriteRa(panicMessageItems: ArrayList<StandalonePanicMessageItem>?) {
        // A null or empty list queues nothing, so no empty dismiss request is ever sent.
        if (panicMessageItems != null && panicMessageItems.isNotEmpty()) {
            var commandIds: ArrayList<Long> = ArrayList()

            // Ids keep the order of the items, and duplicates are not removed: items with ids 5,
            // 5, 9 give the list 5, 5, 9.
            for (messageItem in panicMessageItems) {
                commandIds.add(messageItem.commandId)
            }

            // The customer id is read when the request is built, so it targets whichever customer
            // is selected at that moment.
            val request = DismissPriteRaRequest(mAlarmApplication.selectedCustomerId,
                                                    BaseStringUtils.buildLongList(commandIds))

            queueBaseModelRequest(request)
        }
    }

}
