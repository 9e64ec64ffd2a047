package com.zalmefen.connect.models;

/**
 * Gson model of the /merchants answer for a product.
 */
public class ModelProductMerchantsApiResponce {
}
