/*
 * Holds the key names read from notification payloads: action, message, title, body and a
 * notification key.
 */
package app.util;

public class NotificationKeys {

    public  static String ACTION_KEY="action";
    public  static String MESSAGE_KEY="msg";
    public  static String TITLE_KEY="title";
    public  static String BODY_KEY="body";
    public static String NOTIFICATION_KEY="notification_key";
}
