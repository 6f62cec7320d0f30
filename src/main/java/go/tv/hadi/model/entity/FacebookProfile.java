package go.tv.hadi.model.entity;

/**
 * Facebook Graph profile ("id, name, middle_name, first_name, last_name, email") read by Gson,
 * plus the access token of the login.
 */
public class FacebookProfile extends BaseEntity {

    public String id;
    public String name;
    public String middle_name;
    public String first_name;
    public String last_name;
    public String email;
    public String token;

    public void setToken(String token) {
        this.token = token;
    }
}
