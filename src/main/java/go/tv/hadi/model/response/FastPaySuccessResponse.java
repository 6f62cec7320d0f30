package go.tv.hadi.model.response;

import java.io.Serializable;

public class FastPaySuccessResponse extends BaseResponse {

    public FastPaySuccess result;

    public FastPaySuccess getResult() {
        return result;
    }

    /**
     * Texts of the FastPay success screen and the URL of the FastPay app. Serializable, so it can
     * be handed to that screen.
     */
    public static class FastPaySuccess implements Serializable {

        public String fastPayAppUrl;

        public String title;

        public String subtitle;

        public String description;

        public String buttonTitle;

        public String getButtonTitle() {
            return buttonTitle;
        }

        public String getDescription() {
            return description;
        }

        public String getFastPayAppUrl() {
            return fastPayAppUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

    }

}
