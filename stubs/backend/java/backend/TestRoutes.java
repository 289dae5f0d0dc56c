// Part of the backend stand-in (see StubServer): the daily, weekly and subject tests — the list,
// one test's information, its questions sent encrypted the way the app's CryptoHandler decrypts
// them (one attempt each), submitting and scoring the answers, the results, the user's stats and
// the reviewed answers.
package backend;

import backend.StubServer.HttpError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class TestRoutes {
    /** The form the app parses dates in (CheckTestCase, CustomDateFormatter). */
    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final String LETTERS = "ABCD";

    private final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> tests = new LinkedHashMap<>();
    /** "userId:testId" of every test whose questions a user has fetched. */
    private final Set<String> started = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int marksPerQuestion, passPercent, nextAttemptId = 1;

    public void register(StubServer s) {
        State st = s.state;
        JsonObject seed = StubServer.data("tests.json").getAsJsonObject();
        marksPerQuestion = seed.get("marksPerQuestion").getAsInt();
        passPercent = seed.get("passPercent").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("questions")) questions.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        // Dated relative to the moment the stand-in starts.
        Instant now = Instant.now();
        for (JsonElement e : seed.getAsJsonArray("tests")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("start", DATE.format(now.plus(t.get("startOffsetMinutes").getAsLong(), ChronoUnit.MINUTES)));
            t.addProperty("end", DATE.format(now.plus(t.get("endOffsetMinutes").getAsLong(), ChronoUnit.MINUTES)));
            tests.put(t.get("id").getAsInt(), t);
        }
        for (JsonElement e : seed.getAsJsonArray("attempts")) {
            JsonObject a = e.getAsJsonObject();
            JsonArray answers = new JsonArray();
            for (Map.Entry<String, JsonElement> x : a.getAsJsonObject("answers").entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("questionId", Integer.parseInt(x.getKey()));
                o.addProperty("selected", x.getValue().getAsString());
                answers.add(o);
            }
            JsonObject t = tests.get(a.get("testId").getAsInt());
            score(st, a.get("userId").getAsInt(), t, answers, DATE.format(Instant.parse(t.get("end").getAsString()).minus(a.get("minutesBeforeEnd").getAsLong(), ChronoUnit.MINUTES)));
        }

        s.get("mbbs/test/", r -> {
            String type = r.param("type") == null ? "all" : r.param("type");
            if (!List.of("all", "daily", "weekly", "subject").contains(type)) throw new HttpError(400, "type must be all, daily, weekly or subject");
            JsonArray list = new JsonArray();
            for (JsonObject t : tests.values()) {
                if (type.equals("all") || type.equals(t.get("type").getAsString())) list.add(testJson(st, r.user, t));
            }
            JsonObject o = new JsonObject();
            o.add("test", list);
            return o;
        });

        s.get("mbbs/test/info/", r -> {
            JsonObject o = new JsonObject();
            o.add("test", testJson(st, r.user, test(r)));
            return o;
        });

        s.get("mbbs/test/question/v2", r -> {
            JsonObject t = test(r);
            Instant requestTime = Instant.now();
            if (requestTime.isBefore(Instant.parse(t.get("start").getAsString()))) throw new HttpError(403, "Test has not started yet.");
            if (requestTime.isAfter(Instant.parse(t.get("end").getAsString()))) throw new HttpError(403, "Test is over.");
            String key = r.user.id + ":" + t.get("id").getAsInt();
            if (started.contains(key) || attempt(st, r.user.id, t) != null) throw new HttpError(409, "Test can only be attended once.");
            started.add(key);

            JsonArray list = new JsonArray();
            for (JsonElement id : t.getAsJsonArray("questionIds")) {
                JsonObject q = questions.get(id.getAsInt()), o = new JsonObject();
                o.addProperty("id", q.get("id").getAsInt());
                for (String f : new String[] {"question", "optionA", "optionB", "optionC", "optionD"}) o.add(f, q.get(f));
                list.add(o);
            }
            JsonObject plain = new JsonObject();
            plain.add("testQuestions", list);
            plain.addProperty("duration", t.get("duration").getAsInt());
            plain.addProperty("type", t.get("type").getAsString());
            plain.addProperty("end", t.get("end").getAsString());

            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); // PKCS#7 padding for AES's 16-byte blocks
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(appKey(), "AES"), new IvParameterSpec(iv));
            JsonObject enc = new JsonObject();
            enc.addProperty("iv", hex(iv));
            enc.addProperty("encryptedData", hex(cipher.doFinal(plain.toString().getBytes(StandardCharsets.UTF_8))));
            JsonObject o = new JsonObject();
            o.add("test", enc);
            return o;
        });

        s.post("mbbs/test/submit/", r -> {
            JsonObject t = test(r);
            if (attempt(st, r.user.id, t) != null) throw new HttpError(409, "Test already submitted.");
            if (!started.contains(r.user.id + ":" + t.get("id").getAsInt())) throw new HttpError(403, "Start the test before submitting it.");
            JsonElement arr = r.body().get("resultArr");
            if (arr == null || !arr.isJsonArray()) throw new HttpError(400, "resultArr is required");
            JsonObject row = score(st, r.user.id, t, arr.getAsJsonArray(), DATE.format(Instant.now()));
            JsonObject o = StubServer.msg("Test submitted successfully.");
            for (String f : new String[] {"score", "correct", "wrong", "total"}) o.add(f, row.get(f));
            return o;
        });

        s.get("mbbs/test/result/", r -> {
            JsonObject t = test(r);
            JsonArray list = new JsonArray();
            for (JsonObject a : ranked(st, t)) {
                JsonObject o = new JsonObject(), u = new JsonObject();
                State.User user = st.userById(a.get("userId").getAsInt());
                o.add("id", a.get("id"));
                o.add("cntCorrect", a.get("correct"));
                o.add("cntWrong", a.get("wrong"));
                o.addProperty("module_id", "mbbs");
                o.add("user_id", a.get("userId"));
                o.add("testId", a.get("testId"));
                o.add("ent_date", a.get("submittedAt"));
                o.addProperty("score", a.get("score").getAsString());
                u.addProperty("id", user.id);
                u.addProperty("name", user.name);
                u.addProperty("imageId", user.imageId);
                o.add("user", u);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("testResults", list);
            return o;
        });

        s.get("mbbs/test/stat", r -> {
            JsonObject t = test(r);
            List<JsonObject> all = ranked(st, t);
            JsonObject mine = attempt(st, r.user.id, t), userStat = null, testStat = new JsonObject();
            int pass = 0, highest = 0, mark = t.getAsJsonArray("questionIds").size() * marksPerQuestion;
            for (JsonObject a : all) {
                int score = a.get("score").getAsInt();
                highest = Math.max(highest, score);
                if (score * 100 >= passPercent * mark) pass++;
            }
            if (mine != null) {
                int rank = 1;
                for (JsonObject a : all) if (a.get("score").getAsInt() > mine.get("score").getAsInt()) rank++;
                userStat = new JsonObject();
                userStat.add("cntCorrect", mine.get("correct"));
                userStat.addProperty("rank", rank);
                userStat.add("cntWrong", mine.get("wrong"));
                userStat.addProperty("score", mine.get("score").getAsString());
            }
            testStat.addProperty("failCount", all.size() - pass);
            testStat.addProperty("highest", highest);
            testStat.addProperty("passCount", pass);
            testStat.addProperty("total", all.size());
            JsonObject o = new JsonObject();
            o.add("userStat", userStat);
            o.add("testStat", testStat);
            return o;
        });

        s.get("mbbs/test/userResult", r -> {
            JsonObject t = test(r), mine = attempt(st, r.user.id, t);
            if (mine == null) throw new HttpError(404, "You have not attended this test.");
            Map<Integer, JsonElement> chosen = new LinkedHashMap<>();
            for (JsonElement e : mine.getAsJsonArray("answers")) chosen.put(e.getAsJsonObject().get("questionId").getAsInt(), e.getAsJsonObject().get("selected"));
            JsonArray list = new JsonArray();
            for (JsonElement id : t.getAsJsonArray("questionIds")) {
                JsonObject q = questions.get(id.getAsInt()), o = new JsonObject(), result = new JsonObject();
                o.add("id", q.get("id"));
                o.addProperty("module_id", "mbbs");
                o.add("subject", q.get("subjectId"));
                for (String f : new String[] {"question", "optionA", "optionB", "optionC", "optionD", "description", "answer"}) o.add(f, q.get(f));
                result.add("selected", chosen.get(id.getAsInt()));
                o.add("result", result);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("questions", list);
            return o;
        });
    }

    /** Scores the answers ([{questionId, selected "1".."4" or absent}]) and stores the attempt. */
    private JsonObject score(State st, int userId, JsonObject t, JsonArray given, String submittedAt) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement id : t.getAsJsonArray("questionIds")) ids.add(id.getAsInt());
        Map<Integer, Integer> selected = new LinkedHashMap<>();
        for (JsonElement e : given) {
            JsonObject a = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            JsonElement qid = a.get("questionId"), sel = a.get("selected");
            if (qid == null || qid.isJsonNull() || !ids.contains(qid.getAsInt())) throw new HttpError(400, "questionId " + qid + " is not in this test");
            if (sel == null || sel.isJsonNull() || sel.getAsString().isEmpty()) continue;
            int n;
            try { n = Integer.parseInt(sel.getAsString()); } catch (NumberFormatException x) { n = 0; }
            if (n < 1 || n > 4) throw new HttpError(400, "selected must be 1 to 4");
            selected.put(qid.getAsInt(), n);
        }
        int correct = 0, wrong = 0;
        JsonArray answers = new JsonArray();
        for (int id : ids) {
            Integer n = selected.get(id);
            if (n == null) continue;
            boolean right = LETTERS.indexOf(questions.get(id).get("answer").getAsString()) + 1 == n;
            if (right) correct++; else wrong++;
            JsonObject o = new JsonObject();
            o.addProperty("questionId", id);
            o.addProperty("selected", n);
            o.addProperty("correct", right);
            answers.add(o);
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", nextAttemptId++);
        row.addProperty("userId", userId);
        row.add("testId", t.get("id"));
        row.add("subjectId", t.get("subjectId"));
        row.add("type", t.get("type"));
        row.addProperty("score", correct * marksPerQuestion);
        row.addProperty("correct", correct);
        row.addProperty("wrong", wrong);
        row.addProperty("total", ids.size());
        row.add("answers", answers);
        row.addProperty("submittedAt", submittedAt);
        st.table("testAttempts").add(row);
        return row;
    }

    private JsonObject testJson(State st, State.User user, JsonObject t) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "name", "type", "subjectId", "start", "end", "duration"}) o.add(f, t.get(f));
        int total = t.getAsJsonArray("questionIds").size();
        o.addProperty("total", total);
        o.addProperty("mark", total * marksPerQuestion);
        o.addProperty("done", attempt(st, user.id, t) != null);
        return o;
    }

    private JsonObject test(StubServer.Req r) {
        JsonObject t = tests.get(r.intParam("testId", 0));
        if (t == null) throw new HttpError(404, "Test not found.");
        return t;
    }

    private static JsonObject attempt(State st, int userId, JsonObject t) {
        for (JsonObject a : st.table("testAttempts")) {
            if (a.get("userId").getAsInt() == userId && a.get("testId").getAsInt() == t.get("id").getAsInt()) return a;
        }
        return null;
    }

    /** The test's attempts, highest score first; equal scores by who submitted first. */
    private static List<JsonObject> ranked(State st, JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.table("testAttempts")) if (a.get("testId").getAsInt() == t.get("id").getAsInt()) out.add(a);
        out.sort((a, b) -> a.get("score").getAsInt() != b.get("score").getAsInt()
                ? Integer.compare(b.get("score").getAsInt(), a.get("score").getAsInt())
                : a.get("submittedAt").getAsString().compareTo(b.get("submittedAt").getAsString()));
        return out;
    }

    /** The key as the app's own CryptoHandler holds it, read from that class at run time. */
    private static byte[] appKey() {
        try {
            Class<?> c = Class.forName("com.alsanor.nameonline.utils.CryptoHandler");
            Object handler = c.getConstructor().newInstance();
            return ((String) c.getMethod("getAES_SECRET_KEY").invoke(handler)).getBytes(StandardCharsets.UTF_8);
        } catch (ReflectiveOperationException e) {
            throw new HttpError(500, "the app's CryptoHandler is not on the class path");
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
