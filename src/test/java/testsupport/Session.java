package testsupport;

import com.cytavan.tastefashion.model.LoginStatus;
import com.cytavan.tastefashion.model.User;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ServiceFactory;

/**
 * A signed-in user for tests of screens behind the login gate: signs in through the app's own
 * sign-in call (UserService.login, the third-party path that LoginActivity takes) and keeps the
 * session where the app keeps it (AppConfig.currentUser, AppConfig.deviceToken).
 */
public final class Session {
    private Session() {}

    /** Signs in a user of the server's seed data that uses a third-party account (thirdType 1 QQ, 2 WeChat, 3 Weibo). */
    public static User signIn(String userName, int thirdType) {
        LoginStatus status = ServiceFactory.getInstance().getUserService().login(
                "{\"userName\":\"" + userName + "\",\"beThirdLogin\":1,\"thirdType\":" + thirdType + "}",
                AppConfig.guid, AppConfig.maxImageCount, AppConfig.cityName, AppConfig.address);
        return keep(status);
    }

    /** Signs in a seed user through the app's WoShare path: the token check, then the sign-in call. */
    public static User signInWoShare(String accessToken, String userName) {
        // The token check only gates the sign-in. Its result is not kept, and a null result means
        // refusal.
        if (ServiceFactory.getInstance().getUserService().loginByPassword(accessToken) == null)
            throw new IllegalStateException("token check refused");
        return keep(ServiceFactory.getInstance().getUserService().login(
                "{\"userName\":\"" + userName + "\",\"beThirdLogin\":0}",
                AppConfig.guid, AppConfig.maxImageCount, AppConfig.cityName, AppConfig.address));
    }

    /** Keeps the session as the app's sign-in does: user, token and the stored user id. */
    private static User keep(LoginStatus status) {
        // An errorCode of 1 is the only accepted answer. A null status counts as a refusal too.
        if (status == null || status.getErrorCode() != 1) throw new IllegalStateException("sign-in refused");
        // The user is read back from the server by the returned id, so the currentUser kept here
        // is the server's record.
        AppConfig.currentUser = ServiceFactory.getInstance().getUserService().getUserInfo(status.getUserID());
        AppConfig.deviceToken = status.getToken();
        // The id is stored as a string under the preference key "userID".
        AppUtils.savePreference(RuntimeEnvironment.getApplication(), "userID", String.valueOf(status.getUserID()));
        return AppConfig.currentUser;
    }

    /** Signs out as the app's logout does: no user, no token. */
    public static void signOut() {
        AppConfig.currentUser = null;
        // The token becomes an empty string, not null. The "userID" preference is left as it is.
        AppConfig.deviceToken = "";
    }
}
