package testsupport;

import com.cytavan.tastefashion.model.LoginStatus;
import com.cytavan.tastefashion.model.User;

import unnamed.AppConfig;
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
        if (status == null || status.getErrorCode() != 1) throw new IllegalStateException("sign-in refused");
        AppConfig.currentUser = ServiceFactory.getInstance().getUserService().getUserInfo(status.getUserID());
        AppConfig.deviceToken = status.getToken();
        return AppConfig.currentUser;
    }

    /** Signs out as the app's logout does: no user, no token. */
    public static void signOut() {
        AppConfig.currentUser = null;
        AppConfig.deviceToken = "";
    }
}
