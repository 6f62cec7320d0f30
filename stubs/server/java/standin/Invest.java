// Part of the stand-in game server (see StandInServer): the invest backend that the app's
// InvestApiClient calls under "invest/" of the API base - the user's invest status and balance,
// holdings, the market list, an asset, the histories, the banking options, the identity check
// (its number and form), the KYC photo, the quotes and transactions of a buy or a sell, and the
// withdrawals. Replies carry their fields at the top level (the app's ColendiBaseResponse
// classes), without the API's envelope; an error is an HTTP error status whose body carries an
// errorCode that the app's ColendiErrorMessages knows. Lira come in as a bank transfer to the
// stand-in bank's IBAN would: POST bank/transfer (see bankTransfer).
package standin;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Api.Account;
import standin.Api.ApiError;
import standin.Api.Call;

final class Invest {

    /** The error codes this backend answers with (all listed in the app's ColendiErrorMessages). */
    static final int INVALID_REQUEST = 10001, NOT_FOUND = 10102, INSUFFICIENT_BALANCE = 10301, IDENTITY_NOT_CONFIRMED = 10401,
            PHOTO_NOT_READABLE = 10510, QUOTE_EXPIRED = 10520, NOT_ALLOWED = 11000;
    static final String BANK_IBAN = "TR450099900000000000000001";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static final double MIN_TRADE = 10, MAX_TRADE = 50000, MIN_WITHDRAW = 10;
    private static final int QUOTE_SECONDS = 30;

    /** A coin on the market: symbol, name and its price in lira. */
    private static final Object[][] COINS = {
            {"BTC", "Bitcoin", 950000.0}, {"ETH", "Ethereum", 52000.0}, {"AVAX", "Avalanche", 1200.0}, {"APE", "ApeCoin", 40.0}};

    /** What the server keeps about a user's investing: the check state, lira, coins and histories. */
    static final class Wallet {
        String kycStatus = "NOT_VERIFIED";
        /** The name the identity check gives; empty before it. */
        String firstName = "";
        String lastName = "";
        String identityNo;
        /** The KYC photo, once sent: it allows deposits and withdrawals. */
        byte[] kycPhoto;
        double lira;
        final Map<String, Double> coins = new HashMap<>();
        /** What the coins held of each symbol cost: the lira of the buys, less the sold share at their average cost. */
        final Map<String, Double> paid = new HashMap<>();
        final List<Map<String, Object>> trades = new ArrayList<>();
        final List<Map<String, Object>> banking = new ArrayList<>();
    }

    /** A quoted buy or sell, or a withdrawal before it is confirmed. */
    private static final class Pending {
        final Wallet wallet;
        final String orderType;
        final Object[] coin;
        final double lira;
        final double coins;
        final double price;
        final String iban;
        final long expiresAt;

        Pending(Wallet wallet, String orderType, Object[] coin, double lira, double coins, double price, String iban, long expiresAt) {
            this.wallet = wallet;
            this.orderType = orderType;
            this.coin = coin;
            this.lira = lira;
            this.coins = coins;
            this.price = price;
            this.iban = iban;
            this.expiresAt = expiresAt;
        }
    }

    private final Api api;
    private final Map<String, Wallet> wallets = new HashMap<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private int nextId = 1;

    Invest(Api api) {
        this.api = api;
    }

    Wallet wallet(Account account) {
        return wallets.computeIfAbsent(account.user.userId, id -> new Wallet());
    }

    private static ApiError error(int status, int code, String message) {
        ApiError e = new ApiError(status, message);
        e.errorCode = code;
        return e;
    }

    private static ApiError notEnough(Call c) {
        return error(400, INSUFFICIENT_BALANCE, c.say("Your balance is not enough.", "Bakiyeniz yetersiz.", "رصيدك غير كاف."));
    }

    /** The wallet of a user who has passed the identity check. */
    private Wallet verified(Call c) throws ApiError {
        Wallet w = wallet(c.me);
        if (!"MERNIS_VERIFIED".equals(w.kycStatus)) {
            throw error(403, NOT_ALLOWED, c.say("Verify your identity first.", "Önce kimliğinizi doğrulayın.", "تحقق من هويتك أولا."));
        }
        return w;
    }

