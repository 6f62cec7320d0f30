// Part of the stand-in game server (see StandInServer): the live competition. One competition runs
// at a time for every connected player: started, its questions asked and answered, winners paid,
// then the next one is planned. Its messages go out through the game websocket.
package standin;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import standin.Api.Account;
import standin.Api.Region;

final class Game {

    // Message types of the game socket (the app's MainSocketDataType).
    static final int QUESTION = 2, ANSWER = 3, WINNERS = 4, STARTED = 5, FINISHED = 6, USER_COUNT = 7,
            USE_EXTRA_LIFE = 8, SHOW_SURVEY = 11, SET_SURVEY = 12, SET_SURVEY_RESPONSE = 13, SET_ANSWER = 20,
            SET_ANSWER_RESPONSE = 21, ANSWER_USER_COUNT = 40, GET_COMPETITION = 90, COMPETITION = 98, ERROR = 100;
    static final int SHOW_E_COMMERCE_LINK = 15, SHOW_WEB_VIEW = 29;
    // Player states (the app's CompetitionStatus).
    static final int NONE = 0, READY = 2, LATE = 3, ELIMINATED = 4;
    static final int NO_ANSWER = 10;
    static final int POINTS_PER_ANSWER = 10;

    /** Where the game's messages go: every game connection, or the ones of one user. */
    interface Sink {
        void toPlayers(Function<Account, Object> message);

        void toUser(String userId, Object message);

        int connections();
    }

    /** {English, Turkish, answers in English (3), answers in Turkish (3), index of the right one} */
    private static final Object[][] QUESTIONS = {
            {"Which planet is the largest?", "En büyük gezegen hangisidir?",
                    new String[]{"Mars", "Jupiter", "Venus"}, new String[]{"Mars", "Jüpiter", "Venüs"}, 1},
            {"How many minutes are in a day?", "Bir günde kaç dakika vardır?",
                    new String[]{"1440", "1240", "1640"}, new String[]{"1440", "1240", "1640"}, 0},
            {"Which gas do plants take in?", "Bitkiler hangi gazı alır?",
                    new String[]{"Oxygen", "Helium", "Carbon dioxide"}, new String[]{"Oksijen", "Helyum", "Karbondioksit"}, 2},
            {"What is the boiling point of water at sea level?", "Deniz seviyesinde suyun kaynama noktası nedir?",
                    new String[]{"90 °C", "100 °C", "110 °C"}, new String[]{"90 °C", "100 °C", "110 °C"}, 1},
            {"How many sides does a hexagon have?", "Altıgenin kaç kenarı vardır?",
                    new String[]{"Six", "Five", "Eight"}, new String[]{"Altı", "Beş", "Sekiz"}, 0},
            {"Which ocean is the largest?", "En büyük okyanus hangisidir?",
                    new String[]{"Atlantic", "Indian", "Pacific"}, new String[]{"Atlas", "Hint", "Pasifik"}, 2},
            {"What do bees make?", "Arılar ne yapar?",
                    new String[]{"Milk", "Honey", "Silk"}, new String[]{"Süt", "Bal", "İpek"}, 1},
            {"Which is a prime number?", "Hangisi asal sayıdır?",
                    new String[]{"7", "9", "15"}, new String[]{"7", "9", "15"}, 0}};

    static final class Competition {
        int id;
        String title;
        long startAt;
        double prizeDollars;
        int questionCount;
        boolean running;
        boolean finished;
        int asked;
        String code;
    }

    static final class Player {
        final Account account;
        int status = READY;
        int answeredQid = -1;
        int answer = NO_ANSWER;
        int earnedPoints;
        int eliminatedQid = -1;
        boolean extraLifeUsed;
        Integer surveyAnswer;

        Player(Account account) {
            this.account = account;
        }
    }

