// Part of the backend stand-in (see StubServer): discussions (claps, replies) and polls (votes).
// Poll rows live in State.table("polls"), which the practice routes also write (POST mbbs/poll/):
// {id, userId, question, subjectId, date, expireDate, options:[{id, option}]}; rows written without
// ids get them here when first read.
package backend;

import backend.StubServer.HttpError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class DiscussionRoutes {
    private static final String MODULE_ID = "1";
    private final List<JsonObject> discussions = new ArrayList<>();
    private final Map<Integer, Set<Integer>> claps = new HashMap<>();
    private final Map<Integer, List<JsonObject>> answers = new HashMap<>();
    private final Map<Integer, Integer> views = new HashMap<>();
    /** pollId -> (userId -> optionId): one vote per user and poll. */
    private final Map<Integer, Map<Integer, Integer>> pollVotes = new HashMap<>();
    private final Map<Integer, String> subjectNames = new LinkedHashMap<>();
    private int answerIds = 0;
    private State st;

    public void register(StubServer s) {
        st = s.state;
        for (JsonElement e : StubServer.data("subjects.json").getAsJsonObject().getAsJsonArray("subjects")) {
            JsonObject o = e.getAsJsonObject();
            JsonElement name = o.has("name") ? o.get("name") : o.get("subject_name");
            subjectNames.put(o.get("id").getAsInt(), name == null || name.isJsonNull() ? "" : name.getAsString());
        }
        seed(StubServer.data("discussion.json").getAsJsonObject());

        s.get("mbbs/discussion/", r -> {
            JsonArray list = new JsonArray();
            for (int i = discussions.size() - 1; i >= 0; i--) list.add(discussionJson(discussions.get(i), r.user));
            JsonObject o = new JsonObject();
            o.add("discussion", list);
            return o;
        });
        s.post("mbbs/discussion/", r -> {
            String title = r.required("title"), question = r.required("question");
            String sid = r.param("subject_id") != null ? r.param("subject_id") : r.param("subjectId");
            int subjectId = subject(sid);
            JsonObject d = addDiscussion(r.user.id, subjectId, now(), title, question);
            JsonObject o = StubServer.msg("Discussion posted successfully");
            o.add("discussion", discussionJson(d, r.user));
            return o;
        });
        s.post("mbbs/discussion/t/vote", r -> {
            JsonObject d = discussion(r.intParam("discussion_id", -1));
            int type = r.intParam("type", -1);
            if (type != 0 && type != 1) throw new HttpError(400, "type must be 0 or 1");
            int id = d.get("id").getAsInt();
            Set<Integer> set = claps.get(id);
            if (type == 1) set.add(r.user.id); else set.remove(r.user.id);
            JsonObject o = new JsonObject();
            o.addProperty("vote", set.size());
            o.addProperty("type", set.contains(r.user.id) ? 1 : 0);
            o.addProperty("discussion_id", id);
            return o;
        });
        s.get("mbbs/discussion/ref/", r -> {
            JsonObject d = discussion(r.intParam("id", -1));
            int id = d.get("id").getAsInt();
            views.merge(id, 1, Integer::sum);
            JsonObject out = discussionJson(d, r.user);
            out.addProperty("subject_name", subjectNames.getOrDefault(d.get("subjectId").getAsInt(), ""));
            JsonArray list = new JsonArray();
            for (JsonObject a : answers.get(id)) list.add(answerJson(a));
            out.add("discussionAnswers", list);
            JsonObject o = new JsonObject();
            o.add("discussion", out);
            return o;
        });
        s.post("mbbs/discussion/answer", r -> {
            String text = r.required("discussion_answer");
            JsonObject d = discussion(r.intParam("discussion_id", -1));
            JsonObject a = addAnswer(d.get("id").getAsInt(), r.user.id, now(), text);
            JsonObject o = answerJson(a);
            o.addProperty("message", "Reply posted successfully");
            return o;
        });

        s.get("mbbs/poll/", r -> {
            List<JsonObject> rows = polls();
            JsonArray list = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) list.add(pollJson(rows.get(i), r.user));
            JsonObject o = new JsonObject();
            o.add("poll", list);
            return o;
        });
        s.post("mbbs/poll/vote", r -> {
            int pollId = r.intParam("pollId", -1), optionId = r.intParam("pollOptionId", -1);
            JsonObject poll = null;
            for (JsonObject p : polls()) if (p.get("id").getAsInt() == pollId) poll = p;
            if (poll == null) throw new HttpError(404, "Poll not found");
            boolean found = false;
            for (JsonElement e : poll.getAsJsonArray("options")) found |= e.getAsJsonObject().get("id").getAsInt() == optionId;
            if (!found) throw new HttpError(400, "This option does not belong to the poll");
            String expire = str(poll, "expireDate");
            if (!expire.isEmpty() && expire.compareTo(now()) < 0) throw new HttpError(400, "This poll has expired");
            pollVotes.computeIfAbsent(pollId, k -> new HashMap<>()).put(r.user.id, optionId);
            JsonObject o = new JsonObject();
            o.add("poll", pollJson(poll, r.user));
            return o;
        });
    }

    private void seed(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("discussions")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject d = addDiscussion(s.get("userId").getAsInt(), s.get("subjectId").getAsInt(),
                    s.get("date").getAsString(), s.get("title").getAsString(), s.get("question").getAsString());
            int id = d.get("id").getAsInt();
            for (JsonElement c : s.getAsJsonArray("claps")) claps.get(id).add(c.getAsInt());
            for (JsonElement a : s.getAsJsonArray("answers")) {
                JsonObject x = a.getAsJsonObject();
                addAnswer(id, x.get("userId").getAsInt(), x.get("date").getAsString(), x.get("answer").getAsString());
            }
        }
        for (JsonElement e : data.getAsJsonArray("polls")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("userId", s.get("userId").getAsInt());
            row.addProperty("question", s.get("question").getAsString());
            row.addProperty("subjectId", s.get("subjectId").getAsInt());
            row.addProperty("date", s.get("date").getAsString());
            row.addProperty("expireDate", s.get("expireDate").getAsString());
            JsonArray options = new JsonArray();
            for (JsonElement opt : s.getAsJsonArray("options")) {
                JsonObject o = new JsonObject();
                o.addProperty("option", opt.getAsString());
                options.add(o);
            }
            row.add("options", options);
            st.table("polls").add(row);
            normalize();
            int pollId = row.get("id").getAsInt();
            for (Map.Entry<String, JsonElement> v : s.getAsJsonObject("votes").entrySet()) {
                int optionId = options.get(v.getValue().getAsInt()).getAsJsonObject().get("id").getAsInt();
                pollVotes.computeIfAbsent(pollId, k -> new HashMap<>()).put(Integer.parseInt(v.getKey()), optionId);
            }
        }
    }

    private JsonObject addDiscussion(int userId, int subjectId, String date, String title, String question) {
        JsonObject d = new JsonObject();
        int id = discussions.size() + 1;
        d.addProperty("id", id);
        d.addProperty("userId", userId);
        d.addProperty("subjectId", subjectId);
        d.addProperty("date", date);
        d.addProperty("title", title);
        d.addProperty("question", question);
        discussions.add(d);
        claps.put(id, new LinkedHashSet<>());
        answers.put(id, new ArrayList<>());
        return d;
    }

    private JsonObject addAnswer(int discussionId, int userId, String date, String text) {
        JsonObject a = new JsonObject();
        a.addProperty("id", ++answerIds);
        a.addProperty("discussionId", discussionId);
        a.addProperty("userId", userId);
        a.addProperty("date", date);
        a.addProperty("answer", text);
        answers.get(discussionId).add(a);
        return a;
    }

    private JsonObject discussion(int id) {
        if (id < 1 || id > discussions.size()) throw new HttpError(404, "Discussion not found");
        return discussions.get(id - 1);
    }

    private int subject(String id) {
        if (id == null || id.trim().isEmpty()) throw new HttpError(400, "subject_id is required");
        try {
            int sid = Integer.parseInt(id.trim());
            if (subjectNames.containsKey(sid)) return sid;
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new HttpError(400, "Unknown subject");
    }

    private JsonObject discussionJson(JsonObject d, State.User me) {
        int id = d.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("discussion_id", id);
        o.addProperty("module_id", MODULE_ID);
        o.addProperty("title", d.get("title").getAsString());
        o.addProperty("subject_id", d.get("subjectId").getAsInt());
        o.addProperty("question", d.get("question").getAsString());
        o.addProperty("vote", claps.get(id).size());
        o.addProperty("answer", answers.get(id).size());
        o.addProperty("view", views.getOrDefault(id, 0));
        o.addProperty("user_id", d.get("userId").getAsInt());
        o.addProperty("ent_date", d.get("date").getAsString());
        o.addProperty("type", claps.get(id).contains(me.id) ? 1 : 0);
        o.add("user", userJson(d.get("userId").getAsInt()));
        return o;
    }

    private JsonObject answerJson(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("discussionAnswer_id", a.get("id").getAsInt());
        o.addProperty("discussion_id", a.get("discussionId").getAsInt());
        o.addProperty("module_id", MODULE_ID);
        o.addProperty("discussion_answer", a.get("answer").getAsString());
        o.addProperty("user_id", a.get("userId").getAsInt());
        o.addProperty("ent_date", a.get("date").getAsString());
        o.add("user", userJson(a.get("userId").getAsInt()));
        return o;
    }

    /** The poll rows, each with an id and option ids (rows other routes wrote may lack them). */
    private List<JsonObject> polls() {
        normalize();
        return st.table("polls");
    }

    private void normalize() {
        int maxPoll = 0, maxOption = 0;
        for (JsonObject p : st.table("polls")) {
            if (p.has("id")) maxPoll = Math.max(maxPoll, p.get("id").getAsInt());
            if (p.has("options")) for (JsonElement e : p.getAsJsonArray("options"))
                if (e.isJsonObject() && e.getAsJsonObject().has("id")) maxOption = Math.max(maxOption, e.getAsJsonObject().get("id").getAsInt());
        }
        for (JsonObject p : st.table("polls")) {
            if (!p.has("id")) p.addProperty("id", ++maxPoll);
            JsonArray options = new JsonArray();
            if (p.has("options")) for (JsonElement e : p.getAsJsonArray("options")) {
                JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                if (!e.isJsonObject()) o.addProperty("option", e.getAsString());
                if (!o.has("id")) o.addProperty("id", ++maxOption);
                options.add(o);
            }
            p.add("options", options);
        }
    }

    private JsonObject pollJson(JsonObject p, State.User me) {
        int id = p.get("id").getAsInt();
        int authorId = p.has("userId") ? p.get("userId").getAsInt() : 0;
        Map<Integer, Integer> votes = pollVotes.getOrDefault(id, new HashMap<>());
        Integer mine = votes.get(me.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("module_id", MODULE_ID);
        o.addProperty("question", str(p, "question"));
        o.addProperty("userId", authorId);
        if (p.has("subjectId") && !p.get("subjectId").isJsonNull() && !p.get("subjectId").getAsString().isEmpty())
            o.addProperty("subjectId", p.get("subjectId").getAsInt());
        o.addProperty("date", str(p, "date"));
        o.addProperty("expireDate", str(p, "expireDate"));
        o.add("user", userJson(authorId));
        JsonArray options = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject();
            int optionId = opt.get("id").getAsInt();
            int count = 0;
            for (int v : votes.values()) if (v == optionId) count++;
            JsonObject x = new JsonObject();
            x.addProperty("id", optionId);
            x.addProperty("pollId", id);
            x.addProperty("userId", authorId);
            x.addProperty("option", str(opt, "option"));
            x.addProperty("vote", count);
            x.addProperty("liked", mine != null && mine == optionId);
            options.add(x);
        }
        o.add("options", options);
        o.addProperty("total", votes.size());
        o.addProperty("liked", mine != null);
        return o;
    }

    private JsonObject userJson(int userId) {
        JsonObject o = new JsonObject();
        for (State.User u : st.usersByPhone.values()) {
            if (u.id == userId) {
                o.addProperty("name", u.name);
                o.addProperty("imageId", u.imageId);
            }
        }
        if (!o.has("name")) o.addProperty("name", "");
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
