/*
 * Sets one JVM system property as a PrivilegedAction, holding the key and value until run is
 * called.
 */
package app.network;

import java.security.PrivilegedAction;

/**
 * Action to set a system property
 */
public final class SetPropertyAction implements PrivilegedAction<String> {
    public final String key;
    public final String value;

    public SetPropertyAction(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String run() {
        // Returns the previous value, or null if there was none; a null key or value throws
        // NullPointerException.
        return System.setProperty(this.key, this.value);
    }
}
