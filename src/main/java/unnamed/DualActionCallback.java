/*
 * Callback interface that offers a primary and a secondary action to implementers.
 */
package unnamed;

public interface DualActionCallback {
  public void onPrimaryAction();

  void onSecondaryAction();
}
