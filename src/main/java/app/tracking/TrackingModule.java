/*
 * An empty class with no members, state or behavior.
 */
package app.tracking;

public class TrackingModule {
}
