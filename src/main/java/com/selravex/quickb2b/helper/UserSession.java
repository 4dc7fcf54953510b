/*
 * Persists the logged-in customer's profile, order state and app selection in two private
 * SharedPreferences files. The constructor opens one reader/editor pair for each file. Every
 * setter commits at once and synchronously, so the value is on disk when the setter returns.
 * Getters fall back to an empty string, false or 0 when a key is absent. clearSession wipes only
 * the "pref" file, so values kept in "pref_appname" (app name and code, customer type, retailer
 * and supplier-code flags, outlet selection) survive it.
 */
package com.selravex.quickb2b.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.selravex.quickb2b.requestResponce.Const;

public class UserSession {

    /**
     * Name of the file holding user and order data; clearSession and clearProductSession act on
     * this file only.
     */
    public static String PREF = "pref";
    /**
     * Name of the second file, used for app selection and feature flags; no method in this class
     * clears it.
     */
    public static String PREF_APP_NAME = "pref_appname";
    /**
     * preferences goes with PREF and preferenceAppName with PREF_APP_NAME; reading a key from the
     * other file returns the default, not the stored value.
     */
    SharedPreferences preferences, preferenceAppName;
    /**
     * Each editor is obtained once and reused, so any put left uncommitted would be written by the
     * next commit on the same editor.
     */
    SharedPreferences.Editor editor, editorAppname;
    Context context;
    public static String USER_ID = "user_id";
    public static String IS_USER_LOGIN = "isUserLogin";
    public static String BUSINESS_NAME = "business_name";
    public static String DELIVERY_ADDRESS = "delivery_address";
    public static String DELIVERY_SUBURB = "delivery_suburb";
    public static String DELIVERY_POSTCODE = "delivery_postcode";
    public static String DELIVERY_STATE = "delivery_state";
    public static String POSTAL_ADDRESS = "postal_address";
    public static String POSTAL_SUBURB = "postal_suburb";
    public static String POSTAL_POSTCODE = "postal_postcode";
    public static String POSTAL_STATE = "postal_state";
    public static String EMAIL = "email";
    public static String PHONE = "phone";
    public static String MOBILE = "mobile";
    public static String KEY_DATE = "date";
    public static String KEY_CURRENT_DATE = "c_date";
    public static String KEY_GCM_TOKEN = "gcm_token";
    public static String KEY_PO_NUMBER = "po_number";
    public static String KEY_COMMENT = "comment";
    public static String KEY_CURRENCY_CODE = "currencyCode";
    public static String KEY_CURRENCY_SYMBOL = "currencySymbol";
    public static String KEY_OUTLET_NAME = "outletName";
    public static String KEY_OUTLET_SIZE = "outletSize";
    public static String KEY_IS_PICKUP_DELIVERY_OPTION = "pickup_delivery_option";
    public static String KEY_ORDER_DATE = "order_date";
    public static String USER_NUMBER = "user_number";
    public static String ORDER_FLAG = "orderFlag";
    public static String KEY_FIRST_TIME = "first_time";
    /**
     * Holds an int in PREF_APP_NAME, written by saveIsRetailCustomer and read with getInt.
     */
    public static String KEY_CUSTOMER_TYPE = "CUSTOMER_TYPE";
    public static String KEY_APP_CODE = "APP_CODE";
    public static String KEY_TEMP_APP_CODE = "TEMP_APP_CODE";

    public static String KEY_APP_NAME = "APP_NAME";
    public static String KEY_TEMP_APP_NAME = "TEMP_APP_NAME";

    public static String KEY_OUTLET_EXIST = "outletExist";
    public static String DEFAULT_USER_ID = "default_user_id";
    public static String KEY_IS_ENABLE_RETAILER_FEATURE = "isEnableRetailerFeature";
    public static String IS_CONFIRM_SUPPLIERCODE = "isConfirmSupplierCode";
    public static String KEY_IS_OUTLET_SELECTED = "IsOutletSelected";

