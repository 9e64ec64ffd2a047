package com.zalmefen.connect.models;

/**
 * Gson model of the /app/tabs answer.
 */
public class ModelTabsResponce {
}
