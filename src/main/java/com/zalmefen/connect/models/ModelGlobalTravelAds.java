/*
 * Holds one travel advertisement: banner image URLs for Android and two iOS densities, a target
 * web URL, a client name, a validity window and flags. It has getters and setters but no logic.
 */
package com.zalmefen.connect.models;

public class ModelGlobalTravelAds {

    private String banner_url_android;

    private String banner_url_ios_non_retina;

    private String banner_url_ios_retina;

    private String client_name;

    private String id;

    /**
     * is_active and is_kaligo are strings while is_deeplink is an int, so callers must read each
     * flag in its own type.
     */
    private String is_active;

    private int is_deeplink;

    private String is_kaligo;

    /**
     * valid_from and valid_to are raw strings; nothing here parses them or checks that the window
     * is in order.
     */
    private String valid_from;

    private String valid_to;

    private String web_url;

    public String getBanner_url_android() {
        return banner_url_android;
    }

    public String getBanner_url_ios_non_retina() {
        return banner_url_ios_non_retina;
    }

    public String getBanner_url_ios_retina() {
        return banner_url_ios_retina;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getId() {
        return id;
    }

    /**
     * The accessors are named getIsKaligo and setIsKaligo while the field is is_kaligo; anything
     * that maps by field name sees is_kaligo.
     */
    public String getIsKaligo() {
        return is_kaligo;
    }

    public String getIs_active() {
        return is_active;
    }

    public int getIs_deeplink() {
        return is_deeplink;
    }

    public String getValid_from() {
        return valid_from;
    }

    public String getValid_to() {
        return valid_to;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setBanner_url_android(String banner_url_android) {
        this.banner_url_android = banner_url_android;
    }

    public void setBanner_url_ios_non_retina(String banner_url_ios_non_retina) {
        this.banner_url_ios_non_retina = banner_url_ios_non_retina;
    }

    public void setBanner_url_ios_retina(String banner_url_ios_retina) {
        this.banner_url_ios_retina = banner_url_ios_retina;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsKaligo(String is_kaligo) {
        this.is_kaligo = is_kaligo;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setIs_deeplink(int is_deeplink) {
        this.is_deeplink = is_deeplink;
    }

    public void setValid_from(String valid_from) {
        this.valid_from = valid_from;
    }

    public void setValid_to(String valid_to) {
        this.valid_to = valid_to;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }
}
