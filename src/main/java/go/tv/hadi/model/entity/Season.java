package go.tv.hadi.model.entity;

/**
 * One season entry of a series' season info: its id, which episodes name in seasonId, and the
 * label its selector row shows.
 */
public class Season extends BaseEntity {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
