/*
 * Uploads the image named by the first string passed to execute, off the UI thread. On the UI
 * thread it then always dismisses the MenuFragment's progress dialog. A non-null result opens
 * PublishMenuActivity with the thumbnail URL under "ThumailImgUrl", using a slide-in transition. A
 * null result only closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuImage;
import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

class MenuImageUploadTask extends AsyncTask<String, Integer, MenuImage> {
   final MenuFragment frontPageFragment;

	   MenuImageUploadTask(final MenuFragment menufragment) {
	      super();
	      frontPageFragment = menufragment;
	   }
	   @Override
		protected MenuImage doInBackground(String... params) {
		   MenuImage wsMenuImage = ServiceFactory.getInstance().getMenuService().uploadImage(params[0], "ddd.jpg", 1314);
		   return wsMenuImage;
		}
		
		@Override
		protected void onPostExecute(MenuImage result) {
			super.onPostExecute(result);
			frontPageFragment.progressDialog.dismiss();
			if(result != null){
				Intent intent = new Intent(frontPageFragment.getActivity(), PublishMenuActivity.class);
				intent.putExtra("ThumailImgUrl", result.getThumailImgUrl());
		    frontPageFragment.getActivity().startActivity(intent);
		    frontPageFragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		   }
		}
}
