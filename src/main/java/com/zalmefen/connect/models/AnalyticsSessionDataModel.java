/*
 * Holds one stored analytics session row mapped through ORMLite. It has a generated
 * session_info_id key, the session payload as JSON text, a session token and a timestamp. Event
 * rows point back to this key through their own session_info_id column, and getIDColumnName names
 * that column for lookups.
 */
package com.zalmefen.connect.models;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class AnalyticsSessionDataModel
{
    @DatabaseField
    private String event_session_json;
    @DatabaseField
    private String events_session_token;
    @DatabaseField( generatedId = true )
    private int    session_info_id;
    @DatabaseField
    private Date   timestamp;



    public String getEvent_session_json()
    {

        return event_session_json;
    }
    public String getEvents_session_token()
    {

        return events_session_token;
    }
    public int getSession_info_id()
    {

        return session_info_id;
    }
    public Date getTimestamp()
    {

        return timestamp;
    }
    public void setEvent_session_json( String event_session_json )
    {

        this.event_session_json = event_session_json;
    }
    public void setEvents_session_token( String events_session_token )
    {

        this.events_session_token = events_session_token;
    }
    /**
     * Writes the generated session key itself, so calling it on a row that is already stored
     * changes which row later updates address.
     */
    public void setSession_info_id( int event_id )
    {

        this.session_info_id = event_id;
    }
    public void setTimestamp( Date timestamp )
    {

        this.timestamp = timestamp;
    }
    /**
     * Returns the same text as AnalyticsEventDataModel.getRelationIDFieldName, so both tables use
     * one column name for the join and the two must change together.
     */
    static public String getIDColumnName()
    {

        return "session_info_id";
    }

}
