/*
 * Wraps the store payload: menus, joker, discounted-joker and diamond products, club
 * subscriptions, a campaign and app-install entries. Its accessors replace missing parts with
 * empty lists or blank objects, except for the campaign and the SMS description. Lookup methods
 * match a product id against packet ids across the joker, discounted-joker, diamond and club
 * lists. The three balance filters compare each price with the current user's balance from App and
 * drop unaffordable items from the shared lists, so any accessor or lookup called later on the
 * same instance sees only what remains. Layout ids from all menus can be merged into one list
 * without repeats.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.App;
import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.entity.HadiClubProduct;
import go.tv.hadi.model.entity.PoCampaign;
import go.tv.hadi.model.entity.Product;
import go.tv.hadi.model.entity.StoreAppInstall;
import go.tv.hadi.model.entity.StoreMenu;

import java.util.ArrayList;
import java.util.List;

public class GetStoreDataResponse extends BaseResponse {

    /**
     * Null when the payload lacks it; every accessor except getDiamondSmsDescription checks it
     * before reading.
     */
    public Result result;

    /**
     * Returns the stored list itself, so a caller's edits show up in later calls; the empty
     * fallback is a new list on each call and is not kept.
     */
    public List<StoreMenu> getMenu() {
        if (result != null && result.menu != null) {
            return result.menu;
        }
        return new ArrayList<>();
    }

    public List<Product> getJokers() {
        if (result != null && result.jokers != null) {
            return result.jokers;
        }
        return new ArrayList<>();
    }

    public List<Product> getDiscountedJokers() {
        if (result != null && result.discountedJoker != null) {
            return result.discountedJoker;
        }
        return new ArrayList<>();
    }

    // Removes jokers the user's balance cannot cover from the stored list itself
    public List<Product> getJokersForBalance() {

        // The balance is read once, before the loop; a product whose price equals the balance
        // stays, since only a strictly smaller balance removes it.
        double userBalance = App.getInstance().getCurrentUser().getBalance();

        if (result != null && result.jokers != null) {
            for (int i = 0; i < result.jokers.size(); i++) {
                if (userBalance < result.jokers.get(i).getPrice()) {
                    result.jokers.remove(i);
                    // Stepping back re-checks index i, which now holds the element that followed
                    // the removed one. With balance 10 and prices 5, 20, 30, 8, removing 20 at i =
                    // 1 moves 30 to index 1, which is then checked and removed too, leaving 5 and
                    // 8.
                    i--;
                }
            }
            // This is the same list getJokers returns, so getJokers, getJokersPlusDiamonds,
            // getJokerByProductId and isPurchaseProduct see only the kept jokers from now on.
            return result.jokers;
        }
        return new ArrayList<>();
    }

    public List<Product> getDiamonds() {
        if (result != null && result.diamonds != null) {
            return result.diamonds;
        }
        return new ArrayList<>();
    }

    public String getDiamondSmsDescription() {
        // Reads result without a null check, so result must be set before this is called; the
        // returned string itself may be null.
        return result.diamondSmsDescription;
    }

    // Removes diamonds the user's balance cannot cover from the stored list itself
    public List<Product> getDiamondsForBalance() {

        double userBalance = App.getInstance().getCurrentUser().getBalance();

        if (result != null && result.diamonds != null) {
            for (int i = 0; i < result.diamonds.size(); i++) {
                if (userBalance < result.diamonds.get(i).getPrice()) {
                    result.diamonds.remove(i);
                    // Same step-back as in the joker filter, so consecutive unaffordable diamonds
                    // are all removed.
                    i--;
                }
            }
            // Diamonds removed here are also gone from getDiamonds, getJokersPlusDiamonds and
            // isPurchaseProduct.
            return result.diamonds;
        }
        return new ArrayList<>();
    }

    /**
     * Builds a new list on each call with jokers first, then diamonds; discounted jokers are not
     * included, and the list is empty when result or both lists are missing.
     */
    public List<Product> getJokersPlusDiamonds() {
        List<Product> products = new ArrayList<>();
        if (result != null) {
            if (result.jokers != null) {
                products.addAll(result.jokers);
            }
            if (result.diamonds != null) {
                products.addAll(result.diamonds);
            }
        }
        return products;
    }

    public List<HadiClubProduct> getHadiClubProducts() {
        if (result != null && result.clubs != null) {
            return result.clubs;
        }
        return new ArrayList<>();
    }

    // Removes club products the user's balance cannot cover from the stored list itself
    public List<HadiClubProduct> getHadiClubProductsForBalance() {

        double userBalance = App.getInstance().getCurrentUser().getBalance();

        if (result != null && result.clubs != null) {
            for (int i = 0; i < result.clubs.size(); i++) {
                if (userBalance < result.clubs.get(i).getPrice()) {
                    result.clubs.remove(i);
                    i--;
                }
            }
            // Shrinks the list that getHadiClubProducts, getSubscriptionProductByProductId and
            // isSubProduct also read.
            return result.clubs;
        }
        return new ArrayList<>();
    }

    /**
     * Unlike the other accessors, this gives null rather than a blank object when the campaign is
     * missing, so callers must check for it.
     */
    public PoCampaign getPoCampaign() {
        if (result != null && result.poCampaign != null) {
            return result.poCampaign;
        }
        return null;
    }

    public StoreAppInstall getAppInstall() {
        if (result != null && result.appInstall != null) {
            return result.appInstall;
        }
        // Gives a new blank object on each call when none is stored.
        return new StoreAppInstall();
    }

    public List<StoreAppInstall> getAppInstalls() {
        if (result != null && result.appInstalls != null) {
            return result.appInstalls;
        }
        return new ArrayList<>();
    }

    /**
     * Searches regular jokers first, then discounted ones, and returns the first packet-id match.
     * When nothing matches, or the joker list is missing (discounted jokers are then not searched
     * either), it returns a new blank Product instead of null.
     */
    public Product getJokerByProductId(String productId) {
        if (result != null && result.jokers != null) {
            // Copied so that appending the discounted jokers does not add them to result.jokers.
            List<Product> products = new ArrayList<>(result.jokers);
            if (result.discountedJoker != null && !result.discountedJoker.isEmpty())
                products.addAll(result.discountedJoker);
            for (int i = 0; i < products.size(); i++) {
                Product product = products.get(i);
                if (product.getPacketId().equals(productId)) {
                    return product;
                }
            }
        }
        return new Product();
    }

    /**
     * Returns the first club with this packet id, or a new blank HadiClubProduct when there is
     * none.
     */
    public HadiClubProduct getSubscriptionProductByProductId(String productId) {
        if (result != null && result.clubs != null) {
            for (int i = 0; i < result.clubs.size(); i++) {
                HadiClubProduct subscriptionProduct = result.clubs.get(i);
                if (subscriptionProduct.getPacketId().equals(productId)) {
                    return subscriptionProduct;
                }
            }
        }
        return new HadiClubProduct();
    }

    /**
     * True when the id is the packet id of a regular joker, a discounted joker or a diamond; club
     * products are checked by isSubProduct instead. Discounted jokers are looked at only when the
     * joker list exists.
     */
    public boolean isPurchaseProduct(String productId) {
        if (result != null) {
            if (result.jokers != null) {
                List<Product> products = new ArrayList<>(result.jokers);
                if (result.discountedJoker != null && !result.discountedJoker.isEmpty())
                    products.addAll(result.discountedJoker);
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).getPacketId().equals(productId)) {
                        return true;
                    }
                }
            }
            if (result.diamonds != null) {
                List<Product> products = new ArrayList<>(result.diamonds);
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).getPacketId().equals(productId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isSubProduct(String productId) {
        if (result != null && result.clubs != null) {
            for (int i = 0; i < result.clubs.size(); i++) {
                HadiClubProduct product = result.clubs.get(i);
                if (product.getPacketId().equals(productId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Merges the layout ids from every menu's items into one list, keeping first-seen order and
     * dropping repeats: menus with items 3, 1 and 1, 4 give 3, 1, 4.
     */
    public List<Integer> getAllLayoutIds() {
        if (result != null && result.menu != null) {
            List<Integer> layoutList = new ArrayList<>();
            for (int j = 0; j < result.menu.size(); j++) {
                for (int layoutId : result.menu.get(j).getItems()) {
                    if (!layoutList.contains(layoutId)) {
                        layoutList.add(layoutId);
                    }
                }
            }
            return layoutList;
        } else {
            return new ArrayList<>();
        }
    }

    public static class Result extends BaseEntity {

        /**
         * Any member may be null. The accessors turn missing lists into empty ones, a missing
         * appInstall into a blank object, and leave poCampaign and diamondSmsDescription as null.
         */
        public List<StoreMenu> menu;
        public List<Product> diamonds;
        public List<Product> jokers;
        public List<Product> discountedJoker;
        public String diamondSmsDescription;
        public List<HadiClubProduct> clubs;
        public PoCampaign poCampaign;
        public StoreAppInstall appInstall;
        public List<StoreAppInstall> appInstalls;
    }
}
