/*
 * Turns a JSONObject of recent reviews into a Reviews object with Gson, using a custom adapter
 * factory so a JSON null read into any String field becomes an empty string. The parse method
 * writes the JSONObject out as text through an instrumentation wrapper and hands that text to
 * Gson. On any exception it prints the stack trace and returns null, so callers must check for
 * null. StringAdapter does the null-to-empty mapping on read, and the factory hands it out only
 * for String types, leaving all other types to Gson's defaults.
 */
package com.zalmefen.connect.gamification.tripadvisor.reviews.controller;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.zalmefen.connect.gamification.tripadvisor.reviews.Reviews;

import java.io.IOException;

import org.json.JSONObject;

@Instrumented
public class RecentReviewsController {
	private static RecentReviewsController instance = null;

	private RecentReviewsController() {
	}

	/**
	 * Creates the instance on the first call and returns that same one on every later call.
	 */
	public static RecentReviewsController getSingletonInstance() {
		if (instance == null)
			instance = new RecentReviewsController();
		return instance;
	}

	public Reviews JsonParseRecentReviewsReponse(JSONObject jsonObj) {
		Reviews response = null;
		try {
			// Null JSON strings are read as empty strings
			Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
			String jsonObjAsString = jsonObj instanceof JSONObject ? JSONObjectInstrumentation.toString(jsonObj) : jsonObj.toString();
			response = gson instanceof Gson ? GsonInstrumentation.fromJson(gson, jsonObjAsString, Reviews.class) : gson.fromJson(jsonObjAsString, Reviews.class);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return response;
	}
	public static class StringAdapter extends TypeAdapter<String> {
		public String read(JsonReader reader) throws IOException {
			if (reader.peek() == JsonToken.NULL) {
				reader.nextNull();
				return "";
			}
			// nextString also accepts a JSON number and returns its text, so 5 read into a String
			// field gives "5".
			return reader.nextString();
		}
		/**
		 * Writing does not mirror reading: a null String is written as JSON null, not as an empty
		 * string.
		 */
		public void write(JsonWriter writer, String value) throws IOException {
			if (value == null) {
				writer.nullValue();
				return;
			}
			writer.value(value);
		}
	}
	public static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
	    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
	        Class<T> rawType = (Class<T>) type.getRawType();
	        // Returning null tells Gson this factory does not handle the type, so Gson moves on to
	        // its other factories.
	        if (rawType != String.class) {
	            return null;
	        }
	        return (TypeAdapter<T>) new StringAdapter();
	    }
	}
}