    private static double amount(Call c, String key) throws ApiError {
        try {
            double amount = Double.parseDouble(c.str(key));
            if (amount > 0) {
                return amount;
            }
        } catch (NullPointerException | NumberFormatException e) {
            // not a number
        }
        throw error(400, INVALID_REQUEST, c.say("Enter an amount.", "Tutar girin.", "أدخل المبلغ."));
    }

    private static String now() {
        return TIME.format(LocalDateTime.now(ZoneOffset.UTC));
    }

    Object userStatus(Call c) {
        Wallet w = wallet(c.me);
        boolean verified = "MERNIS_VERIFIED".equals(w.kycStatus);
        return Json.obj("kycStatus", w.kycStatus, "firstName", w.firstName, "lastName", w.lastName, "phoneNumber", c.me.user.mobileNo,
                "identityNo", w.identityNo, "minDepositLimit", 10, "maxDepositLimit", 50000, "minWithdrawLimit", (int) MIN_WITHDRAW,
                "isAllowedToBuy", verified, "isAllowedToSell", verified,
                "isAllowedToDeposit", verified && w.kycPhoto != null, "isAllowedToWithdraw", verified && w.kycPhoto != null);
    }

    Object userBalance(Call c) {
        Wallet w = wallet(c.me);
        return Json.obj("totalTRYBalance", w.lira, "userBalances", Json.list(Json.obj("walletType", 1, "balance", w.lira)));
    }

    Object holdings(Call c) {
        Wallet w = wallet(c.me);
        List<Object> assets = new ArrayList<>();
        double total = w.lira, profit = 0;
        for (Object[] coin : COINS) {
            if (w.coins.getOrDefault((String) coin[0], 0.0) > 0) {
                Map<String, Object> asset = asset(coin, w);
                total += (double) asset.get("baseCurrencyBalance");
                profit += (double) asset.get("profit");
                assets.add(asset);
            }
        }
        // the change in percent of what the total would be without the gain
        return Json.obj("totalBalance", total, "changeInTotalBalance", total > profit ? profit / (total - profit) * 100 : 0.0,
                "totalProfit", profit, "assets", assets);
    }

    Object markets(Call c) {
        List<Object> markets = new ArrayList<>();
        for (Object[] coin : COINS) {
            markets.add(market(coin));
        }
        return markets;
    }

    /** The coin of a symbol ("BTC") or of its market ticker ("BTCTRY"). */
    private static Object[] coin(Call c, String symbol) throws ApiError {
        for (Object[] coin : COINS) {
            if (coin[0].equals(symbol) || (coin[0] + "TRY").equals(symbol)) {
                return coin;
            }
        }
        throw error(404, NOT_FOUND, c.say("The asset was not found.", "Varlık bulunamadı.", "الأصل غير موجود."));
    }

    Object asset(Call c) throws ApiError {
        Object[] coin = coin(c, c.pathParam);
        return asset(coin, wallet(c.me));
    }

    /** The wallet's buys and sells of the coin, newest first. */
    Object transactionHistory(Call c) throws ApiError {
        Object[] coin = coin(c, c.pathParam);
        List<Object> trades = new ArrayList<>();
        for (Map<String, Object> trade : wallet(c.me).trades) {
            if (trade.get("ticker").equals(coin[0] + "TRY")) {
                trades.add(0, trade);
            }
        }
        return trades;
    }

    /** The wallet's deposits and withdrawals, newest first. */
    Object bankingHistory(Call c) {
        List<Object> list = new ArrayList<>(wallet(c.me).banking);
        Collections.reverse(list);
        return list;
    }

    Object bankingOptions(Call c) {
        return Json.list(Json.obj("bankName", "Fibabanka (stand-in)", "accountName", "Invest Stand-in", "iban", BANK_IBAN,
                "bankLogo", api.server.getCdnBase() + "img/bank.png"));
    }

