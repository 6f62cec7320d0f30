/*
 * Builds purchase log payloads from a purchase result, a validation request, or a success or error
 * response, and stamps each with the device time in whole seconds when it is created. The static
 * factories fill data, status and current differently for each source, and none of them sets
 * message.
 */
package go.tv.hadi.model.entity;

import com.anjlab.android.iab.v3.PurchaseInfo;
import go.tv.hadi.manager.api.ErrorResponse;

import go.tv.hadi.model.request.GoogleValidatePurchaseRequest;
import go.tv.hadi.model.request.GoogleValidateSubcriptionRequest;
import go.tv.hadi.model.response.BaseResponse;

public class IAPLogEventContent extends BaseEntity {

    /**
     * The compiler picks the overload from the argument's static type. This one puts orderId in
     * data and productId in current and sets status to "200"; purchaseInfo and its purchaseData
     * must be non-null.
     */
    public static IAPLogEventContent createIAPLogEventContent( PurchaseInfo purchaseInfo ) {
        IAPLogEventContent content = new IAPLogEventContent();
        content.setData( purchaseInfo.purchaseData.orderId );
        content.setStatus( "200" );
        content.setCurrent( purchaseInfo.purchaseData.productId );
        return content;
    }

    /**
     * Keeps the purchase token and product id, and status stays null because this factory never
     * sets it. The subscription-request overload below does the same.
     */
    public static IAPLogEventContent createIAPLogEventContent( GoogleValidatePurchaseRequest request ) {
        IAPLogEventContent content = new IAPLogEventContent();
        content.setData( request.getPurchaseToken() );
        content.setCurrent( request.getProductId() );
        return content;
    }

    public static IAPLogEventContent createIAPLogEventContent( GoogleValidateSubcriptionRequest request ) {
        IAPLogEventContent content = new IAPLogEventContent();
        content.setData( request.getPurchaseToken() );
        content.setCurrent( request.getProductId() );
        return content;
    }

    /**
     * Stores the response message as data, with status "200" and current "SUCCESS".
     */
    public static IAPLogEventContent createIAPLogEventContent( BaseResponse baseResponse ) {
        String message = baseResponse.getMessage();
        IAPLogEventContent content = new IAPLogEventContent();
        content.setData( message );
        content.setStatus( "200" );
        content.setCurrent( "SUCCESS" );
        return content;
    }

    /**
     * Works like the success factory but sets status "401" and current "FAIL", keeping the error
     * message as data.
     */
    public static IAPLogEventContent createIAPLogEventContent( ErrorResponse error ) {
        String message = error.getMessage();
        IAPLogEventContent content = new IAPLogEventContent();
        content.setData( message );
        content.setStatus( "401" );
        content.setCurrent( "FAIL" );
        return content;
    }

    public long time;
    public String status;
    public String message;
    public String data;
    public String current;

    public IAPLogEventContent() {
        time = System.currentTimeMillis() / 1000;
    }

    public void setCurrent( String current ) {
        this.current = current;
    }

    public void setData( String data ) {
        this.data = data;
    }

    public void setMessage( String message ) {
        this.message = message;
    }

    public void setStatus( String status ) {
        this.status = status;
    }

    public void setTime( long time ) {
        this.time = time;
    }
}
