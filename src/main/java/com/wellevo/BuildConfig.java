package com.wellevo;

public final class BuildConfig {
	public static final String APPLICATION_ID = "com.wellevo";
	public static final String BASE_URL = "https://app-host.example/api/";
	public static final String BUILD_TYPE = "release";
	public static final String CONTACT_US_POLICY_URL = "https://app-host.example/app-contact-us";
	public static final boolean DEBUG = false;
	public static final String FAQ_POLICY_URL = "https://app-host.example/app-faq";
	public static final String FLAVOR = "production";
	public static final String OUR_SITE = "https://www.app-host.example/";
	public static final String PRIVACY_POLICY_URL = "https://app-host.example/app-privacy-policy";
	public static final String SOCKET_URL = "http://socket.app-host.example/";
	public static final String TERM_CONDITION_URL = "https://app-host.example/app-terms-conditions";
	public static final int VERSION_CODE = 17;
	public static final String VERSION_NAME = "2.0.2";
}
