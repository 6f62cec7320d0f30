/*
 * Holds a city list and offers it as entities, as city-name strings or as one city's counties,
 * returning empty lists instead of null when no cities are set.
 */
package go.tv.hadi.model;

import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.entity.City;

import java.util.ArrayList;
import java.util.List;

public class CityCountyListData extends BaseEntity {
    public List<City> cities;

    public List<City> getCities() {
        if (cities != null) {
            return cities;
        }
        // A fresh empty list on each call, so items added to it are not kept.
        return new ArrayList<>();
    }

    public List<String> getCitiesStr(){
        List<String> cityList = new ArrayList<>();
        if (cities != null) {
            for (City city : cities) {
                cityList.add(city.getCity());
            }
        }
        return cityList;
    }

    /**
     * position must be a valid index into cities, since get throws otherwise; a null entry at that
     * index gives an empty list.
     */
    public List<String> getCounties(int position){
        if (cities != null) {
            City city = cities.get(position);
            if (city!=null) {
                return  city.getCounties();
            }
        }
        return new ArrayList<>();
    }

}
