package go.tv.hadi.model.request;

/**
 * Buys a club subscription with the winnings balance. Same fields as BalancePurchaseRequest, but
 * its own class, because getServiceMethod matches the exact request class.
 */
public class HadiClubBalancePurchaseRequest extends BalancePurchaseRequest {
}
