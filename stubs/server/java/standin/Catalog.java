// Part of the stand-in game server (see StandInServer): what the server offers - store products,
// series and episodes, coming titles and the home sections - built per config and per user.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Api.Account;
import standin.Api.Call;
import standin.Api.Region;

final class Catalog {

    static final int MAX_VOTES = 5;
    static final String CDN = "https://cdn.media.example/";

    private Catalog() {
    }

    /** A store product (the app's Product or HadiClubProduct); kind and name stay on the server. */
    static final class Product {
        Integer id;
        float price;
        Float oldPrice;
        Integer count;
        String discountText;
        String packetId;
        String adjustEventToken;
        String deviceType;
        Integer periodMonth;
        Integer subscriptionProductId;
        transient String kind;
        transient String name;
    }

    /** Prices are set in dollars; the lira config multiplies them by 20. */
    private static Product product(Region region, String kind, int id, int count, double dollars, double oldDollars, String name) {
        double rate = region.currencyId == 1 ? 20 : 1;
        Product p = new Product();
        p.kind = kind;
        p.name = name;
        p.price = (float) (Math.round(dollars * rate * 100) / 100.0);
        p.packetId = kind.toLowerCase() + "_" + count + "_" + region.key;
        if ("club".equals(kind)) {
            p.periodMonth = count;
            p.subscriptionProductId = id;
        } else {
            p.id = id;
            p.count = count;
            p.deviceType = "android";
            p.oldPrice = oldDollars > 0 ? (float) (Math.round(oldDollars * rate * 100) / 100.0) : 0f;
            if (oldDollars > 0) {
                p.discountText = "-" + Math.round(100 - 100 * dollars / oldDollars) + "%";
            }
        }
        return p;
    }

    static List<Product> products(Region region, String kind) {
        List<Product> list = new ArrayList<>();
        switch (kind) {
            case "joker":
                list.add(product(region, kind, 1, 1, 0.99, 0, "1 joker"));
                list.add(product(region, kind, 2, 3, 2.49, 0, "3 jokers"));
                list.add(product(region, kind, 3, 10, 6.99, 0, "10 jokers"));
                break;
            case "discountedJoker":
                list.add(product(region, kind, 11, 5, 2.99, 4.95, "5 jokers"));
                break;
            case "diamond":
                list.add(product(region, kind, 21, 10, 0.99, 0, "10 diamonds"));
                list.add(product(region, kind, 22, 50, 3.99, 0, "50 diamonds"));
                break;
            case "club":
                list.add(product(region, kind, 31, 1, 4.99, 0, "Club, 1 month"));
                list.add(product(region, kind, 32, 3, 11.99, 0, "Club, 3 months"));
                break;
            default:
                break;
        }
        return list;
    }

