/*
 * Builds one Retrofit APIService on first use, on BuildConfig.BASE_URL with a Gson converter for
 * the replies; synchronized, so two threads calling first at once still share one instance.
 * Retrofit rejects a base URL that does not end with a slash.
 */
package com.selravex.quickb2b.requestResponce;

import com.selravex.quickb2b.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the APIService on the back end's base URL once, with Gson for the replies.
 */
public class ApiAdapter {

    private static APIService apiService;

    public static synchronized APIService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(BuildConfig.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(APIService.class);
        }
        return apiService;
    }
}
