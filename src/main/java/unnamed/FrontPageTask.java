/*
 * Loads one page of front-page dishes off the UI thread, then merges them into the MenuFragment's
 * dishes list and adapter on the UI thread. A successful first page replaces the list and is
 * cached in the fragment's user store under "MenuIndex". Later pages are appended. On failure, the
 * cached first page, if there is one, replaces the list and a toast is shown.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.WSFrontPageResult;

import java.io.Serializable;
import java.util.List;

class FrontPageTask extends AsyncTask<Integer, Integer, WSFrontPageResult> {
   final MenuFragment frontPageFragment;

	   FrontPageTask(final MenuFragment menufragment) {
	      super();
	      frontPageFragment = menufragment;
	   }
	@Override
	protected WSFrontPageResult doInBackground(Integer... params) {
		// The page number is read from the fragment inside doInBackground, so the caller sets page
		// before calling execute.
		WSFrontPageResult wsSearch = ServiceFactory.getInstance().getFrontPageService().searchFrontPage(AppConfig.guid, AppConfig.address, 8, frontPageFragment.page);
		return wsSearch;
	}
	
	@Override
	protected void onPostExecute(WSFrontPageResult result) {
		super.onPostExecute(result);
		// Success needs a non-null result whose status is exactly the text "ok"; a null result or
		// any other status takes the cached fallback.
		if(result != null && result.getStatus().equals("ok")){
			if (frontPageFragment.page == 1) {
				frontPageFragment.dishes.clear();
				// Only page 1 is cached, and the cast requires getData to return a Serializable
				// list.
				frontPageFragment.userStore.putObject("MenuIndex", (Serializable) result.getData());
			}
			frontPageFragment.dishes.addAll(result.getData());
			frontPageFragment.adapter.setDishes(frontPageFragment.dishes);

		} else {
			// Fall back to the cached first page when the request fails
			if (frontPageFragment.userStore.getObject("MenuIndex") != null) {
				frontPageFragment.dishes.clear();
				frontPageFragment.dishes.addAll((List) frontPageFragment.userStore.getObject("MenuIndex"));
				frontPageFragment.adapter.setDishes(frontPageFragment.dishes);
			}
			ToastUtils.showToast(frontPageFragment.getActivity(), "\u65e0\u6cd5\u8fde\u63a5\u5230\u670d\u52a1\u5668\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u8fde\u63a5...");
		}
		// Runs after both branches, so the list's refreshing state ends even when the request
		// fails.
		frontPageFragment.listView.onRefreshComplete();
	}
	}
