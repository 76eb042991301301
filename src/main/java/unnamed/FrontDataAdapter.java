/*
 * Binds FrontData items to the product rows of FrontPageFragment's list. getView reuses recycled
 * rows through a ViewHolder kept as the view tag and fills description, title and price according
 * to each item's flags. It then starts an image load with the fragment's imageOptions. setItems
 * swaps in a new backing list and notifies the list view; the fragment calls it with its
 * categories list after each page of products arrives.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.FrontData;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class FrontDataAdapter extends BaseAdapter
{

    public FrontDataAdapter(FrontPageFragment frontpagefragment, List list, LayoutInflater layoutinflater)
    {
        fragment = frontpagefragment;
        items = list;
        inflater = layoutinflater;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return null;
    }

    @Override
    public long getItemId(int i)
    {
        // A row's position is also its ID.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ViewHolder viewholder;
        // Only new rows are inflated and looked up. A recycled row gets its holder back from the
        // tag, so every field below must be set on each call, or the row would keep the previous
        // item's values.
        if(view == null)
        {
            view = inflater.inflate(R.layout.item_market_big, null);
            viewholder = new ViewHolder(fragment);
            viewholder.image = (MyImageView)view.findViewById(R.id.img_shop_content);
            viewholder.description = (TextView)view.findViewById(R.id.tv_shop_content);
            viewholder.title = (TextView)view.findViewById(R.id.tv_shop_name);
            viewholder.price = (TextView)view.findViewById(R.id.tv_shop_price);
            view.setTag(viewholder);
        } else
        {
            viewholder = (ViewHolder)view.getTag();
        }
        // Description and title are shown only when their enable flag is the string "1"; any other
        // value blanks the text.
        if(items.get(i).getDescriptionEnable().equals("1"))
            viewholder.description.setText(items.get(i).getDescription());
        else
            viewholder.description.setText("");
        viewholder.image.setRatio(0.57017543859649122D);
        if(items.get(i).getTitleEnable().equals("1"))
            viewholder.title.setText(items.get(i).getTitle());
        else
            viewholder.title.setText("");
        // isShowPrice chooses between the price, turned into text by string concatenation, and an
        // empty field.
        if(items.get(i).isShowPrice())
            viewholder.price.setText("" + items.get(i).getPrice());
        else
            viewholder.price.setText("");
        ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(items.get(i).getTopicImage()), viewholder.image, fragment.imageOptions);
        return view;
    }

    /**
     * The adapter keeps the list passed in and does not copy it, so later changes to that list
     * appear at the next notify.
     */
    public void setItems(List<FrontData> list)
    {
        items = list;
        notifyDataSetChanged();
    }

    private List<FrontData> items;
    private LayoutInflater inflater;
    final FrontPageFragment fragment;
}
