/*
 * A plain holder for one article's five strings, each null until its setter runs; NewsFragment
 * fills all five from one JSON article before adding it, with publishedAt set to "" when the feed
 * gives no date.
 */
package app.calvilio.shortnewsdaily.Model;

/**
 * One article of a news list, as the fragments read it from the news API's response.
 */
public class NewsPojoItem {
    /**
     * No field is checked: each setter stores whatever it is given.
     */
    private String title, description, urlToImage, url, publishedAt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrlToImage() {
        return urlToImage;
    }

    public void setUrlToImage(String urlToImage) {
        this.urlToImage = urlToImage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }
}
