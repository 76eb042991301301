/*
 * Fills a list view with one row per address, showing the receiver, the phone number, a joined
 * address line and a default-address checkbox. The row count comes from the list held in this
 * adapter, but row contents come from AddressListActivity.getAddresses(activity). Both lists must
 * therefore stay the same length for every position to be valid. Each row's edit icon and checkbox
 * get listeners that carry this adapter and that row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Adress;
import com.cytavan.tastefashion.ui.activity.AddressListActivity;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {
    final AddressListActivity activity;

    private Context context;
    private int selectedPosition = -1;

    private List<Adress> addresses;

    public AddressListAdapter(AddressListActivity activity,
                              List<Adress> addresses, Context context) {
        this.activity = activity;
        this.addresses = addresses;
        this.context = context;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so the view calls getCount and getView
     * again for the new contents.
     */
    public void setAddressList(List<Adress> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cv;
        LayoutInflater inflater2 = LayoutInflater.from(context);
        // A fresh row is inflated on every call and convertView is never reused, so each call also
        // attaches new listeners.
        cv = inflater2.inflate(R.layout.item_account_address, null);

        CheckBox ck = (CheckBox) cv.findViewById(R.id.chk_isdefaultaddress);
        TextView address_people = (TextView) cv
                .findViewById(R.id.item_addressList_people);

        TextView address_phone = (TextView) cv
                .findViewById(R.id.item_addressList_phone);

        TextView address_address = (TextView) cv
                .findViewById(R.id.item_addressList_address);

        ImageView btn_edit = (ImageView) cv.findViewById(R.id.ib_edit_address);

        // items are read from the activity's list, not from this adapter's own list
        address_people.setText(AppUtils.limitLength(8,
                AddressListActivity.getAddresses(activity).get(position).getReceiver()));

        address_phone.setText(AddressListActivity.getAddresses(activity).get(position)
                .getMobilePhone());

        // The parts are joined in the order province, city, address with no separator, and any
        // null part is skipped. A row whose three parts are all null shows an empty string.
        String addressText = "";
        if (AddressListActivity.getAddresses(activity).get(position).getProvince() != null)
            addressText += AddressListActivity.getAddresses(activity).get(position).getProvince();

        if (AddressListActivity.getAddresses(activity).get(position).getCity() != null)
            addressText += AddressListActivity.getAddresses(activity).get(position).getCity();

        if (AddressListActivity.getAddresses(activity).get(position).getAddress() != null)
            addressText += AddressListActivity.getAddresses(activity).get(position).getAddress();

        address_address.setText(addressText);

        if (AddressListActivity.getAddresses(activity).get(position).isDefaultAddress())
            ck.setChecked(true);
        else
            ck.setChecked(false);

        // Each listener receives the position as a plain int, so its handler acts on the index the
        // row was built for.
        btn_edit.setOnClickListener(new AddressItemClickListener(this, position));
        ck.setOnClickListener(new DefaultAddressCheckListener(this, ck, position));

        return cv;
    }
}
