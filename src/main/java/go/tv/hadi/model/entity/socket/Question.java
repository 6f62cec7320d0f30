/*
 * Models a quiz question received over the socket: text, answers, user count, show and full times,
 * ids, and view and question types that can be set locally. The getters check for a missing
 * payload first and give null, zero or "0". For the INEFFECTIVE type, setCorrectAnswer flags the
 * answer chosen by the most users, and getCorrectAnswerIndex then finds the first flagged answer.
 */
package go.tv.hadi.model.entity.socket;

import android.content.Context;
import android.text.TextUtils;

import go.tv.hadi.model.constant.QuestionType;

import java.io.Serializable;
import java.util.List;

public class Question extends BaseSocketEntity {

    public Data m;

    public List<Answer> getAnswers() {
        return m != null ? m.a : null;
    }

    /**
     * Counts only answers whose text is not null or empty, so blank option slots are left out.
     */
    public int getAnswersCount(Context context) {
        int count = 0;

        if (m != null && m.a != null) {
            for (Answer answer : m.a) {
                if (!TextUtils.isEmpty(answer.getText(context)))
                    count++;
            }
        }

        return count;
    }

    /**
     * Gives 0 when no answer is flagged or there are no answers, which looks the same as the first
     * answer being correct.
     */
    public int getCorrectAnswerIndex() {
        if (m != null && m.a != null) {
            for (int i = 0; i < m.a.size(); i++) {
                if (m.a.get(i).isCorrect()) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * @return String of user count
     */
    public String getFormattedUserCount() {
        // Uses the default-locale format, and a ",0" or ".0" decimal is stripped: 2,000,000 gives
        // "2M", 1,500,000 gives "1,5M" or "1.5M", 12,345 gives "12,3K" or "12.3K". Values from 1
        // to 9999 stay plain; negatives give "0".
        if (m != null) {

            if (m.uc == 0)
                return m.uc + "";

            if (m.uc >= 1000000) {
                return String.format("%.1f", m.uc / 1000000f).replace(",0", "").replace(".0", "") + "M";
            }

            // The upper bound can round up: 999,999 gives 999.999, which formats as "1000.0" and
            // so becomes "1000K".
            if ((m.uc <= 999999) && (m.uc > 9999)) {
                return String.format("%.1f", m.uc / 1000f).replace(",0", "").replace(".0", "") + "K";
            }

            if (m.uc > 0 && (m.uc <= 9999)) {
                return m.uc + "";
            }
        }

        return "0";
    }

    public int getFullTime() {
        // The double ft is cut, not rounded, so 4.9 gives 4.
        return m != null ? (int) m.ft : 0;
    }

    public int getIndex() {
        return m != null ? m.i : 0;
    }

    public int getQuestionId() {
        return m != null ? m.qid : 0;
    }

    public int getQuestionType() {
        return m != null ? m.questionType : 0;
    }

    /**
     * @return Duration of showing question
     */
    public int getShowTime() {
        // Rounds half up, so 2.5 seconds gives 3 and 2.4 gives 2.
        return m != null ? (int) Math.round(m.st) : 0;
    }

    public int getShowTimeInMillis() {
        // Treats st as seconds and cuts the fraction: 1.2345 gives 1234 ms.
        return m != null ? (int) (m.st * 1000) : 0;
    }

    public String getText(Context context) {
        return m != null ? m.t : null;
    }

    public int getUserCount() {
        return m != null ? m.uc : 0;
    }

    public int getViewType() {
        return m != null ? m.viewType : 0;
    }

    /**
     * Picks the answer with the highest user count, and on a tie the first one wins: counts [3, 7,
     * 7] flag index 1. When all counts are zero, index 0 is flagged. Other answers keep the flags
     * they had. An empty answer list makes get(0) throw IndexOutOfBoundsException.
     */
    public void setCorrectAnswer() {
        if (m != null) {
            if (QuestionType.INEFFECTIVE.getApiValue() == m.questionType && m.a != null) {
                int localMaxIndex = 0;
                int maxUserCount = 0;
                int userCount;
                for (int i = 0; i < m.a.size(); i++) {
                    userCount = m.a.get(i).getUserCount();
                    if (userCount > maxUserCount) {
                        maxUserCount = userCount;
                        localMaxIndex = i;
                    }

                }

                m.a.get(localMaxIndex).setCorrect(true);
            }
        }
    }

    public void setQuestionType(int questionType) {
        if (m != null) {
            m.questionType = questionType;
        }
    }

    public void setViewType(int viewType) {
        if (m != null) {
            m.viewType = viewType;
        }
    }

    /**
     * Non-static inner class, unlike the other Data payloads, so each instance holds a reference
     * to its Question.
     */
    public class Data implements Serializable {
        public int uc, qid, i, viewType, questionType;
        public double st, ft;
        public String t;
        public List<Answer> a;
    }
}
