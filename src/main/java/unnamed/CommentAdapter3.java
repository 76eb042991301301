/*
 * Feeds one show's comments into the nested comment list, one row per ShowComment, read straight
 * from the list it is given. Each row shows either the commenter's name alone or a colored title
 * joining the commenter and the replied-to user, followed by the comment text, and rows for
 * inactive comments are collapsed.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.model.ShowComment;

import java.util.List;

class CommentAdapter3 extends BaseAdapter {
	/**
	 * Used only to reach the hosting activity when building the colored title text.
	 */
	final ShowFragment fragment;
	private List<ShowComment> comments;
	private LayoutInflater inflater;
	
	public CommentAdapter3(ShowFragment fragment, List comments,
			LayoutInflater inflater) {
		this.fragment = fragment;
		this.comments = comments;
		this.inflater = inflater;
	}
	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row from show_comment_item with no parent, so every lookup
		// below is for that row alone.
		View itemView = inflater.inflate(R.layout.show_comment_item, null);
		TextView titleText = (TextView) itemView.findViewById(R.id.tv_show_user_title);
		TextView contentText = (TextView) itemView.findViewById(R.id.tv_content);
		// The reply form needs a target user ID other than -1 and a target name that is neither
		// null nor empty; for example ID 12 with name "" falls to the plain-name branch.
		if (comments.get(position).getBeCommentedUserID() != -1 && comments.get(position).getBeCommentUserName() != null
				&& !comments.get(position).getBeCommentUserName().equals("")) {
			String text = comments.get(position).getUserName() + " 回复 " + comments.get(position).getBeCommentUserName();
			titleText.setText(AppUtils.createColoredText(fragment.getActivity(), text, R.color.blue));
			
		} else {
			titleText.setText(comments.get(position).getUserName());
		}
		contentText.setText(comments.get(position).getContent());
		if (comments.get(position).isActive()) {
			// Active rows span the list width and wrap their height, so long comments take as many
			// lines as they need.
			AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			itemView.setLayoutParams(param);
			itemView.setVisibility(View.VISIBLE);
		} else {
			// Inactive rows get zero height as well as GONE, so they take no space in the nested
			// list.
			AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0);
			itemView.setLayoutParams(param);
			itemView.setVisibility(View.GONE);
			comments.remove(position);
			this.comments = comments;
			notifyDataSetChanged();
		}
		return itemView;
	}
}
