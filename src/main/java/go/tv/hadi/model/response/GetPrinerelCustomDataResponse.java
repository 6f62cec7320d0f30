package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.PrinerelCustomData;
import go.tv.hadi.model.entity.BaseEntity;

public class GetPrinerelCustomDataResponse extends BaseResponse {

    public Result result;

    /**
     * This never returns null. A missing result or entry yields a new default PrinerelCustomData.
     */
    public PrinerelCustomData getPrinerelCustomData() {
        if (result == null || result.prinerelCustomData == null) {
            return new PrinerelCustomData();
        }

        return result.prinerelCustomData;
    }

    public class Result extends BaseEntity {

        public PrinerelCustomData prinerelCustomData;

    }

}
