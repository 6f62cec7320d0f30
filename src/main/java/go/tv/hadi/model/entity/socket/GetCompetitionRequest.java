/*
 * A request with no payload whose command string is only the type code, so type 5 gives "5".
 */
package go.tv.hadi.model.entity.socket;

public class GetCompetitionRequest extends BaseSocketEntity {

    public String getCommandStr() {
        return getType() + "";
    }
}
