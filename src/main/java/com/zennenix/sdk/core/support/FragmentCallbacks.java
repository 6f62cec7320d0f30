package com.zennenix.sdk.core.support;

import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.model.response.BaseResponse;

/**
 * Request callbacks that ApiManager hands to its listeners. onRequestStart comes first for every
 * answer, once the request is done, and is followed by onRequestSuccess or onRequestError.
 */
public interface FragmentCallbacks {

    void onRequestStart(ApiMethod method);

    void onRequestSuccess(ApiMethod method, BaseResponse response);

    void onRequestError(ApiMethod method, ErrorResponse error);
}
