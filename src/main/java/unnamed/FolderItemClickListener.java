/*
 * Click listener that hands the clicked folder from the popup's item list to the popup's selection
 * listener, if one is set.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
  final FolderPopupWindow owner;

  FolderItemClickListener(FolderPopupWindow owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int itemIndex, long id) {
    // The listener is read at click time, so setFolderListener may be called after construction.
    if (owner.folderListener != null) {
      owner.folderListener.onFolderSelected(owner.items.get(itemIndex));
    }
  }
}
