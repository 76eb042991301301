/*
 * Fetches one page of menus for an ID in the background and merges it into OthersMenuFragment's
 * menuList. Page 1 replaces the list and later pages append to it; the adapter is then refreshed.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuList;

class MenuLoadTask2 extends AsyncTask<Integer, Integer, MenuList> {
        final OthersMenuFragment owner;
        MenuLoadTask2(OthersMenuFragment owner) {
            this.owner = owner;
        }

        @Override
        protected MenuList doInBackground(Integer... params) {
            // Eight items per page; page is read from the fragment when the task runs, so
            // loadNextPage increments it before starting this task.
            MenuList menuList = ServiceFactory.getInstance().getMenuService().queryMenuFinished(params[0], 8, owner.page);
            return menuList;
        }

        @Override
        protected void onPostExecute(MenuList menuList) {
            super.onPostExecute(menuList);

            if (menuList != null) {
                if (menuList.getMenuList() != null) {
                    if (owner.page == 1) {
                        owner.menuList.clear();
                    }
                    owner.menuList.addAll(menuList.getMenuList());
                    owner.adapter.notifyDataSetChanged();
                }

                // Sent whenever the service returns a result, even one with no list; a null result
                // sends nothing.
                owner.handler.sendEmptyMessage(0);
            }
        }
    }
