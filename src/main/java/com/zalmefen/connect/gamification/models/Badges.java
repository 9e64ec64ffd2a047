/*
 * Value holder for one badge's name, description and image address. The constructor sets them and
 * the getters only read them.
 */
package com.zalmefen.connect.gamification.models;

/**
 * A badge as the app shows it (PlayerController's badge dialog): made from the library's
 * unlocked or locked badge, whose fields it copies.
 */
public class Badges {

    private String name;
    private String desc;
    private String imageUrl;

    /**
     * Any argument may be null; it is stored without a check.
     */
    public Badges(String name, String desc, String imageUrl) {
        this.name = name;
        this.desc = desc;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Null when the badge has no image; the dialog then keeps its empty image view.
     */
    public String getImageUrl() {
        return imageUrl;
    }
}
