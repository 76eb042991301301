/*
 * Offers sign-in through QQ, WeChat and Sina Weibo via ShareSDK, plus a separate wo-share login
 * page. A login button runs a spring animation and, 50 ms later, posts an AuthPopupRunnable that
 * carries the chosen platform. The platform reports its result back to this activity, which acts
 * as its PlatformActionListener. onComplete turns the platform name into a login type code held in
 * thirdType and picks the avatar field. loginThirdParty then reads thirdType, serializes a User to
 * JSON and starts ThirdLoginTask. The progress dialog shown on click is dismissed on cancel or
 * error, and result code 8 from a launched page closes this page too.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.AuthPopupAnimListener;
import unnamed.AuthPopupRunnable;
import unnamed.ThirdLoginTask;

public class LoginActivity extends BaseActivity implements Handler.Callback, PlatformActionListener {

    /**
     * Recreated on every toggle; it holds the spring system behind the authorization popup
     * animation.
     */
    private SpringSystem animatorManager;
    /**
     * Login type code sent with the user: 1 for WeChat, 2 for Sina Weibo, 3 for QQ or QZone. It is
     * set in onComplete and stays -1 until a recognized platform completes.
     */
    private int thirdType = -1;

    /** toggle for showing the authorize page */
    private void toggleAuthPopup(View fromView, Platform platform) {

        // 获取SpringSystem实例
        animatorManager = SpringSystem.create();
        // 获取Spring实例
        Spring av = animatorManager.createSpring();
        av.setSpringConfig(AppConfig.defaultSpringConfig);
        // 添加动画监听器
        av.addListener(new AuthPopupAnimListener(this,fromView));
        Runnable startAuthRunnable = new AuthPopupRunnable(this, av, platform);
        // Animates towards whichever end the spring is not at: 0 goes to 1, any other value goes
        // to 0. In both branches the runnable is posted to the calling thread's looper after 50
        // ms.
        if(av.getCurrentValue()==0){
            av.setEndValue(1);
            new Handler().postDelayed(startAuthRunnable, 50);
        }else{
            av.setEndValue(0);
            new Handler().postDelayed(startAuthRunnable, 50);
        }
    }
    /** login callback */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        System.out.println("arg2***-:" + res);
        // A platform name not matched below leaves headImg empty and thirdType at its previous
        // value.
        String headImg = "";
        if(platform.getName().equals("SinaWeibo")){
            thirdType = 2;
            headImg = (String) res.get("avatar_large");
        }
        if(platform.getName().equals("QQ")||platform.getName().equals("QZone")) {
            thirdType = 3;
            headImg = (String) res.get("figureurl_qq_2");
        }
        if(platform.getName().equals("Wechat")) {
            thirdType = 1;
            headImg = (String) res.get("headimgurl");
        }
        // The platform's stored user name becomes the nickname, and its user id becomes the user
        // name of the submitted User.
        loginThirdParty(headImg,platform.getDb().getUserName(), platform.getDb().getUserId());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case only prints a marker, and returning false leaves the message unhandled here.
        switch(msg.what) {
            case 2: {
                System.out.println("---------------");
            }
            break;
            case 3: {
                System.out.println("-------MSG_AUTH_CANCEL--------");
            }
            break;
            case 4: {
                System.out.println("-------MSG_AUTH_ERROR--------");
            }
            break;
            case 5: {
                System.out.println("--------MSG_AUTH_COMPLETE-------");
            }
            break;
        }
        return false;
    }

    /** 开始授权，登录认证 */
    private void startAuthorize(Platform platform){
        // An already valid platform has its stored account removed first, so a fresh authorization
        // runs instead of reusing the old one.
        if (platform.isValid()) {
            platform.getDb().getUserId();
            platform.removeAccount();
        }
        platform.setPlatformActionListener(this);
        platform.SSOSetting(true);
        // Requests the user's profile; the outcome arrives in onComplete, onError or onCancel
        // because this activity was set as the listener just above.
        platform.showUser(null);
    }

    /**
     * Static entry point that lets code outside the class start authorization on a given instance.
     */
    public static void authorize(LoginActivity activity, Platform platform) {
        activity.startAuthorize(platform);
    }

    /**
     * 将授权登录信息通知服务器
     */
    private void loginThirdParty(String headImg,String nickName,String userName){
        System.out.println("第三方登录进行中。。。。。");
        User user = new User();
        user.setHeadImg(AppUtils.formatImageUrl(headImg));
        user.setNickName(nickName);
        user.setUserName(userName);
        // Marks the user as a third-party login and attaches the type code chosen in onComplete.
        user.setBeThirdLogin(1);
        user.setThirdType(thirdType);

        List<Class> iconList= new ArrayList<Class>();
        iconList.add(User.class);

        // If serialization throws, the exception is only printed and no login task is started.
        try {
            String json = AppUtils.toJson(user, iconList);
            System.out.println("userrrrrrr:"+json);
            new ThirdLoginTask(this, null).execute(json);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(Platform platform, int action ) {
        // Closes the waiting dialog that was shown when a login button was tapped.
        progressDialog.dismiss();
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        progressDialog.dismiss();
    }

    private void initShareSdk() {
        ShareSDK.initSDK(this);
        // 设置标题
        setTitleText("登录");
    }

    @Override
    public void onClick_Event(View v) {
        super.onClick_Event(v);

        switch (v.getId()) {
            case R.id.btn_qq_login:// qq授权
                toggleAuthPopup(findViewById(R.id.view_qq),new QQ(this));
                progressDialog.setMessage("授权登录中...");
                progressDialog.show();
                break;
            case R.id.btn_wechat_login:// 微信授权
                toggleAuthPopup(findViewById(R.id.view_wechat), new Wechat(this));
                progressDialog.setMessage("授权登录中...");
                progressDialog.show();
                break;
            case R.id.btn_sina_weibo_login:// sina微博授权
                toggleAuthPopup(findViewById(R.id.view_sina), new SinaWeibo(this));
                progressDialog.setMessage("授权登录中...");
                progressDialog.show();
                break;
            case R.id.btn_wo_share_login:
                // 跳往沃享登录页面
                Intent intent = new Intent(getApplicationContext(), LoginWoshareActivity.class);
                // Uses request code 2, but onActivityResult acts on the result code only.
                startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.go_in,R.anim.go_out);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_login);
        initShareSdk();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 8 from a launched page finishes this page as well, with the back animation;
        // other codes are ignored.
        switch(resultCode) {
            case 8:
                finish();
                overridePendingTransition(R.anim.back_in,R.anim.back_out);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // ShareSDK is stopped before the base class tears the activity down, pairing with the
        // initSDK call made in onCreate.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }
}
