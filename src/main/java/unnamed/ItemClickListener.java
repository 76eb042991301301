package unnamed;

import com.linearlistview.internal.LinearListView;

/**
 * Row-tap listener of a LinearListView (OthersMenuFragment, OthersDynamicFragment): it is
 * LinearListView.OnItemClickListener, onItemClick(LinearListView, View, position, id), under the
 * name those fragments implement.
 */
public interface ItemClickListener extends LinearListView.OnItemClickListener {
}
