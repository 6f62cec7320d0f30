/*
 * Carries question categories as Result entries and can turn them into a list of their text
 * titles.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.Result;

import java.util.ArrayList;
import java.util.List;

public class GetQuestionCategoriesResponse extends BaseResponse {

    public List<Result> result;

    public List<String> getQuestionCategoryTitleList() {
        List<String> titleList = new ArrayList<>();

        // A null list throws here. The loop variable shadows the field, so the field has to be
        // named as this.result.
        for (Result result : this.result) {
            titleList.add(result.getText());
        }

        return titleList;
    }

    public List<Result> getResult() {
        return result;
    }

}
