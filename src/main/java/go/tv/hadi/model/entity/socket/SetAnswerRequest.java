/*
 * Builds the answer a player sends for a question. The command string joins type, question id,
 * answer index and version v with "|". The constructor fixes v at 2 and sets the index to the
 * marker 10, so isAnswerNotSelected stays true until setAnswerIndex stores another value.
 * competitionId is stored in m but does not appear in the command string.
 */
package go.tv.hadi.model.entity.socket;

import java.io.Serializable;

public class SetAnswerRequest extends BaseSocketEntity {

    public Data m;
    public int v;

    public SetAnswerRequest() {
        v = 2;
        m = new Data();
        // 10 marks that no answer has been selected yet
        m.answerIndex = 10;
    }

    public int getAnswerIndex() {
        return m.answerIndex;
    }

    public String getCommandStr() {
        // Type 3, question 42 and answer 1 give "3|42|1|2".
        return getType() + "|" + m.questionId + "|" + m.answerIndex + "|" + v;
    }

    public boolean isAnswerNotSelected() {
        return m.answerIndex == 10;
    }

    public void setAnswerIndex(int answerIndex) {
        m.answerIndex = answerIndex;
    }

    public void setCompetitionId(int competitionId) {
        m.competitionId = competitionId;
    }

    public void setQuestionId(int questionId) {
        m.questionId = questionId;
    }

    public static class Data implements Serializable {
        public int answerIndex;
        public int questionId;
        public int competitionId;

        private Data() {}
    }
}
