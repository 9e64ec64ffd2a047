/*
 * ORMLite row for one analytics session: a generated integer ID, a timestamp, a session token
 * string and a JSON string. Event rows in AnalyticsEventDataModel point back to a session through
 * an int column of the same name, session_info_id.
 */
package com.zalmefen.getaways.models;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class AnalyticsSessionDataModel {
    /**
     * Assigned by ORMLite on insert.
     */
    @DatabaseField(generatedId = true)
    private int session_info_id;
    @DatabaseField
    private Date timestamp;
    @DatabaseField
    private String events_session_token;
    @DatabaseField
    private String event_session_json;
    public int getSession_info_id() {
        return session_info_id;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getEvent_session_json() {
        return event_session_json;
    }

    public String getEvents_session_token() {
        return events_session_token;
    }

    public void setEvent_session_json(String event_session_json) {
        this.event_session_json = event_session_json;
    }

    public void setEvents_session_token(String events_session_token) {
        this.events_session_token = events_session_token;
    }

    public void setSession_info_id(int session_info_id) {
        this.session_info_id = session_info_id;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the primary key's column name, which equals the field name because ORMLite uses
     * field names as column names unless told otherwise. It is the same string
     * AnalyticsEventDataModel returns for its session link.
     */
    public static String getIDColumnName(){
        return "session_info_id";
    }
}
