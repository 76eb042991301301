/*
 * Keeps the evaluation tab radios in step with the pager. Selecting page 0, 1 or 2 checks the
 * good, medium or bad radio; other positions and scroll events change nothing.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.EvaluateListActivity;

public class EvaluateTabListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final EvaluateListActivity activity;

	public EvaluateTabListener(EvaluateListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			EvaluateListActivity.getGoodRadio(activity).setChecked(true);
			break;
		case 1:
			EvaluateListActivity.getMediumRadio(activity).setChecked(true);
			break;
		case 2:
			EvaluateListActivity.getBadRadio(activity).setChecked(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
