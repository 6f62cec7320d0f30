// Part of the stand-in game server (see StandInServer): the HTTP API that the app's ApiMethod
// enums name, answered with JSON shaped like the app's response classes and made from the request,
// with the accounts, sessions and per-user data kept in memory.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.StandInServer.Reply;

final class Api {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final int PAGE_SIZE = 20;

    /** One config of settings.json, with the country that picks it. */
    static final class Region {
        final String key;
        final int configId;
        final String countryCode;
        final String countryName;
        final String globalName;
        final int currencyId;
        final String currencyCode;
        final String symbol;
        final int timezoneOffset;
        final String timezoneMessage;
        final List<Integer> paymentTypes;
        final String phonePrefix;
        final String lang;
        /** 1 account kit, 2 mobile connect, anything else the SMS code (the app's SignUpType). */
        final int signUpType;

        Region(String key, int configId, String countryCode, String countryName, String globalName, int currencyId,
               String currencyCode, String symbol, int timezoneOffset, String timezoneMessage,
               List<Integer> paymentTypes, String phonePrefix, String lang, int signUpType) {
            this.key = key;
            this.configId = configId;
            this.countryCode = countryCode;
            this.countryName = countryName;
            this.globalName = globalName;
            this.currencyId = currencyId;
            this.currencyCode = currencyCode;
            this.symbol = symbol;
            this.timezoneOffset = timezoneOffset;
            this.timezoneMessage = timezoneMessage;
            this.paymentTypes = paymentTypes;
            this.phonePrefix = phonePrefix;
            this.lang = lang;
            this.signUpType = signUpType;
        }

        /** 1000 gives "1,000 ₺" for the lira and "$ 1,000" for the dollar. */
        String money(double amount) {
            String number = String.format(Locale.US, amount == Math.rint(amount) ? "%,.0f" : "%,.2f", amount);
            return currencyId == 2 ? symbol + " " + number : number + " " + symbol;
        }
    }

    static final List<Region> REGIONS = List.of(
            new Region("tr", 1, "TR", "Türkiye", "Turkey", 1, "TRY", "₺", 3, "(TRT)", List.of(1, 2, 7, 11), "+90", "tr", 2),
            new Region("global", 2, "US", "United States", "United States", 2, "USD", "$", 0, "(UTC)", List.of(3, 4, 9, 12), "+1", "en", 0));

    /** The user as the app reads it (go.tv.hadi.model.entity.User). */
    static final class User {
        String userId;
        String username;
        String avatar;
        String mobileNo;
        String referralCode;
        long birthDate;
        int gender;
        boolean isPremiumUser;
        boolean wonCompetition;
        int messageCount;
        long point;
        int selfScore;
        int weeklyRank;
        int diamondCount;
        int extraLives;
        double balance;
        float prize;
        int prinerelViews;
        String agreementUrl;
        int playSubscriptionState;
        Map<String, Boolean> paymentLevel;
    }

    static final class InboxMessage {
        int inboxMessageId;
        int index;
        String title;
        String description;
        String image;
        String url;
        String date;
        boolean isRead;
    }

    static final class Prize {
        String campaignCode;
        String code;
        String definedDate;
        String descriptionUrl;
        int prize;
        String prizeText;
        String prizeType;
        String title;
        transient boolean redeemed;
    }

    static final class Payment {
        int status;
        String statusText;
        boolean canCheckoutViaFastPay;
        int paymentId;
        int paymentType;
        Double price;
        String fullName;
        String createdAt;
    }

    /** A user with what the server keeps about them. */
    static final class Account {
        final User user = new User();
        Region region = REGIONS.get(0);
        String verificationCode;
        final Set<String> tokens = new HashSet<>();
        final Set<Integer> pushCategories = new HashSet<>();
        final Map<String, Object> agreements = new LinkedHashMap<>();
        final Map<String, Object> device = new LinkedHashMap<>();
        final List<InboxMessage> inbox = new ArrayList<>();
        final List<Prize> prizes = new ArrayList<>();
        final List<Payment> payments = new ArrayList<>();
        final List<long[]> pointLog = new ArrayList<>();
        final Set<Integer> likedEpisodes = new HashSet<>();
        final Map<Integer, Integer> episodeVotes = new HashMap<>();
        final Set<Integer> followedArrivals = new HashSet<>();
        final Set<String> redeemedCodes = new HashSet<>();
        Map<String, Object> lastPurchase;
        byte[] avatarImage;
        boolean startPopupShown;
        int savedLogs;

        void addPoints(long points) {
            user.point += points;
            pointLog.add(new long[]{System.currentTimeMillis(), points});
        }

        long weeklyPoints() {
            long since = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
            long sum = 0;
            for (long[] entry : pointLog) {
                if (entry[0] >= since) {
                    sum += entry[1];
                }
            }
            return sum;
        }
    }

    /** A failed call: HTTP 200 with error true, or another status (401 without a session). */
    static final class ApiError extends Exception {
        final int status;
        /** The invest backend's code (Invest), which the app turns into its own message; 0 for none. */
        int errorCode;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }

