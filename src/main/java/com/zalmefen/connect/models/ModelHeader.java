package com.zalmefen.connect.models;

/**
 * DataModel for headers
 */
public class ModelHeader  {

}
