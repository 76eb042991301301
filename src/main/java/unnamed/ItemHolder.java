/*
 * A list-row holder that inflates the row layout once and stores itself in the row view's tag, so
 * a recycled row gives back the same holder. obtain is the only way to get one, and it updates the
 * position on reuse. findView caches each looked-up child by id, so repeated binding avoids tree
 * searches. The setters return the holder so that calls can be chained.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 单个数据对应的项
 */
public class ItemHolder {
    private int position;
    private final SparseArray<View> views;
    private View itemView;

    private ItemHolder(Context context, ViewGroup parent, int layoutRes, int position) {
        this.position = position;
        this.views = new SparseArray<View>();
        this.itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        // obtain relies on this tag to recover the holder from a recycled convertView.
        this.itemView.setTag(this);
    }

    public static ItemHolder obtain(Context context, View convertView, ViewGroup parent, int layoutRes, int position) {
        ItemHolder holder;
        if (convertView == null) {
            holder = new ItemHolder(context, parent, layoutRes, position);
        } else {
            // Precondition: any convertView passed in must have been created by obtain, or this
            // cast fails or returns null.
            holder = (ItemHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }

    public View getItemView() {
        return this.itemView;
    }

    public <T extends View> T findView(int id) {
        // The first lookup searches the view tree and caches the result in the SparseArray, and
        // later lookups for the same id read from the cache.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public ItemHolder setImageResource2(int resId, int res) {
        ((ImageView)findView(resId)).setImageResource(res);
        return this;
    }

    public ItemHolder setText2(int viewId, String str) {
        ((TextView)findView(viewId)).setText(str);
        return this;
    }

    public ItemHolder loadImage(int viewId, String imageUri) {
		ImageDisplayHelper.displayImage("file://" + imageUri, new ImageViewTarget((ImageView)findView(viewId), "file://" + imageUri), R.drawable.empty_photo);
        return this;
    }
}
