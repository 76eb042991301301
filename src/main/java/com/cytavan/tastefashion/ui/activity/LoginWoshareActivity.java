/*
 * Extends WoShareActivity to hook into its login callbacks. onCreate builds the library's view
 * from an entry flag. success shows a waiting dialog and starts WoShareTokenTask with the returned
 * token, and fail closes the page. Static methods let outside code submit a login result or close
 * the page with the back animation. A submitted result is converted to a User, serialized to JSON
 * and sent through LoginSubmitTask.
 */
package com.cytavan.tastefashion.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.model.UserLoginResult;
import com.zenleren.woshare.activity.WoShareActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.LoginSubmitTask;
import unnamed.PageTracker;
import unnamed.WoShareTokenTask;

/**
 * @ClassName: LoginWoshareActivity
 * @Description: 继承wo shareActivity
 */
public class LoginWoshareActivity extends WoShareActivity {

    // 等待框
    public ProgressDialog progressDialog;

    /** 进入方式标志，默认-1 */
    private int stopEnterFlag = -1;

    /**
     * Installed on the back button after a successful login so that the button simply finishes
     * this page.
     */
    private View.OnClickListener backClickListener = v -> finish();

    /**
     * 初始化ui界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Entry flag from the "stopenflag" extra, -1 when absent, which is passed on to
        // InitWoShareView.
        stopEnterFlag = intent.getIntExtra("stopenflag", -1);
        // 初始化UI界面
        InitWoShareView(stopEnterFlag);
        // 初始化等待框
        progressDialog = new ProgressDialog(LoginWoshareActivity.this);
    }

    /*
     * 绑定成功回调
     *
     * @param openId
     * 登录成功后传递过来的openid
     */
    @Override
    public void bindSuccess(String openId, String userName, String userMobileNumber) {
        System.out.println("openId = " + openId);
        System.out.println("nickName = " + userName);
        System.out.println("headImg = " + userMobileNumber);

        super.bindSuccess(openId, userName, userMobileNumber);
    }

    /**
     * token是登录成功后沃享服务器传递过来的凭证信息
     */
    @Override
    public void success(String token, String userCode) {
        super.success(token, userCode);
        // 使用token做进一步处理，将其传递给服务器做进一步的获取
        // 异步执行登录
        System.out.println("token = " + (token != null ? "***" : null));
        System.out.println("userCode = " + userCode);

        // 手动实现登录验证
        progressDialog.setMessage("验证登录中~");
        progressDialog.show();

        // The token task starts only for a non-null token, while the dialog is shown either way.
        if (token != null) {
            new WoShareTokenTask(this, null).execute(token);
        }

        goBackButton.setOnClickListener(backClickListener);
    }

    /**
     * 登录失败
     */
    @Override
    public void fail() {

        // The page is finished before the base fail handler runs and before the dialog is
        // dismissed.
        finish();
        super.fail();
        progressDialog.dismiss();
    }

    /**
     * 登录成功之后,提交用户信息给服务器
     *
     * @param user
     */
    private void submitThirdLogin(UserLoginResult user) {
        // 传递参数
        User u = new User();
        u.setHeadImg(AppUtils.formatImageUrl(user.getHeadimg()));
        u.setUserName(user.getUsername());
        u.setUserNickName(user.getNickname());
        // Both flags are zero here, unlike LoginActivity's third-party path, which sends 1 and a
        // platform type code.
        u.setBeThirdLogin(0);
        u.setThirdType(0);

        List<Class> iconList = new ArrayList<Class>();
        iconList.add(User.class);

        // On a serialization exception the error is only printed and nothing is submitted.
        try {
            String json = AppUtils.toJson(u, iconList);
            // 提交沃享登录信息
            new LoginSubmitTask(this, null).execute(json);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void finishWithTransition(){
        finish();
        overridePendingTransition(R.anim.back_in, R.anim.back_out);
    }

    /**
     * Static bridges that let code outside the class close the page or submit a login result for a
     * given instance.
     */
    public static void closeActivity(LoginWoshareActivity activity) {
        activity.finishWithTransition();
    }

    public static void handleLoginResult(LoginWoshareActivity activity, UserLoginResult user) {
        activity.submitThirdLogin(user);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name.
        PageTracker.onPageEnd("LoginWoshareActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart("LoginWoshareActivity");
    }
}
