/*
 * Shared constants for the ad module: string keys for stored values and request fields, integer
 * tags for each request type, header names, and endpoint addresses held as byte arrays. Most
 * strings are compile-time literals, but SESSION_HEADER_KEY, REQUEST_KEY_PREFIX, thing2 and
 * RESPONSE_KEY are computed by SecCheck.decrypt in the static initializer. The first read of one
 * of those fields, or of any byte array, therefore runs all of those calls. Every member is
 * static, so callers use the class only as a namespace.
 */
package add.skc.com.admodule;

/**
 * The class is not final and keeps the implicit public constructor, though all of its members are
 * static.
 */
public class Constants {

    public static final String PAGE = "page";
    /**
     * Some constants share a value: SPINNER_TITLE and TITLE both hold "title", and SPINNER_AMOUNT
     * and AMOUNT both hold "amount", so either name reads and writes the same entry.
     */
    public static final String SPINNER_TITLE = "title";
    public static final String SPINNER_AMOUNT = "amount";
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String PASSWORD = "password";
    public static final String APP = "app";
    public static final String REF_BALANCE = "ref_balance";
    /**
     * Keys are case-sensitive: REFERRAL_CODE holds an uppercase value and ISLOGGEDIN a mixed-case
     * one, so a retyped lowercase string would name a different entry.
     */
    public static final String REFERRAL_CODE = "REFERRAL_CODE";
    public static final String ISLOGGEDIN = "isLoggedIn";
    public static final String NUMBER = "number";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String USERID = "user_id";
    public static final String SOCIAL_ID = "social_id";
    public static final String IS_SIGNUP = "is_signup";
    /**
     * The stored key is "check_is_active", not the constant's own name, so lookups must go through
     * IS_ACTIVE.
     */
    public static final String IS_ACTIVE = "check_is_active";
    public static final String IMAGEURL = "imageurl";
    public static final String CODE = "code";
    public static final String TITLE = "title";
    public static final String AMOUNT = "amount";

    /**
     * In these ad-related keys each value is spelled exactly as its constant name.
     */
    public static final String IS_ACTION = "IS_ACTION";
    public static final String AD_ID = "AD_ID";

    public static final String AD_CLICK = "AD_CLICK";
    public static final String AD_IMP = "AD_IMP";
    public static final String IS_CLICK = "IS_CLICK";

    public static final String AD_CLICK_MSG = "AD_CLICK_MSG";


    /**
     * Tags are numbered consecutively, one per named request, from 10001 for TAG_LOGIN to 10037
     * for TAG_GET_QUIZ.
     */
    public static final int TAG_LOGIN = 10001;
    public static final int TAG_REGISTER = 10002;
    public static final int TAG_COIN_HISTORY = 10003;
    public static final int TAG_TOTAL_COINS = 10004;
    public static final int TAG_WITHDRAW_HISTORY = 10005;
    public static final int TAG_EDIT_PROFILE = 10006;
    public static final int TAG_ADD_REFERRAL = 10007;
    public static final int TAG_FORGOT_PASSWORD = 10008;
    public static final int TAG_MAKE_REQUEST = 10009;
    public static final int TAG_CHANGE_PASSWORD = 10010;
    public static final int TAG_DAILY_CHECKIN = 10011;
    public static final int TAG_ADD_COIN = 10012;
    public static final int TAG_REFERRAL_LIST = 10013;
    public static final int TAG_TODAY_DATE = 10014;
    public static final int TAG_ADS_ID = 10015;
    public static final int TAG_NOTIFICATIONS = 10016;
    public static final int TAG_OFFER = 10017;
    public static final int TAG_SETTING = 10018;
    public static final int TAG_GET_NETWORK = 10019;
    public static final int TAG_GET_TEAM_BY_LEVEL = 10020;
    public static final int TAG_REDEEM_OFFER = 10021;
    public static final int TAG_COMPLETE_REGISTRATION = 10022;
    public static final int TAG_LUCKY_BOX = 10023;
    public static final int TAG_GET_DEAL = 10024;
    public static final int TAG_GET_APP_OFFER = 10025;
    public static final int TAG_ACTIVE_ACCOUNT = 10026;
    public static final int TAG_FLASH_NOTIFICATION = 10027;
    public static final int TAG_GET_WINNER_LIFFAFA = 10028;
    public static final int TAG_GET_LIFFAFA = 10029;
    public static final int TAG_CLAIM_LIFFAFA = 10030;
    public static final int TAG_GET_GIVEAWAY = 10031;
    public static final int TAG_GET_GIVEAWAY_WINNER = 10032;
    public static final int TAG_PARTICIPATE = 10033;
    public static final int TAG_PARTICIPATE_GIVEAWAY = 10034;
    public static final int TAG_REDEEM_LIST = 10035;
    public static final int TAG_DAILY_BONUS_VALUE = 10036;
    public static final int TAG_GET_QUIZ = 10037;

