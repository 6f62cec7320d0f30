/*
 * Pairs a social link's name and url; both getters may return null.
 */
package go.tv.hadi.model.entity;

public class ConfigSocial extends BaseEntity {

    public String name;
    public String url;


    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
