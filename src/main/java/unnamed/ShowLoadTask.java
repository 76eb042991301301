/*
 * Loads one page of shows for the ID passed to execute and merges it into OthersDynamicFragment's
 * shows. Page 1 replaces the list and later pages append to it.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.ShowList;

class ShowLoadTask extends AsyncTask<Integer, Integer, ShowList> {
        final OthersDynamicFragment owner;

        ShowLoadTask (OthersDynamicFragment owner) {
           this.owner = owner;
        }

        @Override
        protected ShowList doInBackground(Integer... params) {
            // Eight items per page; page is read from the fragment when the task runs.
            ShowList showList = ServiceFactory.getInstance().getShowService().getShowListByChef(params[0], 8, owner.page);
            return showList;
        }

        @Override
        protected void onPostExecute(ShowList showList) {
            super.onPostExecute(showList);

            if (showList != null) {
                if (showList.getShowInfoList() != null) {
                    if (owner.page == 1) {
                        owner.shows.clear();
                    }
                    owner.shows.addAll(showList.getShowInfoList());
                    owner.adapter.notifyDataSetChanged();
                }

                // Sent whenever the service returns a result, even one with no list; a null result
                // sends nothing.
                owner.handler.sendEmptyMessage(0);
            }
        }
    }
