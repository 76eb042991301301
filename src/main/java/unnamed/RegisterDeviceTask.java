/*
 * Posts the device id given as the first execute argument to the front page service in the
 * background. The address, longitude and latitude from the app config go with it. The returned
 * status is not examined, since onPostExecute only calls the base method.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.WelcomeActivity;

public class RegisterDeviceTask extends AsyncTask<String, Integer, com.cytavan.tastefashion.model.Status> {
    final WelcomeActivity activity;

    public RegisterDeviceTask(WelcomeActivity activity) {
        this.activity = activity;
    }
    public RegisterDeviceTask(WelcomeActivity activity, RegisterDeviceTask unused) { this(activity); }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
        return ServiceFactory.getInstance().getFrontPageService().postFrontPageData(
                params[0], AppConfig.address,
                AppConfig.longitude,
                AppConfig.latitude);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
    }
}
