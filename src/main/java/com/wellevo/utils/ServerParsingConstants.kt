/*
 * Holds, in one Kotlin object, the string keys and a few literal values that other code refers to
 * by name instead of by spelling. Every member is a read-only String val, set once when the object
 * is first accessed and never changed afterwards. Several names hold the same string, and
 * near-identical names hold different strings, so the value, not the name, decides which entry is
 * matched.
 */
package com.wellevo.utils

object ServerParsingConstants {
    val STATUS = "status"
    val DATA = "data"
    val BLOCK_USER = "block_users"
    val LOGO = "logo"
    val NAME = "name"
    val QUESTION = "question"
    val SYSTEM_ID = "system_id"
    /**
     * SYSTEM_ID and SYATEM_ID hold different strings, so a lookup using one never finds an entry
     * stored under the other; which one applies depends on the spelling in the data being read.
     */
    val SYATEM_ID = "syatem_id" // misname
    val POST_DETAIL = "post_detail"
    val CREATED_AT = "created_at"
    val CRAVINGS_DATE = "craving_date"
    val CRAVINGS_CAUSE = "craving_cause"
    val JOURNAL_DATE = "journal_date"
    val CRAVINGS_NOTES = "craving_notes"
    val SAVING_FOR = "saving_for"
    val QUIT_PLAN = "quit_plan"
    val NEED_SAVE = "need_save"
    val LINK = "link"
    val NOTIFICATION = "notification"
    val ACHIEVED_BY = "achieved_by"
    val IS_ACHIEVED = "is_achieved"
    val PODS = "pods"
    val TOTAL_MINUTES = "total_minutes"
    val SAVED_MONEY = "saved_money"
    val SAVED_MONEY_PERCENTAGE: String = "saved_money_percentage"
    val SHARE_ON = "share"
    val EMOTIONAL_TRIGGER = "emotional_trigger"
    val DIFFICULTY = "difficulty"
    val VAPED = "vaped"
    val RESET_TIMER_PROGRESS = "reset_timer_progress"
    val EXERCISE = "exercise"
    val READ_TIPS = "read_tips"
    val QUIT_JOURNAL = "quit_journal"
    val ACCOUNTABILITY = "accountability"
    val SAVING_GOALS = "saving_goals"
    val SAVING_GOALS_COUNT = "saving_goals_count"
    val PRODUCT_RECOMMENDATION = "product_recommendation"
    val NOTIFICATIONS = "notifications"
    val DEFAULT_TROPHY_IMAGE_URL = "default_trophy_image_url"
    val TOTAL_LIKE_COUNT = "total_like_count"
    /**
     * TOTAL_POST_LIKE_COUNT holds the same string as TOTAL_LIKE_COUNT, so both names read the same
     * field, and changing one value without the other would split them.
     */
    val TOTAL_POST_LIKE_COUNT = "total_like_count"
    val TOTAL_POST_COMMENT_COUNT = "total_comment_count"
    val COMMENT_ID = "comment_id"
    val COMMENT_POST_ID: String = "comment_post_id"
    /**
     * ALL_POST_COUNT and ALL_POST_LIKE_COUNT hold this same string, so all three names are
     * interchangeable when the code runs.
     */
    val TOTAL_ALL_POST_COMMENT_COUNT = "all_post_comment_like_count"
    /**
     * Holds the same string as TOTAL_POST_COMMENT_COUNT.
     */
    val TOTAL_COMMENT_COUNT = "total_comment_count"
    val CHILD_COMMENT = "child_comment"
    val RENTING = "reting"
    val ID = "id"
    val USER_ID = "user_id"
    val COMPLETION_PERCENTAGE = "completion_percentage"
    val NOTIFICATION_TYPE = "noti_type"
    val NOTIFICATION_KEY = "noti_key"
    val NOTIFICATION_VALUE = "noti_value"
    val DAYS = "days"
    val SCHEDULED_DAYS = "schedule_days"
    val SCHEDULED_DATE = "schedule_date"
    val SCHEDULED_TIME = "schedule_time"
    val NOTIFICATION_TEXT = "noti_text"
    val UPDATED_AT = "updated_at"
    val PRODUCT_BANNER = "products"
    val BANNER_ID = "banner_id"
    val PRODUCT_ID = "product_id"
    val ACHIEVED_ON = "achieved_on"
    val USER_HEALTH_ID = "user_health_id"
    val HEALTH_ID = "health_id"
    val PRICE = "price"
    val UNIT = "unit"
    val IMAGE = "image"
    val CURRENT_PAGE = "current_page"
    val LAST_PAGE = "last_page"
    val NEXT_PAGE_URL = "next_page_url"
    val PER_PAGE = "per_page"
    val PRE_PAGE_URL = "prev_page_url"
    val TOTAL = "total"
    val TOTAL_MEMBER = "total_member"
    val IS_REPORTED = "is_reported"
    val FROM = "from"
    val TO = "to"
    val PATH = "path"
    val USER_STAT: String = "user_stats"
    val HEALTH_COUNT: String = "health_count"
    val ANSWER: String = "answer"
    val TYPE = "type"
    val IS_TROPHY = "isTrophy"
    val NUMBER = "number"
    val TO_ID = "to_id"
    val NOTIFICATION_DATA = "notification_data"
    val IS_READ = "is_read"
    val EMAIL = "email"
    val IMAGE_URL = "image_url"
    val WEB_VIEW_URL = "web_view_url"
    val IMAGE_TYPE: String = "image_type"
    val FACEBOOK_IMAGE_URL = "facebook_profile_image"
    /**
     * Holds the same string as FACEBOOK_IMAGE_URL.
     */
    val FACEBOOK_PROFILE_IMAGE = "facebook_profile_image"
    val DOB = "date_of_birth"
    val ACCESS_TOKEN = "access_token"
    /**
     * Differs from ACCESS_TOKEN only by a hyphen in place of an underscore, so the two keys never
     * match each other.
     */
    val ACCESS_TOKEN_KEY = "access-token"
    val POD_TYPE = "pod_type"
    val QUIT_DATE_TIME = "quit_date_time"
    val FIRST_NAME = "first_name"
    val FULL_NAME = "full_name"
    val USER_NAME = "username"
    val ALL_POST_COUNT = "all_post_comment_like_count"
    val TAG = "tag"
    val LAST_NAME = "last_name"
    val FACEBOOK_ID = "facebook_id"
    val PACKAGE_NAME = "packageName"
    val REQUEST_BODY = "request_body"
    val SUBSCRIPTION_ID = "subscriptionId"
    val PURCHASE_TOKEN: String = "atoken"
    val SUBSCRIPTION_CREATED_BY = "subscription_created_by"
    val PAYMENT_STATUS = "payment_status"
    /**
     * UN_PAID starts with a capital letter and PAID does not; an exact, case-sensitive comparison
     * such as equals treats "unpaid" as different from UN_PAID.
     */
    val UN_PAID = "Unpaid"
    val PAID = "paid"
    val CURRENCY = "currency"
    val CURRENCY_SYMBOL = "currency_symbol"
    val SYMBOL = "symbol"
    val NOTIFICATION_COUNT = "notification_count"
    val ROLE = "role"
    val QUIT_REASON = "quit_reason"
    val FROM_ID = "from_id"
    val MESSAGE = "message"
    val URL = "url"
    /**
     * Holds the same string as IMAGE_URL, so the two names read the same field.
     */
    val BRAND_IMAGE_URL: String = "image_url"
    val DISCOUNT_CODE: String = "discount_code"
    val PROFILE_IMAGE = "profile_image"
    val ALL_POST_LIKE_COUNT = "all_post_comment_like_count"
    val TITLE = "title"
    val PRO_TITLE = "pro_title"
    val BRAND_NAME: String = "brand_name"
    val AUTHORE_NAME = "author_name"
    val DESCRIPTION = "description"
    val POST_CREATED_AT = "post_created_at"
    val COMMENT = "comment"
    val IS_LIKE = "is_liked"
    val POST_ID = "post_id"
    val POST_USER_ID = "post_user_id"
    val USER_DETAIL = "user_detail"
    val PROGRESS_TYPE = "progress_type"
    val POST_TAG: String = "post_tag"
    val TAG_DETAIL = "tag_detail"
    val TROPHY_IMAGE = "trophy_image"
    val APP_VERSION = "app-version"
    val QUESTION_ANSWER = "question_answer"
    val PODS_NOT_VAPED = "pods_not_vaped"
    val MONEY_SAVED = "money_saved"
    val NICOTINE_NOT_CONSUMED = "nicotine_not_consumed"
    val EJUICE_NOT_INHALED = "ejuice_not_inhaled"
    /**
     * QUITE_DATE_TIME holds the same string as QUIT_DATE_TIME, so the two are equal under equals.
     */
    val QUITE_DATE_TIME = "quit_date_time"
    val QUITE_DATE = "quit_date"
    val QUITE_POST = "quit_post"
    val REASON = "reason"
    val PROGRESS = "progress"
    val MEDIA = "media"
    val MEDIA_URL = "media_url"
    /**
     * PLAN_TO_QUIT and ALREADY_QUIT are full phrases rather than snake_case keys, so a match needs
     * the exact wording, spacing and capitalisation.
     */
    val PLAN_TO_QUIT = "I plan to quit soon"
    val ALREADY_QUIT = "I already quit"
    val TOTAL_SAVED_MONEY = "total_saved_money"
    val TOTAL_PODS_NOT_VAPED = "total_pods_not_vaped"
    val TOTAL_NICOTINE_NOT_CONSUMED = "total_nicotine_not_consumed"
    val TOTAL_EJUICE_NOT_INHALED = "total_ejuice_not_inhaled"
    val SUBSCRIPTION_AMOUNT = "subscription_price"
    /**
     * SUBSCRIPTION_TYPE and PRO_USER hold capitalised words rather than snake_case keys, and
     * comparisons against them are case-sensitive under equals.
     */
    val SUBSCRIPTION_TYPE = "Month"
    val PAYMENT_SUBSCRIPTION_ID = "subscription_id"
    val PRO_USER = "PRO"
    val isProUSER = "pro_subscription"
    /**
     * PODS_SAVING_GOALS holds the same string as PODS, and SAVING_MONEY_PERCENCTAGE holds the same
     * string as SAVED_MONEY_PERCENTAGE, so each pair reads the same field.
     */
    val PODS_SAVING_GOALS: String = "pods"
    val SAVING_MONEY_PERCENCTAGE: String = "saved_money_percentage"
    /**
     * ACHIEVED_DATE is camelCase, unlike ACHIEVED_ON, so the two keys never match each other.
     */
    val ACHIEVED_DATE: String = "achievedDate"

}