    /**
     * The identity check: an identity number with its two check digits right, a first and last
     * name and a birth date (yyyy-MM-dd) of someone at least 18. A number that fails its check
     * digits leaves the user MERNIS_FAILED.
     */
    Object mernisCheck(Call c) throws ApiError {
        Wallet w = wallet(c.me);
        String no = c.str("identityNo");
        String first = c.str("firstName");
        String last = c.str("lastName");
        LocalDate birth;
        try {
            birth = LocalDate.parse(String.valueOf(c.str("birthDate")));
        } catch (DateTimeParseException e) {
            birth = null;
        }
        if (no == null || !no.matches("[1-9][0-9]{10}") || first == null || first.trim().isEmpty() || last == null
                || last.trim().isEmpty() || birth == null || birth.isAfter(LocalDate.now().minusYears(18))) {
            throw error(400, INVALID_REQUEST, c.say("Fill in the form.", "Formu doldurun.", "املأ النموذج."));
        }
        int odd = 0, even = 0;
        for (int i = 0; i < 9; i++) {
            if (i % 2 == 0) {
                odd += no.charAt(i) - '0';
            } else {
                even += no.charAt(i) - '0';
            }
        }
        int tenth = ((odd * 7 - even) % 10 + 10) % 10;
        if (no.charAt(9) - '0' != tenth || no.charAt(10) - '0' != (odd + even + tenth) % 10) {
            w.kycStatus = "MERNIS_FAILED";
            throw error(400, IDENTITY_NOT_CONFIRMED, c.say("The identity was not confirmed.", "Kimlik doğrulanamadı.", "لم يتم تأكيد الهوية."));
        }
        w.kycStatus = "MERNIS_VERIFIED";
        w.identityNo = no;
        w.firstName = first.trim();
        w.lastName = last.trim();
        return Json.obj("kycStatus", w.kycStatus);
    }

    /** The KYC photos (Base64 JPEG), after the identity check: kept, and deposits and withdrawals open. */
    Object kyc(Call c) throws ApiError {
        Wallet w = verified(c);
        JsonElement images = c.in.get("images");
        byte[] photo = null;
        try {
            photo = Base64.getDecoder().decode(images.getAsJsonArray().get(0).getAsString());
        } catch (RuntimeException e) {
            // no photo, or not Base64
        }
        if (photo == null || photo.length < 3 || (photo[0] & 0xff) != 0xff || (photo[1] & 0xff) != 0xd8) {
            throw error(400, PHOTO_NOT_READABLE, c.say("The photo could not be read.", "Fotoğraf okunamadı.", "تعذرت قراءة الصورة."));
        }
        w.kycPhoto = photo;
        return Json.obj("kycStatus", w.kycStatus);
    }

    /**
     * The quote of a buy or sell of the amount in lira at the exchange's buy or sell price. A buy
     * above the wallet's lira, or a sell above the coins held, is refused.
     */
    Object preTransaction(Call c) throws ApiError {
        Wallet w = verified(c);
        double amount = amount(c, "amount");
        Object[] coin = coin(c, c.str("market"));
        if (amount < MIN_TRADE || amount > MAX_TRADE) {
            throw error(400, INVALID_REQUEST, c.say("The amount is outside the limits.", "Tutar sınırların dışında.", "المبلغ خارج الحدود."));
        }
        boolean sell = "SELL".equals(c.str("orderType"));
        double price = (double) coin[2] * (sell ? 0.995 : 1.005);
        double coins = amount / price;
        double held = w.coins.getOrDefault((String) coin[0], 0.0);
        if (sell ? coins > held * (1 + 1e-9) : amount > w.lira) {
            throw notEnough(c);
        }
        String id = "pt-" + nextId++;
        pending.put(id, new Pending(w, sell ? "SELL" : "BUY", coin, amount, sell ? Math.min(coins, held) : coins, price, null,
                System.currentTimeMillis() + QUOTE_SECONDS * 1000L));
        return Json.obj("id", id, "orderType", sell ? "SELL" : "BUY", "expiresIn", QUOTE_SECONDS,
                "components", Json.list(Json.obj("key", c.say("Amount", "Tutar", "المبلغ"), "value", amount + " TRY"),
                        Json.obj("key", c.say("Price", "Fiyat", "السعر"), "value", price + " TRY"),
                        Json.obj("key", (String) coin[0], "value", String.valueOf(coins))),
                "agreements", Json.list(Json.obj("id", "terms")));
    }