    /**
     * Numbering goes on from 10038 with payment, balance, checksum, referral, wallet and list
     * requests, ending at 10051 with TAG_GET_VPN_LIST.
     */
    public static final int TAG_RAZOR_PAY = 10038;
    public static final int TAG_RAZOR_VERIFY = 10039;
    public static final int TAG_CASHFREE_CREATE_ORDER = 10038;
    public static final int TAG_CASHFREE_UPDATE_ORDER = 10039;
    public static final int TAG_CHECK_BALANCE_FOR_SPIN = 10040;
    public static final int TAG_GET_BALANCE = 10041;

    public static final int TAG_GENERATE_CHECKSUM = 10042;
    public static final int TAG_VERIFY_CHECKSUM = 10043;
    public static final int TAG_ADD_REFER_CODE = 10044;
    public static final int TAG_ADD_REWARDS = 10045;

    public static final int TAG_BCH_DETAILS = 10046;
    public static final int TAG_BTC_DETAILS = 10047;
    public static final int TAG_ETH_DETAILS = 10048;
    public static final int TAG_ADD_WALLET_ADDRESS = 10049;
    public static final int TAG_GET_WALLET_ADDRESS = 10050;
    public static final int TAG_GET_VPN_LIST = 10051;

    /**
     * This runs once while the class initializes. If SecCheck.decrypt throws, Java wraps the
     * exception in ExceptionInInitializerError, and every later use of Constants fails with
     * NoClassDefFoundError.
     */
    public static final String SESSION_HEADER_KEY = SecCheck.decrypt("",
            "");
    /**
     * These are compile-time constant Strings, so the compiler copies their values into each class
     * that uses them. Reading them does not initialize Constants, and changing one requires
     * recompiling its users.
     */
    public static final String thing0 = "";

    public static final String thing01 = "";

    public static final String thing02 = "";
    public static final String thing03 = "";

    /**
     * Unlike the literal keys, these are not compile-time constants, so users read the value
     * computed at initialization instead of a copy made at compile time.
     */
    public static final String REQUEST_KEY_PREFIX = SecCheck.decrypt("", "");
    public static final String thing2 = SecCheck.decrypt("", "");
    public static final String RESPONSE_KEY = SecCheck.decrypt("",
            "");
    public static final String d3 = "";


    /**
     * All URL are given below
     */

    public static final byte[] BASE_URL = {};

    /**
     * Endpoint addresses are held as byte arrays. final fixes only the array reference, so any
     * code holding one of these arrays can overwrite its bytes, and every later reader sees the
     * change.
     */
    public static final byte[] URL_LOGIN = {};
    public static final byte[] URL_REGISTER = {};
    public static final byte[] URL_COIN_HISTORY = {};
    public static final byte[] URL_TOTAL_COINS = {};
    public static final byte[] URL_EDIT_PROFILE = {};
    public static final byte[] URL_ADD_REFERRAL = {};
    public static final byte[] URL_FORGOT_PASSWORD = {};
    public static final byte[] URL_MAKE_REQUEST = {};
    public static final byte[] URL_CHANGE_PASSWORD = {};
    public static final byte[] URL_DAILY_CHECKIN = {};
    public static final byte[] URL_ADD_COIN = {};
    public static final byte[] URL_WITHDRAW_HISTORY = {};
    public static final byte[] URL_REFERRAL_LIST = {};
    public static final byte[] URL_TODAY_DATE = {};
    public static final byte[] URL_GET_BALANCE = {};
    public static final byte[] URL_CHECK_BALANCE_FOR_SPIN = {};

