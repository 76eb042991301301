/*
 * Click handler that closes the dialog passed in at construction and does nothing else; the
 * activity field is stored, but onClick does not read it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.PersonalActivity;

public class PersonalDismissListener
        implements View.OnClickListener {
        final PersonalActivity activity;
        private final Dialog dialog;

        public PersonalDismissListener(PersonalActivity activity, Dialog dialog) {
                this.activity = activity;
                this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
                dialog.dismiss();
        }
}
