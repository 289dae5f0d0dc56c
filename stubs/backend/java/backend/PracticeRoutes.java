// Part of the backend stand-in (see StubServer): question-bank practice (next question, submitted
// attempts), revision bookmarks and question reports, and posting a question as a poll.
package backend;

import backend.StubServer.HttpError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PracticeRoutes {
    /** The seeded questions by id, in seed order. */
    private final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    private int nextRevisionId = 1;

    public void register(StubServer s) {
        State st = s.state;
        for (JsonElement e : StubServer.data("practice.json").getAsJsonObject().getAsJsonArray("questions")) {
            questions.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }

        s.get("mbbs/practice/start/mobile/", r -> {
            int subjectId = Integer.parseInt(number(r.required("subjectId"), "subjectId"));
            boolean any = false;
            for (JsonObject q : questions.values()) {
                if (q.get("subjectId").getAsInt() != subjectId) continue;
                any = true;
                if (attempt(st, r.user, q.get("id").getAsInt()) != null) continue;
                JsonObject o = new JsonObject();
                o.add("question", practiceQuestion(st, q));
                return o;
            }
            return StubServer.msg(any ? "You have answered every question of this subject."
                    : "No questions for this subject yet.");
        });

        s.post("mbbs/qbank/submit/", r -> {
            JsonElement list = r.body().get("attempt");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new HttpError(400, "attempt is required");
            int correct = 0, total = 0;
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject a = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                JsonObject q = question(a.has("question_id") ? a.get("question_id").getAsString() : null);
                int selected = a.has("selected") ? Integer.parseInt(number(a.get("selected").getAsString(), "selected")) : 0;
                if (selected < 1 || selected > 4) throw new HttpError(400, "selected must be 1 to 4");
                JsonObject row = attempt(st, r.user, q.get("id").getAsInt());
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("userId", r.user.id);
                    row.addProperty("questionId", q.get("id").getAsInt());
                    row.addProperty("subjectId", q.get("subjectId").getAsInt());
                    st.table("practiceAttempts").add(row);
                }
                boolean right = selected == q.get("answer").getAsInt();
                row.addProperty("selected", selected);
                row.addProperty("correct", right);
                row.addProperty("submittedAt", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
                total++;
                if (right) correct++;
            }
            JsonObject o = StubServer.msg("Answer submitted");
            o.addProperty("total", total);
            o.addProperty("correct", correct);
            return o;
        });

        s.post("mbbs/revision", r -> {
            JsonObject q = question(r.param("question_id"));
            int questionId = q.get("id").getAsInt();
            String title = r.param("title"), description = r.param("description");
            JsonObject row = new JsonObject();
            row.addProperty("userId", r.user.id);
            row.addProperty("id", nextRevisionId);
            row.addProperty("questionId", questionId);
            row.addProperty("subjectId", q.get("subjectId").getAsInt());
            row.addProperty("date", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
            if (title != null || description != null) {
                row.addProperty("title", r.required("title"));
                row.addProperty("description", r.required("description"));
                st.table("bookmarks").add(row);
                nextRevisionId++;
                return StubServer.msg("Report added. Thank you for your feedback.");
            }
            for (JsonObject b : st.rows("bookmarks", r.user)) {
                if (!b.has("title") && b.get("questionId").getAsInt() == questionId) {
                    return StubServer.msg("This question is already in your revision list.");
                }
            }
            st.table("bookmarks").add(row);
            nextRevisionId++;
            return StubServer.msg("Question saved for revision.");
        });

        s.get("mbbs/revision/", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : st.rows("bookmarks", r.user)) {
                if (b.has("title")) continue;
                JsonObject q = questions.get(b.get("questionId").getAsInt());
                JsonObject o = new JsonObject();
                o.addProperty("revision_id", b.get("id").getAsInt());
                o.addProperty("question_id", b.get("questionId").getAsInt());
                o.addProperty("user_id", r.user.id);
                o.addProperty("ent_date", b.get("date").getAsString());
                o.add("regularQuestion", regularQuestion(q));
                out.add(o);
            }
            return out;
        });

        s.post("mbbs/poll/", r -> {
            JsonObject body = r.body();
            String question = r.required("question");
            int subjectId = Integer.parseInt(number(r.required("subjectId"), "subjectId"));
            JsonElement options = body.get("options");
            if (options == null || !options.isJsonArray() || options.getAsJsonArray().size() < 2) {
                throw new HttpError(400, "A poll needs at least two options");
            }
            List<JsonObject> polls = st.table("polls");
            int pollId = 0, optionId = 0;
            for (JsonObject p : polls) {
                if (p.has("id")) pollId = Math.max(pollId, p.get("id").getAsInt());
                if (p.has("options")) for (JsonElement e : p.getAsJsonArray("options"))
                    if (e.isJsonObject() && e.getAsJsonObject().has("id")) optionId = Math.max(optionId, e.getAsJsonObject().get("id").getAsInt());
            }
            pollId++;
            JsonArray rowOptions = new JsonArray();
            for (JsonElement e : options.getAsJsonArray()) {
                JsonElement text = e.isJsonObject() ? e.getAsJsonObject().get("option") : null;
                if (text == null || text.isJsonNull() || text.getAsString().trim().isEmpty()) throw new HttpError(400, "Every option needs a text");
                JsonObject opt = new JsonObject();
                opt.addProperty("id", ++optionId);
                opt.addProperty("option", text.getAsString());
                rowOptions.add(opt);
            }
            Instant now = Instant.now().truncatedTo(ChronoUnit.MILLIS);
            JsonObject row = new JsonObject();
            row.addProperty("userId", r.user.id);
            row.addProperty("id", pollId);
            row.addProperty("question", question);
            row.addProperty("subjectId", subjectId);
            row.addProperty("date", now.toString());
            row.addProperty("expireDate", now.plus(7, ChronoUnit.DAYS).toString());
            row.add("options", rowOptions);
            polls.add(row);
            JsonObject o = StubServer.msg("Poll has been posted.");
            o.addProperty("pollId", pollId);
            return o;
        });
    }

    private static String number(String v, String name) {
        if (!v.trim().matches("-?\\d+")) throw new HttpError(400, name + " must be a number");
        return v.trim();
    }

    private JsonObject question(String id) {
        if (id == null || id.trim().isEmpty()) throw new HttpError(400, "question_id is required");
        JsonObject q = questions.get(Integer.parseInt(number(id, "question_id")));
        if (q == null) throw new HttpError(404, "Question not found");
        return q;
    }

    private static JsonObject attempt(State st, State.User user, int questionId) {
        for (JsonObject a : st.rows("practiceAttempts", user)) if (a.get("questionId").getAsInt() == questionId) return a;
        return null;
    }

    /** The question in the shape the app reads (optionA..D, answer 1..4, description). */
    private static JsonObject regularQuestion(JsonObject q) {
        JsonObject o = new JsonObject();
        o.addProperty("id", q.get("id").getAsInt());
        o.addProperty("subject", q.get("subjectId").getAsInt());
        o.addProperty("question", q.get("question").getAsString());
        JsonArray opts = q.getAsJsonArray("options");
        String[] keys = {"optionA", "optionB", "optionC", "optionD"};
        for (int i = 0; i < keys.length; i++) o.addProperty(keys[i], i < opts.size() ? opts.get(i).getAsString() : null);
        o.addProperty("description", q.get("explanation").getAsString());
        o.addProperty("answer", q.get("answer").getAsInt());
        return o;
    }

    /** A practice question with the counts of right and wrong answers from every user's attempts. */
    private static JsonObject practiceQuestion(State st, JsonObject q) {
        JsonObject o = regularQuestion(q);
        int correct = 0, incorrect = 0;
        for (JsonObject a : st.table("practiceAttempts")) {
            if (a.get("questionId").getAsInt() != q.get("id").getAsInt()) continue;
            if (a.get("correct").getAsBoolean()) correct++; else incorrect++;
        }
        o.addProperty("count", correct + incorrect);
        o.addProperty("correct", correct);
        o.addProperty("incorrect", incorrect);
        return o;
    }
}
