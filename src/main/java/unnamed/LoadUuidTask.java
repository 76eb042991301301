/*
 * Asks the user service for an id built from device values held in the app config. A non-empty
 * answer is saved through AppUtils under the key "UUID" and set as the app's guid. It is then
 * passed to a new RegisterDeviceTask. A null or empty answer ends the chain here.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.WelcomeActivity;

public class LoadUuidTask extends AsyncTask<Integer, Integer, String> {
    final WelcomeActivity activity;

    LoadUuidTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Integer... params) {
        return ServiceFactory.getInstance().getUserService().getUuidByDeviceInfo(
                AppConfig.maxImageCount, AppConfig.cityName,
                AppConfig.address);
    }

    @Override
    protected void onPostExecute(String uuid) {
        super.onPostExecute(uuid);

        if (uuid != null && !uuid.equals("")) {
            AppUtils.saveString(activity, "UUID", uuid);
            AppConfig.guid = uuid;
            new RegisterDeviceTask(activity).execute(new String[]{AppConfig.guid});
        }
    }

}
