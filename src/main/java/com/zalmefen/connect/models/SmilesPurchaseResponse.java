/*
 * There are two success flags, and either can be false while the other is true. A caller must read
 * both, and check data for null, before treating the smiles as spent; absent flags read as false.
 */
package com.zalmefen.connect.models;

/**
 * Gson model of the /smiles/purchase answer to buying with smiles: the request's outcome and
 * message, and in data the purchase's own outcome and message.
 */
public class SmilesPurchaseResponse {

    private boolean success;
    private String message;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static, so Gson builds it without needing an outer instance.
     */
    public static class Data {

        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