    private Pending take(Call c, String id) throws ApiError {
        Pending p = pending.remove(String.valueOf(id));
        if (p == null || p.wallet != wallet(c.me) || p.expiresAt < System.currentTimeMillis()) {
            throw error(400, QUOTE_EXPIRED, c.say("The offer has expired.", "Teklifin süresi doldu.", "انتهت صلاحية العرض."));
        }
        return p;
    }

    /** Carries out a quote: lira and coins move at the quoted price. */
    Object transaction(Call c) throws ApiError {
        Pending p = take(c, c.str("preTransactionId"));
        Wallet w = p.wallet;
        String symbol = (String) p.coin[0];
        double held = w.coins.getOrDefault(symbol, 0.0);
        boolean sell = "SELL".equals(p.orderType);
        if (sell ? p.coins > held : p.lira > w.lira) {
            throw notEnough(c);
        }
        w.lira += sell ? p.lira : -p.lira;
        w.coins.put(symbol, sell ? held - p.coins : held + p.coins);
        double paid = w.paid.getOrDefault(symbol, 0.0);
        w.paid.put(symbol, sell ? paid * (1 - p.coins / held) : paid + p.lira);
        w.trades.add(Json.obj("baseAmount", p.lira, "createdAt", now(), "market", market(p.coin), "orderType", p.orderType,
                "price", p.price, "quoteAmount", p.coins, "ticker", symbol + "TRY"));
        return Json.obj("id", c.str("preTransactionId"), "status", "COMPLETED");
    }

    /** A withdrawal of lira to the user's IBAN, to be confirmed by withdrawTransaction. */
    Object withdraw(Call c) throws ApiError {
        Wallet w = wallet(c.me);
        if (w.kycPhoto == null) {
            throw error(403, NOT_ALLOWED, c.say("Complete the identity check first.", "Önce kimlik doğrulamasını tamamlayın.",
                    "أكمل التحقق من الهوية أولا."));
        }
        double amount = amount(c, "amount");
        String iban = String.valueOf(c.str("receiverIban")).replace(" ", "").toUpperCase();
        if (amount < MIN_WITHDRAW || !validIban(iban)) {
            throw error(400, INVALID_REQUEST, c.say("Check the amount and the IBAN.", "Tutarı ve IBAN'ı kontrol edin.",
                    "تحقق من المبلغ ورقم الآيبان."));
        }
        if (amount > w.lira) {
            throw notEnough(c);
        }
        String id = "pw-" + nextId++;
        pending.put(id, new Pending(w, "WITHDRAW", null, amount, 0, 0, iban, Long.MAX_VALUE));
        return Json.obj("preWithdrawId", id);
    }

    /** The lines of a withdrawal before it is confirmed. */
    Object preWithdrawView(Call c) throws ApiError {
        Pending p = pending.get(String.valueOf(c.str("preWithdrawId")));
        if (p == null || p.wallet != wallet(c.me)) {
            throw error(400, QUOTE_EXPIRED, c.say("The request has expired.", "Talebin süresi doldu.", "انتهت صلاحية الطلب."));
        }
        return Json.obj("components", Json.list(Json.obj("key", c.say("Withdrawal", "Çekim", "السحب"), "value", p.lira + " TRY"),
                Json.obj("key", "IBAN", "value", p.iban),
                Json.obj("key", c.say("Receiver", "Alıcı", "المستلم"), "value", p.wallet.firstName + " " + p.wallet.lastName)));
    }

