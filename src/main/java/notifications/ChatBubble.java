package notifications;

/**
 * A view contract that NewUserSetupView extends; no file calls a member through it.
 */
public interface ChatBubble {
}
