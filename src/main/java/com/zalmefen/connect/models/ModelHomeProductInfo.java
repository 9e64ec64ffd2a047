package com.zalmefen.connect.models;

/**
 * The product a home tile offers.
 */
public class ModelHomeProductInfo {
}
