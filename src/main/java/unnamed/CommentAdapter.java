/*
 * Binds a list of menu comments to rows that show avatar, name, text and time. It builds a fresh
 * row for each position. If a comment answers another user, the name line shows both names in
 * amber; otherwise it shows the commenter's name. Each avatar gets a CommentAvatarClickListener
 * holding this adapter and the row position. That listener reads the package-visible comments list
 * and activity back from the adapter, so the list must still match the rows when the avatar is
 * tapped.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuComment;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

        final MenuDetailsActivity activity;

		private Context context;
		/**
		 * Package-visible so the avatar listener can look up the user at its stored position;
		 * setComments swaps this reference.
		 */
		List<MenuComment> comments;

		public CommentAdapter(final MenuDetailsActivity activity, Context context, List comments) {
			this.activity = activity;
			this.comments = comments;
			this.context = context;
		}

		/**
		 * Stores the given list reference and asks the attached list view to redraw against it.
		 */
		public void setComments(List<MenuComment> comments) {
			this.comments = comments;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Requires a non-null list, or this throws.
			return comments.size();
		}

		@Override
		public Object getItem(int arg0) {
			// Returns the boxed position itself, not the comment at that position.
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@SuppressLint("NewApi")
        @Override
		public View getView(int arg0, View convertView, ViewGroup arg2) {
			// Inflates a new row on every call, so any convertView passed in is replaced and no
			// view is reused.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_comment_cell, null);

            convertView.findViewById(R.id.container)
                    .setLayerType(View.LAYER_TYPE_SOFTWARE, null);

			CircleImageView icon = (CircleImageView) convertView
					.findViewById(R.id.icon);
			TextView name = (TextView) convertView.findViewById(R.id.tv_username);
			TextView content = (TextView) convertView
					.findViewById(R.id.content);
			TextView time = (TextView) convertView.findViewById(R.id.time);

			// 填充数据
			ImageLoader.getInstance().displayImage(
                    AppUtils.getImageUrl(comments.get(arg0).getHeadImg()),
                    icon, MenuDetailsActivity.getHeadImageOptions(activity));

			// Treated as a reply only when both the earlier user id is non-zero and their name is
			// present; for example, userName X and preUserName Y render as "X 回复 Y".
			if (comments.get(arg0).getPreUserID() != 0
					&& comments.get(arg0).getPreUserName() != null) {
                name.setText(AppUtils.getColoredText(activity.getApplicationContext(), comments
                        .get(arg0).getUserName() + " 回复 "
                        + comments.get(arg0).getPreUserName(), R.color.amber_500));
            } else {
                name.setText(comments.get(arg0).getUserName());
            }
			content.setText(comments.get(arg0).getComment());

			String commentTime = comments.get(arg0).getCommentTime();
			time.setText(AppUtils.formatTime(commentTime));

			// 配置头像点击事件
			icon.setClickable(true);
			// Captures the current position, so the click looks up whatever comment sits at that
			// index when tapped.
			icon.setOnClickListener(new CommentAvatarClickListener(this, arg0));

			return convertView;
		}

}
