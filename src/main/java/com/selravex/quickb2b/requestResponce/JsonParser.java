/*
 * Sends a JSON string by POST through one shared OkHttp client and returns the reply body as text,
 * or null on an I/O failure; RegistrationActivity calls it from the background step of an
 * AsyncTask.
 */
package com.selravex.quickb2b.requestResponce;

import android.content.Context;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts JSON and returns the reply's body. It blocks, so it runs off the main thread.
 */
public class JsonParser {

    /**
     * One client for every instance, so its connection pool and threads are shared across calls.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Callers hand in their context; a plain POST needs nothing from it.
     */
    public JsonParser(Context context) {
    }

    /**
     * Returns null when the call fails.
     */
    public String executePost(String url, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().url(url).header("Cache-Control", "no-cache").post(body).build();
        // try-with-resources closes the response once the body is read; a reply with an error
        // status still returns its body, since only an IOException leads to null.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
