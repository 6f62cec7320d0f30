/*
 * Response whose result field holds one Arrival, read through getArrival.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.Arrival;

public class GetArrivalDataResponse extends BaseResponse {

    public Arrival result;

    public Arrival getArrival() {
        return result;
    }

}
