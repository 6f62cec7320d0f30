// Part of the stand-in game server (see StandInServer): the campaign backend that the app's
// campaign SDK (ZennenixApiClient) calls at its default host, which the hosts file points at this
// machine. A start with the app's key opens a session (its token is the key of every later call)
// and hands the game server's users one campaign: a notification that opens a view collection.
// Lifecycle transitions, view displays, component interactions, web page displays, feedback,
// geofence transitions and Wi-Fi updates are checked against the session and kept.
package standin;

import static standin.Api.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Api.Account;
import standin.StandInServer.Reply;

final class Campaign {

    /** The host of the SDK's default base URL. */
    static final String HOST = "campaign-api.example";
    /** The application that may start sessions, and its secret key (the manifest's com.zennenix.sdk.secretKey). */
    static final String BUNDLE = "go.tv.hadi";
    static final String SECRET_KEY = "hadi-android-campaign-key";

    private static final Pattern PATHS = Pattern.compile(
            "/(sdk/start|geofences/transition|wifi/update|campaigns/([^/]+)/(contents|views)/([^/]+)/(lifecycle|display|interaction|webPage|feedback))");
    /** The stand-in's geofences: id, latitude, longitude, radius in metres. */
    private static final Object[][] GEOFENCES = {{"studio", 41.0438, 29.0094, 200.0}, {"square", 41.0370, 28.9850, 300.0}};
    /** Geofences this close to the device (metres) are handed out as nearby. */
    private static final double NEARBY = 50_000;
    private static final int WIFI_PERIOD_SECONDS = 5;

    /** A started SDK: its user and what it reported. */
    static final class Session {
        String userId;
        String campaignId;
        final Map<String, String> lifecycle = new HashMap<>();
        int wifiUpdates;
    }

    private final Api api;
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    private int nextCampaign = 1;

    Campaign(Api api) {
        this.api = api;
    }

    static boolean serves(String path) {
        return PATHS.matcher(path).matches();
    }

    /** The SDK is on for the users of the game server, who each get a campaign at start. */
    boolean enabledFor(Account account) {
        return account != null && account.user.userId != null;
    }

    synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    synchronized Reply handle(HttpExchange exchange, byte[] body) {
        Matcher m = PATHS.matcher(exchange.getRequestURI().getRawPath());
        if (!m.matches() || !"POST".equals(exchange.getRequestMethod())) {
            return error(405, "POST only");
        }
        JsonObject in;
        try {
            in = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(400, "The body is not a JSON object");
        }
        String key = exchange.getRequestHeaders().getFirst("X-Api-Key");
        if (m.group(1).equals("sdk/start")) {
            return start(key, in);
        }
        Session session = key == null ? null : sessions.get(key);
        if (session == null) {
            return error(401, "Unknown session token");
        }
        if (m.group(2) == null) {
            return m.group(1).equals("wifi/update") ? wifiUpdate(session, in) : geofenceTransition(session, in);
        }
        String campaignId = m.group(2);
        String contentId = m.group(4);
        if (!campaignId.equals(session.campaignId) || !campaignId.equals(str(in, "campaignId"))) {
            return error(404, "No campaign " + campaignId + " in this session");
        }
        if (m.group(3).equals("contents")) {
            if (!contentId.equals(notificationId(campaignId)) || !contentId.equals(str(in, "contentId"))) {
                return error(404, "No content " + contentId);
            }
            String state = str(in, "lifecycleState");
            if (state == null) {
                return error(400, "No lifecycle state");
            }
            session.lifecycle.put(contentId, state);
            return called(session, "lifecycle " + campaignId + " " + contentId + " " + state);
        }
        if (!contentId.equals(str(in, "viewId")) || !contentId.equals(viewId(campaignId))) {
            return error(404, "No view " + contentId);
        }
        String componentId = str(in, "componentId");
        switch (m.group(5)) {
            case "display":
                return called(session, "display " + campaignId + " " + contentId);
            case "interaction":
                if (!imageId(campaignId).equals(componentId) || !closeId(campaignId).equals(str(in, "commandId"))) {
                    return error(404, "No command " + str(in, "commandId") + " on component " + componentId);
                }
                return called(session, "interaction " + campaignId + " " + contentId + " " + componentId + " " + str(in, "commandName"));
            case "webPage":
                if (!imageId(campaignId).equals(componentId) || str(in, "url") == null) {
                    return error(404, "No component " + componentId);
                }
                return called(session, "webPage " + campaignId + " " + contentId + " " + str(in, "url"));
            default:
                int rating = in.has("rating") ? in.get("rating").getAsInt() : 0;
                if (rating < 1 || rating > 5) {
                    return error(400, "The rating is 1 to 5");
                }
                return called(session, "feedback " + campaignId + " " + contentId + " " + rating);
        }
    }

