/*
 * Switches the search screen between result mode and history mode as the search text changes.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

public class SearchTextWatcher implements TextWatcher {
    final ProductSearchActivity activity;

    public SearchTextWatcher(ProductSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1,
                                  int arg2, int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                              int arg3) {
        // The field's current text is read from the activity rather than from the callback's
        // arguments.
        if (!ProductSearchActivity.getSearchInput(activity).getText().toString()
                .equals("")) {
            // Any non-empty text labels the button as search and empties the previous results, so
            // earlier products do not stay listed under new input.
            ProductSearchActivity.getSearchButton(activity).setText("搜索");
            // The product list may be null before the first search, so it is cleared only when
            // present.
            if (ProductSearchActivity.getProducts(activity) != null) {
                ProductSearchActivity.getProducts(activity).clear();
                ProductSearchActivity.getProductAdapter(activity).setProducts(
                        ProductSearchActivity.getProducts(activity));
            }
        } else {
            // Empty text labels the button as cancel, hides the result list and shows the history
            // panel.
            ProductSearchActivity.getSearchButton(activity).setText("取消");
            ProductSearchActivity.getRefreshListView(activity).setVisibility(View.GONE);
            activity.findViewById(R.id.history_panel).setVisibility(
                    View.VISIBLE);
        }
    }

}
