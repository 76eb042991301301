/*
 * Renders OthersDynamicFragment's shows as rows with a formatted date, a comment and a grid of the
 * show's images. Rows are recycled through ShowViewHolder. Each bind gives the grid a new
 * ShowImageAdapter and a click listener tied to that row's position.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aiitec.app.widgets.NoScrollGridView;

/**
 * Adapter for the show list; it reads the owning fragment's shows directly, so the count and
 * rows always follow that list.
 */
class ShowListAdapter extends BaseAdapter {
      final OthersDynamicFragment owner;
      ShowListAdapter(OthersDynamicFragment owner) {
          super();
          this.owner = owner;
      }

      @Override
      public int getCount() {
          return owner.shows.size();
      }

      @Override
      public Object getItem(int i) {

          return owner.shows.get(i);
      }

      @Override
      public long getItemId(int i) {
          return i;
      }

      @Override
      public View getView(int i, View view, ViewGroup viewGroup) {
          ShowViewHolder holder = null;

          if (view == null) {
              holder = new ShowViewHolder(owner);
              // Uses the fragment's inflater, with the list as parent but not attached, so the row
              // keeps its layout parameters.
              view = owner.inflater.inflate(R.layout.fragment_show_item, viewGroup, false);
              holder.dateView = (TextView) view.findViewById(R.id.dateView);
              holder.commentView = (TextView) view.findViewById(R.id.tip);
              holder.imageGrid = (NoScrollGridView) view.findViewById(R.id.grid);

              view.setTag(holder);
          } else {
              holder = (ShowViewHolder) view.getTag();
          }
          holder.dateView.setText(AppUtils.formatDate(owner.shows.get(i).getCreateDate()));
          holder.commentView.setText(owner.shows.get(i).getComment());

          // A new adapter on every bind means a recycled row shows only the current show's images.
          holder.imageGrid.setAdapter(new ShowImageAdapter(owner,owner.inflater, owner.shows.get(i).getImgList()));
          holder.imageGrid.setOnItemClickListener(new ShowItemClickListener2(this, i));


          return view;
      }
  }
