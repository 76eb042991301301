/*
 * Builds the star-chef list rows: name, title, specialty, menu count, avatar and face image. Each
 * row also has a follow button whose look and label follow the chef's favorite flag.
 * FollowChefClickListener reads the chef at a row's position from the package-visible chef list,
 * and setChefs swaps the whole list and redraws.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.cytavan.tastefashion.model.StarChefInfo;
import com.cytavan.tastefashion.ui.activity.StarChefActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StarChefAdapter2 extends BaseAdapter {
	final StarChefActivity activity;
	List<StarChefInfo> chefs;
	private Context context;

	public StarChefAdapter2(StarChefActivity activity, Context context,
			List<StarChefInfo> chefs) {
		this.activity = activity;
		this.chefs = chefs;
		this.context = context;
	}

	public void setChefs(List<StarChefInfo> chefs) {
		this.chefs = chefs;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return chefs.size();
	}

	@Override
	public Object getItem(int i) {
		// getItem returns the position itself and getItemId always returns 0, so neither one
		// identifies a chef.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		// A new row is inflated on every call, replacing any recycled contentView.
		contentView = LayoutInflater.from(context).inflate(
				R.layout.item_chef, null);
		TextView usernameTxt = (TextView) contentView
				.findViewById(R.id.usernameTxt);
		TextView titleTxt = (TextView) contentView.findViewById(R.id.titleTxt);
		TextView descripTxt = (TextView) contentView
				.findViewById(R.id.descripTxt);
		TextView countTxt = (TextView) contentView.findViewById(R.id.countTxt);
		CircleImageView headImg = (CircleImageView) contentView
				.findViewById(R.id.headImg);
		MyImageView faceImg = (MyImageView) contentView
				.findViewById(R.id.faceImg);
		Button followBtn = (Button) contentView.findViewById(R.id.followBtn);
		usernameTxt.setText(chefs.get(position).getUserName());
		titleTxt.setText(chefs.get(position).getTitle());
		descripTxt.setText(chefs.get(position).getSpecialSkill());
		// Appending an empty string turns the count into a CharSequence; passing the int alone
		// would call the resource-id overload of setText.
		countTxt.setText(chefs.get(position).getMenuCount() + "");
		// The avatar uses the activity's grid image options and the face image uses its list
		// options.
		ImageLoader.getInstance().displayImage(
				AppUtils.buildImageUrl(chefs
						.get(position).getHeadImgUrl()), headImg,
				StarChefActivity.getGridImageOptions(activity));
		ImageLoader.getInstance().displayImage(
				AppUtils.buildImageUrl(chefs.get(position)
						.getSfaceImg()), faceImg,
				StarChefActivity.getListImageOptions(activity));
		// Both states attach the same click handler, so tapping an already-followed chef still
		// starts a follow request.
		if (chefs.get(position).isHasFavorite()) {
			followBtn.setBackgroundResource(R.drawable.btn_cao);
			followBtn.setText("已关注");
		} else {
			followBtn.setBackgroundResource(R.drawable.btn_buy);
			followBtn.setText("关注");
		}
		followBtn.setOnClickListener(new FollowChefClickListener(this, position));
		return contentView;
	}
}
