package com.zalmefen.connect.models;

/**
 * Gson model of the /locations answer.
 */
public class ModelLocationApiResponce {
}
