/*
 * Holds a city name, its plate_coe number and a list of county names; it has getters only, and
 * counties may be null.
 */
package go.tv.hadi.model.entity;

import java.util.List;

public class City extends BaseEntity {

    public String city;
    public int plate_coe;
    public List<String> counties;

    public String getCity() {
        return city;
    }

    public List<String> getCounties() {
        return counties;
    }

    public int getPlate_coe() {
        return plate_coe;
    }
}
