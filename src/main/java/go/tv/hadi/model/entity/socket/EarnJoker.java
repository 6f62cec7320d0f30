/*
 * Carries a message about earning a joker: title, body and count sit in the Data payload, and the
 * sp flag starts as true and is read by both isSp and isShow. The constructor creates the payload
 * so that the setters can write to it without a null check. The string getters turn null or empty
 * values into "".
 */
package go.tv.hadi.model.entity.socket;

import android.text.TextUtils;

import java.io.Serializable;

public class EarnJoker extends BaseSocketEntity {

    public Data m;
    public boolean sp = true;

    public EarnJoker() {
        m = new Data();
    }

    public String getBody() {
        if (m != null && !TextUtils.isEmpty(m.b)) {
            return m.b;
        }

        return "";
    }

    public int getCount() {
        return m != null ? m.ct : 0;
    }

    public String getTitle() {
        if (m != null && !TextUtils.isEmpty(m.t)) {
            return m.t;
        }

        return "";
    }

    public boolean isSp() {
        return sp;
    }

    public void setCount(int count) {
        m.ct = count;
    }

    public void setDesc(String descText) {
        m.b = descText;
    }

    public void setSp(boolean sp) {
        this.sp = sp;
    }

    public void setTitle(String title) {
        m.t = title;
    }

    public boolean isShow() {
        return sp;
    }

    public static class Data implements Serializable {
        public int ty, ct;
        public String b, t;

        private Data() {}
    }
}
