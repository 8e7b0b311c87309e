/*
 * Declares an empty class with no fields and no methods.
 */
package app.store.list.model;

public class StoreListModel {
}
