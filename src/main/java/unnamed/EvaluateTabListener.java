package unnamed;

import com.cytavan.tastefashion.ui.activity.EvaluateListActivity;

/**
 * Keeps the good/medium/bad radio buttons in step with the swiped page; pages 0, 1, 2 map to those
 * buttons in that order.
 */
public class EvaluateTabListener implements ez {

	final EvaluateListActivity activity;

	public EvaluateTabListener(EvaluateListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position) {
		switch (position) {
		case 0:
			EvaluateListActivity.getGoodButton(activity).setChecked(true);
			break;
		case 1:
			EvaluateListActivity.getMediumButton(activity).setChecked(true);
			break;
		case 2:
			EvaluateListActivity.getBadButton(activity).setChecked(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void a(int arg0, float arg1, int arg2) {
	}

	@Override
	public void b(int arg0) {
	}
}