        ApiError(String message) {
            this(200, message);
        }
    }

    /** A field as text: a string or number as it stands, an object or array as JSON, null for none. */
    static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** One request: the config it came through, its language, its fields and its session. */
    static final class Call {
        Region region;
        String lang;
        String method;
        JsonObject in = new JsonObject();
        String pathParam;
        String token;
        Account me;
        byte[] body;
        String contentType;

        String str(String key) {
            return Api.str(in, key);
        }

        int num(String key) {
            String s = str(key);
            try {
                return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean bool(String key) {
            return "true".equalsIgnoreCase(str(key));
        }

        String need(String key, String message) throws ApiError {
            String s = str(key);
            if (s == null || s.trim().isEmpty()) {
                throw new ApiError(message);
            }
            return s.trim();
        }

        /** Turkish, Arabic or English text by the request's language. */
        String say(String en, String tr, String ar) {
            return "tr".equals(lang) ? tr : "ar".equals(lang) ? ar : en;
        }
    }

    interface Endpoint {
        Object call(Call c) throws ApiError;
    }

    static final class Route {
        final String method;
        final boolean needsSession;
        final Endpoint endpoint;

        Route(String method, boolean needsSession, Endpoint endpoint) {
            this.method = method;
            this.needsSession = needsSession;
            this.endpoint = endpoint;
        }
    }

    final StandInServer server;
    Game game;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    final Map<String, Account> accountsByMobile = new LinkedHashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> fastLoginCodes = new HashMap<>();
    /** Set while the server lets nobody sign in (down for maintenance). */
    volatile boolean signInClosed;
    private final List<Map<String, Object>> contactForms = new ArrayList<>();
    private final List<Map<String, Object>> suggestedQuestions = new ArrayList<>();
    final Map<String, Set<String>> commentReports = new HashMap<>();
    private int nextUserId = 1001;
    private int nextInboxId = 1;
    private int nextPaymentId = 1;

    Api(StandInServer server) {
        this.server = server;
        guest("GET", "guestUser/welcome", this::welcome);
        guest("GET", "user/getSignUpTypes", c -> Json.result(c.region.signUpType));
        guest("POST", "user/SignUpType", c -> Json.result(c.region.signUpType == 2));
        guest("POST", "user/signUpV2", this::signUp);
        guest("POST", "user/verifyAccount", this::verifyAccount);
        guest("POST", "user/verifyAccountKit", this::verifyAccountKit);
        guest("POST", "turkcell/fastlogin", this::turkcellFastLogin);
        guest("POST", "user/authorize", this::authorize);
        guest("POST", "user/checkServerStatus", c -> Json.result(Json.obj("androidMinVer", 0, "message",
                c.say("The server is running.", "Sunucu çalışıyor.", "الخادم يعمل."), "status", 1)));
        guest("GET", "guestUser/home", c -> Json.result(Json.obj("sections", Catalog.homeSections(this, c, true))));
        guest("GET", "inAppContent/customPopUpOnStart", this::startPopups);

        user("POST", "user/logOut", this::logOut);
        user("POST", "user/updateProfile", this::updateProfile);
        user("POST", "user/checkUsername", c -> {
            checkUsername(c.me, c.need("username", c.say("Enter a username.", "Kullanıcı adı girin.", "أدخل اسم المستخدم.")), c);
            return Json.obj("error", false, "message", c.say("The username is free.", "Kullanıcı adı uygun.", "اسم المستخدم متاح."));
        });
        user("POST", "user/checkReferralCode", c -> {
            referrer(c, c.need("referralCode", c.say("Enter a code.", "Kod girin.", "أدخل الرمز.")));
            return Json.obj("error", false, "message", c.say("The code is valid.", "Kod geçerli.", "الرمز صالح."));
        });
        user("POST", "user/changeAvatar", this::changeAvatar);
        user("POST", "user/deleteAvatar", c -> {
            c.me.user.avatar = defaultAvatar();
            c.me.avatarImage = null;
            return Json.result(userJson(c.me));
        });
        user("POST", "user/profileInfo", c -> Json.result(Json.obj("user", userJson(c.me))));
        user("POST", "user/userInfo", c -> Json.result(Json.obj("mobileNo", c.me.user.mobileNo,
                "jokerCount", c.me.user.extraLives, "prinerelViews", c.me.user.prinerelViews)));
        user("POST", "user/agreements", c -> {
            for (String key : new String[]{"userAgreement", "gdpr", "communicationAgreement"}) {
                c.me.agreements.put(key, c.bool(key));
            }
            return ok(c, "Your choices are saved.", "Tercihleriniz kaydedildi.", "تم حفظ اختياراتك.");
        });
        user("POST", "user/updateLocation", c -> {
            c.me.device.put("latitude", c.str("latitude"));
            c.me.device.put("longitude", c.str("longitude"));
            return Json.obj("error", false);
        });
        user("POST", "installedApps/sendInstalledAppsInfo", c -> {
            c.me.device.put("installedApps", c.in.get("installedApps"));
            return Json.obj("error", false);
        });
        user("GET", "user/getPushCategories", this::pushCategories);
        user("POST", "user/setPushCategories", c -> {
            c.me.pushCategories.clear();
            JsonElement ids = c.in.get("PushCategories");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    c.me.pushCategories.add(id.getAsInt());
                }
            }
            return ok(c, "Your interests are saved.", "İlgi alanlarınız kaydedildi.", "تم حفظ اهتماماتك.");
        });

        user("POST", "competitions", c -> Json.result(Json.obj("competitions", game.competitionsFor(c.me, c.region))));
        user("POST", "competition/join", this::joinCompetition);
        user("POST", "competition/getCompetitionUsers", c -> Json.result(game.competitionUsers(c.num("cursor"), c.bool("isPlaying"))));
        user("POST", "competition/UseExtraLive", c -> {
            if (!game.useExtraLife(c.me, true)) {
                throw new ApiError(c.say("You can't use an extra life now.", "Şu anda ekstra can kullanamazsınız.",
                        "لا يمكنك استخدام حياة إضافية الآن."));
            }
            return Json.obj("error", false);
        });
        user("POST", "competition/setEliminated", c -> {
            game.setEliminated(c.me);
            return Json.obj("error", false);
        });
        user("POST", "competition/reportComment", this::reportComment);
        user("POST", "user/leaderboard", this::leaderboard);
        user("POST", "user/getLeaderboard", this::leaderboard);
        user("POST", "prize/prizeList", this::prizeList);

        user("GET", "inAppContent", c -> Json.result(Catalog.store(c)));
        user("POST", "inAppPurchase/list", c -> Json.result(Catalog.products(c.region, "joker")));
        user("POST", "inAppPurchase/googleValidatePurchase", this::validatePurchase);
        user("POST", "inAppPurchase/huaweiValidatePurchase", this::validatePurchase);
        user("POST", "inAppPurchase/googleSubscriptionValidate", this::validatePurchase);
        user("POST", "inAppPurchase/purchase", c -> balancePurchase(c, false));
        user("POST", "inAppPurchase/purchaseClubWithBalance", c -> balancePurchase(c, true));
        user("GET", "inAppPurchase/lastPurchase", c -> Json.result(c.me.lastPurchase != null
                ? c.me.lastPurchase : Json.obj("fullName", null)));
        user("POST", "user/addExtraLiveCode", this::addExtraLifeCode);
        user("POST", "user/addDiamondCode", this::addDiamondCode);
        user("GET", "prinerel/getCustomData", c -> Json.result(Json.obj("prinerelCustomData",
                Json.obj("ssvServerKey", hex(sha256("ssv:" + c.me.user.userId)).substring(0, 32)))));
        user("GET", "campaigns/purchasePoCampaignCode", this::purchasePoCampaign);

        user("POST", "user/paymentStatus", this::paymentStatus);
        user("GET", "user/getBalanceToBeExpired", this::balanceToBeExpired);
        user("POST", "user/getPayments", c -> {
            List<Payment> list = new ArrayList<>(c.me.payments);
            Collections.reverse(list);
            return Json.result(list);
        });
        user("POST", "user/ibanRequest", c -> {
            String iban = c.need("iban", c.say("Enter your IBAN.", "IBAN girin.", "أدخل رقم الآيبان."))
                    .replace(" ", "").toUpperCase(Locale.ROOT);
            if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}")) {
                throw new ApiError(c.say("The IBAN is not valid.", "IBAN geçerli değil.", "رقم الآيبان غير صالح."));
            }
            c.need("fullName", c.say("Enter your full name.", "Adınızı ve soyadınızı girin.", "أدخل اسمك الكامل."));
            requestPayment(c, 1, c.str("fullName"), false);
            return paymentRequested(c);
        });
        user("POST", "user/paypallRequest", c -> emailPayment(c, 3));
        user("POST", "user/transferwiseRequest", c -> emailPayment(c, 4));
        user("POST", "user/menaPayRequest", c -> emailPayment(c, 9));
        user("GET", "user/toslaRequest", c -> walletTransfer(c, 11, "Tosla"));
        user("GET", "user/uwalletRequest", c -> walletTransfer(c, 12, "UWallet"));
        user("POST", "user/paycellRequest", this::paycell);
        user("GET", "payment/fp/detail", c -> Json.result(Json.obj(
                "agreementUrl", page(c.region, "fastpay-agreement"),
                "errorMessage", c.me.user.balance < minimumPayment(c.region)
                        ? c.say("Your balance is below the minimum.", "Bakiyeniz alt sınırın altında.", "رصيدك أقل من الحد الأدنى.") : null,
                "minimumText", c.say("Minimum ", "En az ", "الحد الأدنى ") + c.region.money(minimumPayment(c.region)),
                "whatIsFPUrl", page(c.region, "what-is-fastpay"))));
        user("POST", "payment/fp/checkout", this::fastPayCheckout);

        user("POST", "vod/home", c -> Json.result(Json.obj("sections", Catalog.homeSections(this, c, false))));
        guest("POST", "vod/series/details", c -> {
            Map<String, Object> series = Catalog.series(this, c, c.num("id"));
            if (series == null) {
                throw new ApiError(c.say("The series was not found.", "Dizi bulunamadı.", "المسلسل غير موجود."));
            }
            return Json.result(Json.obj("series", series));
        });
        user("POST", "vod/episode/like", c -> likeEpisode(c, true));
        user("POST", "vod/episode/unlike", c -> likeEpisode(c, false));
        user("POST", "vod/episode/voteWithJoker", this::voteWithJoker);
        guest("POST", "vod/arrivals/detail", c -> Json.result(Catalog.arrival(c, c.num("arrivalId"))));
        user("POST", "vod/arrivals/follow", c -> follow(c, true));
        user("POST", "vod/arrivals/unfollow", c -> follow(c, false));
        user("POST", "arrivals/follow", c -> follow(c, true));
        user("POST", "arrivals/unfollow", c -> follow(c, false));
        user("GET", "arrivals/new", c -> Json.result(Json.obj("arrivals", Catalog.arrivals(c))));

        user("GET", "userInbox", this::inbox);
        user("POST", "userInbox/readMessage/{messageId}", this::readMessage);
        user("POST", "userInbox/deleteMessage/{messageId}", c -> {
            InboxMessage message = message(c);
            c.me.inbox.remove(message);
            countUnread(c.me);
            return ok(c, "The message is deleted.", "Mesaj silindi.", "تم حذف الرسالة.");
        });
        user("POST", "userInbox/addToInbox/{popupKey}", this::addToInbox);

        user("POST", "form/getContactFormCategories", c -> Json.result(Json.list(
                Json.obj("id", 1, "text", c.say("My account", "Hesabım", "حسابي")),
                Json.obj("id", 2, "text", c.say("Payments", "Ödemeler", "المدفوعات")),
                Json.obj("id", 3, "text", c.say("Competitions", "Yarışmalar", "المسابقات")),
                Json.obj("id", 4, "text", c.say("Other", "Diğer", "أخرى")))));
        user("POST", "form/submitContact", c -> {
            String message = c.need("message", c.say("Write your message.", "Mesajınızı yazın.", "اكتب رسالتك."));
            contactForms.add(Json.obj("userId", c.me.user.userId, "type", c.num("type"), "email", c.str("email"), "message", message));
            return ok(c, "Thank you, we will answer soon.", "Teşekkürler, en kısa sürede yanıtlayacağız.", "شكرا، سنرد قريبا.");
        });
        user("POST", "form/getQuestionCategories", c -> Json.result(Json.list(
                Json.obj("id", 1, "text", c.say("General knowledge", "Genel kültür", "ثقافة عامة")),
                Json.obj("id", 2, "text", c.say("Sports", "Spor", "رياضة")),
                Json.obj("id", 3, "text", c.say("Science", "Bilim", "علوم")),
                Json.obj("id", 4, "text", c.say("Arts", "Sanat", "فنون")))));
        user("POST", "form/submitQuestion", c -> {
            String text = c.need("questionText", c.say("Write the question.", "Soruyu yazın.", "اكتب السؤال."));
            for (String key : new String[]{"answer0", "answer1", "answer2"}) {
                c.need(key, c.say("Write all three answers.", "Üç cevabı da yazın.", "اكتب الإجابات الثلاث."));
            }
            int correct = c.num("correctIndex");
            if (correct < 0 || correct > 2) {
                throw new ApiError(c.say("Pick the correct answer.", "Doğru cevabı seçin.", "اختر الإجابة الصحيحة."));
            }
            suggestedQuestions.add(Json.obj("userId", c.me.user.userId, "categoryId", c.num("categoryId"), "questionText", text,
                    "answers", Json.list(c.str("answer0"), c.str("answer1"), c.str("answer2")), "correctIndex", correct));
            return ok(c, "Thank you for your question.", "Sorunuz için teşekkürler.", "شكرا على سؤالك.");
        });
        user("POST", "user/saveLogs", c -> {
            c.me.savedLogs++;
            return Json.obj("error", false);
        });

        Invest invest = new Invest(this);
        user("GET", "invest/userStatus", invest::userStatus);
        user("GET", "invest/userBalance", invest::userBalance);
        user("GET", "invest/holdings", invest::holdings);
        user("GET", "invest/markets", invest::markets);
        user("GET", "invest/assets/{symbol}", invest::asset);
        user("GET", "invest/transactionHistory/{symbol}", invest::transactionHistory);
        user("GET", "invest/bankingOptions", invest::bankingOptions);
        user("GET", "invest/bankingTransactionHistory", invest::bankingHistory);
        user("POST", "invest/mernisCheck", invest::mernisCheck);
        user("POST", "invest/kyc", invest::kyc);
        user("POST", "invest/preTransaction", invest::preTransaction);
        user("POST", "invest/transaction", invest::transaction);
        user("POST", "invest/withdraw", invest::withdraw);
        user("POST", "invest/preWithdrawView", invest::preWithdrawView);
        user("POST", "invest/withdrawTransaction", invest::withdrawTransaction);
        guest("POST", "bank/transfer", invest::bankTransfer);
    }

    private void guest(String method, String path, Endpoint endpoint) {
        routes.put(path, new Route(method, false, endpoint));
    }

    private void user(String method, String path, Endpoint endpoint) {
        routes.put(path, new Route(method, true, endpoint));
    }

    /**
     * Paths are "api/&lt;region&gt;/&lt;ApiMethod path&gt;"; a path without the prefix is taken as the
     * first config's.
     */
    synchronized Reply handle(HttpExchange exchange, byte[] body) {
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
        Call c = new Call();
        c.region = REGIONS.get(0);
        if (path.startsWith("api/")) {
            String rest = path.substring(4);
            int slash = rest.indexOf('/');
            String key = slash < 0 ? rest : rest.substring(0, slash);
            c.region = region(key);
            if (c.region == null) {
                return Reply.json(404, Json.obj("error", true, "message", "No config " + key));
            }
            path = slash < 0 ? "" : rest.substring(slash + 1);
        }
        path = decode(path);
        Route route = routes.get(path);
        if (route == null) {
            for (Map.Entry<String, Route> entry : routes.entrySet()) {
                String key = entry.getKey();
                int brace = key.indexOf("/{");
                if (brace > 0 && path.startsWith(key.substring(0, brace + 1)) && path.length() > brace + 1
                        && path.indexOf('/', brace + 1) < 0) {
                    route = entry.getValue();
                    c.pathParam = path.substring(brace + 1);
                    break;
                }
            }
        }
        if (route == null) {
            return Reply.json(404, Json.obj("error", true, "message", "Unknown path " + path));
        }
        c.method = exchange.getRequestMethod();
        if (!route.method.equals(c.method)) {
            return Reply.json(405, Json.obj("error", true, "message", path + " takes " + route.method));
        }
        String language = exchange.getRequestHeaders().getFirst("Accept-Language");
        c.lang = language == null ? "en" : language.toLowerCase(Locale.ROOT).substring(0, Math.min(2, language.length()));
        c.body = body;
        c.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        readFields(c, exchange.getRequestURI().getRawQuery());
        String authorization = exchange.getRequestHeaders().getFirst("authorization");
        if (authorization != null && authorization.toLowerCase(Locale.ROOT).startsWith("bearer ")) {
            c.token = authorization.substring(7).trim();
            c.me = accountsByToken.get(c.token);
        }
        if (route.needsSession && c.me == null) {
            return Reply.json(401, Json.obj("error", true, "message",
                    c.say("Please sign in again.", "Lütfen yeniden giriş yapın.", "يرجى تسجيل الدخول مرة أخرى."),
                    "errorCode", path.startsWith("invest/") ? Invest.NOT_ALLOWED : null));
        }
        try {
            return Reply.json(200, route.endpoint.call(c));
        } catch (ApiError e) {
            return Reply.json(e.status, Json.obj("error", true, "message", e.getMessage(),
                    "errorCode", e.errorCode != 0 ? e.errorCode : null));
        }
    }

    private static void readFields(Call c, String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    c.in.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        if (c.body.length > 0 && (c.contentType == null || !c.contentType.startsWith("multipart/"))) {
            try {
                JsonElement json = JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                        c.in.add(entry.getKey(), entry.getValue());
                    }
                }
            } catch (RuntimeException e) {
                // A body that is not JSON leaves only the query fields.
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Region region(String key) {
        for (Region region : REGIONS) {
            if (region.key.equals(key)) {
                return region;
            }
        }
        return null;
    }

    static Region regionOfCountry(String countryCode) {
        for (Region region : REGIONS) {
            if (region.countryCode.equalsIgnoreCase(countryCode)) {
                return region;
            }
        }
        return null;
    }

    // ---- sign-up, verification, session ----

    private Object welcome(Call c) {
        String title = c.say("Welcome to the live quiz", "Canlı bilgi yarışmasına hoş geldiniz", "مرحبا بك في المسابقة المباشرة")
                + " - " + c.region.countryName;
        return Json.result(Json.obj(
                "videoUrl", server.getCdnBase() + "video/welcome_" + c.region.key + ".mp4",
                "title", title,
                "thumbnailUrl", server.getCdnBase() + "img/welcome_" + c.region.key + ".png"));
    }

    private static String digits(String mobileNo) {
        return mobileNo == null ? "" : mobileNo.replaceAll("[^0-9]", "");
    }

    /** Sends a six-digit code "by SMS": here the SMS is written to the server's log. */
    private Object signUp(Call c) throws ApiError {
        String mobileNo = digits(c.str("mobileNo"));
        if (mobileNo.length() < 8 || mobileNo.length() > 15) {
            throw new ApiError(c.say("The phone number is not valid.", "Telefon numarası geçerli değil.", "رقم الهاتف غير صالح."));
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobileNo, code);
        StandInServer.log("SMS to +" + mobileNo + ": your code is " + code);
        return Json.result(c.say("We sent a code to +", "Kod gönderildi: +", "أرسلنا رمزا إلى +") + mobileNo);
    }

    String smsCode(String mobileNo) {
        synchronized (this) {
            return smsCodes.get(digits(mobileNo));
        }
    }

    private Account account(String mobileNo, Region region, String lang) {
        Account account = accountsByMobile.get(mobileNo);
        if (account == null) {
            account = new Account();
            account.region = region;
            if (lang != null) {
                account.device.put("lang", lang);
            }
            User u = account.user;
            u.userId = String.valueOf(nextUserId++);
            u.mobileNo = mobileNo;
            u.extraLives = 1;
            u.avatar = defaultAvatar();
            u.paymentLevel = new LinkedHashMap<>();
            u.agreementUrl = page(region, "termsofuse");
            u.playSubscriptionState = 0;
            accountsByMobile.put(mobileNo, account);
            addInbox(account, say(account, "Welcome!", "Hoş geldiniz!"),
                    say(account, "Join the next live competition and win a share of the prize.",
                            "Bir sonraki canlı yarışmaya katılın, ödülü paylaşın."));
        }
        return account;
    }

    static String say(Region region, String en, String tr) {
        return "tr".equals(region.lang) ? tr : en;
    }

    /** Text in the user's language (the one the app last sent), else in the config's. */
    static String say(Account account, String en, String tr) {
        return "tr".equals(lang(account)) ? tr : en;
    }

    static String lang(Account account) {
        Object lang = account.device.get("lang");
        return lang != null ? lang.toString() : account.region.lang;
    }

    private String newSession(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        account.tokens.add(token);
        accountsByToken.put(token, account);
        return token;
    }

    private Object verifyAccount(Call c) throws ApiError {
        String code = c.need("verificationCode", c.say("Enter the code.", "Kodu girin.", "أدخل الرمز."));
        String mobileNo = digits(c.str("mobileNo"));
        if (mobileNo.isEmpty()) {
            // The fast-login path sends only the code that turkcell/fastlogin gave.
            mobileNo = fastLoginCodes.getOrDefault(code, "");
        }
        String expected = mobileNo.isEmpty() ? null
                : mobileNo.equals(fastLoginCodes.get(code)) ? code : smsCodes.get(mobileNo);
        if (expected == null || !expected.equals(code)) {
            throw new ApiError(c.say("The code is not correct.", "Kod doğru değil.", "الرمز غير صحيح."));
        }
        smsCodes.remove(mobileNo);
        fastLoginCodes.remove(code);
        Account account = account(mobileNo, c.region, c.str("lang"));
        account.verificationCode = code;
        if (c.str("lang") != null) {
            account.device.put("lang", c.str("lang"));
        }
        String token = newSession(account);
        return Json.result(Json.obj(
                "token", token,
                "expireDate", DATE.format(LocalDateTime.now(ZoneOffset.UTC).plusDays(30)),
                "user", userJson(account),
                "socketServer", server.getSocketUrl("game"),
                "commentServer", server.getSocketUrl("comment"),
                "paymentGateway", 1));
    }

    /** The account-kit path: the phone is already verified, so a code for it is made here. */
    private Object verifyAccountKit(Call c) throws ApiError {
        c.need("accountKitToken", c.say("Sign-in was not completed.", "Giriş tamamlanmadı.", "لم يكتمل تسجيل الدخول."));
        String mobileNo = digits(c.need("mobileNo", c.say("The phone number is missing.", "Telefon numarası eksik.", "رقم الهاتف مفقود.")));
        Account account = account(mobileNo, c.region, c.lang);
        account.verificationCode = String.format("%06d", random.nextInt(1_000_000));
        return Json.result(Json.obj("code", account.verificationCode, "username", account.user.username));
    }

    private Object turkcellFastLogin(Call c) throws ApiError {
        c.need("loginToken", c.say("Sign-in was not completed.", "Giriş tamamlanmadı.", "لم يكتمل تسجيل الدخول."));
        String mobileNo = digits(c.need("mobileNo", c.say("The phone number is missing.", "Telefon numarası eksik.", "رقم الهاتف مفقود.")));
        String code = String.format("%06d", random.nextInt(1_000_000));
        fastLoginCodes.put(code, mobileNo);
        return Json.result(Json.obj("verificationCode", code, "mobileNo", mobileNo));
    }

    Account accountByToken(String token) {
        synchronized (this) {
            return token == null ? null : accountsByToken.get(token);
        }
    }

    /**
     * A session token in the authorization header, or the phone number with the hash of the code
     * that verified it (securityHash: Base64 of SHA-256), identifies the user; otherwise 401.
     */
    private Object authorize(Call c) throws ApiError {
        if (signInClosed) {
            throw new ApiError(503, c.say("The server is closed for maintenance.", "Sunucu bakımda.", "الخادم قيد الصيانة."));
        }
        Account account = c.me;
        String mobileNo = digits(c.str("mobileNo"));
        String securityHash = c.str("securityHash");
        if (account == null && !mobileNo.isEmpty() && securityHash != null) {
            Account candidate = accountsByMobile.get(mobileNo);
            if (candidate != null && candidate.verificationCode != null
                    && securityHash.trim().equals(Base64.getEncoder().encodeToString(sha256(candidate.verificationCode)))) {
                account = candidate;
            }
        }
        if (account == null) {
            throw new ApiError(401, c.say("Please sign in again.", "Lütfen yeniden giriş yapın.", "يرجى تسجيل الدخول مرة أخرى."));
        }
        Region region = c.str("country") != null && regionOfCountry(c.str("country")) != null
                ? regionOfCountry(c.str("country")) : c.region;
        account.region = region;
        for (String key : new String[]{"deviceId", "deviceModel", "osVersion", "appVersion", "carrier", "lang", "pushId", "country"}) {
            if (c.str(key) != null) {
                account.device.put(key, c.str(key));
            }
        }
        String token = c.me == account ? c.token : newSession(account);
        countUnread(account);
        return Json.result(Json.obj(
                "cdnPath", server.getCdnBase(),
                "commentSecond", 5,
                "commentSecondList", Json.list(Json.obj("limit", 1000, "second", 5), Json.obj("limit", 10000, "second", 10)),
                "commentServer", server.getSocketUrl("comment"),
                "doubleClickParams", Json.obj("interstitialAdUnitId", null, "timeout", 0),
                "expireDate", DATE.format(LocalDateTime.now(ZoneOffset.UTC).plusDays(30)),
                "inAppPurchase", 1,
                "maximumPayment", (int) maximumPayment(region),
                "messageCount", account.user.messageCount,
                "minimumPayment", (int) minimumPayment(region),
                "nextCompetitions", game.competitionsFor(account, region),
                "paymentGateway", 1,
                "paymentLevelInfoUrl", page(region, "payment-levels"),
                "paymentTypes", region.paymentTypes,
                "promoPopups", Json.obj(
                        "joker", promo("joker", account.user.extraLives == 0),
                        "diamond", promo("diamond", account.user.diamondCount == 0),
                        "club", promo("club", !account.user.isPremiumUser)),
                "purchaseClubWithBalance", 1,
                "purchaseFromBalance", 1,
                "referralJokerCount", 1,
                "isZennenixSDKEnabled", server.campaign.enabledFor(account),
                "sendLogs", 1,
                "socketServer", server.getSocketUrl("game"),
                "timezoneMessage", region.timezoneMessage,
                "timezoneOffset", region.timezoneOffset,
                "token", token,
                "user", userJson(account),
                "vodEnabled", true,
                "interstitialAdEnabled", false));
    }

    /** A store promo, shown at most once a day while it applies to the user. */
    private Map<String, Object> promo(String name, boolean applies) {
        return Json.obj("enabled", applies, "period", 1, "image", server.getCdnBase() + "img/promo_" + name + ".png",
                "deeplink", "https://hadilive.com/store", "analyticsEvent", "promo_" + name);
    }

    private Object logOut(Call c) {
        c.me.tokens.remove(c.token);
        accountsByToken.remove(c.token);
        return ok(c, "You are signed out.", "Çıkış yapıldı.", "تم تسجيل الخروج.");
    }

    // ---- profile ----

    User userJson(Account account) {
        User u = account.user;
        u.weeklyRank = weeklyRank(account);
        u.selfScore = (int) account.weeklyPoints();
        // the cups (payment-levels page): a verified phone, a complete profile, a won competition
        u.paymentLevel.put("one", true);
        u.paymentLevel.put("two", u.username != null && u.birthDate != 0 && u.gender != 0);
        u.paymentLevel.put("three", u.wonCompetition);
        return u;
    }

    private void checkUsername(Account me, String username, Call c) throws ApiError {
        if (!username.matches("[\\p{L}0-9_.]{3,20}")) {
            throw new ApiError(c.say("Use 3 to 20 letters, digits, '_' or '.'.", "3-20 harf, rakam, '_' veya '.' kullanın.",
                    "استخدم من 3 إلى 20 حرفا أو رقما أو '_' أو '.'."));
        }
        for (Account other : accountsByMobile.values()) {
            if (other != me && username.equalsIgnoreCase(other.user.username)) {
                throw new ApiError(c.say("This username is taken.", "Bu kullanıcı adı alınmış.", "اسم المستخدم هذا مأخوذ."));
            }
        }
    }

    /** A user's own invite code is the username that the app shares; referralCode is the friend's code entered. */
    private Account referrer(Call c, String code) throws ApiError {
        for (Account other : accountsByMobile.values()) {
            if (code.equalsIgnoreCase(other.user.username)) {
                if (other == c.me) {
                    throw new ApiError(c.say("You can't use your own code.", "Kendi kodunuzu kullanamazsınız.", "لا يمكنك استخدام رمزك."));
                }
                return other;
            }
        }
        throw new ApiError(c.say("The code is not valid.", "Kod geçerli değil.", "الرمز غير صالح."));
    }

    /** Also ADD_REFERENCE_USER, which sends only referralCode to the same path. */
    private Object updateProfile(Call c) throws ApiError {
        User u = c.me.user;
        String username = c.str("username");
        if (username != null && !username.trim().isEmpty()) {
            checkUsername(c.me, username.trim(), c);
            u.username = username.trim();
        }
        String birthDate = c.str("birthDate");
        if (birthDate != null && !birthDate.isEmpty()) {
            try {
                u.birthDate = Long.parseLong(birthDate.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(c.say("The birth date is not valid.", "Doğum tarihi geçerli değil.", "تاريخ الميلاد غير صالح."));
            }
        }
        String gender = c.str("gender");
        if (gender != null && !gender.isEmpty()) {
            if (!gender.matches("[123]")) {
                throw new ApiError(c.say("The gender is not valid.", "Cinsiyet geçerli değil.", "الجنس غير صالح."));
            }
            u.gender = Integer.parseInt(gender);
        }
        String referralCode = c.str("referralCode");
        if (referralCode != null && !referralCode.trim().isEmpty()) {
            if (u.referralCode != null) {
                throw new ApiError(c.say("You have already entered a code.", "Zaten bir kod girdiniz.", "لقد أدخلت رمزا بالفعل."));
            }
            Account other = referrer(c, referralCode.trim());
            u.referralCode = other.user.username;
            u.extraLives += 1;
            other.user.extraLives += 1;
        }
        for (String key : new String[]{"deviceId", "pushId"}) {
            if (c.str(key) != null) {
                c.me.device.put(key, c.str(key));
            }
        }
        return Json.obj("error", false, "message", c.say("Your profile is saved.", "Profiliniz kaydedildi.", "تم حفظ ملفك."),
                "result", userJson(c.me));
    }

    /** The picture of a user who has uploaded none. */
    String defaultAvatar() {
        return server.getCdnBase() + "img/avatar_default.png";
    }

    /** Keeps the uploaded picture and serves it from the CDN at avatars/&lt;userId&gt;.png. */
    private Object changeAvatar(Call c) throws ApiError {
        byte[] image = Multipart.firstFile(c.contentType, c.body);
        if (image == null || image.length == 0) {
            throw new ApiError(c.say("No picture was sent.", "Resim gönderilmedi.", "لم يتم إرسال صورة."));
        }
        c.me.avatarImage = image;
        c.me.user.avatar = server.getCdnBase() + "avatars/" + c.me.user.userId + ".png?v=" + System.currentTimeMillis();
        return Json.result(userJson(c.me));
    }

    byte[] avatarImage(String userId) {
        synchronized (this) {
            Account account = accountByUserId(userId);
            return account == null ? null : account.avatarImage;
        }
    }

    /** The account of a user id, or null. */
    Account accountByUserId(String userId) {
        synchronized (this) {
            for (Account account : accountsByMobile.values()) {
                if (account.user.userId.equals(userId)) {
                    return account;
                }
            }
            return null;
        }
    }

    private Object pushCategories(Call c) {
        String[][] names = {{"Competitions", "Yarışmalar", "المسابقات"}, {"Series", "Diziler", "المسلسلات"},
                {"Prizes and campaigns", "Ödüller ve kampanyalar", "الجوائز والحملات"}, {"News", "Haberler", "الأخبار"}};
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            int id = i + 1;
            list.add(Json.obj("id", id, "name", c.say(names[i][0], names[i][1], names[i][2]),
                    "activeImage", server.getCdnBase() + "img/push_" + id + "_on.png",
                    "passiveImage", server.getCdnBase() + "img/push_" + id + "_off.png",
                    "mIsSelected", c.me.pushCategories.contains(id)));
        }
        return Json.result(list);
    }

    // ---- competitions ----

    private Object joinCompetition(Call c) throws ApiError {
        String code = c.need("code", c.say("Enter the code.", "Kodu girin.", "أدخل الرمز."));
        Map<String, Object> competition = game.competitionByCode(code, c.me, c.region);
        if (competition == null) {
            throw new ApiError(c.say("There is no competition with this code.", "Bu kodla bir yarışma yok.", "لا توجد مسابقة بهذا الرمز."));
        }
        return Json.result(competition);
    }

    /** Three reports by different users ban the reported user from the comments. */
    private Object reportComment(Call c) throws ApiError {
        String username = c.need("username", c.say("Pick a comment.", "Bir yorum seçin.", "اختر تعليقا."));
        Set<String> reporters = commentReports.computeIfAbsent(username.toLowerCase(Locale.ROOT), k -> new HashSet<>());
        reporters.add(c.me.user.userId);
        if (reporters.size() == 3 && game.sockets != null) {
            game.sockets.banFromComments(username);
        }
        return ok(c, "Thank you, the comment is reported.", "Teşekkürler, yorum bildirildi.", "شكرا، تم الإبلاغ عن التعليق.");
    }

    boolean isBanned(String username) {
        synchronized (this) {
            Set<String> reporters = username == null ? null : commentReports.get(username.toLowerCase(Locale.ROOT));
            return reporters != null && reporters.size() >= 3;
        }
    }

    private int weeklyRank(Account account) {
        int rank = 1;
        long mine = account.weeklyPoints();
        for (Account other : accountsByMobile.values()) {
            if (other != account && other.weeklyPoints() > mine) {
                rank++;
            }
        }
        return rank;
    }

    /** sort 0 by points, else by prize; range 0 the last seven days, 1 all time. */
    private Object leaderboard(Call c) {
        boolean byPoints = c.num("sort") == 0;
        boolean weekly = c.num("range") == 0;
        List<Account> named = new ArrayList<>();
        for (Account account : accountsByMobile.values()) {
            if (account.user.username != null) {
                named.add(account);
            }
        }
        Comparator<Account> order = byPoints
                ? Comparator.comparingLong(a -> weekly ? a.weeklyPoints() : a.user.point)
                : Comparator.comparingDouble(a -> a.user.prize);
        named.sort(order.reversed().thenComparing(a -> a.user.username));
        List<Object> users = new ArrayList<>();
        Object current = null;
        for (int i = 0; i < named.size(); i++) {
            Account a = named.get(i);
            Map<String, Object> leader = Json.obj("rank", i + 1, "avatar", a.user.avatar,
                    "point", weekly ? a.weeklyPoints() : a.user.point, "username", a.user.username,
                    "isPremiumUser", a.user.isPremiumUser, "prize", a.user.prize);
            if (i < 100) {
                users.add(leader);
            }
            if (a == c.me) {
                current = leader;
            }
        }
        if (current == null) {
            current = Json.obj("rank", 0, "avatar", c.me.user.avatar, "point", 0, "username", c.me.user.username,
                    "isPremiumUser", c.me.user.isPremiumUser, "prize", c.me.user.prize);
        }
        return Json.result(Json.obj("currentUser", current, "users", users));
    }

    private Object prizeList(Call c) {
        List<Prize> all = new ArrayList<>(c.me.prizes);
        Collections.reverse(all);
        int from = Math.max(0, c.num("page") - 1) * PAGE_SIZE;
        return Json.result(from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** Called by the game when a competition ends: each winner gets an equal share of the prize. */
    void payWinner(Account account, int competitionId, String title, double share) {
        User u = account.user;
        u.balance += share;
        u.prize += (float) share;
        u.wonCompetition = true;
        Prize prize = new Prize();
        prize.campaignCode = "C" + competitionId;
        prize.code = "D" + competitionId + "-" + u.userId;
        prize.definedDate = DATE.format(LocalDateTime.now(ZoneOffset.UTC));
        prize.descriptionUrl = page(account.region, "prizes");
        prize.prize = (int) Math.round(share);
        prize.prizeText = account.region.money(share);
        prize.prizeType = "money";
        prize.title = title;
        account.prizes.add(prize);
        Prize diamonds = new Prize();
        diamonds.campaignCode = prize.campaignCode;
        diamonds.code = "DIA" + competitionId + u.userId;
        diamonds.definedDate = prize.definedDate;
        diamonds.descriptionUrl = prize.descriptionUrl;
        diamonds.prize = 5;
        diamonds.prizeText = "5";
        diamonds.prizeType = "diamond";
        diamonds.title = title;
        account.prizes.add(diamonds);
        addInbox(account, say(account, "You won!", "Kazandınız!"),
                say(account, "You won " + prize.prizeText + " in " + title + ". Diamond code: " + diamonds.code,
                        title + " yarışmasında " + prize.prizeText + " kazandınız. Elmas kodu: " + diamonds.code));
    }

    // ---- store ----

    private Object validatePurchase(Call c) throws ApiError {
        c.need("purchaseToken", c.say("The purchase is missing.", "Satın alma bilgisi eksik.", "بيانات الشراء مفقودة."));
        // No app store is behind this server, so no purchase token can be verified.
        throw new ApiError(c.say("The purchase could not be verified.", "Satın alma doğrulanamadı.", "تعذر التحقق من عملية الشراء."));
    }

    private Object balancePurchase(Call c, boolean club) throws ApiError {
        Catalog.Product product = Catalog.productByKey(c.region, c.str("productId"));
        if (product == null || club != "club".equals(product.kind)) {
            throw new ApiError(c.say("The product was not found.", "Ürün bulunamadı.", "المنتج غير موجود."));
        }
        String fullName = c.need("fullName", c.say("Enter your full name.", "Adınızı ve soyadınızı girin.", "أدخل اسمك الكامل."));
        String email = c.need("email", c.say("Enter your e-mail.", "E-posta adresinizi girin.", "أدخل بريدك الإلكتروني."));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(c.say("The e-mail is not valid.", "E-posta geçerli değil.", "البريد الإلكتروني غير صالح."));
        }
        double price = product.price;
        if (c.me.user.balance < price) {
            throw new ApiError(c.say("Your balance is not enough.", "Bakiyeniz yetersiz.", "رصيدك غير كاف."));
        }
        c.me.user.balance -= price;
        Catalog.deliver(c.me, product);
        c.me.lastPurchase = Json.obj("city", c.str("city"), "district", c.str("district"), "email", email, "fullName", fullName);
        String title = c.say("Thank you!", "Teşekkürler!", "شكرا!");
        String message = c.say(product.name + " is yours; " + c.region.money(price) + " was taken from your balance.",
                product.name + " sizin; bakiyenizden " + c.region.money(price) + " düşüldü.",
                product.name + " لك؛ تم خصم " + c.region.money(price) + " من رصيدك.");
        return Json.result(Json.obj("message", message, "title", title));
    }

    /** A code is another user's invite code (one extra life, once per code). */
    private Object addExtraLifeCode(Call c) throws ApiError {
        String code = c.need("code", c.say("Enter the code.", "Kodu girin.", "أدخل الرمز.")).toUpperCase(Locale.ROOT);
        Account other = referrer(c, code);
        if (!c.me.redeemedCodes.add("life:" + other.user.userId)) {
            throw new ApiError(c.say("You have already used this code.", "Bu kodu zaten kullandınız.", "لقد استخدمت هذا الرمز بالفعل."));
        }
        c.me.user.extraLives += 1;
        return Json.obj("error", false, "message", c.say("You got an extra life.", "Ekstra can kazandınız.", "حصلت على حياة إضافية."),
                "result", Json.obj("extraLive", c.me.user.extraLives));
    }

    /** A code is a diamond prize that this user won and has not redeemed yet. */
    private Object addDiamondCode(Call c) throws ApiError {
        String code = c.need("code", c.say("Enter the code.", "Kodu girin.", "أدخل الرمز."));
        for (Prize prize : c.me.prizes) {
            if ("diamond".equals(prize.prizeType) && prize.code.equalsIgnoreCase(code)) {
                if (prize.redeemed) {
                    throw new ApiError(c.say("You have already used this code.", "Bu kodu zaten kullandınız.", "لقد استخدمت هذا الرمز بالفعل."));
                }
                prize.redeemed = true;
                c.me.user.diamondCount += prize.prize;
                return Json.obj("error", false, "message", c.say("Diamonds added.", "Elmaslar eklendi.", "تمت إضافة الماس."),
                        "result", Json.obj("diamondCode", c.me.user.diamondCount));
            }
        }
        throw new ApiError(c.say("The code is not valid.", "Kod geçerli değil.", "الرمز غير صالح."));
    }

    private Object purchasePoCampaign(Call c) throws ApiError {
        Map<String, Object> campaign = Catalog.poCampaign(c.region);
        double price = ((Number) campaign.get("price")).doubleValue();
        if (c.me.user.balance < price) {
            throw new ApiError(c.say("Your balance is not enough.", "Bakiyeniz yetersiz.", "رصيدك غير كاف."));
        }
        c.me.user.balance -= price;
        Prize prize = new Prize();
        prize.campaignCode = "PO";
        prize.code = "PO-" + c.me.user.userId + "-" + (c.me.prizes.size() + 1);
        prize.definedDate = DATE.format(LocalDateTime.now(ZoneOffset.UTC));
        prize.descriptionUrl = page(c.region, "campaign");
        prize.prize = 1;
        prize.prizeText = (String) campaign.get("name");
        prize.prizeType = "campaign";
        prize.title = (String) campaign.get("name");
        c.me.prizes.add(prize);
        return ok(c, "Your campaign code is in My prizes.", "Kampanya kodunuz Ödüllerim'de.", "رمز الحملة في جوائزي.");
    }

    // ---- cash-out ----

    static double minimumPayment(Region region) {
        return region.currencyId == 1 ? 50 : 10;
    }

    static double maximumPayment(Region region) {
        return region.currencyId == 1 ? 5000 : 1000;
    }

    /** status 1: the balance can be paid out; 0: it is below the minimum. */
    private Object paymentStatus(Call c) {
        double balance = c.me.user.balance;
        boolean enough = balance >= minimumPayment(c.region);
        String message = enough
                ? c.say("You can transfer your balance.", "Bakiyenizi aktarabilirsiniz.", "يمكنك تحويل رصيدك.")
                : c.say("You can transfer from " + c.region.money(minimumPayment(c.region)) + " on.",
                "En az " + c.region.money(minimumPayment(c.region)) + " aktarabilirsiniz.",
                "يمكنك التحويل ابتداء من " + c.region.money(minimumPayment(c.region)) + ".");
        return Json.result(Json.obj("balance", balance, "message", message, "status", enough ? 1 : 0));
    }

    /**
     * Winnings expire a year after they are won: what is still in the balance of the prizes won
     * more than eleven months ago.
     */
    private Object balanceToBeExpired(Call c) {
        LocalDateTime limit = LocalDateTime.now(ZoneOffset.UTC).minusMonths(11);
        double old = 0;
        for (Prize prize : c.me.prizes) {
            if ("money".equals(prize.prizeType) && LocalDateTime.parse(prize.definedDate, DATE).isBefore(limit)) {
                old += prize.prize;
            }
        }
        return Json.result(Math.min(old, c.me.user.balance));
    }

    /** Moves the whole balance (up to the maximum) into a payment of the given type. */
    private Payment requestPayment(Call c, int type, String fullName, boolean done) throws ApiError {
        double balance = c.me.user.balance;
        if (balance < minimumPayment(c.region)) {
            throw new ApiError(c.say("Your balance is below the minimum of ", "Bakiyeniz alt sınırın altında: ",
                    "رصيدك أقل من الحد الأدنى ") + c.region.money(minimumPayment(c.region)));
        }
        double amount = Math.min(balance, maximumPayment(c.region));
        c.me.user.balance = balance - amount;
        Payment payment = new Payment();
        payment.paymentId = nextPaymentId++;
        payment.paymentType = type;
        payment.price = amount;
        payment.fullName = fullName;
        payment.createdAt = DATE.format(LocalDateTime.now(ZoneOffset.UTC));
        payment.status = done ? 2 : 1;
        payment.statusText = done ? c.say("Transferred", "Aktarıldı", "تم التحويل") : c.say("Pending", "Bekliyor", "قيد الانتظار");
        payment.canCheckoutViaFastPay = !done && c.region.paymentTypes.contains(7);
        c.me.payments.add(payment);
        return payment;
    }

    private Object paymentRequested(Call c) {
        return ok(c, "Your request is received.", "Talebiniz alındı.", "تم استلام طلبك.");
    }

    private Object emailPayment(Call c, int type) throws ApiError {
        String email = c.need("email", c.say("Enter your e-mail.", "E-posta adresinizi girin.", "أدخل بريدك الإلكتروني."));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(c.say("The e-mail is not valid.", "E-posta geçerli değil.", "البريد الإلكتروني غير صالح."));
        }
        requestPayment(c, type, email, false);
        return paymentRequested(c);
    }

    private Object walletTransfer(Call c, int type, String wallet) throws ApiError {
        double before = c.me.user.balance;
        if (before < minimumPayment(c.region)) {
            return Json.result(Json.obj("alertUrl", null,
                    "alertMessage", c.say("Your balance is below the minimum of ", "Bakiyeniz alt sınırın altında: ",
                            "رصيدك أقل من الحد الأدنى ") + c.region.money(minimumPayment(c.region)),
                    "finalBalance", before, "transferredAmount", 0.0, "isTransferredSuccessfully", false));
        }
        Payment payment = requestPayment(c, type, wallet, true);
        return Json.result(Json.obj("alertUrl", null,
                "alertMessage", c.region.money(payment.price) + c.say(" was sent to your " + wallet + " account.",
                        " " + wallet + " hesabınıza gönderildi.", " أرسلت إلى حساب " + wallet + "."),
                "finalBalance", c.me.user.balance, "transferredAmount", payment.price, "isTransferredSuccessfully", true));
    }

    /** First the contract (eulaId), then the identity number, then the transfer. */
    private Object paycell(Call c) throws ApiError {
        String eulaId = c.str("eulaId");
        String tckn = c.str("tckn");
        Map<String, Object> result = Json.obj("receiveMaskedCard", null, "sEulaUrl", page(c.region, "paycell-contract"),
                "transactionAmount", null, "transactionFee", null, "transactionId", null, "paymentCompleted", false,
                "waitEula", false, "eulaId", 1, "eulaText", c.say("Paycell transfer contract", "Paycell aktarım sözleşmesi", "عقد تحويل Paycell"),
                "eulaUrl", page(c.region, "paycell-contract"), "waitTckn", false);
        if (eulaId == null || eulaId.isEmpty() || "0".equals(eulaId)) {
            result.put("waitEula", true);
        } else if (tckn == null || !tckn.matches("[1-9][0-9]{10}")) {
            result.put("waitTckn", true);
        } else {
            Payment payment = requestPayment(c, 2, "Paycell", true);
            result.put("paymentCompleted", true);
            result.put("transactionAmount", payment.price);
            result.put("transactionFee", 0.0);
            result.put("transactionId", "PC" + payment.paymentId);
            result.put("receiveMaskedCard", "**** " + c.me.user.mobileNo.substring(Math.max(0, c.me.user.mobileNo.length() - 4)));
        }
        return Json.result(result);
    }

    /** Pays a pending payment out by FastPay, or the balance when no payment id is given. */
    private Object fastPayCheckout(Call c) throws ApiError {
        String tckn = c.need("tckn", c.say("Enter your identity number.", "T.C. kimlik numaranızı girin.", "أدخل رقم الهوية."));
        if (!tckn.matches("[1-9][0-9]{10}")) {
            throw new ApiError(c.say("The identity number is not valid.", "Kimlik numarası geçerli değil.", "رقم الهوية غير صالح."));
        }
        String fullName = c.need("fullname", c.say("Enter your full name.", "Adınızı ve soyadınızı girin.", "أدخل اسمك الكامل."));
        Payment payment = null;
        for (Payment p : c.me.payments) {
            if (p.paymentId == c.num("paymentId") && p.status == 1) {
                payment = p;
            }
        }
        if (payment == null) {
            payment = requestPayment(c, 7, fullName, false);
        }
        payment.paymentType = 7;
        payment.fullName = fullName;
        payment.canCheckoutViaFastPay = false;
        payment.statusText = c.say("Waiting for FastPay", "FastPay bekleniyor", "بانتظار FastPay");
        return Json.result(Json.obj("fastPayAppUrl", page(c.region, "fastpay-app"),
                "title", c.say("Request received", "Talep alındı", "تم استلام الطلب"),
                "subtitle", c.region.money(payment.price),
                "description", c.say("Open FastPay to receive the money.", "Parayı almak için FastPay'i açın.", "افتح FastPay لاستلام المبلغ."),
                "buttonTitle", c.say("Open FastPay", "FastPay'i aç", "افتح FastPay")));
    }

    // ---- video on demand ----

    private Object likeEpisode(Call c, boolean like) throws ApiError {
        int episodeId = c.num("episodeId");
        if (Catalog.episode(c.num("seriesId"), episodeId) == null) {
            throw new ApiError(c.say("The episode was not found.", "Bölüm bulunamadı.", "الحلقة غير موجودة."));
        }
        if (like) {
            c.me.likedEpisodes.add(episodeId);
        } else {
            c.me.likedEpisodes.remove(episodeId);
        }
        return Json.obj("error", false);
    }

    /** The first vote of an episode is free; each further one takes a joker (extra life). */
    private Object voteWithJoker(Call c) throws ApiError {
        int episodeId = c.num("episodeId");
        if (Catalog.episode(c.num("seriesId"), episodeId) == null) {
            throw new ApiError(c.say("The episode was not found.", "Bölüm bulunamadı.", "الحلقة غير موجودة."));
        }
        int votes = c.me.episodeVotes.getOrDefault(episodeId, 0);
        if (votes >= Catalog.MAX_VOTES) {
            throw new ApiError(c.say("You have used all your votes.", "Tüm oylarınızı kullandınız.", "لقد استخدمت كل أصواتك."));
        }
        if (votes > 0) {
            if (c.me.user.extraLives <= 0) {
                throw new ApiError(c.say("You have no jokers left.", "Jokeriniz kalmadı.", "لم يتبق لديك جوكر."));
            }
            c.me.user.extraLives--;
        }
        c.me.episodeVotes.put(episodeId, votes + 1);
        return ok(c, "Your vote is counted.", "Oyunuz sayıldı.", "تم احتساب صوتك.");
    }

    private Object follow(Call c, boolean follow) throws ApiError {
        int arrivalId = c.num("arrivalId");
        if (Catalog.arrival(c, arrivalId) == null) {
            throw new ApiError(c.say("It was not found.", "Bulunamadı.", "غير موجود."));
        }
        if (follow) {
            c.me.followedArrivals.add(arrivalId);
        } else {
            c.me.followedArrivals.remove(arrivalId);
        }
        return follow ? ok(c, "We will let you know.", "Size haber vereceğiz.", "سنخبرك.") : Json.obj("error", false);
    }

    // ---- inbox and popups ----

    InboxMessage addInbox(Account account, String title, String description) {
        InboxMessage message = new InboxMessage();
        message.inboxMessageId = nextInboxId++;
        message.title = title;
        message.description = description;
        message.image = server.getCdnBase() + "img/inbox_" + message.inboxMessageId + ".png";
        message.url = server.getCdnBase() + "inbox/" + message.inboxMessageId + ".html";
        message.date = DATE.format(LocalDateTime.now(ZoneOffset.UTC));
        account.inbox.add(message);
        countUnread(account);
        return message;
    }

    InboxMessage inboxMessage(int id) {
        synchronized (this) {
            for (Account account : accountsByMobile.values()) {
                for (InboxMessage message : account.inbox) {
                    if (message.inboxMessageId == id) {
                        return message;
                    }
                }
            }
            return null;
        }
    }

    private static void countUnread(Account account) {
        int unread = 0;
        for (InboxMessage message : account.inbox) {
            if (!message.isRead) {
                unread++;
            }
        }
        account.user.messageCount = unread;
    }

    /** Newest first; index is the page number (from 0), count how many messages a page holds. */
    private Object inbox(Call c) {
        List<InboxMessage> all = new ArrayList<>(c.me.inbox);
        Collections.reverse(all);
        for (int i = 0; i < all.size(); i++) {
            all.get(i).index = i;
        }
        int count = c.num("count") > 0 ? c.num("count") : PAGE_SIZE;
        int from = Math.max(0, c.num("index")) * count;
        return Json.result(from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + count)));
    }

    private InboxMessage message(Call c) throws ApiError {
        for (InboxMessage message : c.me.inbox) {
            if (String.valueOf(message.inboxMessageId).equals(c.pathParam)) {
                return message;
            }
        }
        throw new ApiError(c.say("The message was not found.", "Mesaj bulunamadı.", "الرسالة غير موجودة."));
    }

    private Object readMessage(Call c) throws ApiError {
        InboxMessage message = message(c);
        message.isRead = true;
        countUnread(c.me);
        return Json.result(message.url);
    }

    /** Keeps a popup (its key names it) as an inbox message. */
    private Object addToInbox(Call c) throws ApiError {
        String key = c.pathParam;
        if (key == null || key.isEmpty() || key.startsWith("{")) {
            throw new ApiError(c.say("The popup was not found.", "Açılır pencere bulunamadı.", "النافذة غير موجودة."));
        }
        InboxMessage message = addInbox(c.me, c.say("Saved: ", "Kaydedildi: ", "محفوظ: ") + key,
                c.say("You saved this announcement to your inbox.", "Bu duyuruyu gelen kutunuza kaydettiniz.",
                        "لقد حفظت هذا الإعلان في صندوق الوارد."));
        return Json.obj("error", false, "message", c.say("Added to your inbox.", "Gelen kutunuza eklendi.", "أضيف إلى صندوق الوارد."),
                "result", message.url);
    }

    /**
     * A signed-in user gets one popup about the next competition, once; a guest gets none. Its tap
     * joins a running competition through the game deep link, else opens the rules page.
     */
    private Object startPopups(Call c) {
        List<Object> popups = new ArrayList<>();
        if (c.me != null && !c.me.startPopupShown) {
            c.me.startPopupShown = true;
            Map<String, Object> next = game.nextCompetitionSummary(c.region);
            boolean running = Boolean.TRUE.equals(next.get("running"));
            popups.add(Json.obj("popUpType", 1,
                    "title", c.say("Next competition", "Sıradaki yarışma", "المسابقة القادمة"),
                    "description", next.get("title") + " - " + next.get("startDate") + " UTC, " + next.get("prizeText"),
                    "image", server.getCdnBase() + "img/popup_next.png",
                    "buttonTitle", c.say("OK", "Tamam", "حسنا"),
                    "buttonAction", running ? "https://hadilive.com/game" : null,
                    "campaignId", "next-" + next.get("competitionId"), "langCode", c.lang,
                    "downloadUrl", running ? null : page(c.region, "rules"), "isAdjustUrl", null));
        }
        return Json.result(popups);
    }

    // ---- helpers ----

    String page(Region region, String name) {
        return server.getCdnBase() + "pages/" + region.key + "/" + name + ".html";
    }

    private static Object ok(Call c, String en, String tr, String ar) {
        return Json.obj("error", false, "message", c.say(en, tr, ar));
    }

    static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Reads the first file part of a multipart/form-data body. */
    static final class Multipart {
        static byte[] firstFile(String contentType, byte[] body) {
            if (contentType == null || body == null || !contentType.contains("boundary=")) {
                return null;
            }
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String marker = new String(delimiter, StandardCharsets.ISO_8859_1);
            int at = text.indexOf(marker);
            while (at >= 0) {
                int headersEnd = text.indexOf("\r\n\r\n", at);
                int next = text.indexOf("\r\n" + marker, at + marker.length());
                if (headersEnd < 0 || next < 0) {
                    return null;
                }
                String headers = text.substring(at, headersEnd);
                if (headers.contains("filename=")) {
                    return text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                }
                at = next + 2;
            }
            return null;
        }
    }
}
