/*
 * Plain holder with public fields for one row's text view and image view, plus the search activity
 * it belongs to; it has no methods.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

public class QuestionViewHolder2 {
    public TextView textView;
    public ImageView imageView;
    final ProductSearchActivity activity;
    QuestionViewHolder2(ProductSearchActivity activity) {
        this.activity = activity;
    }
}
