/*
 * Holds the home screen sections inside a nested Result. getSections reads through result with no
 * null check. setResult lets a caller replace the whole result after parsing.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.entity.HomeSection;

import java.util.List;

public class GetHomeDataResponse extends BaseResponse {

    public Result result;

    public Result getResult() {
        return result;
    }

    public List<HomeSection> getSections() {
        return result.sections;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result extends BaseEntity {

        public List<HomeSection> sections;

    }

}
