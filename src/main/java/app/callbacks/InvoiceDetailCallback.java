/*
 * Reports a primary or secondary action taken on a ListItem.
 */
package app.callbacks;

import app.model.list.ListItem;

public interface InvoiceDetailCallback {

  void onPrimaryAction(ListItem item);

  void onSecondaryAction(ListItem item);
}
