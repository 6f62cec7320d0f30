/*
 * A chat comment sent over the socket: image, text, user name and premium flag live in the inner
 * Message m, which each Comment creates when it is built. The getters give null or false when m is
 * null.
 */
package go.tv.hadi.model.entity.socket;

import go.tv.hadi.model.entity.BaseEntity;

public class Comment extends BaseSocketEntity {

    public Message m = new Message();

    /**
     * The placeholder avatar the list gave this comment; kept out of the JSON sent to the server.
     */
    public transient String defaultAvatarResourceName;

    public String getImg() {
        return m != null ? m.i : null;
    }

    public String getMsg() {
        return m != null ? m.m : null;
    }

    public String getUname() {
        return m != null ? m.un : null;
    }

    public boolean isPremium() {
        return m != null ? m.pr : false;
    }

    /**
     * Precondition for every setter: m must not be null, because the setters write to it without a
     * check.
     */
    public void setImg(String img) {
        m.i = img;
    }

    public void setMsg(String msg) {
        m.m = msg;
    }

    public void setPremium(boolean premium) {
        m.pr = premium;
    }

    public void setUname(String uname) {
        m.un = uname;
    }

    public void setDefaultAvatarResourceName(String defaultAvatarResourceName) {
        this.defaultAvatarResourceName = defaultAvatarResourceName;
    }


    /**
     * Non-static inner class, so each Message is bound to its enclosing Comment, and the private
     * constructor leaves creation to that Comment.
     */
    public class Message extends BaseEntity {
        public String i, m, un;
        public boolean pr;

        private Message() {}
    }


}
