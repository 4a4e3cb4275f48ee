/*
 * Holds the app-wide string keys, type tags, request codes, permission lists and a few mutable
 * settings in one singleton, so other code reads them by name instead of repeating literals. Most
 * values are declared as lateinit properties with private setters and get their strings only in
 * the single init block at the end. The compile-time const values and the permission arrays are
 * set where they are declared. Kotlin runs the object's initialisation once, on first access and
 * under the JVM's class-init lock, so any outside read sees every lateinit already assigned. The
 * few properties with public setters are shared global state that any caller can change.
 */
package com.wellevo.utils

import android.Manifest

/**
 * Kotlin builds this object lazily and runs its property initialisers and init block in source
 * order. From Java the lateinit and var members are reached through AppConstants.INSTANCE getters.
 * The const vals are plain static fields.
 */
object AppConstants {

    var CHECK_NOTIFICATION: Boolean = false
    /**
     * Only this object can change it, so callers treat 102 as fixed. It shares no value with
     * PICK_IMAGE_REQUEST (1), CAMERA_REQUEST (2) or RESULT_CODE_UPDATED_LIST (675).
     */
    var requestCode = 102
        private set

    /**
     * These three keep public setters, so they start at the values shown but any caller can
     * overwrite them. Later readers then get the new value, not these literals. The amount is kept
     * as text, "2", not as a number.
     */
    var SUBSCRIPTION_AMOUNT = "2"
    var SUBSCRIPTION_TYPE = "Month"
    var PAYMENT_SUBSCRIPTION_ID = "com.pro.purchase"
    lateinit var PACKAGE_NAME: String
        private set // the setter is private and has the default implementation

    /**
     * Set once to 675 and read-only outside the object.
     */
    var RESULT_CODE_UPDATED_LIST = 675
        private set

    lateinit var TRANSITION_NAME: String
        private set

    lateinit var ANDROID_CREATION: String
        private set
    /**
     * Holds a full web address rather than a key, unlike most of the strings around it.
     */
    lateinit var PAYMENT_TERM_CONDTIONS_URL: String
        private set
    lateinit var IMAGE_TYPE_PRO: String
        private set

    lateinit var LOG_CAT: String
        private set

    lateinit var ANDROID: String
        private set
    lateinit var USER: String
        private set
    lateinit var KEY: String
        private set
    /**
     * LIKE and UNLIKE are words, while LIKE_VALUE and UNLIKE_VALUE below hold the strings "1" and
     * "0". Comparing an Int against them needs a conversion first.
     */
    lateinit var LIKE: String
        private set
    lateinit var LIKE_VALUE: String
        private set
    lateinit var UNLIKE_VALUE: String
        private set
    lateinit var UNLIKE: String
        private set
    lateinit var WEB_VIEW_URL: String
        private set
    lateinit var PRODUCT_DETAIL: String
        private set
    lateinit var PRODUCT_NAME: String
        private set
    lateinit var PRODUCT_DETAIL_URL: String
        private set
    lateinit var TERME_CONDITION: String
        private set
    lateinit var PRIVACY_POLICY: String
        private set
    lateinit var FAQ: String
        private set
    lateinit var CONTACT_US: String
        private set
    lateinit var SUCCESS: String
        private set
    /**
     * These are the text "true" and "false", not Boolean values, so checks against them must
     * compare strings.
     */
    lateinit var TRUE: String
        private set
    lateinit var FALSE: String
        private set
    lateinit var LOGIN_DATE_TIME: String
        private set
    lateinit var DATE_TIME_PREF: String
        private set
    lateinit var DEFAULT_VAL: String
        private set
    lateinit var SHOW_FRAGMENT: String
        private set
    lateinit var FRAGMENT_NAME: String
        private set
    lateinit var INDEX: String
        private set
    /**
     * Holds the MIME type "multipart/form-data" rather than a key.
     */
    lateinit var MULTIPART: String
        private set
    lateinit var SYSTEM_BAEN: String
        private set
    lateinit var ARTICLES_BEAN: String
        private set
    lateinit var RECOMENDATIONS_IMG_BEAN: String
        private set
    lateinit var POST_BEAN: String
        private set
    lateinit var TROPHY_BEAN: String
        private set
    lateinit var SAVING_GOAL_BEAN: String
        private set
    lateinit var RECORDED_CRAVINGS_BEAN: String
        private set
    lateinit var TAG_LIST: String
        private set
    lateinit var TAG_BUNDEL: String
        private set
    lateinit var UNSELECTE: String
        private set
    lateinit var SELECTE: String
        private set

