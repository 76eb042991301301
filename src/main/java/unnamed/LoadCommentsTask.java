/*
 * Fetches the comments of the activity's menu on a background thread. It then refills the
 * activity's shared comment list in place and hands it to the comment adapter. It also toggles the
 * empty-state view and clears the comment input box.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuCommentList;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

public class LoadCommentsTask extends AsyncTask<Integer, Integer, MenuCommentList> {
    final MenuDetailsActivity activity;

    private LoadCommentsTask(final MenuDetailsActivity activity) {
        this.activity = activity;
    }

    public LoadCommentsTask(final MenuDetailsActivity activity, LoadCommentsTask other) {
        this(activity);
    }

        @Override
		protected MenuCommentList doInBackground(Integer... params) {
			MenuService service = ServiceFactory.getInstance().getMenuService();
			// Arguments passed to execute are not read; the menu id comes from the activity, so
			// callers may pass an empty array.
			MenuCommentList comments = service.getMenuComments(
					MenuDetailsActivity.getMenuId(activity), 3, 1);
			return comments;
		}

		@Override
		protected void onPostExecute(MenuCommentList result) {
			super.onPostExecute(result);

			// A null result or a null list leaves the shown comments and the input untouched.
			if (result != null && result.getCommentList() != null) {
                // Clearing and refilling keeps the same list object the activity holds, so other
                // code reading it sees the new comments.
                MenuDetailsActivity.getComments(activity).clear();
                MenuDetailsActivity.getComments(activity).addAll(result.getCommentList());
				MenuDetailsActivity.getCommentAdapter(activity).setComments(MenuDetailsActivity.getComments(activity));
				if (MenuDetailsActivity.getComments(activity).size() == 0) {
					activity.findViewById(R.id.noComment).setVisibility(
							View.VISIBLE);
				} else {
					activity.findViewById(R.id.noComment).setVisibility(View.GONE);
				}

				// Clearing the input here runs only after a successful load, so typed text
				// survives a failed refresh.
				MenuDetailsActivity.getCommentInput(activity).setText("");
			}

		}
	}
