package com.lorvirio.alarmmobile.core.websocket

import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

import rx.subjects.PublishSubject

/**
 * Subscribers to messagePublisher receive only messages published after they subscribe, because a
 * PublishSubject replays nothing. Subscribe before calling connect so that early messages are not
 * missed.
 */
public interface IWebSocketClient
{
    /**
     * This publishes all web socket [SocketMessage] received from a server
     */
    public val messagePublisher: PublishSubject<SocketMessage>

    /**
     * If true, will automatically stop the web socket(including reconnecting when goes to into background)
     * as soon as it goes into background. Additionally it will be automatically connected of when the app goes into foreground
     */
    public fun setShouldStopWhenBackgrounded(shouldStopWhenBackgrounded: Boolean)

    /**
     * Connects the web socket client
     * @param forceConnect if true it will force connect regardless of if the app is in foreground or background
     */
    public fun connect(forceConnect: Boolean = false)

    /**
     * Disconnects the web socket client
     * @param forceDisconnect if true it will force disconnect regardless of if the app is in foreground or background
     */
    public fun disconnect(forceDisconnect: Boolean = false)
}
