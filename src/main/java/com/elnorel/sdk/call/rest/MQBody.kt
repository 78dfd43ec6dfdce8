package com.elnorel.sdk.call.rest

/**
 * What every notification endpoint of APIRabbitMQ posts: the panel, the call's guid and the local
 * camera and microphone states.
 */
data class MQBody(
    val panelId: Long?,
    val guid: String?,
    val cameraOn: Boolean,
    val micOn: Boolean
)
