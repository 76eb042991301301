/*
 * Turns each Showinfo in shows into a feed row: avatar, nickname, like and comment counts, text,
 * date, an image grid chosen by image count, and a nested list of the show's active comments.
 * Click listeners are built with this adapter and the row position and read adapter.shows when
 * clicked, so shows must still hold the same item at that position. The delete button appears only
 * for the logged-in owner and leads into ShowFragment's delete dialog. setShows swaps the whole
 * list and redraws.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aiitec.app.widgets.NoScrollListView;
import com.cytavan.tastefashion.model.ShowComment;
import com.cytavan.tastefashion.model.Showinfo;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.MyImageView;

import java.util.ArrayList;
import java.util.List;

class ShowAdapter extends BaseAdapter {
	final ShowFragment fragment;
	
	/**
	 * Package-visible so the click listeners can look up the show at their position.
	 */
	List<Showinfo> shows;
	private LayoutInflater inflater;

	public ShowAdapter(ShowFragment fragment, List shows, LayoutInflater inflater) {
		this.fragment = fragment;
		this.shows = shows;
		this.inflater = inflater;
	}

	/**
	 * The given list replaces the old one, and the notify makes the list view ask for rows again.
	 */
	public void setShows(List<Showinfo> shows) {
		this.shows = shows;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return shows.size();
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
		// A new row is inflated on every call, so each view lookup and listener below is set
		// afresh for this position.
		View itemView = inflater.inflate(R.layout.show_lists_item, null);
		final MyImageView image1 = (MyImageView) itemView.findViewById(R.id.iv_one_picture);
		MyImageView image2 = (MyImageView) itemView.findViewById(R.id.iv_two_picture_a);
		MyImageView image2_2 = (MyImageView) itemView.findViewById(R.id.iv_two_picture_b);
		ImageView image3 = (ImageView) itemView.findViewById(R.id.iv_three_picture_a);
		MyImageView image3_1 = (MyImageView) itemView.findViewById(R.id.iv_three_picture_b);
		MyImageView image3_2 = (MyImageView) itemView.findViewById(R.id.iv_three_picture_c);
		MyImageView image4 = (MyImageView) itemView.findViewById(R.id.iv_four_picture_a);
		MyImageView image4_1 = (MyImageView) itemView.findViewById(R.id.iv_four_picture_b);
		MyImageView image4_2 = (MyImageView) itemView.findViewById(R.id.iv_four_picture_c);
		MyImageView image4_3 = (MyImageView) itemView.findViewById(R.id.iv_four_picture_d);
		ImageView deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
		TextView showTitleText = (TextView) itemView.findViewById(R.id.tv_show_user_title);
		TextView agreeText = (TextView) itemView.findViewById(R.id.tv_show_agree_title);
		TextView commentText = (TextView) itemView.findViewById(R.id.tv_show_comment_title);
		TextView contentText = (TextView) itemView.findViewById(R.id.tv_content);
		TextView dateText = (TextView) itemView.findViewById(R.id.tv_date);
		CircleImageView headPic = (CircleImageView) itemView.findViewById(R.id.civ_show_avatar);
		
		// Image URLs go through AppUtils.resolveUrl and are loaded by the fragment's shared
		// imageLoader; the avatar uses avatarOptions while the pictures use imageOptions.
		fragment.imageLoader.displayImage(AppUtils.resolveUrl(shows.get(position).getHeadImage()), headPic, fragment.avatarOptions);
		showTitleText.setText(shows.get(position).getNickName());
		// The label and the count sit on two lines, split by the CR-LF break.
		agreeText.setText("赞\r\n" + shows.get(position).getAgreeCount());
		commentText.setText("评论\r\n" + shows.get(position).getCommentCount());
		contentText.setText(shows.get(position).getComment());
		dateText.setText(AppUtils.formatDate(shows.get(position).getCreateDate()));
		
		NoScrollListView commentListView = (NoScrollListView) itemView.findViewById(R.id.show_comment_listview);
		
		// 当前用户是发布者时，才显示删除按钮
		if (AppConfig.currentUser != null && AppConfig.currentUser.getUserID() == shows.get(position).getUserID()) {
			deleteButton.setVisibility(View.VISIBLE);
			// Clicking it animates the button and opens the delete confirmation dialog for this
			// show's id.
			deleteButton.setOnClickListener(new ShowMenuClickListener(this, position));
		} else {
			deleteButton.setVisibility(View.GONE);
		}
		
		// A null comment list hides the whole comment and like area; a non-null list is filtered
		// first.
		if(shows.get(position).getCommentList() != null){
			itemView.findViewById(R.id.layout_comment_and_agree).setVisibility(View.VISIBLE);
			commentListView.setVisibility(View.VISIBLE);
			
			// 设置评论列表
			List<ShowComment> comments = new ArrayList<ShowComment>();
			List<ShowComment> tempList = shows.get(position).getCommentList();
			// Only active comments are copied into a new list, leaving the show's own list
			// unchanged; for example 3 comments with 1 inactive give 2 rows.
			for(int i = 0; i < tempList.size(); i++) {
				if (tempList.get(i).isActive()) {
					comments.add(tempList.get(i));
				}
			}
			// If filtering leaves nothing the area is hidden again, though an empty adapter is
			// still attached below.
			if (comments.size() == 0) {
				itemView.findViewById(R.id.layout_comment_and_agree).setVisibility(View.GONE);
				commentListView.setVisibility(View.GONE);
			}
			// Each row gets its own CommentAdapter3 over the filtered list.
			CommentAdapter3 adapter = new CommentAdapter3(fragment, comments, inflater);
			commentListView.setAdapter(adapter);
			commentListView.setOnItemClickListener(new ShowItemClickListener3(this, position));
		} else {
			itemView.findViewById(R.id.layout_comment_and_agree).setVisibility(View.GONE);
			commentListView.setVisibility(View.GONE);
		}
		
		// 设置晒图布局样式
		if (shows.get(position).getImgList() != null) {
			// Sizes 1 to 4 each show one layout group and hide the other three; any other size,
			// such as 0 or 5, matches no case and leaves the groups as the inflated layout sets
			// them.
			switch (shows.get(position).getImgList().size()) {
			case 1:
				itemView.findViewById(R.id.layout_two_pic).setVisibility(View.GONE);
				itemView.findViewById(R.id.layout_one_pic).setVisibility(View.VISIBLE);
				itemView.findViewById(R.id.layout_three_pic).setVisibility(View.GONE);
				itemView.findViewById(R.id.layout_four_pic).setVisibility(View.GONE);
				// Thumbnails use getSImageUrl, while the gallery listeners build their URL lists
				// from getImgURL.
				fragment.imageLoader.displayImage(AppUtils.resolveUrl(shows.get(position).getImgList().get(0).getSImageUrl()), image1, fragment.imageOptions);
				image1.setOnClickListener(new OpenImageGalleryFromStartClickListener(this, position));
				break;
			case 2:
				itemView.findViewById(R.id.layout_two_pic).setVisibility(View.VISIBLE);
				itemView.findViewById(R.id.layout_one_pic).setVisibility(View.GONE);
				itemView.findViewById(R.id.layout_three_pic).setVisibility(View.GONE);
				itemView.findViewById(R.id.layout_four_pic).setVisibility(View.GONE);
				fragment.imageLoader.displayImage(AppUtils.resolveUrl(shows.get(position).getImgList().get(0).getSImageUrl()), image2, fragment.imageOptions);
				fragment.imageLoader.displayImage(AppUtils.resolveUrl(shows.get(position).getImgList().get(1).getSImageUrl()), image2_2, fragment.imageOptions);
				image2.setOnClickListener(new OpenImageGalleryFromStartAltClickListener(this, position));
				image2_2.setOnClickListener(new OpenImageGalleryAt1ClickListener(this, position));
				break;
			case 3:
				itemView.findViewById(R.id.layout_two_pic).setVisibility(View.GONE);
				itemView.findViewById(R.id.layout_one_pic).setVisibility(View.GONE);
				itemView.findViewById(R.id.layout_three_pic).setVisibility(View.VISIBLE);
				itemView.findViewById(R.id.layout_four_pic).setVisibility(View.GONE);
				fragment.imageLoader.displayImage(AppUtils.resolveUrl(shows.get(position).getImgList().get(0).getSImageUrl()), image3, fragment.imageOptions);
				fragment.imageLoader.displayImage(AppUtils.resolveUrl(shows.get(position).getImgList().get(1).getSImageUrl()), image3_1, fragment.imageOptions);
				fragment.imageLoader.displayImage(AppUtils.resolveUrl(shows.get(position).getImgList().get(2).getSImageUrl()), image3_2, fragment.imageOptions);
				image3.setOnClickListener(new OpenImageGalleryFromStartBetaClickListener(this, position));
				image3_1.setOnClickListener(new OpenImageGalleryAt1AltClickListener(this, position));
				image3_2.setOnClickListener(new OpenImageGalleryAt2ClickListener(this, position));
				break;
			case 4:
				itemView.findViewById(R.id.layout_two_pic).setVisibility(View.GONE);
				itemView.findViewById(R.id.layout_one_pic).setVisibility(View.GONE);
				itemView.findViewById(R.id.layout_three_pic).setVisibility(View.GONE);
				itemView.findViewById(R.id.layout_four_pic).setVisibility(View.VISIBLE);
				fragment.imageLoader.displayImage(AppUtils.resolveUrl(shows.get(position).getImgList().get(0).getSImageUrl()), image4, fragment.imageOptions);
				fragment.imageLoader.displayImage(AppUtils.resolveUrl(shows.get(position).getImgList().get(1).getSImageUrl()), image4_1, fragment.imageOptions);
				fragment.imageLoader.displayImage(AppUtils.resolveUrl(shows.get(position).getImgList().get(2).getSImageUrl()), image4_2, fragment.imageOptions);
				fragment.imageLoader.displayImage(AppUtils.resolveUrl(shows.get(position).getImgList().get(3).getSImageUrl()), image4_3, fragment.imageOptions);
				image4.setOnClickListener(new OpenImageGalleryFromStartGammaClickListener(this, position));
				// The last three pictures of the four-image grid open the gallery at index 1, 2
				// and 3.
				image4_1.setOnClickListener(new ShowImageListener1(this, position));
				image4_2.setOnClickListener(new ShowImageListener2(this, position));
				image4_3.setOnClickListener(new ShowImageListener3(this, position));
				break;
			}
		} else {
			// Without an image list all four groups are hidden.
			itemView.findViewById(R.id.layout_two_pic).setVisibility(View.GONE);
			itemView.findViewById(R.id.layout_one_pic).setVisibility(View.GONE);
			itemView.findViewById(R.id.layout_three_pic).setVisibility(View.GONE);
			itemView.findViewById(R.id.layout_four_pic).setVisibility(View.GONE);
		}
		
		headPic.setClickable(true);
		headPic.setOnClickListener(new ShowAvatarClickListener(this, position));
		// 进入显示详情
		itemView.setOnClickListener(new ShowDetailsClickListener(this, position));
		return itemView;

	}
}
