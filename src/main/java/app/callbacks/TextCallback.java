/*
 * Receives a selected piece of text as a plain String value.
 */
package app.callbacks;

public interface TextCallback {

  void onTextSelected(String text);
}
