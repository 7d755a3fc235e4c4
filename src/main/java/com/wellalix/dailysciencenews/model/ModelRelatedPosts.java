/*
 * Holds one related post's id, title and image url, as read by JSONParser.parseRelatedPosts.
 * Equality and hash both use only the id, so sets and list lookups treat two entries with the same
 * id as one, whatever their titles or images.
 */
package com.wellalix.dailysciencenews.model;

/**
 * One entry of a post's jetpack-related-posts. Entries with the same id are equal, so a repeated
 * load does not list a post twice.
 */
public class ModelRelatedPosts {

    private int id;
    private String title;
    private String featuredImageUrl;
    // A divider row of the list rather than a post. The feed gives none.
    private boolean divider;

    public ModelRelatedPosts(int id, String title, String featuredImageUrl) {
        this.id = id;
        this.title = title;
        this.featuredImageUrl = featuredImageUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFeaturedImageUrl() {
        return featuredImageUrl;
    }

    public boolean getDivider() {
        return divider;
    }

    @Override
    public boolean equals(Object o) {
        // Title and image url are ignored, and null or another type gives false.
        return o instanceof ModelRelatedPosts && ((ModelRelatedPosts) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
