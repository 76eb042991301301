/*
 * Rows are built in code rather than inflated: a vertical LinearLayout holds a 14sp context text
 * above a 12sp time text. A RowHolder is tagged on each row so a recycled row skips the building.
 * The list passed in is kept by reference, not copied, so later changes to it appear after
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.model.ExpressDelivery;
import com.cytavan.tastefashion.ui.activity.LogisticsActivity;

import java.util.List;

/**
 * Tracking records of LogisticsActivity, newest first: each row shows what happened and when.
 * The newest record (row 0) is drawn in the highlight colour, older ones in grey.
 */
public class LogisticsAdapter extends BaseAdapter {

    /**
     * These are full ARGB ints with alpha FF, so they can go straight to setTextColor.
     */
    private static final int COLOR_LATEST = 0xFF4CAF50;
    private static final int COLOR_OLDER = 0xFF888888;

    private final List<ExpressDelivery> deliveries;
    private final Context context;
    final LogisticsActivity activity;

    public LogisticsAdapter(LogisticsActivity activity, List<ExpressDelivery> deliveries, Context context) {
        this.activity = activity;
        this.deliveries = deliveries;
        this.context = context;
    }

    @Override
    public int getCount() {
        return deliveries.size();
    }

    @Override
    public Object getItem(int position) {
        return deliveries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a record's id shifts whenever records are added or removed ahead
        // of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // Padding is 12dp at the sides and half that, 6dp, at the top and bottom. At density
            // 2.0 that is 24px and 12px.
            int pad = dp(12);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            holder = new RowHolder();
            holder.contextText = new TextView(context);
            holder.contextText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.timeText = new TextView(context);
            holder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            row.addView(holder.contextText);
            row.addView(holder.timeText);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        ExpressDelivery delivery = deliveries.get(position);
        holder.contextText.setText(delivery.getContext());
        holder.timeText.setText(delivery.getTime());
        // The colour is set on every bind, not only when a row is built. Otherwise a recycled row
        // that once was row 0 would keep the highlight at another position.
        int color = position == 0 ? COLOR_LATEST : COLOR_OLDER;
        holder.contextText.setTextColor(color);
        holder.timeText.setTextColor(color);
        return convertView;
    }

    /**
     * Converts dp to whole pixels by truncation. For example, 12dp at density 1.5 gives 18.0, so
     * 18px, while 12dp at density 1.33 gives 15.96, cut to 15px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Keeps the two TextViews of a built row so getView reaches them through the row's tag when it
     * reuses the row.
     */
    static class RowHolder {
        TextView contextText;
        TextView timeText;
    }
}
