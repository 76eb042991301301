/*
 * Handles messages for the other-person profile screen. A message with what 0 stops the refresh on
 * the screen's refresh view; other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cytavan.tastefashion.ui.activity.OtherPersonalActivity;

public class PersonalMessageHandler extends Handler {
	final OtherPersonalActivity activity;
	
	private PersonalMessageHandler(OtherPersonalActivity otherPersonalActivity) {
		super();
		activity = otherPersonalActivity;
	}

	/**
	 * The second argument is ignored; this constructor only delegates to the private one.
	 */
	public PersonalMessageHandler(OtherPersonalActivity otherPersonalActivity, PersonalMessageHandler ignored) {
		this(otherPersonalActivity);
	}
	
	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			OtherPersonalActivity.getRefreshView(activity).stopRefresh();
			break;
		}
	}
}
