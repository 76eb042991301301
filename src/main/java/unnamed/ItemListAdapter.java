/*
 * Base adapter for list views that leaves only bindView to subclasses. getView gets a recycled or
 * new ItemHolder for the fixed layout, looks up the item at that position, and hands both to
 * bindView. The backing list is held by reference, so changes to it show once the adapter is
 * refreshed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 数据适配器基类
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;
    protected final int layoutRes;

    public ItemListAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutRes = layoutRes;
    }

    /**
     * Called on every getView, including for recycled rows, so it must set every view it uses, or
     * stale values from an earlier item stay visible.
     */
    public abstract void bindView(ItemHolder holder, T item);

    @Override
    public int getCount() {
        // items must be non-null, since a null list would throw here.
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = obtainHolder(position, convertView, parent);
        T item = getItem(position);
        bindView(holder, item);
        return holder.getItemView();
    }

    private ItemHolder obtainHolder(int position, View convertView, ViewGroup parent) {
        return ItemHolder.obtain(this.context, convertView, parent, this.layoutRes, position);
    }
}
