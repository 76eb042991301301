/*
 * Renders the comment rows on the chef detail screen. Each row shows the user name, or a reply
 * line naming both users, plus the text, a formatted time and a round avatar loaded with the
 * activity's image options. ChefCommentListTask supplies the list through setComments. Inactive
 * comments stay in the count but are collapsed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ShowComment;
import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShowCommentAdapter2 extends BaseAdapter{
	final ChefDetailActivity activity;
	private List<ShowComment> list_show;
	private Context context;
	
	public ShowCommentAdapter2(ChefDetailActivity activity,Context context, List s) {
	    this.activity = activity;
		this.list_show = s;
		this.context = context;
	}
	/**
	 * Swaps the list reference without copying it, then notifies the view so count and rows are
	 * re-read.
	 */
	public void setComments(List<ShowComment> comments) {
		this.list_show = comments;
		notifyDataSetChanged();
	}
	public int getCount() {
		return list_show.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call; convertView is not reused.
		View view = LayoutInflater.from(context).inflate(R.layout.item_comment,null);
		// The row's parent layout is drawn with a software layer.
		view.findViewById(R.id.layoutParent).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		TextView tv_user = (TextView) view.findViewById(R.id.textViewUser);
		TextView tv_content = (TextView)view.findViewById(R.id.textViewContent);
		TextView tvTime = (TextView)view.findViewById(R.id.textViewTime);
		CircleImageView civUser = (CircleImageView)view.findViewById(R.id.imageViewUser);
		
	    // The reply form needs a replied-to user id other than −1 and a non-null, non-empty
	    // replied-to name. Otherwise only the author's name is shown.
	    if (list_show.get(position).getBeCommentedUserID()!=-1 && list_show.get(position).getBeCommentUserName()!=null && !list_show.get(position).getBeCommentUserName().equals("")) {
	        
	        // The text is the author, the reply word and the replied-to name, colored with the
	        // gray color resource through AppUtils.getColoredText.
	        tv_user.setText(AppUtils.getColoredText(activity.getApplicationContext(),list_show.get(position).getUserName() + " 回复 "+ list_show.get(position).getBeCommentUserName(),R.color.font_color_gray));
		} else {
		    tv_user.setText(list_show.get(position).getUserName());
		}
		
		
		tv_content.setText(list_show.get(position).getContent());
		tvTime.setText(AppUtils.formatTime(list_show.get(position).getPubDate()));
		ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(list_show.get(position).getHeadImg()), civUser, ChefDetailActivity.getHeadImageOptions(activity));
		// Inactive rows get a height of 1 pixel and GONE instead of being removed, so getCount and
		// positions still include them.
		if (list_show.get(position).isActive()) {
		    view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	        view.setVisibility(View.VISIBLE);
		} else {
		    view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            view.setVisibility(View.GONE);
		}
		
		return view;
	}

}
