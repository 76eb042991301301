/*
 * Handles the two actions of the details screen's list. The primary action clears the list's
 * bottom flag. The secondary action advances the page number by one, starts MenuListLoadTask2,
 * shows the loading indicator and sets the bottom flag.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;

public class PagingListener implements DualActionCallback {
	
	final MerchandiseDetailsActivity activity;
	
	public PagingListener(MerchandiseDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPrimaryAction() {
		// Clearing the bottom flag undoes what onSecondaryAction sets when a load begins.
		MerchandiseDetailsActivity.getListView(activity).setBottom(false);
	}

	@Override
	public void onSecondaryAction() {
		// 下一页
		MerchandiseDetailsActivity.setPageNumber(activity, MerchandiseDetailsActivity.getPageNumber(activity) + 1);
		new MenuListLoadTask2(activity, null).execute(new String[0]);
		MerchandiseDetailsActivity.getListView(activity).showLoading();
		MerchandiseDetailsActivity.getListView(activity).setBottom(true);
	}

}