    /**
     * Opens both files in MODE_PRIVATE, so only this app can read them, and takes one editor for
     * each that every later call shares.
     */
    public UserSession(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        preferenceAppName = context.getSharedPreferences(PREF_APP_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
        editorAppname = preferenceAppName.edit();

    }


    /**
     * Stores the full profile after login and sets IS_USER_LOGIN to true. The parameters run
     * email, mobile, phone, but the puts run phone then mobile, so callers must pass mobile before
     * phone. setDefaultUserId commits in its own write before the rest of the profile.
     */
    public void setUserId(String userId, String businessName, String deliveryAddress, String deliverySubrub, String deliveryPostCode, String deliveryState,
                          String email, String mobile, String phone) {
        setDefaultUserId(userId);
        editor.putString(USER_ID, userId);
        editor.putString(BUSINESS_NAME, businessName);
        editor.putString(DELIVERY_ADDRESS, deliveryAddress);
        editor.putString(DELIVERY_SUBURB, deliverySubrub);
        editor.putString(DELIVERY_POSTCODE, deliveryPostCode);
        editor.putString(DELIVERY_STATE, deliveryState);
        editor.putString(EMAIL, email);
        editor.putString(PHONE, phone);
        editor.putString(MOBILE, mobile);
        editor.putBoolean(IS_USER_LOGIN, true);
        editor.commit();
    }

    /**
     * DEFAULT_USER_ID is kept apart from USER_ID, which setUserIdNew can replace on its own;
     * clearSession erases both.
     */
    public void setDefaultUserId(String userId) {
        editor.putString(DEFAULT_USER_ID, userId);
        editor.commit();
    }

    public String getDefaultUserId() {
        return preferences.getString(DEFAULT_USER_ID, "");
    }

    /**
     * Writes KEY_DATE, which getLastFeaturedDate reads back and clearProductSession removes.
     */
    public void setCurrentFeaturedProductDate(String date) {
        editor.putString(KEY_DATE, date);
        editor.commit();
    }

    public void setCurrentDate(String date) {
        editor.putString(KEY_CURRENT_DATE, date);
        editor.commit();
    }

    /**
     * Stored in PREF_APP_NAME, so the confirmation survives clearSession; getIsConfirmSuppliercode
     * returns false until this is set.
     */
    public void setIsConfirmSuppliercode(boolean status) {

        editorAppname.putBoolean(IS_CONFIRM_SUPPLIERCODE, status);
        editorAppname.commit();
    }

    public void set_Is_OUTLET_SELECTED(boolean status) {

        editorAppname.putBoolean(KEY_IS_OUTLET_SELECTED, status);
        editorAppname.commit();
    }

    public boolean getIsConfirmSuppliercode() {
        return preferenceAppName.getBoolean(IS_CONFIRM_SUPPLIERCODE, false);
    }

    public boolean getIsOutletSelected() {
        return preferenceAppName.getBoolean(KEY_IS_OUTLET_SELECTED, false);
    }

    public void setGCMToken(String token) {
        editor.putString(KEY_GCM_TOKEN, token);
        editor.commit();
    }

    public void setComment(String comment) {
        editor.putString(KEY_COMMENT, comment);
        editor.commit();
    }

    public void setCurrencyCode(String currencyCode) {
        editor.putString(KEY_CURRENCY_CODE, currencyCode);
        editor.commit();
    }

    public String getCurrencyCode() {
        return preferences.getString(KEY_CURRENCY_CODE, "");
    }

    public void setCurrencySymbol(String currencySymbol) {
        editor.putString(KEY_CURRENCY_SYMBOL, currencySymbol);
        editor.commit();
    }

    public String getCurrencySymbol() {
        return preferences.getString(KEY_CURRENCY_SYMBOL, "");
    }

    public void saveOrderDate(String orderDate) {
        editor.putString(KEY_ORDER_DATE, orderDate);
        editor.commit();
    }

    /**
     * Keeps only one boolean; getIsPickupDeliveryOptionSelected returns false until this runs, and
     * again after clearSession.
     */
    public void saveIsPickupDeliveryOption(boolean isDelivery) {
        editor.putBoolean(KEY_IS_PICKUP_DELIVERY_OPTION, isDelivery);
        editor.commit();
    }

    public void saveOutletName(String outletName) {
        editor.putString(KEY_OUTLET_NAME, outletName);
        editor.commit();
    }

    public void saveOutletSize(int outletSize) {
        editor.putInt(KEY_OUTLET_SIZE, outletSize);
        editor.commit();
    }

    public void saveAppName(String appName) {
        editorAppname.putString(KEY_APP_NAME, appName);
        editorAppname.commit();
    }

    /**
     * Returns 0 when saveIsRetailCustomer has never run.
     */
    public int getIsRetailCustomer() {
        return preferenceAppName.getInt(KEY_CUSTOMER_TYPE, 0);
    }

    public void saveIsRetailCustomer(int isRetail) {
        editorAppname.putInt(KEY_CUSTOMER_TYPE, isRetail);
        editorAppname.commit();
    }

    public boolean isRetailerFeatureEnable() {
        return preferenceAppName.getBoolean(KEY_IS_ENABLE_RETAILER_FEATURE, false);
    }

    public void setRetailerFeatureEnable(boolean status) {
        editorAppname.putBoolean(KEY_IS_ENABLE_RETAILER_FEATURE, status);
        editorAppname.commit();
    }

    /**
     * The temp name and code live under their own keys, so saving them leaves KEY_APP_NAME and
     * KEY_APP_CODE unchanged until saveAppName or saveAppCode is called.
     */
    public void saveTempAppName(String appName) {
        editorAppname.putString(KEY_TEMP_APP_NAME, appName);
        editorAppname.commit();
    }

    public void saveTempAppCode(String appCode) {
        editorAppname.putString(KEY_TEMP_APP_CODE, appCode);
        editorAppname.commit();
    }

    public String getTempAppName() {
        return preferenceAppName.getString(KEY_TEMP_APP_NAME, "");
    }

    public String getTempAppCode() {
        return preferenceAppName.getString(KEY_TEMP_APP_CODE, "");
    }

    public String getAppName() {
        return preferenceAppName.getString(KEY_APP_NAME, "");
    }

    public void saveAppCode(String cateCode) {
        editorAppname.putString(KEY_APP_CODE, cateCode);
        editorAppname.commit();
    }

    public String getAppCode() {
        return preferenceAppName.getString(KEY_APP_CODE, "");
    }

    /**
     * Replaces USER_ID only; DEFAULT_USER_ID, the profile fields and IS_USER_LOGIN keep their
     * values.
     */
    public void setUserIdNew(String userId) {
        editor.putString(USER_ID, userId);
        editor.commit();
    }

    /**
     * The count is stored as text, so 3 becomes "3". It must be read with getString, because
     * getInt on this key throws ClassCastException.
     */
    public void countNoOfUser(int number) {
        editor.putString(USER_NUMBER, String.valueOf(number));
        editor.commit();
    }

    public int getOutletSize() {
        return preferences.getInt(KEY_OUTLET_SIZE, 0);
    }

    /**
     * isAppOpenFirstTime returns whatever was stored here, or false if nothing was.
     */
    public void setAppOpenStatus(boolean status) {
        editor.putBoolean(KEY_FIRST_TIME, status);
        editor.commit();
    }

    public String getOutletName() {
        return preferences.getString(KEY_OUTLET_NAME, "");
    }

    public String getSavedOrderDate() {
        return preferences.getString(KEY_ORDER_DATE, "");
    }

    public boolean getIsPickupDeliveryOptionSelected() {
        return preferences.getBoolean(KEY_IS_PICKUP_DELIVERY_OPTION, false);
    }

    public String getComment() {
        return preferences.getString(KEY_COMMENT, "");
    }


    public void setUserLoginStatus(boolean isLogin) {
        editor.putBoolean(IS_USER_LOGIN, isLogin);
        editor.commit();
    }

    /**
     * getString throws ClassCastException when USER_ID holds a value of another type. In that case
     * this returns Const.KEY_MIGRATED_B2B_CUSTOMER_EXCEPTION, so callers can tell it apart from a
     * missing id, which returns an empty string.
     */
    public String getUserId() {

        String id = "";
        try {
            id = preferences.getString(USER_ID, "");
        } catch (Exception e) {
            id = Const.KEY_MIGRATED_B2B_CUSTOMER_EXCEPTION;
        }

        return id;
    }

    public int getOrderFlag() {
        return preferences.getInt(ORDER_FLAG, 0);
    }

    public void setOrderFlag(int orderFlag) {
        editor.putInt(ORDER_FLAG, orderFlag);
        editor.commit();
    }

    public boolean isAppOpenFirstTime() {
        return preferences.getBoolean(KEY_FIRST_TIME, false);
    }

    public String getBusinessName() {
        return preferences.getString(BUSINESS_NAME, "");
    }

    /**
     * The postal fields are written only here; setUserId does not set them.
     */
    public void savePostalAddress(String address, String subrub, String postcode, String state) {
        editor.putString(POSTAL_ADDRESS, address);
        editor.putString(POSTAL_SUBURB, subrub);
        editor.putString(POSTAL_POSTCODE, postcode);
        editor.putString(POSTAL_STATE, state);
        editor.commit();
    }

    /**
     * Overwrites, in one commit, the same four delivery keys that setUserId writes.
     */
    public void savedDeliveryAddress(String address, String subrub, String postcode, String state) {
        editor.putString(DELIVERY_ADDRESS, address);
        editor.putString(DELIVERY_SUBURB, subrub);
        editor.putString(DELIVERY_POSTCODE, postcode);
        editor.putString(DELIVERY_STATE, state);
        editor.commit();
    }

    /**
     * Updates the business name, phone and mobile together; the email stays as setUserId stored
     * it.
     */
    public void savedContactAddress(String bName, String phone, String mobile) {
        editor.putString(BUSINESS_NAME, bName);
        editor.putString(PHONE, phone);
        editor.putString(MOBILE, mobile);
        editor.commit();
    }

    public String getEmail() {
        return preferences.getString(EMAIL, "");
    }

    public boolean isUserLogin() {
        return preferences.getBoolean(IS_USER_LOGIN, false);
    }

    public String getLastFeaturedDate() {
        return preferences.getString(KEY_DATE, "");
    }

    public String getCurrentDate() {
        return preferences.getString(KEY_CURRENT_DATE, "");
    }


    public String getGcmToken() {
        return preferences.getString(KEY_GCM_TOKEN, "");
    }


    public void setPONumber(String poNumber) {
        editor.putString(KEY_PO_NUMBER, poNumber);
        editor.commit();
    }

    public String getPONumber() {
        return preferences.getString(KEY_PO_NUMBER, "");
    }


    /**
     * Empties every key in PREF, including the login flag, so isUserLogin then returns false;
     * PREF_APP_NAME is untouched.
     */
    public void clearSession() {
        editor.clear();
        editor.commit();
    }

    /**
     * Drops only the PO number, the comment and the featured-product date; the profile and login
     * state stay.
     */
    public void clearProductSession() {
        editor.remove(KEY_PO_NUMBER);
        editor.remove(KEY_DATE);
        editor.remove(KEY_COMMENT);
        editor.commit();
    }
}