    /**
     * const vals are compile-time constants copied into every call site. Changing one needs the
     * callers recompiled, which does not apply to the lateinit strings.
     */
    const val ACTION_REFRESH_CHAT = "ACTION_REFRESH_CHAT"
    /**
     * Built by a string template from the constant above, giving
     * "ACTION_REFRESH_CHAT.intent.MAIN". A template is allowed in a const only because its one
     * input is itself a const.
     */
    const val ACTION_INTENT_FILTER_REFRESH_CHAT = "$ACTION_REFRESH_CHAT.intent.MAIN"
    const val BROADCAST_ACTION = "BROADCAST_ACTION"
    lateinit var COMMENT_BEAN: String
        private set
    lateinit var TOTAL_POST_VALUE: String
        private set
    lateinit var NOTIFICATION_INTENT: String
        private set
    /**
     * The notification type tags run from here through CUSTOM_NOTIFICATION_REDIRECTION.
     * POST_NOTIFICATION shares the value "post" with TYPE_POST, and COMMENT_NOTIFICATION shares
     * "comment" with COMMENT. A string matching one of each pair matches the other, and two such
     * names used as keys in one map or Bundle overwrite each other.
     */
    lateinit var POST_NOTIFICATION: String
        private set
    lateinit var COMMENT_NOTIFICATION: String
        private set
    lateinit var REPLIES_NOTIFICATION: String
        private set
    lateinit var TROTIES_NOTIFICATION: String
        private set
    lateinit var ACHIEVE_GOAL_NOTIFICATION: String
        private set
    lateinit var CUSTOM_NOTIFICATION_REDIRECTION: String
        private set

    lateinit var TOTAL_COMMENT_VALUE: String
        private set
    lateinit var POD_TYPE: String
        private set
    lateinit var IS_MOD_TYPE: String
        private set
    lateinit var CURRENCY: String
        private set
    lateinit var YES: String
        private set
    lateinit var NO: String
        private set
    lateinit var SYSTEM_LIST: String
        private set
    lateinit var DATE_TIME: String
        private set
    lateinit var EXCEPTION_MSG: String
        private set
    lateinit var TROPHY: String
        private set
    lateinit var CUSTOM_NOTIFICATION: String
        private set
    lateinit var USER_BLOCK: String
        private set
    lateinit var USER_UNBLOCK: String
        private set
    lateinit var COMMENT: String
        private set
    lateinit var GOAL: String
        private set
    lateinit var REPLY: String
        private set
    lateinit var REPLY_LIKE: String
        private set
    lateinit var COMMENT_LIKE: String
        private set
    lateinit var POST_LIKE: String
        private set
    lateinit var DEVICE_TYPE: String
        private set
    lateinit var TYPE: String
        private set
    lateinit var DEVELOPMENT: String
        private set
    lateinit var CERTIFICATION_TYPE: String
        private set

