// Stand-in of the app's job server, which can't be had here: a small HTTP server on this machine that
// answers every URL that common.AppConstants builds, with the JSON shapes the app's parsers read. It
// starts from seed.json and keeps what the app saves (users, devices, profiles, files, applications,
// jobs, companies) in memory for as long as it runs.
package jobserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class JobServer {
    static final int PAGE_SIZE = 10;

    private final HttpServer http;
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** Path and query of every request, in order, for a run or test to read back what the app sent. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    private JobServer(HttpServer http) throws IOException, JSONException {
        this.http = http;
        try (InputStream in = JobServer.class.getResourceAsStream("seed.json")) {
            JSONObject seed = new JSONObject(new String(Http.readAll(in), StandardCharsets.UTF_8));
            for (String table : new String[]{"app", "countries", "cities", "categories", "users", "companies", "jobs",
                    "devices", "applications", "likes"}) {
                List<JSONObject> rows = new ArrayList<>();
                JSONArray array = seed.optJSONArray(table);
                for (int i = 0; array != null && i < array.length(); i++) {
                    rows.add(array.getJSONObject(i));
                }
                tables.put(table, rows);
            }
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static JobServer start(int port) throws IOException {
        try {
            JobServer server = new JobServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            server.http.start();
            return server;
        } catch (JSONException e) {
            throw new IOException("seed.json", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL that the app's server setting (findjobs.server) takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Rows of one table, for a run or test to read back what the app stored. */
    public synchronized List<JSONObject> rows(String table) {
        return new ArrayList<>(tables.get(table));
    }

    /** The live rows of one table, for a test to add or remove rows before the app asks for them. */
    public List<JSONObject> table(String name) {
        return tables.get(name);
    }

    public static void main(String[] args) throws IOException {
        JobServer server = start(Integer.getInteger("findjobs.port", 8080));
        System.out.println("Job server stand-in on " + server.baseUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestURI().toString());
        byte[] body;
        String type = "application/json";
        int code = 200;
        try {
            Http request = new Http(exchange);
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                body = files.get(path.substring(7));
                type = path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
            } else {
                Object reply;
                synchronized (this) {
                    reply = answer(path.replaceAll("^/+|\\.php$", ""), request, exchange);
                }
                if (reply == null) {
                    code = 404;
                    reply = std("error", "Unknown request " + path, new JSONArray());
                }
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException | RuntimeException e) {
            code = 500;
            body = ("{\"JOBS_APP\":{\"status\":\"error\",\"message\":" + JSONObject.quote(String.valueOf(e)) + "}}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String endpoint, Http p, HttpExchange exchange) throws JSONException {
        switch (endpoint) {
            case "check_device": {
                JSONObject device = first("devices", r -> r.optString("devi_android_id").equals(p.get("devi_android_id")));
                JSONObject row = new JSONObject().put("devi_id", device == null ? 0 : device.getInt("devi_id"));
                for (String key : new String[]{"devi_android_id", "devi_fcm_token", "devi_onesignal_id"}) {
                    row.put(key, device == null ? "" : device.optString(key));
                }
                row.put("devi_onesignal_is_subscribed", device == null ? 0 : device.optInt("devi_onesignal_is_subscribed"));
                return new JSONObject().put("JOBS_APP", new JSONArray().put(row));
            }
            case "register_device": {
                JSONObject device = insert("devices", "devi_id", copy(p, "devi_"));
                device.put("devi_status", 1).put("devi_location", "");
                return new JSONObject().put("JOBS_APP", new JSONObject().put("devi_id", device.getInt("devi_id")));
            }
            case "update_device": {
                JSONObject device = byId("devices", "devi_id", p.get("devi_id"));
                if (device == null) {
                    return std("error", "Unknown device", new JSONArray());
                }
                for (Map.Entry<String, String> e : copy(p, "devi_").entrySet()) {
                    if (!e.getValue().isEmpty() && !e.getKey().equals("devi_id")) {
                        device.put(e.getKey(), e.getValue());
                    }
                }
                return std("ok", "Device updated", new JSONArray());
            }
            case "app_config": {
                JSONObject config = new JSONObject(tables.get("app").get(0).toString());
                config.put("coun_name", byId("countries", "coun_id", config.getString("coun_id")).getString("coun_name"));
                JSONObject device = byId("devices", "devi_id", p.get("devi_id"));
                if (device != null) {
                    config.put("devi_id", device.getInt("devi_id")).put("devi_location", device.optString("devi_location"))
                            .put("devi_status", device.optInt("devi_status", 1));
                }
                return std("ok", "", new JSONArray().put(config));
            }
            case "login": {
                JSONObject user = first("users", r -> r.getString("user_email").equalsIgnoreCase(p.get("user_email")));
                if (user == null) {
                    return std("error", "No account is registered with this email.", new JSONArray());
                }
                if (!user.getString("user_password").equals(p.get("user_p"))) {
                    return std("error", "Wrong password, please try again.", new JSONArray());
                }
                return std("ok", "Signed in", new JSONArray().put(profile(user)));
            }
            case "register": {
                if (first("users", r -> r.getString("user_email").equalsIgnoreCase(p.get("user_email"))) != null) {
                    return std("error", "This email is already registered.", new JSONArray());
                }
                JSONObject user = insert("users", "user_id", copy(p, "user_"));
                user.put("user_source", "email");
                return std("ok", "Your account has been created.", new JSONArray().put(new JSONObject().put("user_id", user.getInt("user_id"))));
            }
            case "countries":
                return std("ok", "", new JSONArray(tables.get("countries")));
            case "forgot_password": {
                JSONObject user = first("users", r -> r.getString("user_email").equalsIgnoreCase(p.get("user_email")));
                return user == null ? std("error", "No account is registered with this email.", new JSONArray())
                        : std("ok", "A new password has been sent to " + user.getString("user_email") + ".", new JSONArray());
            }
            case "profile": {
                JSONObject user = byId("users", "user_id", p.get("user_id"));
                return user == null ? std("error", "Unknown user", new JSONArray()) : std("ok", "", new JSONArray().put(profile(user)));
            }
            case "update_profile": {
                JSONObject user = byId("users", "user_id", p.get("user_id"));
                if (user == null) {
                    return std("error", "Unknown user", new JSONArray());
                }
                for (String key : new String[]{"user_coun_id", "user_name", "user_email", "user_phone", "user_gender"}) {
                    if (p.params.containsKey(key)) {
                        user.put(key, p.get(key));
                    }
                }
                if (!p.get("user_password").isEmpty()) {
                    user.put("user_password", p.get("user_password"));
                }
                for (Map.Entry<String, byte[]> file : p.files.entrySet()) {
                    String url = store(exchange, file.getValue(), p.fileNames.get(file.getKey()));
                    if (file.getKey().startsWith("pdf")) {
                        user.put("user_resume", url).put("user_resume_id", user.getInt("user_id"));
                    } else {
                        user.put("user_image", url).put("user_image_id", user.getInt("user_id"));
                    }
                }
                return std("ok", "Your profile has been updated.", new JSONArray().put(new JSONObject().put("user_id", user.getInt("user_id"))));
            }
            case "upload_resume": {
                JSONObject user = byId("users", "user_id", p.get("user_id"));
                byte[] pdf = p.files.get("user_resume");
                if (user == null || pdf == null) {
                    return std("error", "No résumé was received.", new JSONArray());
                }
                user.put("user_resume", store(exchange, pdf, p.fileNames.get("user_resume"))).put("user_resume_id", user.getInt("user_id"));
                return std("ok", "Your résumé has been uploaded.", new JSONArray().put(new JSONObject().put("user_resume", user.getString("user_resume"))));
            }
            case "send_email": {
                if (byId("users", "user_id", p.get("user_id")) == null) {
                    return std("error", "Please sign in to apply.", new JSONArray());
                }
                JSONObject application = insert("applications", "appl_id", p.params);
                application.put("user_id", p.get("user_id"));
                return std("ok", "Your application has been sent.", new JSONArray());
            }
            case "jobs":
                return page(jobs(r -> true), p);
            case "search":
                return page(jobs(r -> matches(r, p)), p);
            case "companies": {
                JSONArray list = new JSONArray();
                for (JSONObject company : tables.get("companies")) {
                    list.put(company(company, p.get("user_id")));
                }
                return page(list, p);
            }
            case "company": {
                JSONObject company = byId("companies", "outl_id", p.get("outl_id"));
                return company == null ? std("error", "Unknown company", new JSONArray())
                        : std("ok", "", new JSONArray().put(company(company, p.get("user_id"))));
            }
            case "like_company": {
                JSONObject company = byId("companies", "outl_id", p.get("outl_id"));
                if (company == null) {
                    return std("error", "Unknown company", new JSONArray());
                }
                JSONObject like = first("likes", r -> r.getString("outl_id").equals(p.get("outl_id")) && r.getString("user_id").equals(p.get("user_id")));
                if (like == null) {
                    tables.get("likes").add(new JSONObject().put("outl_id", p.get("outl_id")).put("user_id", p.get("user_id")));
                } else {
                    tables.get("likes").remove(like);
                }
                return std("ok", "", new JSONArray().put(company(company, p.get("user_id"))));
            }
            case "categories": {
                JSONArray list = new JSONArray();
                for (JSONObject category : tables.get("categories")) {
                    int count = count("jobs", r -> r.getString("job_cate_id").equals(category.getString("cate_id")));
                    list.put(new JSONObject(category.toString()).put("cate_totol_jobs", String.valueOf(count)));
                }
                return std("ok", "", list);
            }
            case "company_jobs":
                return std("ok", "", jobs(r -> r.getString("job_outline_id").equals(p.get("outl_id"))));
            case "job_detail": {
                JSONArray list = jobs(r -> r.getString("job_id").equals(p.get("job_id")));
                return list.length() == 0 ? std("error", "This job is no longer available.", list) : std("ok", "", list);
            }
            case "about":
            case "privacy":
                return std("ok", "", new JSONArray(tables.get("app")));
            case "city_list":
                return new JSONObject().put("JOBS_APP", cities(p.get("coun_id")));
            case "cities":
                return std("ok", "", cities(p.get("coun_id")));
            case "applicants": {
                JSONArray list = new JSONArray();
                for (JSONObject application : tables.get("applications")) {
                    JSONObject user = byId("users", "user_id", application.optString("user_id"));
                    if (application.optString("job_id").equals(p.get("job_id")) && user != null) {
                        list.put(profile(user));
                    }
                }
                return std(list.length() == 0 ? "error" : "ok", list.length() == 0 ? "No one has applied yet." : "", list);
            }
            case "add_job":
            case "edit_job": {
                JSONObject job = endpoint.equals("add_job") ? insert("jobs", "job_id", new HashMap<>()) : byId("jobs", "job_id", p.get("job_id"));
                if (job == null) {
                    return std("error", "Unknown job", new JSONArray());
                }
                for (Map.Entry<String, String> e : copy(p, "job_").entrySet()) {
                    if (!e.getKey().equals("job_id")) {
                        job.put(e.getKey(), e.getValue());
                    }
                }
                if (endpoint.equals("add_job")) {
                    job.put("job_created_at", java.time.LocalDate.now().toString());
                }
                return std("ok", endpoint.equals("add_job") ? "The job has been added." : "The job has been saved.",
                        new JSONArray().put(new JSONObject().put("job_id", job.getInt("job_id"))));
            }
            case "delete_job": {
                JSONObject job = byId("jobs", "job_id", p.get("job_id"));
                if (job == null) {
                    return std("error", "Unknown job", new JSONArray());
                }
                tables.get("jobs").remove(job);
                return std("ok", "The job has been deleted.", new JSONArray());
            }
            case "add_company": {
                JSONObject user = byId("users", "user_id", p.get("user_id"));
                if (user == null) {
                    return std("error", "Unknown user", new JSONArray());
                }
                JSONObject company = insert("companies", "outl_id", copy(p, "outl_"));
                company.put("outl_user_id", user.getInt("user_id"));
                return std("ok", "Your company has been added.", new JSONArray().put(new JSONObject().put("outl_id", company.getInt("outl_id"))));
            }
            default:
                return null;
        }
    }

    private static boolean matches(JSONObject job, Http p) throws JSONException {
        String[][] filters = {{"city_id", "job_city_id"}, {"cate_id", "job_cate_id"}, {"company_id", "job_outline_id"}};
        for (String[] filter : filters) {
            String value = p.get(filter[0]);
            if (!value.isEmpty() && !value.equals("null") && !value.equals(job.getString(filter[1]))) {
                return false;
            }
        }
        String words = p.get("search_query").trim().toLowerCase(Locale.ROOT);
        if (words.isEmpty() || words.equals("null")) {
            return true;
        }
        String text = (job.getString("job_title") + " " + job.getString("job_designation") + " " + job.getString("outl_name")).toLowerCase(Locale.ROOT);
        for (String word : words.split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Jobs joined with their company, city and category, newest first, that pass the filter. */
    private JSONArray jobs(Test filter) throws JSONException {
        JSONArray list = new JSONArray();
        List<JSONObject> rows = new ArrayList<>(tables.get("jobs"));
        rows.sort((a, b) -> Integer.compare(b.optInt("job_id"), a.optInt("job_id")));
        for (JSONObject job : rows) {
            JSONObject row = new JSONObject(job.toString());
            JSONObject company = byId("companies", "outl_id", job.optString("job_outline_id"));
            JSONObject owner = company == null ? null : byId("users", "user_id", company.optString("outl_user_id"));
            JSONObject city = byId("cities", "city_id", job.optString("job_city_id"));
            JSONObject category = byId("categories", "cate_id", job.optString("job_cate_id"));
            for (String key : new String[]{"outl_name", "outl_email", "outl_address", "outl_phone", "outl_website", "outl_user_id"}) {
                row.put(key, company == null ? "" : company.optString(key));
            }
            row.put("user_source", owner == null ? "email" : owner.optString("user_source"));
            row.put("city_name", city == null ? "" : city.getString("city_name"));
            row.put("cate_name", category == null ? "" : category.getString("cate_name"));
            row.put("total_apply", String.valueOf(count("applications", r -> r.optString("job_id").equals(job.optString("job_id")))));
            for (String key : new String[]{"job_id", "job_outline_id", "job_title", "job_designation", "job_created_at", "job_vacancy",
                    "job_description", "job_skills", "job_qualification", "job_salary", "job_experience", "job_type", "job_shift"}) {
                row.put(key, row.optString(key));
            }
            row.put("job_city_id", job.optInt("job_city_id")).put("job_cate_id", job.optInt("job_cate_id"));
            if (filter.test(row)) {
                list.put(row);
            }
        }
        return list;
    }

    private JSONObject company(JSONObject company, String userId) throws JSONException {
        JSONObject row = new JSONObject(company.toString());
        JSONObject city = byId("cities", "city_id", company.optString("outl_city_id"));
        JSONObject owner = byId("users", "user_id", company.optString("outl_user_id"));
        String id = company.getString("outl_id");
        for (String key : new String[]{"outl_email", "outl_website", "outl_phone", "outl_address", "outl_description", "outl_total_employees",
                "outl_operating_since", "outl_facebook_page", "outl_instagram_page", "outl_twitter_page", "outl_linkedin_page", "oult_image_logo"}) {
            row.put(key, company.optString(key));
        }
        row.put("city_name", city == null ? "" : city.getString("city_name"));
        row.put("user_name", owner == null ? "" : owner.getString("user_name"));
        row.put("user_email", owner == null ? "" : owner.getString("user_email"));
        row.put("user_source", owner == null ? "email" : owner.optString("user_source"));
        row.put("total_jobs", String.valueOf(count("jobs", r -> r.optString("job_outline_id").equals(id))));
        row.put("outl_likes", String.valueOf(count("likes", r -> r.getString("outl_id").equals(id))));
        row.put("outl_already_liked", count("likes", r -> r.getString("outl_id").equals(id) && r.getString("user_id").equals(userId)));
        return row;
    }

    private JSONObject profile(JSONObject user) throws JSONException {
        JSONObject row = new JSONObject();
        for (String key : new String[]{"user_id", "user_type", "user_name", "user_email", "user_phone", "user_gender", "user_image",
                "user_resume", "user_source"}) {
            row.put(key, user.optString(key));
        }
        JSONObject country = byId("countries", "coun_id", user.optString("user_coun_id"));
        row.put("user_coun_id", user.optInt("user_coun_id")).put("coun_name", country == null ? "" : country.getString("coun_name"));
        row.put("user_image_id", user.optInt("user_image_id")).put("user_resume_id", user.optInt("user_resume_id"));
        row.put("user_has_resume", user.optString("user_resume").isEmpty() ? "0" : "1");
        JSONObject company = first("companies", r -> r.optString("outl_user_id").equals(user.optString("user_id")));
        row.put("user_has_outline", company == null ? "0" : "1");
        row.put("outl_id", company == null ? 0 : company.getInt("outl_id"));
        row.put("outl_name", company == null ? "" : company.getString("outl_name"));
        return row;
    }

    private JSONArray cities(String countryId) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject city : tables.get("cities")) {
            if (countryId.isEmpty() || city.getString("city_coun_id").equals(countryId)) {
                JSONObject country = byId("countries", "coun_id", city.getString("city_coun_id"));
                list.put(new JSONObject(city.toString()).put("coun_name", country.getString("coun_name")).put("coun_code", country.getString("coun_code")));
            }
        }
        return list;
    }

    /** One page (1-based "page", PAGE_SIZE rows) of a list, with the whole list's size as total_records. */
    private static JSONObject page(JSONArray list, Http p) throws JSONException {
        int from = (Math.max(p.getInt("page", 1), 1) - 1) * PAGE_SIZE;
        JSONArray data = new JSONArray();
        for (int i = from; i < Math.min(list.length(), from + PAGE_SIZE); i++) {
            data.put(list.get(i));
        }
        JSONObject reply = std(list.length() == 0 ? "error" : "ok", list.length() == 0 ? "No jobs found." : "", data);
        reply.getJSONObject("JOBS_APP").put("total_records", list.length());
        return reply;
    }

    private static JSONObject std(String status, String message, JSONArray data) throws JSONException {
        return new JSONObject().put("JOBS_APP", new JSONObject().put("status", status).put("message", message).put("data", data));
    }

    private String store(HttpExchange exchange, byte[] content, String name) {
        String key = (files.size() + 1) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, content);
        return "http://" + exchange.getLocalAddress().getHostString() + ":" + port() + "/files/" + key;
    }

    private static Map<String, String> copy(Http p, String prefix) {
        Map<String, String> values = new HashMap<>();
        p.params.forEach((k, v) -> {
            if (k.startsWith(prefix)) {
                values.put(k, v);
            }
        });
        return values;
    }

    private JSONObject insert(String table, String idKey, Map<String, String> values) throws JSONException {
        int id = 0;
        for (JSONObject row : tables.get(table)) {
            id = Math.max(id, row.getInt(idKey));
        }
        JSONObject row = new JSONObject(values).put(idKey, id + 1);
        tables.get(table).add(row);
        return row;
    }

    private JSONObject byId(String table, String idKey, String id) throws JSONException {
        return first(table, r -> r.optString(idKey).equals(id));
    }

    private interface Test {
        boolean test(JSONObject row) throws JSONException;
    }

    private JSONObject first(String table, Test test) throws JSONException {
        for (JSONObject row : tables.get(table)) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    private int count(String table, Test test) throws JSONException {
        int n = 0;
        for (JSONObject row : tables.get(table)) {
            n += test.test(row) ? 1 : 0;
        }
        return n;
    }
}
