/*
 * Wraps a socket message whose m payload holds a title, show and full times, a question id and
 * index, and the answers with their user counts. Each getter first checks for a missing payload
 * and then falls back to an empty string, zero or a new empty list, so callers need no null
 * checks.
 */
package go.tv.hadi.model.entity.socket;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnswerUserCount extends BaseSocketEntity {

    public Data m;

    public String getTitle() {
        if (m != null && !TextUtils.isEmpty(m.t)) {
            return m.t;
        }
        return "";
    }

    public int getShowTime() {
        if (m != null) {
            return m.st;
        }
        return 0;
    }

    public int getFullTime() {
        if (m != null) {
            return m.ft;
        }
        return 0;
    }

    public List<Answer> getAnswers() {
        if (m != null && m.a != null) {
            return m.a;
        }
        // A new list is built on each call, so adding to it never changes m.
        return new ArrayList<>();
    }

    public int getQuestionId() {
        if (m != null) {
            return m.qid;
        }
        return 0;
    }

    public int getIndex() {
        if (m != null) {
            return m.i;
        }
        return 0;
    }

    public static class Data implements Serializable {
        public int st, ft, qid, i;
        public List<Answer> a;
        public String t;
    }
}