    public static final byte[] URL_ADS_ID = {};
    public static final byte[] URL_NOTIFICATIONS = {};
    public static final byte[] URL_OFFER = {};
    public static final byte[] URL_SETTING = {};
    public static final byte[] URL_GET_NETWORK = {};
    public static final byte[] URL_GET_TEAM_BY_LEVEL = {};
    public static final byte[] URL_REDEEM_OFFER = {};
    public static final byte[] URL_COMPLETE_REGISTRATION = {};
    public static final byte[] URL_LUCKY_BOX = {};
    public static final byte[] URL_GET_DEAL = {};
    public static final byte[] URL_GET_APP_OFFER = {};
    public static final byte[] URL_ACTIVE_ACCOUNT = {};
    public static final byte[] URL_FLASH_NOTIFICATION = {};
    public static final byte[] URL_GET_WINNER_LIFFAFA = {};
    public static final byte[] URL_GET_LIFFAFA = {};
    public static final byte[] URL_CLAIM_LIFFAFA = {};
    public static final byte[] URL_GET_GIVEAWAY = {};
    public static final byte[] URL_GET_GIVEAWAY_WINNER = {};
    public static final byte[] URL_PARTICIPATE = {};
    public static final byte[] URL_PARTICIPATE_GIVEAWAY = {};
    public static final byte[] URL_REDEEM_LIST = {};
    public static final byte[] URL_DAILY_BONUS_VALUE = {};
    public static final byte[] URL_GET_QUIZ = {};

    /**
     * BASE_URL_1 is a second base address next to BASE_URL; the payment, crypto-detail, wallet,
     * referral and checksum endpoints are declared after it.
     */
    public static final byte[] BASE_URL_1 = {};

    public static final byte[] URL_CASHFREE_CREATE_ORDER = {};
    public static final byte[] URL_CASHFREE_UPDATE_ORDER = {};

    public static final byte[] URL_BCH_DATA = {};
    public static final byte[] URL_BTC_DATA = {};
    public static final byte[] URL_ETH_DATA = {};

    public static final byte[] URL_ADD_WALLET_ADDRESS = {};

    public static final byte[] URL_GET_WALLET_ADDRESS = {};

    public static final byte[] URL_ADD_REFER_CODE = {};

    public static final byte[] URL_GENERATE_CHECKSUM = {};
    public static final byte[] URL_VERIFY_CHECKSUM = {};

    /**
     * These are field names for the device token and for the payment ID, order ID and signature
     * values of a Razorpay payment.
     */
    public static final String DEVICE_TOKEN = "device_token";
    public static final String RAZOR_PAY_PAYMENT_ID = "razorpay_payment_id";
    public static final String RAZOR_PAY_ORDER_ID = "razorpay_order_id";
    public static final String RAZOR_PAY_SIGNATURE = "razorpay_signature";

    public static final String AD_BANNER_CLICK = "AD_BANNER_CLICK";
    public static final String AD_WEB_CLICK = "AD_WEB_CLICK";

    /**
     * These hold key names under which the Kiip settings are looked up; each value is its own
     * constant name, not a credential.
     */
    public static final String KIIP_APP_KEY = "KIIP_APP_KEY";
    public static final String KIIP_APP_SECRET = "KIIP_APP_SECRET";
    public static final String KIIP_MOMENT_ID = "KIIP_MOMENT_ID";

    /**
     * This array shares its name stem with TAG_GET_VPN_LIST (10051), the highest tag in the class.
     */
    public static final byte[] URL_GET_VPN_LIST = {};

    public static final String IFSC = "ifsc";

    public static final String HOW_IT_WORK = "HOW_IT_WORK";
    /**
     * METHOD holds "method", the same name as the path placeholder in API's calls, and HEADER_1
     * and HEADER_2 hold the header names "session" and "token".
     */
    public static final String METHOD = "method";
    public static final String HEADER_1 = "session";
    public static final String HEADER_2 = "token";

}
