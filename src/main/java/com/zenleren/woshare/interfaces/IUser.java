/*
 * Declares the two session checks, by user code and by access token, each returning a UserSession.
 */
package com.zenleren.woshare.interfaces;

import com.zenleren.woshare.entiy.UserSession;

public interface IUser {
    // 登录
    UserSession CheckLogin(String userCode);

    UserSession CheckToken(String accessToken);
}