    /** The key must be the application's, in the header and in the request; the reply opens a session. */
    private Reply start(String key, JsonObject in) {
        JsonObject application = obj(in, "application");
        if (!SECRET_KEY.equals(key) || application == null || !SECRET_KEY.equals(str(application, "appKey"))
                || !BUNDLE.equals(str(application, "bundle"))) {
            StandInServer.log("campaign start refused: key " + key);
            return error(401, "Unknown application key");
        }
        Session session = new Session();
        JsonObject user = obj(in, "applicationUser");
        session.userId = user == null ? null : str(user, "userId");
        String token = UUID.randomUUID().toString();
        sessions.put(token, session);
        boolean locationEnabled = in.has("locationEnabled") && in.get("locationEnabled").getAsBoolean();
        Map<String, Object> content = null;
        if (session.userId != null && enabledFor(api.accountByUserId(session.userId))) {
            session.campaignId = "c" + nextCampaign++;
            content = campaign(session.campaignId);
        }
        called(session, "start key " + key + " trigger " + str(in, "trigger") + (content != null ? " campaign " + session.campaignId : ""));
        return Reply.json(200, Json.obj(
                "token", token,
                "payload", Json.obj("horizontalAccuracy", 100.0, "locationFreshness", 600.0, "reInitDurationAsSeconds", 3600.0,
                        "bundleListEnabled", false, "localNotificationRenderingEnabled", true, "geofenceEnabled", locationEnabled,
                        "locationUpdatesEnabled", false, "locationUpdatePeriodInSeconds", 0,
                        "wifiUpdatesEnabled", true, "wifiUpdatePeriodInSeconds", WIFI_PERIOD_SECONDS),
                "nearbyGeofences", nearby(obj(in, "location")),
                "campaignContent", content));
    }

    private Reply geofenceTransition(Session session, JsonObject in) {
        JsonArray ids = in.has("geofences") && in.get("geofences").isJsonArray() ? in.getAsJsonArray("geofences") : new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement id : ids) {
            if (geofence(id.getAsString()) == null) {
                return error(404, "No geofence " + id.getAsString());
            }
            names.add(id.getAsString());
        }
        if (names.isEmpty() || str(in, "transition") == null) {
            return error(400, "No geofence or transition");
        }
        called(session, "geofence " + str(in, "transition") + " " + String.join(",", names));
        return Reply.json(200, Json.obj("nearbyGeofences", nearby(obj(in, "location")), "campaignContent", null));
    }

    private Reply wifiUpdate(Session session, JsonObject in) {
        int accessPoints = in.has("accessPoints") && in.get("accessPoints").isJsonArray() ? in.getAsJsonArray("accessPoints").size() : 0;
        session.wifiUpdates++;
        called(session, "wifi " + accessPoints + " access points, update " + session.wifiUpdates);
        JsonObject state = obj(in, "state");
        return Reply.json(200, Json.obj("nearbyGeofences", nearby(state == null ? null : obj(state, "location")), "campaignContent", null));
    }

    /** A notification whose view collection shows one picture; a touch on it closes the collection. */
    private Map<String, Object> campaign(String campaignId) {
        Map<String, Object> close = Json.obj("id", closeId(campaignId), "name", "close", "parameter", "", "timing", "onTouch");
        Map<String, Object> image = Json.obj("id", imageId(campaignId), "type", "image",
                "source", "https://" + StandInServer.CDN_HOSTS[0] + "/img/campaign_" + campaignId + ".png", "delayInSeconds", 0.0,
                "size", Json.obj("width", 0.8, "height", 0.5, "unit", "bias"),
                "position", Json.obj("left", 0.5, "top", 0.5, "order", 0, "unit", "bias"),
                "handling", Json.obj("id", campaignId + "-image-touch", "commandSequence", Json.list(close)));
        Map<String, Object> view = Json.obj("id", viewId(campaignId), "handling", null, "components", Json.list(image));
        Map<String, Object> notification = Json.obj("id", notificationId(campaignId), "displayWhenInForeground", true,
                "delayInSeconds", 0.0, "title", "Tonight's quiz", "text", "Play live tonight and win a share of the prize.",
                "image", null, "groupingKey", null, "soundResourceKey", null, "handling", null,
                "uiContentType", "viewCollection", "uiContent", Json.obj("id", campaignId + "-views", "views", Json.list(view)));
        return Json.obj("id", campaignId, "handling", null, "contentType", "notification", "content", notification);
    }

    private static String notificationId(String campaignId) {
        return campaignId + "-notification";
    }

    private static String viewId(String campaignId) {
        return campaignId + "-view";
    }

    private static String imageId(String campaignId) {
        return campaignId + "-image";
    }

    private static String closeId(String campaignId) {
        return campaignId + "-close";
    }

    private static Object[] geofence(String id) {
        for (Object[] g : GEOFENCES) {
            if (g[0].equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** The geofences near the location; none without one. */
    private static List<Object> nearby(JsonObject location) {
        List<Object> list = new ArrayList<>();
        if (location == null || !location.has("latitude") || !location.has("longitude")) {
            return list;
        }
        double lat = location.get("latitude").getAsDouble();
        double lon = location.get("longitude").getAsDouble();
        for (Object[] g : GEOFENCES) {
            if (metres(lat, lon, (double) g[1], (double) g[2]) <= NEARBY) {
                list.add(Json.obj("id", g[0], "latitude", g[1], "longitude", g[2], "radius", g[3],
                        "loiteringDelay", 30000, "expirationDuration", -1L));
            }
        }
        return list;
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    private Reply called(Session session, String what) {
        String line = what + " (user " + session.userId + ")";
        calls.add(line);
        StandInServer.log("campaign " + line);
        return new Reply(200, "application/json; charset=utf-8", new byte[0]);
    }

    private static Reply error(int status, String detail) {
        return Reply.json(status, Json.obj("errorCode", status, "errorDetail", detail));
    }

    private static JsonObject obj(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }
}
