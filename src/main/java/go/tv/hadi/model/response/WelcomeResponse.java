/*
 * Returns a welcome video URL, title and thumbnail URL from the nested result; each getter reads
 * result without a null check, so it must be set.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;

public class WelcomeResponse extends BaseResponse {

    public Result result;

    public String getVideoUrl() {
        return result.videoUrl;
    }

    public String getTitle() {
        return result.title;
    }

    public String getThumbnailUrl() {
        return result.thumbnailUrl;
    }

    public static class Result extends BaseEntity {
        public String videoUrl;
        public String title;
        public String thumbnailUrl;
    }
}
