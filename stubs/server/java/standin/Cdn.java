// Part of the stand-in game server (see StandInServer): the CDN files the app reads - the config
// version and settings, the web pages the configs link, inbox pages, e-commerce popups, city lists,
// uploaded avatars, placeholder pictures (made here, none is stored) and one placeholder video clip
// (stubs/server/video/placeholder.mp4, a 2 s solid colour clip made with ffmpeg) for every video name.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.Api.Region;
import standin.StandInServer.Reply;

final class Cdn {

    private static final String[] ROOTS = {"/global/", "/img/", "/pages/", "/inbox/", "/ecommerce/", "/avatars/",
            "/lists/", "/video/", "/live/"};

    private final StandInServer server;
    /** Settings change with each start (the API base holds the port), so the version is the start time. */
    private final int version = (int) (System.currentTimeMillis() / 1000);

    Cdn(StandInServer server) {
        this.server = server;
    }

    static boolean serves(String path) {
        for (String root : ROOTS) {
            if (path.startsWith(root)) {
                return true;
            }
        }
        return false;
    }

    Reply get(String path, HttpExchange exchange) {
        if (!"GET".equals(exchange.getRequestMethod()) && !"HEAD".equals(exchange.getRequestMethod())) {
            return Reply.text(405, "text/plain", "GET only");
        }
        if (path.equals("/global/version.json")) {
            return Reply.json(200, Json.obj("version", version));
        }
        if (path.equals("/global/settings.json")) {
            return Reply.json(200, settings());
        }
        String[] parts = path.substring(1).split("/");
        String last = parts[parts.length - 1];
        String name = last.contains(".") ? last.substring(0, last.lastIndexOf('.')) : last;
        switch (parts[0]) {
            case "img":
                if (parts.length == 2 && last.endsWith(".png")) {
                    return new Reply(200, "image/png", picture(name));
                }
                break;
            case "pages":
                Region region = parts.length == 3 ? Api.region(parts[1]) : null;
                if (region != null && last.endsWith(".html")) {
                    return Reply.text(200, "text/html; charset=utf-8", page(region, name));
                }
                if (region != null && last.endsWith(".json") && name.matches("eliminated|late|won")) {
                    // A competition's result pop-up (the app's AdvertisementPopUpData): t title, d
                    // description, i image, bt/bu button.
                    return Reply.json(200, Json.obj("t", Api.say(region, "Thanks for playing", "Oynadığın için teşekkürler"),
                            "d", Api.say(region, "The next live quiz is on its way.", "Sıradaki canlı yarışma yolda."),
                            "i", Catalog.CDN + "img/result_" + name + ".png", "bt", Api.say(region, "Rules", "Kurallar"),
                            "bu", Catalog.CDN + "pages/" + region.key + "/rules.html"));
                }
                break;
            case "inbox":
                Api.InboxMessage message = parts.length == 2 && name.matches("[0-9]{1,9}")
                        ? server.api.inboxMessage(Integer.parseInt(name)) : null;
                if (message != null) {
                    return Reply.text(200, "text/html; charset=utf-8", html(message.title, message.description, message.date));
                }
                break;
            case "ecommerce":
                String title = parts.length == 2 && name.matches("[0-9]{1,9}")
                        ? server.api.game.eCommerceTitle(Integer.parseInt(name)) : null;
                if (title != null) {
                    // The app's CustomPopupData: t title, d description, i image, bt/bu button, pk popup key.
                    return Reply.json(200, Json.obj("t", title, "d", "Offers for the players of " + title,
                            "i", Catalog.CDN + "img/ecommerce_" + name + ".png", "bt", "Shop",
                            "bu", Catalog.CDN + "pages/global/shop-" + name + ".html", "pk", "ecommerce-" + name));
                }
                break;
            case "avatars":
                byte[] image = parts.length == 2 ? server.api.avatarImage(name) : null;
                if (image != null) {
                    return new Reply(200, "image/png", image);
                }
                break;
            case "video":
                if (parts.length == 2 && last.endsWith(".mp4")) {
                    try {
                        return new Reply(200, "video/mp4", Files.readAllBytes(Path.of("stubs/server/video/placeholder.mp4")));
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
                break;
            case "lists":
                Region listRegion = parts.length == 3 ? Api.region(parts[1]) : null;
                if (listRegion != null && "cities.json".equals(last)) {
                    return Reply.json(200, cities(listRegion));
                }
                break;
            default:
                break;
        }
        return Reply.text(404, "text/plain", "not on this CDN: " + path);
    }

    /** The app's ConfigResponse: a config per region, the countries that pick them, the currencies. */
    Map<String, Object> settings() {
        List<Object> configs = new ArrayList<>();
        List<Object> countries = new ArrayList<>();
        List<Object> currencies = new ArrayList<>();
        for (Region r : Api.REGIONS) {
            String pages = Catalog.CDN + "pages/" + r.key + "/";
            configs.add(Json.obj(
                    "apiBase", server.getApiBase(r.key),
                    "cdnBase", Catalog.CDN,
                    "cityCountyList", Catalog.CDN + "lists/" + r.key + "/cities.json",
                    "currencyId", r.currencyId,
                    "digichannelpolicy", pages + "digichannelpolicy.html",
                    "facebook", "https://social.example/facebook/livequiz",
                    "faq", pages + "faq.html",
                    "haditips", Catalog.CDN + "video/haditips_" + r.key + ".mp4",
                    "howtoplay", Catalog.CDN + "video/howtoplay_" + r.key + ".mp4",
                    "instagram", Json.obj("name", "livequiz", "url", "https://social.example/instagram/livequiz"),
                    "id", r.configId,
                    "newClarificationText", pages + "clarification.html",
                    "newCommercialCommunicationText", pages + "commercial-communication.html",
                    "newExpressConsentText", pages + "express-consent.html",
                    "newTermsOfUse", pages + "termsofuse.html",
                    "onlineSellingAggrement", pages + "online-selling.html",
                    "prefix", r.phonePrefix,
                    "privacypolicy", pages + "privacypolicy.html",
                    "rules", pages + "rules.html",
                    "twitter", "https://social.example/twitter/livequiz",
                    "termsofuse", pages + "termsofuse.html",
                    "youtube", Json.obj("name", "Live Quiz", "url", "https://social.example/youtube/livequiz"),
                    "firstAgreementLineVersion", 1,
                    "secondAgreementLineVersion", 1,
                    "thirdAgreementLineVersion", 1));
            countries.add(Json.obj("code", r.countryCode, "configId", r.configId, "globalName", r.globalName,
                    "iconURL", Catalog.CDN + "img/flag_" + r.countryCode.toLowerCase() + ".png", "name", r.countryName));
            currencies.add(Json.obj("id", r.currencyId, "code", r.currencyCode, "symbol", r.symbol));
        }
        return Json.obj("configs", configs, "countries", countries, "currency", currencies);
    }

    private static String page(Region region, String name) {
        String title = name.substring(0, 1).toUpperCase() + name.substring(1).replace('-', ' ');
        switch (name) {
            case "faq": title = Api.say(region, "Frequently asked questions", "Sıkça sorulan sorular"); break;
            case "rules": title = Api.say(region, "Competition rules", "Yarışma kuralları"); break;
            case "howtoplay": title = Api.say(region, "How to play", "Nasıl oynanır"); break;
            case "privacypolicy": title = Api.say(region, "Privacy policy", "Gizlilik politikası"); break;
            case "termsofuse": title = Api.say(region, "Terms of use", "Kullanım koşulları"); break;
            case "payment-levels":
                return html(Api.say(region, "Payment levels", "Ödeme seviyeleri"), Api.say(region,
                        "To withdraw your winnings you need all three cups. Bronze: your phone number is verified. Silver: your "
                                + "profile has a username, birth date and gender. Gold: you have won a competition.",
                        "Kazancınızı çekmek için üç kupanın hepsi gerekir. Bronz: telefon numaranız doğrulandı. Gümüş: profilinizde "
                                + "kullanıcı adı, doğum tarihi ve cinsiyet var. Altın: bir yarışma kazandınız."), null);
            default: break;
        }
        String text = Api.say(region, "This page of the " + region.countryName + " config is served by the stand-in CDN.",
                "Bu sayfa " + region.countryName + " ayarlarının sayfasıdır.");
        return html(title, text, null);
    }

    private static String html(String title, String text, String date) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1><p>" + escape(text) + "</p>" + (date != null ? "<p>" + escape(date) + "</p>" : "")
                + "</body></html>";
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The app's CityCountyListData. */
    private static Map<String, Object> cities(Region region) {
        Object[][] rows = region.currencyId == 1
                ? new Object[][]{{"Ankara", 6, new String[]{"Çankaya", "Keçiören"}}, {"İstanbul", 34, new String[]{"Beşiktaş", "Kadıköy"}},
                {"İzmir", 35, new String[]{"Bornova", "Karşıyaka"}}}
                : new Object[][]{{"Boston", 1, new String[]{"Suffolk"}}, {"Chicago", 2, new String[]{"Cook"}},
                {"Denver", 3, new String[]{"Denver"}}};
        List<Object> cities = new ArrayList<>();
        for (Object[] row : rows) {
            cities.add(Json.obj("city", row[0], "plate_coe", row[1], "counties", row[2]));
        }
        return Json.obj("cities", cities);
    }

    /** A 64x64 picture in a colour made from its name. */
    private static byte[] picture(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.5f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? color.getRGB() : color.darker().getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
