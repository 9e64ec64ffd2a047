/*
 * ORMLite row for one analytics event: a JSON string plus the integer ID of the session row it
 * belongs to, held in session_info_id.
 */
package com.zalmefen.getaways.models;

import com.j256.ormlite.field.DatabaseField;

public class AnalyticsEventDataModel {
    /**
     * ORMLite fills this in when the row is inserted.
     */
    @DatabaseField(generatedId = true)
    private int event_id;
    @DatabaseField
    private int session_info_id;
    @DatabaseField
    private String event_json;

    public int getEvent_id() {
        return event_id;
    }

    public String getEvent_json() {
        return event_json;
    }

    public int getSession_info_id() {
        return session_info_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public void setEvent_json(String event_json) {
        this.event_json = event_json;
    }

    public void setSession_info_id(int session_info_id) {
        this.session_info_id = session_info_id;
    }

    /**
     * Must match the field name of session_info_id, because ORMLite names columns after fields by
     * default, so keep the two in step when renaming.
     */
    public static String getRelationIDFieldName(){
        return "session_info_id";
    }
}
