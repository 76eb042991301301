/*
 * Full-width dialog pinned to the bottom of the screen. Its inflated content container slides in
 * when shown and starts a slide-out animation when dismissed, and touching the title dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.R;

public class BottomAnimDialog extends Dialog {

  private TextView titleView;
  private View contentView;
  private LinearLayout container;
  private Animation animation;
  private Context context;

  public BottomAnimDialog(Context context, int theme) {
    super(context, theme);
    this.context = context;

    contentView = LayoutInflater.from(context).
        inflate(R.layout.xdialog_bottom, null);
    container = (LinearLayout)contentView.
        findViewById(R.id.llDialogBottom);
    titleView = (TextView) contentView.
        findViewById(R.id.tvDialogTitleBottom);
    setContentView(contentView);

    // The window attributes are changed after setContentView so the dialog fills the screen width
    // and sits at the bottom edge.
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.
        getAttributes();
    lp.width = WindowManager.LayoutParams.FILL_PARENT;
    lp.gravity = Gravity.BOTTOM;
    dialogWindow.setAttributes(lp);
    // 只响应标题的点击事件
    titleView.setOnTouchListener(new DialogTouchListener(this));
  }

  @Override
  public void dismiss() {
    if (container != null) {
      // Stops a slide-in that is still running before the slide-out animation starts.
      container.clearAnimation();
    }

    if (container != null) {
      animation = AnimationUtils.loadAnimation(context,
                   R.anim.push_bottom_out);
      container.startAnimation(animation);
    }

    super.dismiss();
  }

  @Override
  public void show() {
    // The dialog is shown first so that the container is attached when the slide-in animation
    // starts.
    super.show();
    if (container != null) {
      animation = AnimationUtils.loadAnimation(context,
                  R.anim.push_bottom_in);
      container.startAnimation(animation);
    }
  }
}
