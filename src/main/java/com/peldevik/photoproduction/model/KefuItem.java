/*
 * Holds one question title and its answer text, both fixed at construction; Serializable lets it
 * travel in a Bundle to another screen.
 */
package com.peldevik.photoproduction.model;

import java.io.Serializable;

/**
 * A question of the service centre and its answer.
 */
public class KefuItem implements Serializable {
    private String title;
    private String content;

    public KefuItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
