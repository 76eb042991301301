/*
 * Keeps AttentionActivity's tab buttons and title in step with the pager. Selecting page 0 checks
 * the attention tab and page 1 checks the fans tab, and each sets a title that depends on whose
 * lists are shown.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.AttentionActivity;

public class AttentionPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final AttentionActivity activity;

	public AttentionPageChangeListener(AttentionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int pos) {
		switch (pos) {
		case 0:
			AttentionActivity.getAttentionTab(activity).setChecked(true);
			// A user id of -1 gives the "my follows" title. Any other id puts the user's name
			// before the suffix, as in "Name的关注".
			if (AttentionActivity.getUserId(activity) == -1) {
				activity.setTitleText("我的关注");
			} else {
				activity.setTitleText(AttentionActivity.getUserName(activity) + "的关注");
				
			}
			break;
		case 1:
			AttentionActivity.getFansTab(activity).setChecked(true);
			if (AttentionActivity.getUserId(activity) == -1) {
				activity.setTitleText("我的粉丝");
			} else {
				activity.setTitleText(AttentionActivity.getUserName(activity) + "的粉丝");
			}
			break;
		}
	}
}
