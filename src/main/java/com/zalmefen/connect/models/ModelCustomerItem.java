/*
 * Holds a customer's membership and account state and moves it between Android components as a
 * Parcelable. The only constructor takes a Parcel, so instances are rebuilt by CREATOR from
 * parcelled data and then adjusted through setters. writeToParcel and readFromParcel share one
 * fixed field order, and the frozen flag travels as an int.
 */
package com.zalmefen.connect.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * DataModel for customer item
 */
public class ModelCustomerItem implements Parcelable{

	/**
	 * Membership values, including the trial marker and expiration date, are kept as strings;
	 * nothing here parses or checks them.
	 */
	private String user_id , member_type , membership_expiration_date , using_trial;
	/**
	 * Share counts are plain ints; nothing in this class keeps total_shares within
	 * max_number_allowed_shares.
	 */
	private int max_number_allowed_shares,total_shares;
	private String is_phone_verified , is_demographics_updated , verification_state;
	private boolean is_user_account_frozen;
	private String noboarding_redemptions_count;



	/**
	 * Android calls this raw Creator to rebuild instances; createFromParcel delegates to the
	 * Parcel constructor, and newArray only allocates an array of nulls.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public ModelCustomerItem createFromParcel(Parcel in) {
			return new ModelCustomerItem(in);
		}

		public ModelCustomerItem[] newArray(int size) {
			return new ModelCustomerItem[size];
		}
	};

	public ModelCustomerItem(Parcel out){
		readFromParcel(out);
	}

	/**
	 * Reads in exactly the order writeToParcel writes: four strings, two ints, three strings, then
	 * the frozen int. Moving or adding a field on one side only would shift every later read and
	 * fill fields with the wrong values.
	 */
	private void readFromParcel(Parcel in) {
		user_id = in.readString();
		member_type = in.readString();
		membership_expiration_date = in.readString();
		using_trial = in.readString();
		max_number_allowed_shares = in.readInt();
		total_shares = in.readInt();
		is_phone_verified= in.readString();
		is_demographics_updated = in.readString();
		verification_state = in.readString();
		// Only 1 maps to true; 0 or any other int read here leaves the account not frozen.
		int val = in.readInt();
		if(val==1){
			is_user_account_frozen = true;
		}else{
			is_user_account_frozen = false;
		}

	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	public int describeContents() {
		return 0;
	}
	public String getIs_demographics_updated() {
		return is_demographics_updated;
	}
	public String getIs_phone_verified() {
		return is_phone_verified;
	}
	public int getMax_number_allowed_shares() {
		return max_number_allowed_shares;
	}
	public String getMember_type() {
		return member_type;
	}
	public String getMembership_expiration_date() {
		return membership_expiration_date;
	}
	public String getNoboarding_redemptions_count() {
		return noboarding_redemptions_count;
	}
	public int getTotal_shares() {
		return total_shares;
	}
	public String getUser_id() {
		return user_id;
	}
	public String getUsing_trial() {
		return using_trial;
	}
	public String getVerification_state() {
		return verification_state;
	}
	public boolean is_user_account_frozen() {
		return is_user_account_frozen;
	}
	public void setIs_demographics_updated(String is_demographics_updated) {
		this.is_demographics_updated = is_demographics_updated;
	}
	public void setIs_phone_verified(String is_phone_verified) {
		this.is_phone_verified = is_phone_verified;
	}
	public void setIs_user_account_frozen(boolean is_user_account_frozen) {
		this.is_user_account_frozen = is_user_account_frozen;
	}
	public void setMax_number_allowed_shares(int max_number_allowed_shares) {
		this.max_number_allowed_shares = max_number_allowed_shares;
	}
	public void setMember_type(String member_type) {
		this.member_type = member_type;
	}
	public void setMembership_expiration_date(String membership_expiration_date) {
		this.membership_expiration_date = membership_expiration_date;
	}
	public void setNoboarding_redemptions_count(String noboarding_redemptions_count) {
		this.noboarding_redemptions_count = noboarding_redemptions_count;
	}
	public void setTotal_shares(int total_shares) {
		this.total_shares = total_shares;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public void setUsing_trial(String using_trial) {
		this.using_trial = using_trial;
	}
	public void setVerification_state(String verification_state) {
		this.verification_state = verification_state;
	}



	/**
	 * The flags argument is ignored; the write order here is the contract that readFromParcel
	 * depends on.
	 */
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString(user_id);
		out.writeString(member_type);
		out.writeString(membership_expiration_date);
		out.writeString(using_trial);
		out.writeInt(max_number_allowed_shares);
		out.writeInt(total_shares);
		out.writeString(is_phone_verified);
		out.writeString(is_demographics_updated);
		out.writeString(verification_state);
		// The boolean is stored as 1 or 0 so that readFromParcel can test for 1.
		if(is_user_account_frozen){
			out.writeInt(1);
		}else{
			out.writeInt(0);
		}
	}



}
