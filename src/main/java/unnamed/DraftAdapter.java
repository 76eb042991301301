/*
 * Binds draft menus to rows showing name, cover image and a delete icon. It reuses recycled rows
 * through a DraftViewHolder stored in the view tag. Each bind attaches a DraftItemClickListener
 * with the current position. That listener reads the adapter's drafts list and activity to animate
 * the icon and open the delete dialog for that draft's id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.ui.activity.MenuDraftActivity;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DraftAdapter extends BaseAdapter {
        final MenuDraftActivity activity;

        private LayoutInflater inflater;
        /**
         * Package-visible so the click listener can fetch the draft id at its position.
         */
        List<MenuIndex> drafts;


        public DraftAdapter(final MenuDraftActivity activity, List drafts, Context context){
            this.activity = activity;
        this.drafts = drafts;
        inflater=LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and asks the list view to redraw.
     */
    public void setDrafts(List<MenuIndex> drafts) {
        this.drafts = drafts;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return drafts.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Always null here; rows are bound straight from the drafts list instead.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        // Uses the position as the id.
        return arg0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {

        DraftViewHolder holder;

        // A new row is inflated only when there is nothing to recycle; recycled rows carry their
        // holder in the tag, so the findViewById lookups run once per row.
        if(convertView==null){
            holder=new DraftViewHolder(activity);
            convertView = inflater.inflate(R.layout.list_draft_cell,null);

            holder.name=(TextView)convertView.findViewById(R.id.name);
            holder.icon=(ImageView)convertView.findViewById(R.id.deleteImageView);
            holder.image=(MyImageView)convertView.findViewById(R.id.img_main);

            convertView.setTag(holder);
        }else{
            holder=(DraftViewHolder)convertView.getTag();
        }

        holder.name.setText(drafts.get(arg0).getMenuName());

        // A draft with no cover, null or empty, hides the image entirely. Visibility is set in
        // both branches because a recycled row may keep the state from its earlier draft.
        if(drafts.get(arg0).getFaceImage()==null || drafts.get(arg0).getFaceImage
                ().equals("")){
            holder.image.setVisibility(View.GONE);
        }else {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(
                    AppUtils.getImageUrl(drafts.get(arg0).getFaceImage()),
                    holder.image,
                    MenuDraftActivity.getImageOptions(activity));
        }

        // Set on every bind, so a recycled row's icon always points at its current position, not
        // the one it first showed.
        holder.icon.setOnClickListener(new DraftItemClickListener(this, arg0));

        return convertView;
    }
}
