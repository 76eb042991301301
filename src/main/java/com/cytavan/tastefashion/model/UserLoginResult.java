/*
 * Holds one user's account record as plain string fields, plus a result code and message, all with
 * getters and setters. It can cross Android component boundaries either as a Serializable or as a
 * Parcelable. On the parcel path, writeToParcel writes nineteen strings in one fixed sequence and
 * CREATOR reads them back in that same sequence. The two permission lists and usertype are not
 * written to the parcel; they travel only through Java serialization and the accessors.
 */
package com.cytavan.tastefashion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserLoginResult implements Parcelable, Serializable {

	String ret;
	String msg;
	String userid;
	String headimg;
	String username;
	String nickname;
	String mobile;
	String mail;
	String weiboid;
	String weibonickname;
	String qqid;
	String qqnickname;
	String cardcode;
	String truename;
	String sex;
	String brithday;
	String ifirst;
	String usercodeing;
	/**
	 * Not written to the parcel, so an instance rebuilt by createFromParcel has this as null
	 * whatever the sender held.
	 */
	private List<UserPower> power;
	/**
	 * Also left out of the parcel; null after a parcel round trip.
	 */
	private String usertype;
	/**
	 * Starts as an empty list, so getPowers returns a non-null list unless setPowers was given
	 * null; after createFromParcel it is a fresh empty list.
	 */
	private List<Power> powers = new ArrayList<Power>();

	/**
	 * Written last in writeToParcel, so it is the final string read back in createFromParcel.
	 */
	String pwd;

	/**
	 * Android finds this public static final field by the name CREATOR when it rebuilds instances
	 * from a parcel.
	 */
	public static final Creator<UserLoginResult> CREATOR = new Creator<UserLoginResult>() {

		@Override
		public UserLoginResult createFromParcel(Parcel source) {
			// Built through the no-argument constructor, which is why powers comes back as an
			// empty list.
			UserLoginResult loginResult = new UserLoginResult();
			// Each readString takes the next string in the parcel, so these reads must mirror
			// writeToParcel exactly. Swapping two lines on only one side, for example truename and
			// cardcode, would silently exchange their values.
			loginResult.ret = source.readString();
			loginResult.msg = source.readString();
			loginResult.userid = source.readString();
			loginResult.headimg = source.readString();
			loginResult.username = source.readString();
			loginResult.nickname = source.readString();
			loginResult.mobile = source.readString();
			loginResult.mail = source.readString();
			loginResult.weiboid = source.readString();
			loginResult.weibonickname = source.readString();
			loginResult.qqid = source.readString();
			loginResult.qqnickname = source.readString();
			loginResult.truename = source.readString();
			loginResult.cardcode = source.readString();
			loginResult.sex = source.readString();
			loginResult.brithday = source.readString();
			loginResult.ifirst = source.readString();
			loginResult.usercodeing = source.readString();
			loginResult.pwd = source.readString();
			return loginResult;
		}

		@Override
		public UserLoginResult[] newArray(int size) {
			return new UserLoginResult[size];
		}
	};

	/**
	 * Returns the same shared CREATOR instance as the static field.
	 */
	public static Creator<UserLoginResult> getCreator() {
		return CREATOR;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel carries only strings and no file descriptors.
		return 0;
	}

	public String getBrithday() {
		return brithday;
	}

	public String getCardcode() {
		return cardcode;
	}

	public String getHeadimg() {
		return headimg;
	}

	public String getIfirst() {
		return ifirst;
	}

	public String getMail() {
		return mail;
	}

	public String getMobile() {
		return mobile;
	}

	public String getMsg() {
		return msg;
	}

	public String getNickname() {
		return nickname;
	}

	public List<UserPower> getPower() {
		return power;
	}

	public List<Power> getPowers() {
		return powers;
	}

	public String getPwd() {
		return pwd;
	}

	public String getQqid() {
		return qqid;
	}

	public String getQqnickname() {
		return qqnickname;
	}

	public String getRet() {
		return ret;
	}

	public String getSex() {
		return sex;
	}

	public String getTruename() {
		return truename;
	}

	public String getUsercodeing() {
		return usercodeing;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public String getUsertype() {
		return usertype;
	}

	public String getWeiboid() {
		return weiboid;
	}

	public String getWeibonickname() {
		return weibonickname;
	}

	public void setBrithday(String brithday) {
		this.brithday = brithday;
	}

	public void setCardcode(String cardcode) {
		this.cardcode = cardcode;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public void setIfirst(String ifirst) {
		this.ifirst = ifirst;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPower(List<UserPower> power) {
		this.power = power;
	}

	public void setPowers(List<Power> powers) {
		this.powers = powers;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setQqid(String qqid) {
		this.qqid = qqid;
	}

	public void setQqnickname(String qqnickname) {
		this.qqnickname = qqnickname;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public void setUsercodeing(String usercodeing) {
		this.usercodeing = usercodeing;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}

	public void setWeiboid(String weiboid) {
		this.weiboid = weiboid;
	}

	public void setWeibonickname(String weibonickname) {
		this.weibonickname = weibonickname;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Writes the nineteen strings in the order createFromParcel reads them. truename goes
		// before cardcode here, unlike the field declaration order, and both sides must keep that
		// order. The flags argument is not used.
		dest.writeString(ret);
		dest.writeString(msg);
		dest.writeString(userid);
		dest.writeString(headimg);
		dest.writeString(username);
		dest.writeString(nickname);
		dest.writeString(mobile);
		dest.writeString(mail);
		dest.writeString(weiboid);
		dest.writeString(weibonickname);
		dest.writeString(qqid);
		dest.writeString(qqnickname);
		dest.writeString(truename);
		dest.writeString(cardcode);
		dest.writeString(sex);
		dest.writeString(brithday);
		dest.writeString(ifirst);
		dest.writeString(usercodeing);
		dest.writeString(pwd);

	}

}
