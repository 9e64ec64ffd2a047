package com.zalmefen.connect.models;

/**
 * One keyword suggestion of an outlet search.
 */
public class ModelSearchSuggestionItem {
}
