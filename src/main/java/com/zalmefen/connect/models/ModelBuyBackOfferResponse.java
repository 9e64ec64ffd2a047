/*
 * A read-only holder. The outcome is nested under data, so a caller must check getData for null
 * before calling isSuccess; an absent success key reads as false.
 */
package com.zalmefen.connect.models;

/**
 * Gson model of the /smiles/purchase answer to buying back an offer.
 */
public class ModelBuyBackOfferResponse {

    private String message;
    private BuyBackData data;

    public String getMessage() {
        return message;
    }

    public BuyBackData getData() {
        return data;
    }

    public class BuyBackData {

        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }
}
