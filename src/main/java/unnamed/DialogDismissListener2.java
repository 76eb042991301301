/*
 * Click handler whose only action is to dismiss the given dialog; it stores the activity, but
 * onClick never reads it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.AddressListActivity;

public class DialogDismissListener2
  implements View.OnClickListener
{
  final AddressListActivity activity;
  private final Dialog dialog;

  public DialogDismissListener2(AddressListActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
