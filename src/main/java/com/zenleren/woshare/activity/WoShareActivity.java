/*
 * Runs a web login or account-binding flow in a WebView and reports the outcome through
 * overridable callbacks. A subclass calls InitWoShareView, which reads a config map from an XML
 * asset, requires a CallBackUrl entry, builds the UI and loads a start URL chosen by type. When a
 * page whose URL starts with CallBackUrl begins loading, linkToWoShare stops it and parses its
 * query parameters. A close flag means fail, an OpenId means a bind result, and otherwise an
 * access token is checked on a background task before success is reported.
 */
package com.zenleren.woshare.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zenleren.woshare.R;
import com.zenleren.woshare.entiy.UserSession;
import com.zenleren.woshare.factory.ETFactory;
import com.zenleren.woshare.utils.File;
import com.zenleren.woshare.utils.HttpRequestParser;
import com.zenleren.woshare.utils.PullAppInfo;

import java.util.Map;

public class WoShareActivity extends Activity {
    /**
     * Prefix that marks the result redirect; any page whose URL starts with it is intercepted.
     */
    String CallBackUrl;
    /**
     * Set from the redirect's igpd parameter and read later by CheckToken, which passes it to the
     * three-argument success.
     */
    String ignorePwd;
    private String openId;
    private String projectType;
    private String token;
    private String headImg;
    private String nickName;
    public RelativeLayout bottomBar;
    private int type;
    private String closeWoShare;
    private final String TAG = "WoShareActivity";
    private final int SUCCESS = 1;
    private final int FAIL = 2;
    private final int BIND_FAIL = 3;
    private final int BIND_SUCCESS = 4;
    public WebView webView;
    public ImageButton goBackButton;
    ImageButton refreshButton;
    ProgressBar progressBar;
    /**
     * Config entries read from WoShareSDK.xml; SiteCode and CallBackUrl are taken from it.
     */
    private Map<String, String> map;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // Only the refresh button is given this listener, and any other id does nothing.
            switch (v.getId()) {
                case R.id.GSBtnRefresh /* 2131296688 */:
                    WoShareActivity.this.webView.reload();
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * Result hooks that are empty here and can be overridden by a subclass. After a verified
     * login, both success overloads are called, one after the other.
     */
    public void success(String token, String userid) {
    }

    public void success(String token, String userid, String igpd) {
    }

    public void fail() {
    }

    public void bindFail() {
    }

    public void bindSuccess(String openId, String nickName, String headImg) {
    }

    /**
     * Same as the two-argument form with a null project type, so no css parameter is added to the
     * URL.
     */
    protected void InitWoShareView(int type) {
        InitWoShareView(type, null);
    }

    protected void InitWoShareView(int type, String projectType) {
        this.map = getWoShareSDK(this);
        // A null or empty config, or a missing CallBackUrl, calls fail and finishes the activity
        // before any view is set, so webView stays null.
        if (this.map == null || this.map.size() <= 0) {
            Log.e("WoShareActivity", "请为您的项目添加WoShareSDK.xml配置文件");
            fail();
            finish();
            return;
        }
        this.CallBackUrl = this.map.get("CallBackUrl");
        if (this.CallBackUrl == null) {
            Log.e("WoShareActivity", "请在WoShareSDK.xml配置好您的CallBackUrl");
            fail();
            finish();
            return;
        }
        setContentView(R.layout.gs_layout_webview);
        this.webView = (WebView) findViewById(R.id.GSWebView);
        this.goBackButton = (ImageButton) findViewById(R.id.GSBtnGoback);
        this.refreshButton = (ImageButton) findViewById(R.id.GSBtnRefresh);
        this.progressBar = (ProgressBar) findViewById(R.id.GSProgressBar);
        this.bottomBar = (RelativeLayout) findViewById(R.id.GSBottomBar);
        this.refreshButton.setOnClickListener(this.onClickListener);
        // The refresh button stays hidden and the progress bar stays shown until a page finishes
        // loading.
        this.refreshButton.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        // type and projectType are stored before setWebView runs, because getUrl reads them from
        // these fields.
        this.type = type;
        this.projectType = projectType;
        setWebView();
    }

    /**
     * Builds the start URL. Types 1 and 2 append a type parameter with the values 0 and 2. Types 3
     * and 4 replace the whole URL with a bind page using BindType 1 or 2, which drops css and
     * IsMobile. Type 0 and unknown types keep the base URL, and unknown types also log it. For
     * example, type 2 with projectType "x" gives a URL ending in &IsMobile=1&css=x&type=2.
     */
    private String getUrl(Context context, int type) {
        String loginUrl = "https://www.woshare.com/?SiteCode=" + this.map.get("SiteCode") + "&CallBackUrl=" + this.CallBackUrl + "&IsMobile=1";
        if (!TextUtils.isEmpty(this.projectType)) {
            loginUrl = String.valueOf(loginUrl) + "&css=" + this.projectType;
        }
        switch (type) {
            case 0:
                break;
            case 1:
                loginUrl = String.valueOf(loginUrl) + "&type=" + 0;
                break;
            case 2:
                loginUrl = String.valueOf(loginUrl) + "&type=" + 2;
                break;
            case 3:
                loginUrl = "https://www.woshare.com/otherBind/Other.aspx?BindType=1&CallBackUrl=" + this.CallBackUrl + "&SiteCode=" + this.map.get("SiteCode");
                break;
            case 4:
                loginUrl = "https://www.woshare.com/otherBind/Other.aspx?BindType=2&CallBackUrl=" + this.CallBackUrl + "&SiteCode=" + this.map.get("SiteCode");
                break;
            default:
                Log.i("WoShareActivity", "登录地址=" + loginUrl);
                break;
        }
        return loginUrl;
    }

    /**
     * Enables JavaScript, installs a client that toggles the progress bar and refresh button, and
     * then loads the start URL.
     */
    private void setWebView() {
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("WoShareActivity", "onPageStarted url " + url);
                WoShareActivity.this.progressBar.setVisibility(View.VISIBLE);
                WoShareActivity.this.refreshButton.setVisibility(View.GONE);
                // The check runs when a page starts loading, so the callback page is caught before
                // it renders, and linkToWoShare stops its load.
                if (url.startsWith(WoShareActivity.this.CallBackUrl)) {
                    WoShareActivity.this.linkToWoShare(url);
                }
            }

            @Override // android.webkit.WebViewClient
            public void onPageFinished(WebView view, String url) {
                Log.i("WoShareActivity", "onPageFinished url " + url);
                WoShareActivity.this.progressBar.setVisibility(View.GONE);
                WoShareActivity.this.refreshButton.setVisibility(View.VISIBLE);
            }

            @Override // android.webkit.WebViewClient
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("WoShareActivity", "shouldOverrideUrlLoading url " + url);
                // Returning false lets the WebView load every URL itself, so redirects still reach
                // onPageStarted.
                return false;
            }
        });
        this.webView.loadUrl(getUrl(this, this.type));
    }

    /**
     * A null or empty parameter map returns with no callback. CloseWoshare equal to "1" takes
     * priority over everything. Next, a URL containing OpenId is treated as a bind result, and
     * bindFail is called if the OpenId parameter itself is missing. Otherwise, whether
     * access_token is present decides between checking the token and calling fail.
     */
    final void linkToWoShare(String url) {
        this.webView.stopLoading();
        Map<String, String> map = HttpRequestParser.GetResultParameters(url);
        if (map != null && map.size() > 0) {
            this.closeWoShare = map.get("CloseWoshare");
            if (this.closeWoShare != null && this.closeWoShare.equals("1")) {
                fail();
            } else if (url.contains("OpenId")) {
                this.openId = map.get("OpenId");
                this.headImg = map.get("HeadImg");
                this.nickName = map.get("NickName");
                if (this.openId != null) {
                    Log.e("WoShareActivity", "绑定成功 openId = " + this.openId);
                    bindSuccess(this.openId, this.nickName, this.headImg);
                } else {
                    Log.e("WoShareActivity", "绑定失败");
                    bindFail();
                }
            } else {
                this.token = map.get("access_token");
                this.ignorePwd = map.get("igpd");
                if (this.token != null) {
                    Log.e("WoShareActivity", "登录成功");
                    // The token check runs off the UI thread, and success is reported only from
                    // onPostExecute.
                    new CheckToken(this).execute(this.token);
                } else {
                    Log.e("WoShareActivity", "登录失败");
                    fail();
                }
            }
        }
    }

    /**
     * Static nested class that holds an explicit reference to the activity; the token arrives as
     * the first execute argument.
     */
    static class CheckToken extends AsyncTask<String, Integer, UserSession> {
        final WoShareActivity activity;
        private String token;
        private String userid;

        CheckToken(WoShareActivity activity) {
            this.activity = activity;
        }

        @Override // android.os.AsyncTask
        protected UserSession doInBackground(String... params) {
            this.token = params[0];
            // Runs on a worker thread and checks the token through the factory's user object.
            return ETFactory.Instance().CreateUser().CheckToken(this.token);
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(UserSession result) {
            // Runs on the UI thread. A null session, or a success value other than the string
            // "true", leads to fail. On success, the user id is read from the session's
            // error-message field.
            if (result != null) {
                if (result.getSuccess().equals("true")) {
                    this.userid = result.getErrormessage();
                    this.activity.success(this.token, this.userid);
                    this.activity.success(this.token, this.userid, this.activity.ignorePwd);
                } else {
                    this.activity.fail();
                }
                super.onPostExecute(result);
            } else {
                this.activity.fail();
            }
        }
    }

    /**
     * Removes every cookie in the process-wide CookieManager store, not only those set by this
     * activity's pages.
     */
    public void clearCookies() {
        CookieManager cookie = CookieManager.getInstance();
        cookie.removeAllCookie();
    }

    private Map<String, String> getWoShareSDK(Context context) {
        // Any exception while reading or parsing the asset is printed and turned into null, which
        // InitWoShareView treats as a missing config.
        try {
            String xml = File.getFromAssetsFoString(context, "WoShareSDK.xml");
            return PullAppInfo.parse(xml);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
