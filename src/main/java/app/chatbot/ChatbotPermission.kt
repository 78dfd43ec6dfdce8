package app.chatbot

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the help assistant (chat) menu entry.
 */
class ChatbotPermission : PermissionGate(Capability.DECAGON_CHAT)
