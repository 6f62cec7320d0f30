/*
 * A request with no payload; its command string is only the type code as text.
 */
package go.tv.hadi.model.entity.socket;

public class UseExtraLifeRequest extends BaseSocketEntity {

    public String getCommandStr() {
        return getType() + "";
    }
}
