/*
 * Reports a click on a view together with its list position.
 */
package app.callbacks;

import android.view.View;

public interface ItemClickCallback {

  void onItemClick(View view, int position);
}
