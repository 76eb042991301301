/*
 * Holds the four child views of one product row, so that FrontDataAdapter.getView can refill a
 * recycled row without calling findViewById again.
 */
package unnamed;

import android.widget.TextView;

import com.cytavan.tastefashion.widgets.MyImageView;

class ViewHolder
{

    public TextView description;
    public MyImageView image;
    public TextView price;
    public TextView title;
    final FrontPageFragment fragment;

    ViewHolder(FrontPageFragment frontpagefragment)
    {
        fragment = frontpagefragment;
    }
}
