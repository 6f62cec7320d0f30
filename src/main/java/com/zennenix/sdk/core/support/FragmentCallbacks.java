package com.zennenix.sdk.core.support;

import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.model.response.BaseResponse;

/**
 * Request callbacks that ApiManager hands to its listeners. onRequestSuccess or onRequestError
 * comes first for every answer, then onRequestFinish, once the request is done.
 */
public interface FragmentCallbacks {

    void onRequestFinish(ApiMethod method);

    void onRequestSuccess(ApiMethod method, BaseResponse response);

    void onRequestError(ApiMethod method, ErrorResponse error);
}
