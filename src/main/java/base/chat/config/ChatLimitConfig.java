package base.chat.config;

/**
 * Private chat limits: a chat with UNLIMITED_ACCOUNT is never held back by the first-message
 * level rule. No account is exempt unless the app sets one.
 */
public class ChatLimitConfig {
    public static String UNLIMITED_ACCOUNT = null;
}