    /** Finds a product by its packet id, or by its number. */
    static Product productByKey(Region region, String key) {
        if (key == null) {
            return null;
        }
        for (String kind : new String[]{"joker", "discountedJoker", "diamond", "club"}) {
            for (Product p : products(region, kind)) {
                Integer number = p.id != null ? p.id : p.subscriptionProductId;
                if (key.equals(p.packetId) || key.equals(String.valueOf(number))) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Jokers are the extra lives, diamonds the diamond count, the club makes the user premium. */
    static void deliver(Account account, Product product) {
        switch (product.kind) {
            case "joker":
            case "discountedJoker":
                account.user.extraLives += product.count;
                break;
            case "diamond":
                account.user.diamondCount += product.count;
                break;
            case "club":
                account.user.isPremiumUser = true;
                break;
            default:
                break;
        }
    }

    static Map<String, Object> poCampaign(Region region) {
        return Json.obj("name", Api.say(region, "Cinema ticket", "Sinema bileti"),
                "image", CDN + "img/campaign_cinema.png",
                "price", region.currencyId == 1 ? 100.0 : 5.0);
    }

    static Map<String, Object> store(Call c) {
        Region r = c.region;
        String img = CDN + "img/";
        return Json.obj(
                "menu", Json.list(
                        Json.obj("title", c.say("Jokers", "Jokerler", "الجوكر"), "icon", img + "menu_joker.png", "items", Json.list(2, 8, 1, 6)),
                        Json.obj("title", c.say("Diamonds", "Elmaslar", "الماس"), "icon", img + "menu_diamond.png", "items", Json.list(11, 10)),
                        Json.obj("title", c.say("Club", "Kulüp", "النادي"), "icon", img + "menu_club.png", "items", Json.list(7)),
                        Json.obj("title", c.say("More", "Daha fazla", "المزيد"), "icon", img + "menu_more.png", "items", Json.list(9, 12, 3, 4, 5))),
                "diamonds", products(r, "diamond"),
                "jokers", products(r, "joker"),
                "discountedJoker", products(r, "discountedJoker"),
                "diamondSmsDescription", c.say("Send a diamond code by SMS to get diamonds.", "Elmas kodunu SMS ile gönderin.",
                        "أرسل رمز الماس برسالة قصيرة."),
                "clubs", products(r, "club"),
                "poCampaign", poCampaign(r),
                "appInstall", appInstall(c),
                "appInstalls", Json.list(appInstall(c)));
    }

    private static Map<String, Object> appInstall(Call c) {
        return Json.obj("title", c.say("Get a joker", "Joker kazan", "احصل على جوكر"),
                "description", c.say("Install the partner app and get a joker.", "Ortak uygulamayı yükleyin, joker kazanın.",
                        "ثبت التطبيق الشريك واحصل على جوكر."),
                "image", CDN + "img/app_install.png",
                "buttonTitle", c.say("Install", "Yükle", "تثبيت"),
                "downloadUrl", CDN + "pages/" + c.region.key + "/partner-app.html");
    }

    // ---- series ----

    /** {seriesId, episodeId, minutes (the unit the app shows), title, seasonId} */
    private static final Object[][] EPISODES = {
            {1, 101, 21, "The first question", 11}, {1, 102, 22, "Lifelines", 11}, {1, 103, 20, "The final", 12},
            {1, 104, 2, "Trailer", 11}, {2, 201, 5, "Light", 0}, {2, 202, 5, "Sound", 0}, {2, 203, 1, "Trailer", 0}};
    /** {id, name, summary, votes on ("true": joker votes, else likes), seasons ("id:name,...")} */
    private static final String[][] SERIES = {
            {"1", "Quiz Night Stories", "Players tell how they reached the last question.", "true", "11:Season 1,12:Season 2"},
            {"2", "Science in Five", "Five-minute answers to the questions players missed.", "false", ""}};

    static Object[] episode(int seriesId, int episodeId) {
        for (Object[] e : EPISODES) {
            if ((int) e[0] == seriesId && (int) e[1] == episodeId) {
                return e;
            }
        }
        return null;
    }

    private static Map<String, Object> episodeJson(Api api, Call c, Object[] e) {
        int id = (int) e[1];
        int total = 0;
        for (Account account : api.accountsByMobile.values()) {
            total += account.episodeVotes.getOrDefault(id, 0);
        }
        String cdn = CDN;
        return Json.obj("displayImageUrl", cdn + "img/episode_" + id + "_wide.png", "duration", e[2],
                "isLiked", c.me != null && c.me.likedEpisodes.contains(id), "id", id, "orientation", "landscape",
                "seasonId", e[4], "sourceUrl", cdn + "video/episode_" + id + ".mp4", "summary", e[3] + " (" + e[0] + "x" + id % 100 + ")",
                "thumbnailImageUrl", cdn + "img/episode_" + id + ".png", "title", e[3],
                "totalVoteCount", total, "voteCount", c.me != null ? c.me.episodeVotes.getOrDefault(id, 0) : 0);
    }

    static Map<String, Object> series(Api api, Call c, int seriesId) {
        String[] s = null;
        for (String[] row : SERIES) {
            if (row[0].equals(String.valueOf(seriesId))) {
                s = row;
            }
        }
        if (s == null) {
            return null;
        }
        List<Object> episodes = new ArrayList<>();
        List<Object> trailers = new ArrayList<>();
        for (Object[] e : EPISODES) {
            if ((int) e[0] == seriesId) {
                ("Trailer".equals(e[3]) ? trailers : episodes).add(episodeJson(api, c, e));
            }
        }
        List<Object> seasons = new ArrayList<>();
        for (String season : s[4].isEmpty() ? new String[0] : s[4].split(",")) {
            seasons.add(Json.obj("id", Integer.parseInt(season.split(":")[0]), "name", season.split(":")[1]));
        }
        String cdn = CDN;
        return Json.obj("displayImageUrl", cdn + "img/series_" + seriesId + "_wide.png", "episodes", episodes,
                "id", seriesId, "isPurchaseRequired", false, "name", s[1], "seasonInfo", seasons, "seriesType", 0,
                "summary", s[2], "thumbnailImageUrl", cdn + "img/series_" + seriesId + ".png",
                "topEpisodes", episodes.isEmpty() ? List.of() : List.of(episodes.get(0)), "trailers", trailers,
                "voteOptions", Json.obj("maxVoteCount", MAX_VOTES, "isFirstVoteFree", true, "isVoteEnabled", Boolean.parseBoolean(s[3]),
                        "priceList", Json.list(Json.obj("price", 1.0, "type", 0))));
    }

    // ---- coming titles ----

    private static final String[][] ARRIVALS = {{"1", "Spring quiz league"}, {"2", "Family quiz night"}};

    static Map<String, Object> arrival(Call c, int arrivalId) {
        for (String[] a : ARRIVALS) {
            if (a[0].equals(String.valueOf(arrivalId))) {
                String cdn = CDN;
                return Json.obj("applyUrl", cdn + "pages/" + c.region.key + "/arrival-" + arrivalId + ".html",
                        "arrivalId", arrivalId, "detailImageUrl", cdn + "img/arrival_" + arrivalId + "_detail.png",
                        "isFollowing", c.me != null && c.me.followedArrivals.contains(arrivalId),
                        "thumbnailUrl", cdn + "img/arrival_" + arrivalId + ".png", "title", a[1], "isOnlyTextItem", false);
            }
        }
        return null;
    }

    static List<Object> arrivals(Call c) {
        List<Object> list = new ArrayList<>();
        for (String[] a : ARRIVALS) {
            list.add(arrival(c, Integer.parseInt(a[0])));
        }
        return list;
    }

    // ---- home ----

    /**
     * The live competitions, the series with a trailer (a cinema8 video), the coming titles and the links: pages that
     * take the user id at the end (in the app or the browser), a deep link and an invest link (ids 545-549 check KYC).
     */
    static List<Object> homeSections(Api api, Call c, boolean guest) {
        String cdn = CDN;
        List<Object> live = new ArrayList<>();
        for (Map<String, Object> competition : api.game.competitionsFor(guest ? null : c.me, c.region)) {
            live.add(item(competition.get("competitionId"), "competition", (String) competition.get("title"),
                    (String) competition.get("prizeText"), (String) competition.get("image"), true, "competition", competition));
        }
        List<Object> series = new ArrayList<>();
        for (String[] s : SERIES) {
            int id = Integer.parseInt(s[0]);
            series.add(item(id, "series", s[1], s[2], cdn + "img/series_" + id + ".png", id == 1, null, null));
        }
        Object[] trailer = episode(1, 104);
        series.add(item(trailer[1], "cinema8", SERIES[0][1] + ": " + trailer[3], null, cdn + "img/episode_104.png", true,
                "cinema8", Json.obj("channelId", 1, "duration", trailer[2], "orientation", "landscape", "serieId", trailer[0],
                        "sourceUrl", cdn + "video/episode_104.mp4")));
        List<Object> coming = new ArrayList<>();
        for (Object a : arrivals(c)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> arrival = (Map<String, Object>) a;
            coming.add(item(arrival.get("arrivalId"), "arrival", (String) arrival.get("title"), null,
                    (String) arrival.get("thumbnailUrl"), true, "arrival", arrival));
        }
        List<Object> links = new ArrayList<>();
        links.add(item(1, "link", c.say("How to play", "Nasıl oynanır", "كيف تلعب"), null, cdn + "img/howtoplay.png", true,
                "link", Json.obj("url", api.page(c.region, "howtoplay") + "?user=", "isDeepLink", false, "openInExternalBrowser", false)));
        links.add(item(2, "link", c.say("Rules", "Kurallar", "القواعد"), null, cdn + "img/rules.png", true,
                "link", Json.obj("url", api.page(c.region, "rules") + "?user=", "isDeepLink", false, "openInExternalBrowser", true)));
        links.add(item(3, "link", SERIES[1][1], null, cdn + "img/series_2.png", false,
                "link", Json.obj("url", "https://hadilive.com/series/2", "isDeepLink", true, "openInExternalBrowser", false)));
        links.add(item(545, "link", c.say("Invest", "Yatırım", "استثمر"), null, cdn + "img/invest.png", false,
                "link", Json.obj("url", api.page(c.region, "invest"), "isDeepLink", false, "openInExternalBrowser", false)));
        List<Object> sections = new ArrayList<>();
        addSection(sections, c.say("Live competitions", "Canlı yarışmalar", "المسابقات المباشرة"), live, guest);
        addSection(sections, c.say("Series", "Diziler", "المسلسلات"), series, guest);
        addSection(sections, c.say("Coming soon", "Yakında", "قريبا"), coming, guest);
        addSection(sections, c.say("Help", "Yardım", "مساعدة"), links, guest);
        return sections;
    }

    private static Map<String, Object> item(Object id, String type, String title, String summary, String image,
                                            boolean forGuest, String key, Object value) {
        Map<String, Object> item = Json.obj("id", id, "type", type, "title", title, "summary", summary,
                "thumbnailImageUrl", image, "displayImageUrl", image, "isAccessibleForGuest", forGuest);
        if (key != null) {
            item.put(key, value);
        }
        return item;
    }

    private static void addSection(List<Object> sections, String name, List<Object> items, boolean guest) {
        List<Object> shown = new ArrayList<>();
        for (Object item : items) {
            if (!guest || Boolean.TRUE.equals(((Map<?, ?>) item).get("isAccessibleForGuest"))) {
                shown.add(item);
            }
        }
        if (!shown.isEmpty()) {
            sections.add(Json.obj("name", name, "items", shown));
        }
    }
}
