package com.zenleren.woshare.factory;

import com.zenleren.woshare.dal.UserDao;
import com.zenleren.woshare.interfaces.IUser;

/**
 * Entry point of the WoShare data layer: ETFactory.Instance() is the one factory, and
 * CreateUser() gives the user/session service (UserDao, which calls the SOAP service).
 */
public final class ETFactory {

	/**
	 * Built when the class loads, so Instance() needs no locking.
	 */
	private static final ETFactory INSTANCE = new ETFactory();

	private ETFactory() {
	}

	public static ETFactory Instance() {
		return INSTANCE;
	}

	public IUser CreateUser() {
		// A new UserDao on every call; nothing is cached.
		return new UserDao();
	}
}
