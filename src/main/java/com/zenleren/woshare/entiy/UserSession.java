package com.zenleren.woshare.entiy;

/**
 * Answer of the WoShare session service (ZQGS_UserSession.asmx CheckLogin / CheckToken), read
 * from its JSON with fastjson. success is "true" when the session or token is valid; the
 * service then puts the user's id in errormessage, otherwise the reason it is not valid.
 */
public class UserSession {

	/**
	 * Text, not a boolean: test it against "true"; what errormessage holds depends on it.
	 */
	private String success;
	private String errormessage;

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public String getErrormessage() {
		return errormessage;
	}

	public void setErrormessage(String errormessage) {
		this.errormessage = errormessage;
	}
}
