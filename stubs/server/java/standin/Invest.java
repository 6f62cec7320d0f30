// Part of the stand-in game server (see StandInServer): the invest backend that the app's
// InvestApiClient calls under "invest/" of the API base - the user's invest status and balance,
// holdings, the market list, an asset, the histories, the banking options and the quotes of a buy,
// a sell or a withdrawal. Replies carry their fields at the top level (the app's
// ColendiBaseResponse classes), without the API's envelope. The identity check, the KYC photo and
// the transactions themselves are not served, so a user stays unverified, with no lira or coins.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Api.Account;
import standin.Api.ApiError;
import standin.Api.Call;

final class Invest {

    /** A coin on the market: symbol, name and its price in lira. */
    private static final Object[][] COINS = {
            {"BTC", "Bitcoin", 950000.0}, {"ETH", "Ethereum", 52000.0}, {"AVAX", "Avalanche", 1200.0}};

    /** What the server keeps about a user's investing: the check state, lira and coin amounts. */
    static final class Wallet {
        String kycStatus = "NOT_VERIFIED";
        /** The name the identity check gives; empty before it. */
        String firstName = "";
        String lastName = "";
        double lira;
        final Map<String, Double> coins = new HashMap<>();
    }

    private final Api api;
    private final Map<String, Wallet> wallets = new HashMap<>();

    Invest(Api api) {
        this.api = api;
    }

    Wallet wallet(Account account) {
        return wallets.computeIfAbsent(account.user.userId, id -> new Wallet());
    }

    Object userStatus(Call c) {
        Wallet w = wallet(c.me);
        boolean verified = "MERNIS_VERIFIED".equals(w.kycStatus);
        return Json.obj("kycStatus", w.kycStatus, "firstName", w.firstName, "lastName", w.lastName, "phoneNumber", c.me.user.mobileNo,
                "minDepositLimit", 10, "maxDepositLimit", 50000, "minWithdrawLimit", 10,
                "isAllowedToBuy", verified, "isAllowedToSell", verified,
                "isAllowedToDeposit", verified, "isAllowedToWithdraw", verified && w.lira > 0);
    }

    Object userBalance(Call c) {
        Wallet w = wallet(c.me);
        return Json.obj("totalTRYBalance", w.lira, "userBalances", Json.list(Json.obj("walletType", 1, "balance", w.lira)));
    }

    Object holdings(Call c) {
        Wallet w = wallet(c.me);
        List<Object> assets = new ArrayList<>();
        double total = 0;
        for (Object[] coin : COINS) {
            Double amount = w.coins.get((String) coin[0]);
            if (amount != null && amount > 0) {
                Map<String, Object> asset = asset(coin, amount);
                total += (double) asset.get("baseCurrencyBalance");
                assets.add(asset);
            }
        }
        return Json.obj("totalBalance", total + w.lira, "changeInTotalBalance", 0.0, "totalProfit", 0.0, "assets", assets);
    }

    Object markets(Call c) {
        List<Object> markets = new ArrayList<>();
        for (Object[] coin : COINS) {
            markets.add(market(coin));
        }
        return markets;
    }

    Object asset(Call c) throws ApiError {
        for (Object[] coin : COINS) {
            if (coin[0].equals(c.pathParam)) {
                Double amount = wallet(c.me).coins.get((String) coin[0]);
                return asset(coin, amount != null ? amount : 0.0);
            }
        }
        throw new ApiError(404, c.say("The asset was not found.", "Varlık bulunamadı.", "الأصل غير موجود."));
    }

    Object bankingOptions(Call c) {
        return Json.list(Json.obj("bankName", "Stand-in Bank", "accountName", "Invest Stand-in", "iban",
                "TR000000000000000000000000", "bankLogo", api.server.getCdnBase() + "img/bank.png"));
    }

    /** The quote of a buy or sell of the amount in lira: its lines and the agreements to accept. */
    Object preTransaction(Call c) throws ApiError {
        double amount = Double.parseDouble(c.need("amount", c.say("Enter an amount.", "Tutar girin.", "أدخل المبلغ.")));
        String market = c.need("market", c.say("Pick a market.", "Piyasa seçin.", "اختر السوق."));
        for (Object[] coin : COINS) {
            if (market.equals(coin[0] + "TRY")) {
                double price = (double) coin[2];
                return Json.obj("id", "pt-" + c.me.user.userId + "-" + System.nanoTime(), "orderType",
                        "SELL".equals(c.str("orderType")) ? "SELL" : "BUY", "expiresIn", 30,
                        "components", Json.list(Json.obj("key", c.say("Amount", "Tutar", "المبلغ"), "value", amount + " TRY"),
                                Json.obj("key", c.say("Price", "Fiyat", "السعر"), "value", price + " TRY"),
                                Json.obj("key", (String) coin[0], "value", String.valueOf(amount / price))),
                        "agreements", Json.list(Json.obj("id", "terms")));
            }
        }
        throw new ApiError(404, c.say("The market was not found.", "Piyasa bulunamadı.", "السوق غير موجود."));
    }

    /** The lines of a withdrawal before it is confirmed. */
    Object preWithdrawView(Call c) {
        return Json.obj("components", Json.list(Json.obj("key", c.say("Withdrawal", "Çekim", "السحب"),
                "value", String.valueOf(c.str("preWithdrawId"))), Json.obj("key", "IBAN", "value", "TR000000000000000000000000")));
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
                "minTradeLimit", 10.0, "maxTradeLimit", 50000.0, "summary", summary(price));
    }

    private Map<String, Object> asset(Object[] coin, double amount) {
        double price = (double) coin[2];
        return Json.obj("symbol", coin[0], "balance", amount, "baseCurrencyBalance", amount * price, "unitPrice", price,
                "changeInBalance", 0.0, "profit", 0.0, "currency", currency(coin),
                "market", Json.obj("ticker", coin[0] + "TRY", "interval", "1D", "price", price, "summary", summary(price)));
    }
}
