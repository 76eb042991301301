/*
 * Plain holder for the views of one cart row; its public view fields are assigned and read by
 * other code, and the constructor sets only the activity reference.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.ui.activity.ShoppingCarActivity;

/**
 *
 * 显示购物车里每一件商品的组件
 *
 */
public class CartViewHolder {
    public View itemView;
    public ImageView imageView;
    public TextView titleView;
    public TextView priceView;
    public TextView countView;
    public LinearLayout minusLayout;
    public LinearLayout plusLayout;
    public CheckBox checkBox;


    /**
     * Activity passed in at construction; nothing in this class reads it.
     */
    final ShoppingCarActivity activity;

    CartViewHolder(ShoppingCarActivity activity) {
        this.activity = activity;
    }
}
