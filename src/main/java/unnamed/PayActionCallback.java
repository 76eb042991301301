/*
 * Callback with separate confirm and cancel actions.
 */
package unnamed;

public interface PayActionCallback {
  void onConfirm();

  void onCancel();
}