    /** Confirms a withdrawal: the lira leave the wallet for the IBAN. */
    Object withdrawTransaction(Call c) throws ApiError {
        Pending p = take(c, c.str("preWithdrawId"));
        if (p.lira > p.wallet.lira) {
            throw notEnough(c);
        }
        p.wallet.lira -= p.lira;
        p.wallet.banking.add(Json.obj("amount", p.lira, "createdAt", now(), "status", "COMPLETED", "transactionType", "WITHDRAW"));
        return Json.obj("id", c.str("preWithdrawId"), "status", "COMPLETED");
    }

    /**
     * A bank transfer arriving at the stand-in bank's IBAN: {"iban", "mobileNo" (the sender's
     * reference: their phone number in the app), "amount"} credits that user's wallet.
     */
    Object bankTransfer(Call c) throws ApiError {
        double amount = amount(c, "amount");
        if (!BANK_IBAN.equals(String.valueOf(c.str("iban")).replace(" ", ""))) {
            throw error(400, INVALID_REQUEST, "Not this bank's IBAN: " + c.str("iban"));
        }
        Account account = api.accountsByMobile.get(String.valueOf(c.str("mobileNo")).replaceAll("[^0-9]", ""));
        if (account == null) {
            throw error(404, NOT_FOUND, "No user with the reference " + c.str("mobileNo"));
        }
        Wallet w = wallet(account);
        w.lira += amount;
        w.banking.add(Json.obj("amount", amount, "createdAt", now(), "status", "COMPLETED", "transactionType", "DEPOSIT"));
        StandInServer.log("bank transfer of " + amount + " TRY to user " + account.user.userId);
        return Json.obj("lira", w.lira);
    }

    /** ISO 13616: the first four characters moved to the end, letters as 10..35, leave 1 mod 97. */
    static boolean validIban(String iban) {
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}")) {
            return false;
        }
        String s = iban.substring(4) + iban.substring(0, 4);
        int rest = 0;
        for (int i = 0; i < s.length(); i++) {
            int v = Character.getNumericValue(s.charAt(i));
            rest = (v > 9 ? rest * 100 + v : rest * 10 + v) % 97;
        }
        return rest == 1;
    }

    private Map<String, Object> currency(Object[] coin) {
        return Json.obj("symbol", coin[0], "name", coin[1], "description", coin[1] + " (" + coin[0] + ")",
                "imageUrl", api.server.getCdnBase() + "img/coin_" + ((String) coin[0]).toLowerCase() + ".png");
    }

    private static Map<String, Object> summary(double price) {
        return Json.obj("averagePrice", price, "change", 0.0, "changePercent", 0.0, "exchangeBuyPrice", price * 1.005,
                "exchangeSellPrice", price * 0.995, "highestPrice", price, "lowestPrice", price);
    }

    private Map<String, Object> market(Object[] coin) {
        double price = (double) coin[2];
        // the app reads the coin from quoteAsset (its icon, symbol and name), the lira from baseAsset
        return Json.obj("ticker", coin[0] + "TRY", "baseAsset", Json.obj("symbol", "TRY", "name", "Türk lirası"),
                "quoteAsset", currency(coin),
                "minTradeLimit", MIN_TRADE, "maxTradeLimit", MAX_TRADE, "summary", summary(price));
    }

    /**
     * The wallet's holding of a coin, valued at the exchange's sell price (what selling all of it
     * brings), with its gain on what it cost (in lira and percent) and the price's change from the
     * average price paid.
     */
    private Map<String, Object> asset(Object[] coin, Wallet w) {
        double price = (double) coin[2];
        double amount = w.coins.getOrDefault((String) coin[0], 0.0);
        double paid = w.paid.getOrDefault((String) coin[0], 0.0);
        double profit = amount * price * 0.995 - paid;
        Map<String, Object> summary = summary(price);
        summary.put("change", amount > 0 ? price - paid / amount : 0.0);
        return Json.obj("symbol", coin[0], "balance", amount, "baseCurrencyBalance", amount * price * 0.995, "unitPrice", price,
                "changeInBalance", paid > 0 ? profit / paid * 100 : 0.0, "profit", profit, "currency", currency(coin),
                "market", Json.obj("ticker", coin[0] + "TRY", "interval", "1D", "price", price, "summary", summary));
    }
}
