/*
 * Handles a row's delete button: the button is animated through callToggleMenu, then the confirm
 * dialog opens with the show id read from adapter.shows at click time.
 */
package unnamed;

import android.view.View;

/**
 * 显示删除菜单的监听
 */
class ShowMenuClickListener implements View.OnClickListener {
	
	final ShowAdapter adapter;
	private final int position;
	
	ShowMenuClickListener(ShowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ShowFragment.callToggleMenu(adapter.fragment, v);
		ShowFragment.callShowDeleteDialog(adapter.fragment, adapter.shows.get(position).getShowID());
	}
	
}
