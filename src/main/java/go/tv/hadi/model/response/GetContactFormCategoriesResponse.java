/*
 * Carries the contact form categories as a top-level list. getCategories returns it unchanged, so
 * it may be null.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.ContactFormCategory;

import java.util.List;

public class GetContactFormCategoriesResponse extends BaseResponse {

    public List<ContactFormCategory> result;

    public List<ContactFormCategory> getCategories() {
        return result;
    }

}
