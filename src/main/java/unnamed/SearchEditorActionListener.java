/*
 * Runs a product search when the keyboard's search action is pressed in the search field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

public class SearchEditorActionListener implements
        TextView.OnEditorActionListener {
    final ProductSearchActivity activity;

    public SearchEditorActionListener(ProductSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other editor action returns false, so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty field shows a prompt toast instead of searching. A field holding only
            // spaces is not empty and goes ahead.
            if (ProductSearchActivity.getSearchInput(activity).getText().toString().equals(
                    "")) {
                ToastUtils.showToast(activity, "请输入搜索内容");
            } else {
                // The raw text goes into the in-memory history and is also passed to
                // addSearchHistory, while the search itself uses the formatted text.
                ProductSearchActivity.getHistory(activity).add(
                        ProductSearchActivity.getSearchInput(activity).getText()
                                .toString());
                ProductSearchActivity.addSearchHistory(activity, ProductSearchActivity.getSearchInput(activity)
                        .getText().toString());
                ProductSearchActivity.searchFor(activity, AppUtils.formatText(ProductSearchActivity
                        .getSearchInput(activity).getText().toString()));
            }
            // Returning true consumes the search action in both branches.
            return true;
        }
        return false;
    }

}
