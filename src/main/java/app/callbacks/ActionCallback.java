/*
 * Lets a screen react to a refresh request or a search query.
 */
package app.callbacks;

public interface ActionCallback {

  void onRefresh();

  void onSearch(String query);
}
