package com.zalmefen.connect.models;

/**
 * Gson model of the /filters answer.
 */
public class ModelFiltersEndPointResult {
}
