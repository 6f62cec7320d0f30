/*
 * Nests the arrivals list inside a result object; both getters return their fields unchanged, so
 * either the result or its list may be null.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.Arrival;
import go.tv.hadi.model.entity.BaseEntity;

import java.util.List;

public class NewArrivalsResponse extends BaseResponse {

    public NewArrivalsResult result;

    public NewArrivalsResult getResult() {
        return result;
    }

    public static class NewArrivalsResult extends BaseEntity {
        public List<Arrival> arrivals;

        public List<Arrival> getArrivals() {
            return arrivals;
        }
    }

}
