/*
 * A plain holder that Gson fills from the reply's JSON by field name, so names like APP_NAME must
 * match the reply's keys exactly; the values are then only read through the getters.
 */
package com.selravex.quickb2b.object;

/**
 * Reply of apis/getCompanydetails.json: status 1 with the company's data, 0 or 2 with a message.
 */
public class CompanyDetailModel {
    int status;
    String message;
    Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        String APP_NAME;
        int enableRetailerFeature;

        public String getAPPNAME() {
            return APP_NAME;
        }

        public int getEnableRetailerFeature() {
            return enableRetailerFeature;
        }
    }
}
