/*
 * Empty class with no fields or methods, so it holds no state.
 */
package app.pickup.parcel;

public class PickupListStub {
}