    private final Api api;
    private final StandInServer.Options options;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-game");
        t.setDaemon(true);
        return t;
    });
    Sink sink;
    Sockets sockets;
    private Competition current;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private int questionId;
    private boolean answersOpen;
    private int[] answerCounts = new int[3];
    private int surveyId;
    private final int[] surveyCounts = new int[3];
    private int nextCompetitionId = 101;
    private int nextQuestion;

    Game(Api api, StandInServer.Options options) {
        this.api = api;
        this.options = options;
        plan(options.gameDelaySeconds);
    }

    void shutdown() {
        timer.shutdownNow();
    }

    private void plan(int delaySeconds) {
        synchronized (api) {
            Competition c = new Competition();
            c.id = nextCompetitionId++;
            c.title = "Live quiz #" + c.id;
            c.startAt = System.currentTimeMillis() + delaySeconds * 1000L;
            c.prizeDollars = 1000;
            c.questionCount = Math.max(1, options.questionCount);
            c.code = "QUIZ" + c.id;
            current = c;
            players.clear();
            StandInServer.log("competition " + c.id + " starts at " + Instant.ofEpochMilli(c.startAt));
        }
        timer.schedule(this::begin, delaySeconds, TimeUnit.SECONDS);
    }

    private static String startDate(Competition c) {
        return Api.DATE.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(c.startAt), ZoneOffset.UTC));
    }

    static double prize(Competition c, Region region) {
        return c.prizeDollars * (region.currencyId == 1 ? 20 : 1);
    }

    /** The competition as the app's Competition entity, with the status of this user (NONE for a guest). */
    private Map<String, Object> competitionJson(Competition c, Account account, Region region) {
        int status = NONE;
        if (account != null) {
            Player p = players.get(account.user.userId);
            status = p != null ? p.status : c.running && c.asked > 0 ? LATE : READY;
        }
        String cdn = Catalog.CDN;
        // The result pop-ups go out relative to the cdnPath, which the app puts before them.
        String pages = "pages/" + region.key + "/";
        return Json.obj(
                "canComment", true, "competitionId", c.id, "canUseExtraLive", true, "competitionType", 1,
                "eliminatedUrl", pages + "eliminated.json", "image", cdn + "img/competition_" + c.id + ".png",
                "imageSmall", cdn + "img/competition_" + c.id + "_small.png", "isTest", false,
                "lateUrl", pages + "late.json", "message", null, "prize", prize(c, region),
                "prizeText", region.money(prize(c, region)), "questionBGUrl", cdn + "img/question_bg.png",
                "questionCount", c.questionCount, "questionIndex", String.valueOf(c.asked),
                "sponsorLogoUrl", cdn + "img/sponsor.png", "startDate", startDate(c), "status", status,
                "streamUrl", cdn + "live/" + c.id + ".m3u8", "title", c.title,
                "userTotalPoint", account != null ? account.user.point : 0, "video", null,
                "wonUrl", pages + "won.json", "hasPointReward", true,
                "eCommerceFile", "ecommerce/" + c.id + ".json", "eCommerceFileActive", false,
                "hadiJokerVisible", true, "hadiFullAdVisible", false, "hadiClubVisible", true, "hadiDiamondVisible", true);
    }

    /** The coming or running competition; a finished one is not listed. */
    List<Map<String, Object>> competitionsFor(Account account, Region region) {
        synchronized (api) {
            List<Map<String, Object>> list = new ArrayList<>();
            if (!current.finished) {
                list.add(competitionJson(current, account, region));
            }
            return list;
        }
    }

    Map<String, Object> competitionByCode(String code, Account account, Region region) {
        synchronized (api) {
            return current.code.equalsIgnoreCase(code.trim()) && !current.finished ? competitionJson(current, account, region) : null;
        }
    }

    Map<String, Object> nextCompetitionSummary(Region region) {
        synchronized (api) {
            return Json.obj("competitionId", current.id, "title", current.title, "startDate", startDate(current),
                    "prizeText", region.money(prize(current, region)), "running", current.running);
        }
    }

    String eCommerceTitle(int competitionId) {
        synchronized (api) {
            return current.id == competitionId ? current.title : null;
        }
    }

    Map<String, Object> competitionUsers(int cursor, boolean playing) {
        synchronized (api) {
            List<Object> users = new ArrayList<>();
            int ongoing = 0;
            int eliminated = 0;
            for (Player p : players.values()) {
                boolean in = p.status == READY;
                if (in) {
                    ongoing++;
                } else {
                    eliminated++;
                }
                if (in == playing) {
                    users.add(Json.obj("avatar", p.account.user.avatar, "mobileNo", null,
                            "userId", Integer.parseInt(p.account.user.userId), "username", p.account.user.username));
                }
            }
            int from = Math.max(0, cursor);
            return Json.obj("elinatedUserCount", eliminated, "ongoingUserCount", ongoing,
                    "users", from >= users.size() ? List.of() : users.subList(from, Math.min(users.size(), from + Api.PAGE_SIZE)));
        }
    }

    // ---- the running competition ----

    private void toPlayers(Function<Account, Object> message) {
        if (sink != null) {
            sink.toPlayers(message);
        }
    }

    private void toUser(Account account, Object message) {
        if (sink != null) {
            sink.toUser(account.user.userId, message);
        }
    }

    private void later(Runnable step, int seconds) {
        timer.schedule(() -> {
            try {
                step.run();
            } catch (RuntimeException e) {
                StandInServer.log("game step failed: " + e);
            }
        }, seconds, TimeUnit.SECONDS);
    }

    private void begin() {
        synchronized (api) {
            current.running = true;
            StandInServer.log("competition " + current.id + " started with " + players.size() + " players");
            toPlayers(a -> Json.obj("t", STARTED));
            // The sponsor's web popup (with the user id), and the link to the e-commerce offer,
            // whose popup a player can keep in the inbox.
            toPlayers(a -> Json.obj("t", SHOW_WEB_VIEW, "m", Json.obj("url", api.page(a.region, "sponsor"),
                    "p", true, "aui", true, "ap", false, "fs", false)));
            toPlayers(a -> Json.obj("t", SHOW_E_COMMERCE_LINK));
        }
        later(() -> ask(0), 3);
    }

    private Object[] question() {
        return QUESTIONS[(nextQuestion - 1 + QUESTIONS.length) % QUESTIONS.length];
    }

    private Map<String, Object> questionJson(Account account, int index, boolean reveal) {
        Object[] q = question();
        boolean tr = "tr".equals(Api.lang(account));
        String[] answers = (String[]) q[tr ? 3 : 2];
        int total = answerCounts[0] + answerCounts[1] + answerCounts[2];
        List<Object> a = new ArrayList<>();
        for (int i = 0; i < answers.length; i++) {
            Map<String, Object> answer = Json.obj("t", answers[i], "i", i);
            if (reveal) {
                answer.put("uc", answerCounts[i]);
                answer.put("rate", total == 0 ? 0f : (float) answerCounts[i] / total);
                answer.put("ic", i == (int) q[4]);
            }
            a.add(answer);
        }
        return Json.obj("uc", players.size(), "qid", questionId, "i", index + 1, "viewType", 0, "questionType", 0,
                "st", options.questionSeconds, "ft", options.questionSeconds, "t", q[tr ? 1 : 0], "a", a);
    }

    private void ask(int index) {
        synchronized (api) {
            nextQuestion++;
            questionId = current.id * 100 + index + 1;
            current.asked = index + 1;
            answerCounts = new int[3];
            answersOpen = true;
            toPlayers(a -> Json.obj("t", QUESTION, "m", questionJson(a, index, false)));
        }
        later(() -> close(index), options.questionSeconds);
    }

    /** Answers stop; a player who is still in and gave none is out. */
    private void close(int index) {
        synchronized (api) {
            answersOpen = false;
            for (Player p : players.values()) {
                if (p.status == READY && p.answeredQid != questionId) {
                    p.status = ELIMINATED;
                    p.eliminatedQid = questionId;
                }
            }
            toPlayers(a -> {
                Map<String, Object> m = questionJson(a, index, true);
                m.remove("uc");
                m.remove("viewType");
                m.remove("questionType");
                return Json.obj("t", ANSWER_USER_COUNT, "m", m);
            });
        }
        later(() -> reveal(index), 2);
    }

    private void reveal(int index) {
        boolean survey;
        synchronized (api) {
            toPlayers(a -> Json.obj("t", ANSWER, "m", questionJson(a, index, true)));
            survey = index == 0 && current.questionCount > 1;
            if (survey) {
                surveyId++;
                surveyCounts[0] = surveyCounts[1] = surveyCounts[2] = 0;
                toPlayers(a -> {
                    boolean tr = "tr".equals(Api.lang(a));
                    return Json.obj("t", SHOW_SURVEY, "m", Json.obj("st", options.questionSeconds, "ft", options.questionSeconds,
                            "sid", surveyId, "uc", players.size(),
                            "t", tr ? "Sıradaki yarışmanın konusu ne olsun?" : "Which topic should the next competition have?",
                            "i", Catalog.CDN + "img/survey.png",
                            "a", Json.list(Json.obj("text", tr ? "Bilim" : "Science", "index", 0),
                                    Json.obj("text", tr ? "Spor" : "Sports", "index", 1),
                                    Json.obj("text", tr ? "Sanat" : "Arts", "index", 2))));
                });
            }
        }
        // The app adds a right answer's points 4.5 s after the reveal, until which the next answer's reply must wait.
        if (index + 1 < current.questionCount) {
            later(() -> ask(index + 1), survey ? options.questionSeconds + 5 : 5);
        } else {
            later(this::finish, 3);
        }
    }

    /** The players still in share the prize, each in the currency of their config. */
    private void finish() {
        synchronized (api) {
            List<Player> winners = new ArrayList<>();
            for (Player p : players.values()) {
                if (p.status == READY) {
                    winners.add(p);
                }
            }
            List<Object> w = new ArrayList<>();
            for (Player p : winners) {
                double share = prize(current, p.account.region) / winners.size();
                api.payWinner(p.account, current.id, current.title, share);
                w.add(Json.obj("a", p.account.user.avatar, "un", p.account.user.username, "pr", p.account.user.isPremiumUser));
            }
            StandInServer.log("competition " + current.id + " finished with " + winners.size() + " winners");
            toPlayers(a -> {
                double share = winners.isEmpty() ? 0 : prize(current, a.region) / winners.size();
                return Json.obj("t", WINNERS, "m", Json.obj("w", w, "uc", winners.size(), "st", options.questionSeconds,
                        "pt", a.region.money(share), "sponsorImageUrl", Catalog.CDN + "img/sponsor.png", "p", (float) share));
            });
            current.running = false;
            current.finished = true;
        }
        // The app shows the winners for their show time, then the win dialog: FINISHED, which
        // closes the game screen, comes a few seconds after that.
        later(() -> {
            synchronized (api) {
                toPlayers(a -> Json.obj("t", FINISHED));
            }
            plan(options.gameDelaySeconds);
        }, options.questionSeconds + 5);
    }

    // ---- what a player sends ----

    void userCountChanged() {
        synchronized (api) {
            int count = sink != null ? sink.connections() : 0;
            toPlayers(a -> Json.obj("t", USER_COUNT, "m", count));
        }
    }

    /** Pipe commands: "90", "20|questionId|answerIndex|v", "12|surveyId|index", "8". */
    void onCommand(Account account, String text) {
        synchronized (api) {
            String[] parts = text.trim().split("\\|");
            int type;
            try {
                type = Integer.parseInt(parts[0]);
            } catch (NumberFormatException e) {
                toUser(account, Json.obj("t", ERROR, "m", "unknown command"));
                return;
            }
            switch (type) {
                case GET_COMPETITION:
                    join(account);
                    toUser(account, Json.obj("t", COMPETITION, "m", competitionJson(current, account, account.region)));
                    break;
                case SET_ANSWER:
                    if (parts.length >= 3) {
                        answer(account, parseInt(parts[1]), parseInt(parts[2]));
                        break;
                    }
                    toUser(account, Json.obj("t", ERROR, "m", "bad answer"));
                    break;
                case SET_SURVEY:
                    if (parts.length >= 3 && parseInt(parts[1]) == surveyId) {
                        Player p = players.get(account.user.userId);
                        int index = parseInt(parts[2]);
                        if (p != null && p.surveyAnswer == null && index >= 0 && index < 3) {
                            p.surveyAnswer = index;
                            surveyCounts[index]++;
                        }
                    }
                    toUser(account, Json.obj("t", SET_SURVEY_RESPONSE));
                    break;
                case USE_EXTRA_LIFE:
                    useExtraLife(account, false);
                    break;
                default:
                    toUser(account, Json.obj("t", ERROR, "m", "unknown command " + type));
            }
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Who asks before the first question plays; who asks later watches as late. */
    private Player join(Account account) {
        Player p = players.get(account.user.userId);
        if (p == null && !current.finished) {
            p = new Player(account);
            if (current.running && current.asked > 0) {
                p.status = LATE;
            }
            players.put(account.user.userId, p);
        }
        return p;
    }

    private boolean canUseExtraLife(Player p) {
        return p.status == ELIMINATED && !p.extraLifeUsed && p.account.user.extraLives > 0
                && p.eliminatedQid == questionId && current.asked < current.questionCount && current.running;
    }

    private void answer(Account account, int qid, int index) {
        Player p = join(account);
        if (p == null) {
            toUser(account, Json.obj("t", SET_ANSWER_RESPONSE, "m", Json.obj("status", NONE)));
            return;
        }
        if (p.status == READY && answersOpen && qid == questionId && p.answeredQid != questionId) {
            p.answeredQid = questionId;
            p.answer = index;
            p.earnedPoints = 0;
            if (index >= 0 && index < 3) {
                answerCounts[index]++;
            }
            if (index == (int) question()[4]) {
                p.earnedPoints = POINTS_PER_ANSWER;
                account.addPoints(POINTS_PER_ANSWER);
            } else {
                p.status = ELIMINATED;
                p.eliminatedQid = questionId;
            }
        }
        // A repeated answer gets the same reply again.
        toUser(account, Json.obj("t", SET_ANSWER_RESPONSE, "m", Json.obj("status", p.status,
                "earnedPoints", p.answeredQid == qid ? p.earnedPoints : 0, "usedExtraLive", false,
                "canUseExtraLive", canUseExtraLife(p))));
    }

    /** Brings a player who was just put out back in, for one extra life; false when it can't. */
    boolean useExtraLife(Account account, boolean fromApi) {
        synchronized (api) {
            Player p = players.get(account.user.userId);
            if (p != null && canUseExtraLife(p)) {
                p.status = READY;
                p.extraLifeUsed = true;
                p.answeredQid = questionId;
                account.user.extraLives--;
                toUser(account, Json.obj("t", SET_ANSWER_RESPONSE, "m", Json.obj("status", READY, "earnedPoints", 0,
                        "usedExtraLive", true, "canUseExtraLive", false)));
                return true;
            }
            if (!fromApi) {
                toUser(account, Json.obj("t", SET_ANSWER_RESPONSE, "m", Json.obj("status", p != null ? p.status : NONE,
                        "earnedPoints", 0, "usedExtraLive", false, "canUseExtraLive", false)));
            }
            return false;
        }
    }

    void setEliminated(Account account) {
        synchronized (api) {
            Player p = join(account);
            if (p != null && p.status == READY) {
                p.status = ELIMINATED;
                p.eliminatedQid = questionId;
            }
        }
    }
}
