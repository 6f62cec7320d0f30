/*
 * Holds three independent boolean flags, read through hasOne, hasTwo and hasThree; each one is
 * false unless set.
 */
package go.tv.hadi.model.entity;

public class PaymentLevel extends BaseEntity {

    public boolean two;
    public boolean three;
    public boolean one;

    public boolean hasOne() {
        return one;
    }

    public boolean hasThree() {
        return three;
    }

    public boolean hasTwo() {
        return two;
    }
}
