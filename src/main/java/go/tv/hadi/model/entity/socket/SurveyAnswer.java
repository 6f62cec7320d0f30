/*
 * One survey option, which pairs its text with an integer index read through plain getters.
 */
package go.tv.hadi.model.entity.socket;

import java.io.Serializable;

public class SurveyAnswer implements Serializable {
    public String text;
    public int index;

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }
}
