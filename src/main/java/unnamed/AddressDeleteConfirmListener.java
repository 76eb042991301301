/*
 * Click handler for a delete-confirmation dialog: it first closes the dialog, then starts a
 * DeleteAddressTask for the activity, handing it the stored list position as the task's single
 * argument.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.AddressListActivity;

public class AddressDeleteConfirmListener
  implements View.OnClickListener
{
  final AddressListActivity activity;
  private final Dialog dialog;
  private final int position;

  public AddressDeleteConfirmListener(AddressListActivity activity, Dialog dialog, int position)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    this.dialog.dismiss();
    new DeleteAddressTask(this.activity).execute(new Integer[] { Integer.valueOf(this.position) });
  }
}
