/*
 * Callback that receives the album folder picked from the popup.
 */
package unnamed;

import com.cytavan.tastefashion.model.ImageFloder;

public interface FolderSelectionListener {
  public void onFolderSelected(ImageFloder emblem);
}
