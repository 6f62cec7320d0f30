/*
 * Wraps one int version, which reads 0 when it is absent from the JSON.
 */
package go.tv.hadi.model.entity;

public class ConfigVersion extends BaseEntity {
    public int version;

    public int getVersion() {
        return version;
    }
}
