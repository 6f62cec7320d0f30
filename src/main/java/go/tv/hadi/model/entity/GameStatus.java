/*
 * Holds progress for the competition named by competitionId: the current, answered and eliminated
 * question indices, the selected answer index, and booleans for elimination, extra-life use and
 * whether two prompts were shown. It implements Serializable, and every field is a primitive, so
 * Java serialization captures the whole state.
 */
package go.tv.hadi.model.entity;

import java.io.Serializable;

/**
 * There is no serialVersionUID, so the JVM computes one from the class shape; adding or removing
 * fields changes it, and data serialized earlier then fails to load.
 */
public class GameStatus implements Serializable
{
    public int competitionId;
    public int questionIndex;
    public int answerQuestionIndex;
    /**
     * Starts at -1 rather than the int default 0, so an unset value can be told apart from one set
     * to 0; competitionId, questionIndex and answerQuestionIndex start at 0.
     */
    public int selectedAnswerIndex = -1;
    public int eliminatedQuestionIndex = -1;
    /**
     * All four booleans start false and change only through their setters or direct field writes.
     */
    public boolean isFirstEliminatedShown;
    public boolean isFirstEliminated;
    public boolean isExtraLifeUsed;
    public boolean isFirstLateCompetitionStatusDialogShown;

    public int getAnswerQuestionIndex() {
        return answerQuestionIndex;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public int getEliminatedQuestionIndex() {
        return eliminatedQuestionIndex;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public int getSelectedAnswerIndex() {
        return selectedAnswerIndex;
    }

    public boolean isExtraLifeUsed() {
        return isExtraLifeUsed;
    }

    public boolean isFirstEliminated() {
        return isFirstEliminated;
    }

    public boolean isFirstEliminatedShown() {
        return isFirstEliminatedShown;
    }

    public boolean isFirstLateCompetitionStatusDialogShown() {
        return isFirstLateCompetitionStatusDialogShown;
    }

    public void setAnswerQuestionIndex(int answerQuestionIndex) {
        this.answerQuestionIndex = answerQuestionIndex;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public void setEliminatedQuestionIndex(int eliminatedQuestionIndex) {
        this.eliminatedQuestionIndex = eliminatedQuestionIndex;
    }

    public void setExtraLifeUsed(boolean extraLifeUsed) {
        isExtraLifeUsed = extraLifeUsed;
    }

    public void setFirstEliminated(boolean firstEliminated) {
        isFirstEliminated = firstEliminated;
    }

    public void setFirstEliminatedShown(boolean firstEliminatedShown) {
        isFirstEliminatedShown = firstEliminatedShown;
    }

    public void setFirstLateCompetitionStatusDialogShown(boolean isFirstLateCompetitionStatusDialogShown) {
        this.isFirstLateCompetitionStatusDialogShown = isFirstLateCompetitionStatusDialogShown;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setSelectedAnswerIndex(int selectedAnswerIndex) {
        this.selectedAnswerIndex = selectedAnswerIndex;
    }
}
