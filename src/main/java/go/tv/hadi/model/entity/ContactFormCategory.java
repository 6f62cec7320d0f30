/*
 * Pairs a category id with its display text; the class has getters only.
 */
package go.tv.hadi.model.entity;

public class ContactFormCategory extends BaseEntity {
    public int id;
    public String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
