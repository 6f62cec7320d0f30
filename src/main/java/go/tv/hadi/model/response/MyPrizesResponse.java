/*
 * Wraps the prize list read from the JSON key "result"; getResult returns it unchanged, possibly
 * null.
 */
package go.tv.hadi.model.response;

import com.google.gson.annotations.SerializedName;

import go.tv.hadi.model.entity.Prize;

import java.util.List;

public class MyPrizesResponse extends BaseResponse {

    @SerializedName("result")
    public List<Prize> result;

    public List<Prize> getResult() {
        return result;
    }
}
