/*
 * A read-only holder. The merchant sits under data, so FragmentMerchantOffers checks the response,
 * data and merchant for null before showing it; http_response stays 0 when absent.
 */
package com.zalmefen.connect.models;

/**
 * Gson model of the /merchants/{id} answer: the merchant with its outlets in the user's city and
 * its offers by section.
 */
public class ModelMerchentApiResponce {

    private int http_response;
    private String message;
    private MerchantData data;

    public int getHttp_response() {
        return http_response;
    }

    public String getMessage() {
        return message;
    }

    public MerchantData getData() {
        return data;
    }

    public class MerchantData {

        private ModelMerchant merchant;

        public ModelMerchant getMerchant() {
            return merchant;
        }
    }
}
