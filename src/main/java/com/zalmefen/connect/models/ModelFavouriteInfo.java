/*
 * Stores one favourite as an ORMLite row linking a user id to a merchant id, with static helpers
 * returning the column names used in queries.
 */
package com.zalmefen.connect.models;

import com.j256.ormlite.field.DatabaseField;

public class ModelFavouriteInfo {

	/**
	 * generatedId = true lets the database assign the id on insert.
	 */
	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	private long merchent_id;


	@DatabaseField
	private long user_id;


	public int getId() {
		return id;
	}

	public long getMerchent_id() {
		return merchent_id;
	}

	public long getUser_id() {
		return user_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMerchent_id(long merchent_id) {
		this.merchent_id = merchent_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}


	public static String getMerchentIDFieldName(){
		return "merchent_id";
	}

	public static String getUserIDFieldName(){
		return "user_id";
	}

}
