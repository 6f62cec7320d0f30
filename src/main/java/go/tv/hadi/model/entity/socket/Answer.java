/*
 * Holds one answer option from a socket message: its text, user count, position, rate and a
 * correct flag that can also be set locally.
 */
package go.tv.hadi.model.entity.socket;

import android.content.Context;

import java.io.Serializable;

public class Answer implements Serializable {

    public String t;
    public int uc;
    public int i;
    public float rate;
    public boolean ic;

    public int getIndex() {
        return i;
    }

    /**
     * @return String of rate
     */
    public String getRate() {
        // Formats in the default locale with one decimal, so a rate of 12.34 gives "12.3" or
        // "12,3".
        return String.format("%.1f", rate);
    }

    public String getText(Context context) {
        return t;
    }

    public boolean isCorrect() {
        return ic;
    }

    public void setCorrect(boolean isCorrect) {
        this.ic = isCorrect;
    }

    public int getUserCount() {
        return uc;
    }
}
