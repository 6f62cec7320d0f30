package go.tv.hadi.model.entity;

import java.io.Serializable;

/**
 * Base of the invest (Colendi) response bodies, which carry their fields at the top level.
 */
public class ColendiBaseResponse extends BaseEntity implements Serializable {
}
