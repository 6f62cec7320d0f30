/*
 * A survey vote; the constructor creates the payload that the setters then fill. getCommandStr
 * joins type, survey id and chosen index with "|", so 7, 12 and 2 give "7|12|2".
 */
package go.tv.hadi.model.entity.socket;

import java.io.Serializable;

public class SetSurveyRequest extends BaseSocketEntity {

    public Data m;

    public SetSurveyRequest() {
        m = new Data();
    }

    public static class Data implements Serializable {
        public int sid, index;

        private Data() {}
    }

    public void setSurveyId(int surveyId) {
        m.sid = surveyId;
    }

    public void setIndex(int index) {
        m.index = index;
    }

    public String getCommandStr() {
        return getType() + "|" + m.sid + "|" + m.index;
    }
}
