/*
 * Holds the id and name of one tab, both fixed at construction; the pager builds the page from the
 * id and titles it with the name.
 */
package com.wellalix.dailysciencenews.model;

/**
 * A category tab: its id (0 for the tab of the saved categories) and its name.
 */
public class Category {

    private int id;
    private String name;

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
