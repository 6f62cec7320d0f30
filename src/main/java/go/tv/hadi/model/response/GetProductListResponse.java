/*
 * Carries the product list as a top-level result. getResult returns it unchanged, so it may be
 * null.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.Product;

import java.util.List;

public class GetProductListResponse extends BaseResponse {

    public List<Product> result;

    public List<Product> getResult() {
        return result;
    }

}
