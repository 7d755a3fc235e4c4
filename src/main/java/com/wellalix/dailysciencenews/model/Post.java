/*
 * Holds one feed post as built by JSONParser.parsePosts. Every field is set once by the
 * constructor except url, which setUrl can replace later. Equality and hash use only the id, so
 * the same post parsed twice counts once in hash sets even if its date or content differ.
 */
package com.wellalix.dailysciencenews.model;

/**
 * One post of the feed. Two posts with the same id are equal, so a post seen twice (for example on
 * two pages) is dropped by the LinkedHashSet passes of the lists.
 */
public class Post {

    private int id;
    private String title;
    private String date;
    private String content;
    private String url;
    private String featuredImageUrl;
    /**
     * parsePosts sets this to Config.DEFAULT_THUMBNAIL_URL when featuredImageUrl is empty, and to
     * featuredImageUrl otherwise.
     */
    private String thumbnailUrl;
    // A divider row of a list rather than a post. The feed gives none.
    private boolean divider;

    public Post(int id, String title, String date, String content, String url, String featuredImageUrl, String thumbnailUrl) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.content = content;
        this.url = url;
        this.featuredImageUrl = featuredImageUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFeaturedImageUrl() {
        return featuredImageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public boolean getDivider() {
        return divider;
    }

    @Override
    public boolean equals(Object o) {
        // Only the id is compared; hashCode returns that same id so hash-based sets agree with
        // this equality.
        return o instanceof Post && ((Post) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
