/*
 * List scroll listener extended with a callback that receives a header view.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

public interface HeaderScrollCallback extends AbsListView.OnScrollListener {
  void onHeaderVisible(View tView);
}
