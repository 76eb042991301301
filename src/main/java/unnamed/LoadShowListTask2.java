/*
 * Loads one page of shows for ShowFragment off the UI thread, using the fragment's page field, and
 * fills its adapter. A fresh first page is also cached under "ShaiIndex" through the fragment's
 * dataManager. That cache replaces the list when the service returns null.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.ShowList;
import com.cytavan.tastefashion.model.Showinfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class LoadShowListTask2 extends AsyncTask {
    final ShowFragment fragment;

    LoadShowListTask2(ShowFragment showFragment) {
        fragment = showFragment;
    }

    /**
     * The params are not used; the request takes the constant 8 and fragment.page.
     */
    protected ShowList fetchShowList(Integer... params) {
        ShowList showList = ServiceFactory.getInstance().getShowService().getShowList(8, fragment.page);
        return showList;
    }

    protected void onShowListLoaded(ShowList showList) {
        super.onPostExecute(showList);
        if (showList != null) {
            if (fragment.page == 1) {
                fragment.shows.clear();
                // cache the first three shows for use when the server is unreachable
                List<Showinfo> temp = new ArrayList<Showinfo>();
                for (int i = 0; i < showList.getShowInfoList().size(); i++) {
                    // Only indices 0 to 2 are kept, so a page of eight caches three shows and a
                    // page of two caches two.
                    if (i <= 2)
                        temp.add(showList.getShowInfoList().get(i));
                }
                fragment.dataManager.saveObject("ShaiIndex", (Serializable) temp);
            }
            fragment.shows.addAll(showList.getShowInfoList());
            fragment.showAdapter.setShows(fragment.shows);
        } else {
            // On failure the cached shows replace the list only if a cache exists; the
            // connection-error toast is shown either way.
            if (fragment.dataManager.readObject("ShaiIndex") != null) {
                fragment.shows.clear();
                fragment.shows.addAll((List<? extends Showinfo>) fragment.dataManager.readObject("ShaiIndex"));
                fragment.showAdapter.setShows(fragment.shows);
            }
            ToastUtils.showToast(fragment.getActivity(), "无法连接到服务器，请查看网络连接...");
        }
        fragment.pullRefreshList.onRefreshComplete();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchShowList(java.util.Arrays.copyOf(params, params.length, Integer[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        onShowListLoaded((ShowList) result);
    }
}
