/*
 * Feeds the dish list to the fragment's pull-to-refresh list. getView inflates a row once, keeps
 * its views in an ItemViewHolder stored as the row's tag, and on each bind fills title,
 * description and cover, shows the top marker only on row 0, and picks the heart icon from Uid.
 * Each bind also attaches a fresh LikeClickListener holding the row's position, and setDishes
 * swaps the list and triggers a redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.FrontData;
import com.cytavan.tastefashion.widgets.MyImageView;

import java.util.List;

class MenuAdapter2 extends BaseAdapter {
    final MenuFragment fragment;

    /**
     * The constructor and setDishes keep the list reference they are given, so items added to the
     * fragment's list appear here.
     */
    List<FrontData> dishes;
    private LayoutInflater inflater;

    public MenuAdapter2(final MenuFragment fragment, List dishes, LayoutInflater inflater) {
        super();
        this.fragment = fragment;
        this.dishes = dishes;
        this.inflater = inflater;
    }

    public void setDishes(List<FrontData> dishes) {
        this.dishes = dishes;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dishes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; rows are read from dishes by index instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // Only new rows are inflated and searched for views; recycled rows reuse the holder stored
        // in their tag.
        if (convertView == null) {
            holder = new ItemViewHolder(fragment);
            convertView = inflater.inflate(R.layout.item_homepage_dishes, null);
            holder.firstItemMark = convertView.findViewById(R.id.view_first_item_mark);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_dishes_title);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_dishes_description);
            holder.coverImage = (MyImageView) convertView.findViewById(R.id.iv_dishes_cover);
            holder.likeIcon = (ImageView) convertView.findViewById(R.id.iv_like_icon);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // A recycled row may carry the marker from an earlier position, so it is set both ways on
        // every bind.
        if (position == 0) {
            holder.firstItemMark.setVisibility(View.VISIBLE);
        } else {
            holder.firstItemMark.setVisibility(View.GONE);
        }
        holder.coverImage.setRatio(0.5701754385964912);
        holder.titleView.setText(dishes.get(position).getTitle());
        holder.descView.setText(dishes.get(position).getDescription());
        fragment.imageLoader.displayImage(AppUtils.getImageUrl(dishes.get(position).getTopicImage()), holder.coverImage, fragment.imageOptions);
        // A Uid of 0 sets no image, leaving whatever the row's icon already shows.
        if (dishes.get(position).getUid() == 1) {
            holder.likeIcon.setImageResource(R.drawable.favorite_selected);
        } else if (dishes.get(position).getUid() == -1) {
            holder.likeIcon.setImageResource(R.drawable.favorite_normal);
        }
        // A new listener per bind ties the icon to the current position, replacing the one from
        // the row's earlier use.
        holder.likeIcon.setOnClickListener(new LikeClickListener(this,position));
        return convertView;
    }
}
