/*
 * List adapter for AttentionActivity's followed users, built on the same fans_item row layout.
 * Each row shows avatar, nickname, sex icon and verified badge, and its follow button always shows
 * the followed state. Row and button listeners keep this adapter and read users when tapped, so
 * setUsers should be used to replace the list and redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.ui.activity.AttentionActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;

import java.util.List;

public class FollowingAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Package-private so FollowClickListener and FollowingItemClickListener can read the user at
	 * their position.
	 */
	List<User> users;
	final AttentionActivity activity;

	public FollowingAdapter(AttentionActivity activity, Context context,
			List users) {
		super();
		this.activity = activity;
		this.users = users;
		this.context = context;
	}

	public void setUsers(List<User> users) {
		this.users = users;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		// The position itself stands in as the item, and every id is 0.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row, so convertView plays no part.
		View view = LayoutInflater.from(context).inflate(R.layout.fans_item,
				null);
		CircleImageView avatar = (CircleImageView) view
				.findViewById(R.id.avatarView);
		TextView nickName = (TextView) view.findViewById(R.id.nameView);
		ImageView sex = (ImageView) view.findViewById(R.id.sexView);
		ImageView auth = (ImageView) view.findViewById(R.id.authView);
		Button follow = (Button) view.findViewById(R.id.followButton);
		// Every row gets the followed background and "已关注" label, whatever the user's own flags.
		follow.setBackgroundResource(R.drawable.btn_already_follow);
		follow.setText("已关注");
		avatar.setImageUrl(AppUtils.formatImageUrl(users.get(position).getHeadImg()));

		nickName.setText(users.get(position).getUserNickName());
		// A null sex skips the checks. "男" shows the male icon, "女" the female icon and "保密"
		// (undisclosed) hides it. Other values keep the layout default.
		if (users.get(position).getSex() != null) {
			if (users.get(position).getSex().equals("男")) {
				sex.setImageResource(R.drawable.icon_male);
			}
			if (users.get(position).getSex().equals("女")) {
				sex.setImageResource(R.drawable.icon_famale);
			}
			if (users.get(position).getSex().equals("保密")) {
				sex.setVisibility(View.GONE);
			}
		}
		if (users.get(position).isHasAuthentication()) {
			auth.setVisibility(View.VISIBLE);
		} else {
			auth.setVisibility(View.GONE);
		}

		follow.setOnClickListener(new FollowClickListener(this, position));

		view.setOnClickListener(new FollowingItemClickListener(this, position));
		return view;
	}

}
