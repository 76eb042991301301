/*
 * Callback that receives the integer index of a selected entry.
 */
package unnamed;

public interface IntSelectionListener {
  public void onIndexSelected(int index);
}
