/*
 * Holds the code and message Gson reads from the error body; there are no getters, so toString is
 * the only reader and prints null for an absent field.
 */
package com.zalmefen.connect.models;

/**
 * Gson model of the error body that the Careem times call answers with when it has no car to
 * offer; the merchant screen then says that all cars are full.
 */
public class CareemErrorResponse {

    private String code;
    private String message;

    @Override
    public String toString() {
        return "CareemErrorResponse{" + "code=" + code + ", message=" + message + '}';
    }
}
