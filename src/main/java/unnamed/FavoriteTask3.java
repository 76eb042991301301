/*
 * Sends a favourite request for one article id off the main thread and reports the outcome as a
 * toast. doInBackground hands its arguments to favorite, which passes only the first id to the
 * menu service; onPostExecute forwards the returned Status to showFavoriteResult.
 */
package unnamed;

import android.os.AsyncTask;

class FavoriteTask3 extends AsyncTask<Integer, Object, com.cytavan.tastefashion.model.Status> {

    final MenuFragment fragment;

    FavoriteTask3(final MenuFragment fragment) {
        this.fragment = fragment;
    }

    protected com.cytavan.tastefashion.model.Status favorite(Integer... para) {
        return ServiceFactory.getInstance().getMenuService().favoriteMenu(para[0]);
    }

    /**
     * Error code 1 shows a fixed success toast and -1 shows the Status's own text; a null result
     * or any other code shows nothing.
     */
    protected void showFavoriteResult(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        if (result != null) {
            if (result.getErrorCode() == 1) {
                ToastUtils.showToast(fragment.getActivity(), "收藏成功~");
            } else if (result.getErrorCode() == -1) {
                ToastUtils.showToast(fragment.getActivity(), result.getStatus());
            }
        }
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
        return favorite(params);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
        showFavoriteResult(result);
    }
}
