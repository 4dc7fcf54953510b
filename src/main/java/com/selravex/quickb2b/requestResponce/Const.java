/*
 * Holds the strings the app and server share: full request URLs made by appending paths to
 * BuildConfig.BASE_URL, the JSON keys of requests and replies, the customer-type values, intent
 * extra names and a MIME type. The client code is read from BuildConfig through a method rather
 * than kept in a field here.
 */
package com.selravex.quickb2b.requestResponce;

import com.selravex.quickb2b.BuildConfig;

/**
 * Request URLs, the keys of the requests and replies, the values the app sends, and intent extras.
 */
public class Const {

    /**
     * The paths are appended without a leading slash, so BASE_URL must end with one.
     */
    public static final String CHANGE_PWD = BuildConfig.BASE_URL + "apis/change_password.json";
    public static final String REGISTRATION = BuildConfig.BASE_URL + "apis/registration.json";

    /**
     * Every registration sends the value of KEY_CLIENT_CODE_VALUE() under this key.
     */
    public static final String KEY_CLIENT_CODE = "client_code";
    public static final String APP_TYPE = "app_type";
    public static final String KEY_TYPE = "type";
    /** Business (B2B) customers; also the value of KEY_TYPE. */
    public static final String VALUE_TYPE = "B2B";
    /** Home-delivery (retail) customers. */
    public static final String VALUE_TYPE_APP = "B2C";

    /**
     * Reply keys: status is read as an int (RegistrationActivity treats 1 as success and 0 as a
     * refusal with a message), message as text, and data as an object holding user_id and outlet.
     */
    public static final String KEY_STATUS = "status";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_DATA = "data";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_CURRENT_PASSWORD = "current_password";
    public static final String KEY_NEW_PASSWORD = "new_password";
    public static final String KEY_CONFIRM_PASSWORD = "confirm_password";

    /**
     * Registration request keys; each is sent with the trimmed text of one form field, and the
     * postal keys carry the delivery values when the user marks the addresses as the same.
     */
    public static final String KEY_BUSINESS_NAME = "business_name";
    public static final String KEY_USER_NAME = "username";
    public static final String KEY_FIRST_NAME = "first_name";
    public static final String KEY_LAST_NAME = "last_name";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_DELIVERY_ADDRESS = "delivery_address";
    public static final String KEY_DELIVERY_SUBURB = "delivery_suburb";
    public static final String KEY_DELIVERY_COUNTRY = "delivery_country";
    public static final String KEY_DELIVERY_STATE = "delivery_state";
    public static final String KEY_DELIVERY_POSTCODE = "delivery_postcode";
    public static final String KEY_DELIVERY_INSTRUCTIONS = "delivery_instructions";
    public static final String KEY_POSTAL_ADDRESS = "postal_address";
    public static final String KEY_POSTAL_SUBURB = "postal_suburb";
    public static final String KEY_POSTAL_COUNTRY = "postal_country";
    public static final String KEY_POSTAL_STATE = "postal_state";
    public static final String KEY_POSTAL_POSTCODE = "postal_postcode";

    /** Intent extras; KEY_OUTLET is also the outlet count in the registration reply's data. */
    public static final String KEY_CUSTOMER_TYPE = "customer_type";
    public static final String KEY_OUTLET = "outlet";
    public static final String KEY_LINK = "link";

    public static final String MIME_PDF = "application/pdf";

    /** What UserSession.getUserId() returns when the stored id is not a String. */
    public static final String KEY_MIGRATED_B2B_CUSTOMER_EXCEPTION = "migrated_b2b_customer";

    public static String KEY_CLIENT_CODE_VALUE() {
        return BuildConfig.CLIENT_CODE;
    }
}
