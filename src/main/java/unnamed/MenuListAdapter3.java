/*
 * Feeds OthersMenuFragment's menu list to its list view. It reads the fragment's menuList,
 * inflater and imageOptions directly, so the fragment must create all three before rows are bound.
 * Each row shows the menu name and a face image loaded asynchronously by Universal Image Loader,
 * with the cover image hidden.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class MenuListAdapter3 extends BaseAdapter {
        final OthersMenuFragment owner;
        MenuListAdapter3(OthersMenuFragment owner) {
            super();

            this.owner = owner;
        }
        @Override
        public int getCount() {
            // Reads the fragment's list on each call, so the count tracks additions made by
            // MenuLoadTask2 once it calls notifyDataSetChanged.
            return owner.menuList.size();
        }

        @Override
        public Object getItem(int i) {
            return owner.menuList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled rows reuse the holder stored as the view's tag, so view lookups run only
            // when a new row is inflated.
            MenuViewHolder3 holder = null;
            if(view == null) {
                holder = new MenuViewHolder3(owner);
                view = owner.inflater.inflate(R.layout.fragment_menuitem, viewGroup, false);
                holder.nameView = (TextView) view.findViewById(R.id.name);
                holder.coverView = (ImageView) view.findViewById(R.id.cover);
                holder.faceView = (MyImageView) view.findViewById(R.id.face);

             view.setTag(holder);
            } else {
                holder = (MenuViewHolder3) view.getTag();
            }
            // Set on every bind, because a recycled row would otherwise keep its earlier
            // visibility.
            holder.coverView.setVisibility(View.GONE);
            holder.nameView.setText(owner.menuList.get(i).getMenuName());

            ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(owner.menuList.get(i).getFaceImage()) , holder.faceView , owner.imageOptions);

            return view;
        }
    }
