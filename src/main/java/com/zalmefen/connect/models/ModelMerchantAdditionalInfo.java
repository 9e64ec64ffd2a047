/*
 * Holds a merchant's email, website and a menu title and link as plain values. Nothing here checks
 * or converts them, so each getter returns null until its setter runs or a deserializer fills the
 * field.
 */
package com.zalmefen.connect.models;

public class ModelMerchantAdditionalInfo {

    private String email;
    private String website;
    private String menuTitle;
    private String menuUrl;

    public String getEmail() {
        return email;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public String getWebsite() {
        return website;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
