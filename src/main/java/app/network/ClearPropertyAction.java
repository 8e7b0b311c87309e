/*
 * Removes one JVM system property as a PrivilegedAction, so it can be passed to
 * AccessController.doPrivileged.
 */
package app.network;

import java.security.PrivilegedAction;

/**
 * Action to clear a system property
 */
public final class ClearPropertyAction implements PrivilegedAction<String> {
    public final String key;

    public ClearPropertyAction(String key) {
        this.key = key;
    }

    @Override
    public String run() {
        // Returns the property's previous value, or null if it was not set.
        return System.clearProperty(this.key);
    }
}