    /**
     * val fixes only the reference, so the array elements stay writable, and every caller shares
     * the same instance. MEDIA_PERMISSION is READ_WRITE_PERMISSION plus CAMERA.
     */
    val MEDIA_PERMISSION = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    val READ_WRITE_PERMISSION = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)


    lateinit var IMAGE_DIRECTORY_NAME: String
        private set

    /**
     * The two request codes differ (1 and 2), so comparing a returned code with them tells the two
     * requests apart. Both are read-only outside this object.
     */
    var PICK_IMAGE_REQUEST = 1
        private set
    var CAMERA_REQUEST = 2
        private set


    /**
     * These names and their values, such as "data", "error" and "message", are plain literals.
     * Code that matches them against external payloads depends on the exact spelling and case.
     */
    lateinit var DATA: String
        private set
    lateinit var ERROR: String
        private set
    lateinit var MESSAGE: String
        private set
    lateinit var FROM: String
        private set
    lateinit var SETTING: String
        private set
    lateinit var TITLE: String
        private set
    lateinit var FACEBOOK_ID: String
        private set
    lateinit var FIRST_NAME: String
        private set
    lateinit var LAST_NAME: String
        private set
    lateinit var IMAGE: String
        private set
    lateinit var EMAIL: String
        private set
    lateinit var PASSWORD: String
        private set
    lateinit var DEVICE_ID: String
        private set
    lateinit var PREFILLED: String
        private set
    lateinit var REFILLED: String
        private set
    lateinit var PREFS_REMEMBER_ME: String
        private set
    lateinit var PREFS_MESSAGE: String
        private set
    lateinit var TYPE_CHAT: String
        private set
    lateinit var TYPE_POST: String
        private set
    lateinit var BLOCK: String
        private set
    lateinit var UNBLOCK: String
        private set
    lateinit var PREFS_POST: String
        private set
    lateinit var FIRST_LAUNCH: String
        private set
    lateinit var GUIDED_BREATHING: String
        private set
    lateinit var ACCOUNTABILITY_POST: String
        private set
    lateinit var SAVING_GOALS: String
        private set
    lateinit var SOME_ERROR_OCCURRED: String
        private set
    lateinit var CRAVINGS_DATE: String
        private set
    lateinit var CAUSE_OF_CRAVINGS: String
        private set
    lateinit var FEELING_EMOTIONAL: String
        private set
    lateinit var URGENCY_VALUE: String
        private set
    lateinit var VAPED_VALUE: String
        private set
    lateinit var RESET_PROGRESS: String
        private set
    lateinit var CRAVINGS_NOTE: String
        private set
    lateinit var RESET_QUIT_DATE: String
        private set
    lateinit var ABOUT_QUIT: String
        private set
    lateinit var QUIT_DATE: String
        private set
    lateinit var QUIT_POST: String
        private set
    lateinit var ARRAY_OF_REASON: String
        private set
    lateinit var CHECK_IN_PROGRESS: String
        private set
    lateinit var ID: String
        private set

    /**
     * Every lateinit above gets its value here. A statement that read another lateinit before that
     * property's own assignment line would throw UninitializedPropertyAccessException, so any
     * derived value must be placed after its inputs.
     */
    init {

        PACKAGE_NAME = "com.wellevo"

        TRANSITION_NAME = "TRANSITION_ANIMATION"

        ANDROID_CREATION = "Android"
        PAYMENT_TERM_CONDTIONS_URL = "https://support.google.com/googleplay/answer/4646404?co=GENIE.Platform%3DAndroid&hl=en"
        IMAGE_TYPE_PRO = "Pro"

        LOG_CAT = "WelleVo"

        ANDROID = "android"
        USER = "user"
        KEY = "key_url"
        LIKE = "like"
        // Kept as the strings "1" and "0", matching LIKE_VALUE and UNLIKE_VALUE as declared.
        LIKE_VALUE = "1"
        UNLIKE_VALUE = "0"
        UNLIKE = "unlike"
        WEB_VIEW_URL = "web_view_url"
        PRODUCT_DETAIL = "product_detail"
        PRODUCT_NAME = "product_name"
        PRODUCT_DETAIL_URL = "product_detail_url"
        TERME_CONDITION = "terms_condition"
        PRIVACY_POLICY = "privcay_policy"
        FAQ = "faq"
        CONTACT_US = "contact_us"
        SUCCESS = "success"
        TRUE = "true"
        FALSE = "false"
        LOGIN_DATE_TIME = "login_date_time"
        DATE_TIME_PREF = "DATE_TIME_PREF"
        DEFAULT_VAL = "defaultname"
        SHOW_FRAGMENT = "show_frag"
        FRAGMENT_NAME = "HEALTH_FRAGMENT"
        INDEX = "index"
        MULTIPART = "multipart/form-data"
        SYSTEM_BAEN = "system_bean"
        ARTICLES_BEAN = "articles_bean"
        RECOMENDATIONS_IMG_BEAN = "recommendation_img_bean"
        POST_BEAN = "Post_bean"
        TROPHY_BEAN = "trophy_bean"
        SAVING_GOAL_BEAN = "saving_goal_bean"
        RECORDED_CRAVINGS_BEAN = "RECORDED_CRAVINGS_BEAN"
        TAG_LIST = "tag_list"
        TAG_BUNDEL = "tag_bundel"
        UNSELECTE = "unselected"
        SELECTE = "selected"
        COMMENT_BEAN = "comment_bean"
        TOTAL_POST_VALUE = "total_post_value"
        // This value contains a space, unlike the underscore-joined keys around it.
        NOTIFICATION_INTENT = "notification intent"
        POST_NOTIFICATION = "post"
        COMMENT_NOTIFICATION = "comment"
        REPLIES_NOTIFICATION = "repleis"
        TROTIES_NOTIFICATION = "trophies"
        ACHIEVE_GOAL_NOTIFICATION = "saving_goal"
        CUSTOM_NOTIFICATION_REDIRECTION = "custom_notification_redirection"
        TOTAL_COMMENT_VALUE = "total_comment_value"
        POD_TYPE = "pod_type"
        IS_MOD_TYPE = "IS_MOD_TYPE"
        CURRENCY = "currency"
        YES = "yes"
        NO = "no"
        SYSTEM_LIST = "SYSTEM_LIST"
        DATE_TIME = "date_time"
        // A human-readable log prefix rather than a lookup key, ending in ":->", so text appended
        // to it follows directly.
        EXCEPTION_MSG = "Some Exception while printing log :->"
        TROPHY = "trophy"
        CUSTOM_NOTIFICATION = "custom"
        USER_BLOCK = "user_blocked"
        USER_UNBLOCK = "user_unblocked"
        COMMENT = "comment"
        GOAL = "Goal"
        REPLY = "reply"
        REPLY_LIKE = "reply_like"
        COMMENT_LIKE = "comment_like"
        POST_LIKE = "post_like"
        DEVICE_TYPE = "device_type"
        TYPE = "type"
        DEVELOPMENT = "development"
        CERTIFICATION_TYPE = "certification_type"


        // Set to the same string as LOG_CAT, but the two are separate properties. Assigning a new
        // value to one here does not change the other.
        IMAGE_DIRECTORY_NAME = "WelleVo"


        DATA = "data"
        ERROR = "error"
        MESSAGE = "message"
        FROM = "from"
        SETTING = "Setting"
        TITLE = "TITLE"
        FACEBOOK_ID = "facebook_id"
        FIRST_NAME = "first_name"
        LAST_NAME = "last_name"
        IMAGE = "image"
        EMAIL = "email"
        PASSWORD = "password"
        DEVICE_ID = "device_id"
        PREFILLED = "prefilled"
        REFILLED = "refilled"
        PREFS_REMEMBER_ME = "remember_pref"
        PREFS_MESSAGE = "remember_message"
        TYPE_CHAT = "chat"
        // "post" here is the same value as POST_NOTIFICATION. See the note on that pair about
        // matching and key collisions.
        TYPE_POST = "post"
        BLOCK = "block"
        UNBLOCK = "unblock"
        PREFS_POST = "remember_post"
        FIRST_LAUNCH = "first_launch"
        GUIDED_BREATHING = "GUIDED_BREATHING"
        ACCOUNTABILITY_POST = "ACCOUNTABILITY_POST"
        SAVING_GOALS = "SAVING_GOALS"
        // A full user-facing sentence stored as a constant, not a key. Keeping the assignment in
        // this block means it is set before any outside code can read it.
        SOME_ERROR_OCCURRED = "Some error occurred! Please try again later"
        CRAVINGS_DATE = "CRAVINGS_DATE"
        CAUSE_OF_CRAVINGS = "CAUSE_OF_CRAVINGS"
        FEELING_EMOTIONAL = "FEELING_EMOTIONAL"
        URGENCY_VALUE = "URGENCY_VALUE"
        VAPED_VALUE = "VAPED_VALUE"
        RESET_PROGRESS = "RESET_PROGRESS"
        CRAVINGS_NOTE = "CRAVINGS_NOTE"
        RESET_QUIT_DATE = "RESET_QUIT_DATE"
        ABOUT_QUIT = "ABOUT_QUIT"
        QUIT_DATE = "QUIT_DATE"
        QUIT_POST = "QUIT_POST"
        ARRAY_OF_REASON = "ARRAY_OF_REASON"
        CHECK_IN_PROGRESS = "CHECK_IN_PROGRESS"
        // The last assignment in the block. Once it returns, the object finishes initialising and
        // every lateinit above holds its string.
        ID = "ID"
    }
}
