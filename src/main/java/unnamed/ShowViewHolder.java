/*
 * Holds a show row's views; ShowListAdapter stores it as the row's tag and reuses it for recycled
 * rows.
 */
package unnamed;

import android.widget.TextView;

import com.aiitec.app.widgets.NoScrollGridView;

class ShowViewHolder {
      final OthersDynamicFragment owner;
    ShowViewHolder (OthersDynamicFragment owner) {
       this.owner = owner;
    }
    public  TextView dateView;
    public  TextView commentView;
    public  NoScrollGridView imageGrid;
}
