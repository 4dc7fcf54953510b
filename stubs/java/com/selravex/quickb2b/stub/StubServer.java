/*
 * A stand-in for the app's back end, which can't be had here: a small HTTP server on this machine
 * with the three endpoints that the app calls, working over the companies and users of
 * stubs/data.json. What they change (new users, new passwords) stays in memory until it stops.
 * Start it alone with: mvn -q test-compile exec:java@stub
 */
package com.selravex.quickb2b.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Function;

/**
 * Replies are JSON {status, message, data}: status 1 success, 0 refused with a reason, 2 an
 * inactive company or account.
 */
public class StubServer {

    /** The port of BuildConfig.BASE_URL. */
    public static final int PORT = 8186;
    static final String[] REQUIRED_FOR_REGISTRATION = {"business_name", "username", "first_name", "last_name", "mobile",
            "email", "password", "confirm_password", "delivery_address", "delivery_suburb", "delivery_country",
            "delivery_state", "delivery_postcode", "postal_address", "postal_suburb", "postal_country", "postal_state",
            "postal_postcode"};

    public final JsonArray companies, users;
    private final HttpServer server;

    public StubServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "data.json"))) {
            JsonObject data = new JsonParser().parse(reader).getAsJsonObject();
            companies = data.getAsJsonArray("companies");
            users = data.getAsJsonArray("users");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/apis/getCompanydetails.json", exchange -> handle(exchange, this::companyDetails));
        server.createContext("/apis/registration.json", exchange -> handle(exchange, this::register));
        server.createContext("/apis/change_password.json", exchange -> handle(exchange, this::changePassword));
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Stub server listening on http://localhost:" + (args.length > 0 ? args[0] : PORT) + "/");
    }

    public void stop() {
        server.stop(0);
    }

    synchronized JsonObject companyDetails(JsonObject request) {
        JsonObject company = find(companies, "client_code", text(request, "client_code"));
        if (company == null) {
            return reply(0, "Unknown client code", null);
        }
        if (!company.get("active").getAsBoolean()) {
            return reply(2, "This company's account is inactive", null);
        }
        JsonObject data = new JsonObject();
        data.add("APP_NAME", company.get("APP_NAME"));
        data.add("enableRetailerFeature", company.get("enableRetailerFeature"));
        return reply(1, "Success", data);
    }

    /**
     * A home-delivery (B2C) customer is active at once; a business one waits for approval.
     */
    synchronized JsonObject register(JsonObject request) {
        for (String key : REQUIRED_FOR_REGISTRATION) {
            if (text(request, key).isEmpty()) {
                return reply(0, key.replace('_', ' ') + " is required", null);
            }
        }
        if (find(users, "username", text(request, "username")) != null) {
            return reply(0, "This user name is already taken", null);
        }
        if (find(users, "email", text(request, "email")) != null) {
            return reply(0, "This email is already registered", null);
        }
        if (!text(request, "password").equals(text(request, "confirm_password"))) {
            return reply(0, "The password and its confirmation do not match", null);
        }
        boolean retail = "B2C".equals(text(request, "app_type"));
        JsonObject user = request.deepCopy();
        user.remove("confirm_password");
        user.addProperty("user_id", String.valueOf(users.size() + 1));
        user.addProperty("active", retail);
        user.addProperty("outlets", 0);
        users.add(user);
        JsonObject data = new JsonObject();
        data.add("user_id", user.get("user_id"));
        data.add("outlet", user.get("outlets"));
        return reply(1, retail ? "Registration complete" : "Registration received; your account awaits approval", data);
    }

    synchronized JsonObject changePassword(JsonObject request) {
        JsonObject user = find(users, "user_id", text(request, "user_id"));
        if (user == null) {
            return reply(0, "Unknown user", null);
        }
        if (!user.get("active").getAsBoolean()) {
            return reply(2, "Your account is inactive. Please contact your supplier.", null);
        }
        if (!text(user, "password").equals(text(request, "current_password"))) {
            return reply(0, "The current password is wrong", null);
        }
        if (!text(request, "new_password").equals(text(request, "confirm_password"))) {
            return reply(0, "The new password and its confirmation do not match", null);
        }
        user.addProperty("password", text(request, "new_password"));
        return reply(1, "Your password has been changed", null);
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            if (text(row.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static JsonObject reply(int status, String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    /**
     * A body that is not a JSON object counts as an empty request.
     */
    private static void handle(HttpExchange exchange, Function<JsonObject, JsonObject> endpoint) throws IOException {
        JsonObject request;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = new JsonParser().parse(reader).getAsJsonObject();
        } catch (RuntimeException e) {
            request = new JsonObject();
        }
        byte[] body = endpoint.apply(request).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
