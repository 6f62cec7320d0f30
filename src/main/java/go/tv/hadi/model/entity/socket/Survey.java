/*
 * A survey pushed over the socket: question text, image URL, survey id, show and full times, and
 * answer options. When the payload is missing, the getters give zero; a missing answer list
 * becomes a new empty list, and null or empty strings become "". Callers therefore need no null
 * checks.
 */
package go.tv.hadi.model.entity.socket;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Survey extends BaseSocketEntity {

    public Data m;

    public int getFullTime() {
        return m != null ? m.ft : 0;
    }

    public int getShowTime() {
        return m != null ? m.st : 0;
    }

    public List<SurveyAnswer> getAnswers() {
        if (m != null && m.a != null) {
            return m.a;
        }

        return new ArrayList<>();
    }

    public String getImageUrl() {
        if (m != null && !TextUtils.isEmpty(m.i)) {
            return m.i;
        }

        return "";
    }

    public String getQuestion() {
        if (m != null && !TextUtils.isEmpty(m.t)) {
            return m.t;
        }

        return "";
    }

    public int getSurveyId() {
        return m != null ? m.sid : 0;
    }

    public static class Data implements Serializable {
        public int st, ft, sid, uc;
        public String t, i;
        public List<SurveyAnswer> a;
    }
}
