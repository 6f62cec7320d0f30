package go.tv.hadi.model.entity;

/**
 * One season entry of a series' season info; only the number of entries is read.
 */
public class Season extends BaseEntity {
}
