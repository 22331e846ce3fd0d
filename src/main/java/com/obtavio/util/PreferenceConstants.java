/*
 * Collects shared constants as static final fields: string keys named after the settings they
 * stand for, a server host and port, and HTTP endpoint strings for image upload and for user and
 * friend operations.
 */
package com.obtavio.util;

public class PreferenceConstants {
	/**
	 * Each key's value is its constant name in lower case, so keys never collide.
	 */
	public static final String IS_FIRST = "is_first";

	public static final String USERNAME = "username";
	public static final String PASSWORD = "password";
	public static final String NICKNAME = "nickname";
	public static final String GENDER = "gender";
	public static final String SLIP_ON = "slip_on";

	/**
	 * Every URL below repeats this host inline, so moving servers means editing each string, not
	 * just this field.
	 */
	public static final String xmppHost = "203.0.113.10";
	public static final int xmppPort = 5222;
	public static final String uploadpic = "http://203.0.113.10/ObtaVio/Home/Image/imageUpload";

	// 功能：创建新用户
	public static final String createUrlStr = "http://203.0.113.10/ObtaVio/Home/User/userCreate";

	// 功能：按id查询用户
	public static final String byIdUrlStr = "http://203.0.113.10/ObtaVio/Home/User/getUserById";
	// 功能：删除用户
	public static final String deleteUrlStr = "http://203.0.113.10/ObtaVio/Home/User/userDelete";
	// 功能：查询一个随机用户
	public static final String getRandomUrlStr = "http://203.0.113.10/ObtaVio/Home/User/getARadomUser";
	
	/**
	 * Friend endpoints share the same host and path prefix as the user URLs above.
	 */
	public static final String deleteFriend = "http://203.0.113.10/ObtaVio/Home/Friend/deleteFriend";

	public static final String deleteMe = "http://203.0.113.10/ObtaVio/Home/Friend/deletedMe";
}
