package com.zalmefen.connect.models;

/**
 * One country of the travel list.
 */
public class ModelTravelCountry {
}
