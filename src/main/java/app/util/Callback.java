/*
 * Single no-argument action that callers pass along and invoke through run().
 */
package app.util;

public interface Callback {
    void run();
}
