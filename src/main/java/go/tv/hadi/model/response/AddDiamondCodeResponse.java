/*
 * Carries the integer diamond code from a reply. getDiamondCode reads it from the nested Data
 * object without a null check.
 */
package go.tv.hadi.model.response;

import java.io.Serializable;

public class AddDiamondCodeResponse extends BaseResponse {

    public Data result;

    public int getDiamondCode() {
        return result.diamondCode;
    }

    public static class Data implements Serializable {
        public int diamondCode;
    }

}
