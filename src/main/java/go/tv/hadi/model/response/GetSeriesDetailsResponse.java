/*
 * Holds a Series inside a static nested Result. getSeries reads it without a null check, and
 * setResult lets callers replace the whole result.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.entity.Series;

public class GetSeriesDetailsResponse extends BaseResponse {

    public Result result;

    public Result getResult() {
        return result;
    }

    public Series getSeries() {
        return result.series;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result extends BaseEntity {

        public Series series;

    }

}
