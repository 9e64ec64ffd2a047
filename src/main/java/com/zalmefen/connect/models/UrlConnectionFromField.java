/*
 * An immutable pair set once in the constructor; the class declares no getters, so it exposes
 * neither value.
 */
package com.zalmefen.connect.models;

/**
 * One form field (name and value) of a request sent through an HttpURLConnection.
 */
public class UrlConnectionFromField {

    private final String name;
    private final String value;

    public UrlConnectionFromField(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
