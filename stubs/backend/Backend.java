// Stand-in for the app's backend (API/index.php?p=NAME): a JDK HTTP server keeping users, videos, sounds,
// likes, follows, views and comments in memory, answering in the shape the app parses and serving the media it lists.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {
    static final int PAGE = 6; // the feed asks for the next page at offset + 6
    static final int REFERRAL_POINTS = 10; // a scratch card's worth, given to the inviter of a new user

    public final HttpServer server;
    public final String base;
    final File seedDir, uploadDir;
    public final Map<String, JSONObject> users = new LinkedHashMap<>(), videos = new LinkedHashMap<>(), sounds = new LinkedHashMap<>();
    public final Set<String> likes = new HashSet<>(), follows = new LinkedHashSet<>(), favSounds = new HashSet<>(), loginDays = new HashSet<>();
    public final List<JSONObject> comments = new ArrayList<>(), notifications = new ArrayList<>(), scratchCards = new ArrayList<>();
    JSONArray offers = new JSONArray();
    final ExecutorService pool = Executors.newCachedThreadPool();
    int nextId = 1;

    // Starts on 127.0.0.1:port (0 = a free port), loading the seed file when one is given.
    public static Backend start(int port, File seed) throws IOException, JSONException {
        Backend b = new Backend(port, seed);
        b.server.start();
        return b;
    }

    Backend(int port, File seed) throws IOException, JSONException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        seedDir = seed == null ? null : seed.getAbsoluteFile().getParentFile();
        uploadDir = Files.createTempDirectory("backend-media").toFile();
        if (seed != null) load(new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)));
        server.createContext("/API/index.php", this::api);
        server.createContext("/media/", this::media);
        server.setExecutor(pool);
    }

    public void stop() {
        server.stop(0);
        pool.shutdown();
    }

    // Seed: {"users":[{fb_id,...}], "sounds":[{id,...}], "videos":[{id, fb_id, video, thum, sound_id, ...}],
    // "likes":[[fb_id, video_id]], "follows":[[fb_id, followed_fb_id]], "comments":[{fb_id, video_id, comment}]}.
    // "offers":[{title, description}]. Media names are files beside the seed file.
    void load(JSONObject seed) throws JSONException {
        for (JSONObject o : list(seed.optJSONArray("users"))) users.put(o.getString("fb_id"), o);
        for (JSONObject o : list(seed.optJSONArray("sounds"))) sounds.put(o.getString("id"), o);
        for (JSONObject o : list(seed.optJSONArray("videos"))) videos.put(o.getString("id"), o);
        JSONArray a = seed.optJSONArray("likes");
        for (int i = 0; a != null && i < a.length(); i++) likes.add(a.getJSONArray(i).getString(0) + "|" + a.getJSONArray(i).getString(1));
        a = seed.optJSONArray("follows");
        for (int i = 0; a != null && i < a.length(); i++) follows.add(a.getJSONArray(i).getString(0) + "|" + a.getJSONArray(i).getString(1));
        for (JSONObject o : list(seed.optJSONArray("comments"))) comments.add(o.put("id", "" + nextId++));
        if (seed.has("offers")) offers = seed.getJSONArray("offers");
    }

    static List<JSONObject> list(JSONArray a) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    void api(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery(), name = "";
        for (String kv : query == null ? new String[0] : query.split("&")) if (kv.startsWith("p=")) name = kv.substring(2);
        String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
        JSONObject answer;
        try {
            JSONObject in = body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
            synchronized (this) {
                answer = call(name, in);
            }
        } catch (JSONException | RuntimeException e) {
            answer = fail(e instanceof IllegalArgumentException ? e.getMessage() : e.toString());
        }
        send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    JSONObject call(String name, JSONObject in) throws JSONException {
        String me = in.optString("fb_id", in.optString("", ""));
        switch (name) {
            case "showAllVideosNew": {
                if (in.has("video_id")) {
                    JSONObject v = videos.get(in.getString("video_id"));
                    return v == null ? new JSONObject().put("code", "201").put("msg", new JSONArray().put(new JSONObject().put("response", "Video not found"))) : ok(new JSONArray().put(video(v, me)));
                }
                List<JSONObject> all = new ArrayList<>();
                for (JSONObject v : videos.values())
                    if (!"following".equals(in.optString("type")) || follows.contains(me + "|" + v.optString("fb_id"))) all.add(0, v);
                JSONArray msg = new JSONArray();
                for (int i = in.optInt("offset"); i >= 0 && i < all.size() && msg.length() < PAGE; i++) msg.put(video(all.get(i), me));
                return ok(msg);
            }
            case "addTodayLogin": {
                String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                if (!loginDays.add(in.optString("device_id") + "|" + day)) return fail("Today's point already added");
                return ok(new JSONArray().put(new JSONObject().put("points", "1")));
            }
            case "downloadFile": {
                JSONObject v = need(videos, in.optString("video_id"), "Video not found");
                return ok(new JSONArray().put(new JSONObject().put("download_url", url(v.optString("video")))));
            }
            case "getShareUserData": {
                JSONObject u = need(users, in.optString(""), "User not found");
                return ok(new JSONArray().put(user(u, me)));
            }
            case "signup": {
                String id = in.getString("fb_id");
                JSONObject u = users.get(id);
                boolean registered = u != null;
                if (u == null) users.put(id, u = new JSONObject().put("fb_id", id).put("verified", "0").put("bio", "")
                        .put("username", "@" + (in.optString("first_name") + in.optString("last_name")).replace(" ", "").toLowerCase()));
                for (String k : new String[]{"first_name", "last_name", "gender", "mobile", "user_email", "device_id", "signup_type", "latitude", "longitude"})
                    if (in.has(k)) u.put(k, in.getString(k));
                String inviter = in.optString("referral_fb_id");
                if (!registered && users.containsKey(inviter))
                    scratchCards.add(new JSONObject().put("fb_id", inviter).put("scratch_card_id", "" + nextId++).put("scratch_point", REFERRAL_POINTS).put("is_scratch", 0));
                String pic = save(in.optJSONObject("image"), id + ".jpg");
                if (pic != null) u.put("profile_pic", pic);
                u.put("tokon", UUID.randomUUID().toString());
                return ok(new JSONArray().put(user(u, id).put("gender", u.optString("gender")).put("tokon", u.getString("tokon")).put("is_registered", registered)));
            }
            case "sendPushNotification":
                notifications.add(in.put("receiverid", user(in.optString("receiverid"))));
                return ok("Notification sent");
            case "likeDislikeVideo": {
                JSONObject v = need(videos, in.optString("video_id"), "Video not found");
                String key = me + "|" + v.getString("id");
                set(likes, key, in.optString("action"));
                return ok(new JSONArray().put(new JSONObject().put("liked", likes.contains(key) ? "1" : "0").put("like_count", "" + count(likes, "|" + v.getString("id")))));
            }
            case "follow_users": {
                String other = need(users, user(in.optString("followed_fb_id")), "User not found").getString("fb_id");
                if (other.equals(me)) return fail("You cannot follow yourself");
                set(follows, me + "|" + other, in.optString("status"));
                return ok(new JSONArray().put(new JSONObject().put("follow", follows.contains(me + "|" + other) ? "1" : "0")));
            }
            case "DeleteVideo": {
                String id = need(videos, in.optString("video_id"), "Video not found").getString("id");
                if (!videos.get(id).optString("fb_id").equals(me)) return fail("Not your video");
                videos.remove(id);
                likes.removeIf(k -> k.endsWith("|" + id));
                comments.removeIf(c -> c.optString("video_id").equals(id));
                return ok("Video deleted");
            }
            case "updateVideoView": {
                JSONObject v = need(videos, in.optString("id"), "Video not found");
                v.put("view", "" + (v.optInt("view") + 1));
                return ok("View counted");
            }
            case "postComment":
                need(videos, in.optString("video_id"), "Video not found");
                comments.add(new JSONObject().put("id", "" + nextId++).put("fb_id", me).put("video_id", in.getString("video_id"))
                        .put("comment", in.optString("comment")).put("created", now()));
                return ok(comments(in.getString("video_id")));
            case "showVideoComments":
                return ok(comments(in.optString("video_id")));
            case "allSounds": {
                JSONArray msg = new JSONArray();
                for (JSONObject s : sounds.values()) msg.put(sound(s, me));
                return ok(msg);
            }
            case "fav_sound": {
                String id = need(sounds, in.optString("sound_id"), "Sound not found").getString("id");
                set(favSounds, me + "|" + id, in.optString("fav"));
                return ok(new JSONArray().put(sound(sounds.get(id), me)));
            }
            case "my_FavSound": {
                JSONArray msg = new JSONArray();
                for (JSONObject s : sounds.values()) if (favSounds.contains(me + "|" + s.getString("id"))) msg.put(sound(s, me));
                return ok(msg);
            }
            case "showMyAllVideos": {
                JSONObject u = need(users, user(in.optString("fb_id")), "User not found");
                String owner = u.getString("fb_id"), viewer = in.optString("my_fb_id", owner);
                JSONArray list = new JSONArray();
                int hearts = 0;
                for (JSONObject v : videos.values())
                    if (v.optString("fb_id").equals(owner)) {
                        list.put(video(v, viewer));
                        hearts += count(likes, "|" + v.getString("id"));
                    }
                return ok(new JSONArray().put(new JSONObject().put("fb_id", owner).put("user_info", user(u, viewer))
                        .put("follow_Status", new JSONObject().put("follow", follows.contains(viewer + "|" + owner) ? "1" : "0"))
                        .put("total_heart", "" + hearts).put("total_fans", "" + count(follows, "|" + owner))
                        .put("total_following", "" + follows.stream().filter(k -> k.startsWith(owner + "|")).count()).put("user_videos", list)));
            }
            case "get_followers":
            case "get_followings": {
                String id = need(users, in.optString("fb_id"), "User not found").getString("fb_id");
                String viewer = in.optString("my_fb_id", id);
                JSONArray msg = new JSONArray();
                for (String k : follows) {
                    String[] p = k.split("\\|", -1);
                    String other = name.equals("get_followers") ? (p[1].equals(id) ? p[0] : null) : (p[0].equals(id) ? p[1] : null);
                    if (other != null && users.containsKey(other)) msg.put(user(users.get(other), viewer));
                }
                return ok(msg);
            }
            case "SearchByHashTag": {
                String tag = in.optString("tag").replace("#", "").toLowerCase();
                JSONArray msg = new JSONArray();
                for (JSONObject v : videos.values()) if (tags(v).contains(tag)) msg.put(video(v, me));
                return ok(msg);
            }
            case "searchHashtags": {
                String key = in.optString("keyword").replace("#", "").toLowerCase();
                Map<String, Integer> n = new LinkedHashMap<>();
                for (JSONObject v : videos.values()) for (String t : tags(v)) if (t.contains(key)) n.merge(t, 1, Integer::sum);
                JSONArray msg = new JSONArray();
                for (Map.Entry<String, Integer> e : n.entrySet()) msg.put(new JSONObject().put("name", e.getKey()).put("videos_count", "" + e.getValue()));
                return ok(msg);
            }
            case "search": {
                String type = in.optString("type"), key = in.optString("keyword").toLowerCase();
                JSONArray msg = new JSONArray();
                if (type.equals("users")) {
                    for (JSONObject u : users.values())
                        if ((u.optString("username") + " " + u.optString("first_name") + " " + u.optString("last_name")).toLowerCase().contains(key))
                            msg.put(user(u, me));
                } else if (type.equals("sound")) {
                    for (JSONObject s : sounds.values()) if (s.optString("sound_name").toLowerCase().contains(key)) msg.put(sound(s, me));
                } else {
                    for (JSONObject v : videos.values()) if (v.optString("description").toLowerCase().contains(key)) msg.put(video(v, me));
                }
                return ok(msg);
            }
            case "uploadVideo": {
                need(users, me, "User not found");
                String id = "" + nextId++;
                JSONObject v = new JSONObject().put("id", id).put("fb_id", me).put("description", in.optString("description"))
                        .put("sound_id", in.optString("sound_id")).put("allow_comments", in.optString("allow_comments", "true"))
                        .put("allow_duet", in.optString("allow_duet", "1")).put("view", "0").put("share", "0").put("created", now());
                String file = save(in.optJSONObject("video"), "video" + id + ".mp4");
                if (file == null) return fail("No video");
                String thum = save(in.optJSONObject("thum"), "thum" + id + ".jpg");
                v.put("video", file).put("thum", thum == null ? "" : thum);
                videos.put(id, v);
                return ok(new JSONArray().put(video(v, me)));
            }
            case "getReferralData": {
                JSONObject u = need(users, me, "User not found");
                int points = 0;
                for (String d : loginDays) if (!u.optString("device_id").isEmpty() && d.startsWith(u.optString("device_id") + "|")) points++;
                JSONArray cards = new JSONArray();
                for (JSONObject c : scratchCards)
                    if (c.getString("fb_id").equals(me)) {
                        cards.put(c);
                        points += c.getInt("is_scratch") * c.getInt("scratch_point");
                    }
                return ok(new JSONObject().put("point_message", "You have " + points + " points").put("total_points", points).put("offers", offers)
                        .put("scratch_cards", cards).put("redeem_status", "0").put("bank_details_verified", u.has("bank") ? 1 : 0));
            }
            case "scratchCard":
                for (JSONObject c : scratchCards)
                    if (c.getString("fb_id").equals(me) && c.getString("scratch_card_id").equals(in.optString("scratch_card_id")))
                        return ok(new JSONArray().put(c.put("is_scratch", 1)));
                return fail("Scratch card not found");
            case "addBankDetails":
                need(users, me, "User not found").put("bank", new JSONObject(in.toString()));
                return ok("Bank details saved");
            default:
                return fail("Unknown call " + name);
        }
    }

    // "1" sets, "0" clears, anything else (the app sends blanks) flips.
    static void set(Set<String> s, String key, String action) {
        if (action.equals("1") || !action.equals("0") && !s.contains(key)) s.add(key);
        else s.remove(key);
    }

    static int count(Set<String> s, String suffix) {
        return (int) s.stream().filter(k -> k.endsWith(suffix)).count();
    }

    static JSONObject ok(Object msg) throws JSONException {
        return new JSONObject().put("code", "200").put("msg", msg);
    }

    static JSONObject fail(String msg) {
        try {
            return new JSONObject().put("code", "201").put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // The app reads a video's "" key as its uploader's id too, so where a user is expected a video id stands for its owner.
    String user(String id) {
        return !users.containsKey(id) && videos.containsKey(id) ? videos.get(id).optString("fb_id") : id;
    }

    static JSONObject need(Map<String, JSONObject> map, String id, String missing) {
        JSONObject o = map.get(id);
        if (o == null) throw new IllegalArgumentException(missing);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Set<String> tags(JSONObject v) {
        Set<String> t = new LinkedHashSet<>();
        for (String w : v.optString("description").split("\\s+")) if (w.startsWith("#") && w.length() > 1) t.add(w.substring(1).toLowerCase());
        return t;
    }

    String url(String media) {
        return media.isEmpty() || media.startsWith("http") ? media : base + "/media/" + media;
    }

    // Writes {"file_data": base64} into the upload folder; null when there is no data.
    String save(JSONObject file, String name) {
        String data = file == null ? "" : file.optString("file_data");
        if (data.isEmpty() || data.equals("null")) return null;
        try {
            Files.write(new File(uploadDir, name).toPath(), Base64.getMimeDecoder().decode(data));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return name;
    }

    JSONObject user(JSONObject u, String viewer) throws JSONException {
        String id = u.getString("fb_id");
        int videoCount = 0;
        for (JSONObject v : videos.values()) if (v.optString("fb_id").equals(id)) videoCount++;
        return new JSONObject().put("fb_id", id).put("username", u.optString("username")).put("first_name", u.optString("first_name"))
                .put("last_name", u.optString("last_name")).put("profile_pic", url(u.optString("profile_pic")))
                .put("verified", u.optString("verified", "0")).put("bio", u.optString("bio"))
                .put("follow", follows.contains(viewer + "|" + id) ? "1" : "0")
                .put("followers_count", "" + count(follows, "|" + id)).put("videos_count", "" + videoCount);
    }

    JSONObject sound(JSONObject s, String viewer) throws JSONException {
        String audio = url(s.optString("audio"));
        return new JSONObject().put("", s.optString("id")).put("id", s.optString("id")).put("sound_name", s.optString("sound_name"))
                .put("description", s.optString("description")).put("section", s.optString("section")).put("thum", url(s.optString("thum")))
                .put("audio_path", new JSONObject().put("", audio).put("mp3", audio).put("acc", audio))
                .put("fav", favSounds.contains(viewer + "|" + s.optString("id")) ? "1" : "0");
    }

    // A video as the feed parses it; the item's "" key carries the video id, which likes, comments, views,
    // downloads and deletes are keyed on.
    JSONObject video(JSONObject v, String viewer) throws JSONException {
        String id = v.getString("id"), owner = v.optString("fb_id");
        JSONObject u = users.get(owner), s = sounds.get(v.optString("sound_id"));
        int commentCount = 0;
        for (JSONObject c : comments) if (c.optString("video_id").equals(id)) commentCount++;
        return new JSONObject().put("", id).put("id", id).put("fb_id", owner)
                .put("user_info", u == null ? new JSONObject() : user(u, viewer))
                .put("sound", s == null ? new JSONObject().put("audio_path", new JSONObject()) : sound(s, viewer))
                .put("count", new JSONObject().put("like_count", "" + count(likes, "|" + id)).put("video_comment_count", "" + commentCount)
                        .put("view", v.optString("view", "0")).put("share", v.optString("share", "0")))
                .put("liked", likes.contains(viewer + "|" + id) ? "1" : "0").put("is_follow", follows.contains(viewer + "|" + owner) ? "1" : "0")
                .put("video", url(v.optString("video"))).put("thum", url(v.optString("thum"))).put("gif", url(v.optString("gif")))
                .put("description", v.optString("description")).put("allow_comments", v.optString("allow_comments", "true"))
                .put("allow_duet", v.optString("allow_duet", "1")).put("created", v.optString("created"));
    }

    JSONArray comments(String videoId) throws JSONException {
        JSONArray msg = new JSONArray();
        for (JSONObject c : comments)
            if (c.optString("video_id").equals(videoId)) {
                JSONObject u = users.get(c.optString("fb_id"));
                msg.put(new JSONObject(c.toString()).put("user_info", u == null ? new JSONObject() : user(u, "")));
            }
        return msg;
    }

    void media(HttpExchange ex) throws IOException {
        String name = new File(ex.getRequestURI().getPath()).getName();
        File f = new File(uploadDir, name);
        if (!f.isFile() && seedDir != null) f = new File(seedDir, name);
        if (!f.isFile()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // java backend.Backend [port] [seed.json]; then run the app with -Ddhakdhak.backend=<the printed address>.
    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? new File(args[1]) : null);
        System.out.println("Backend stand-in on " + b.base);
    }
}
