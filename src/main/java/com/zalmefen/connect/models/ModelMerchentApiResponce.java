package com.zalmefen.connect.models;

/**
 * Gson model of the /merchants/{id} answer.
 */
public class ModelMerchentApiResponce {
}
