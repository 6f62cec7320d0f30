/*
 * Holds a competitor's avatar, mobile number, user id and username.
 */
package go.tv.hadi.model.entity;

public class Competitor extends BaseEntity {

    public String avatar;
    public String mobileNo;
    public int userId;
    public String username;

    public String getAvatar() {
        return avatar;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        // Only username is guarded: null becomes "", while the other getters may return null.
        return username == null ? "" : username;
    }

}
