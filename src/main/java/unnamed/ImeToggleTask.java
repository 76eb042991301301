/*
 * TimerTask that toggles the soft keyboard for one EditText, so the toggle can be scheduled after
 * a delay.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

public class ImeToggleTask extends TimerTask{

	private final EditText editText;
	private final String action;
	
	public ImeToggleTask(EditText editText,String action){
		this.editText = editText;
		this.action = action;
	}
	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	    // The action "open" forces the keyboard to show. Any other value hides it using the
	    // field's window token. A null action throws here.
	    if(action.equals("open")){
	    	imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
	    } else{
			imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
	    }
	}
	
}
