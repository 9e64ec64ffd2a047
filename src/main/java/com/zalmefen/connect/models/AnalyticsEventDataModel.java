/*
 * Holds one stored analytics event row mapped through ORMLite. The database fills event_id on
 * insert, event_json keeps the event as text, and session_info_id links the row to a session row.
 * getRelationIDFieldName gives the column name used to query that link.
 */
package com.zalmefen.connect.models;

import com.j256.ormlite.field.DatabaseField;

public class AnalyticsEventDataModel
{

    @DatabaseField( generatedId = true )
    private int    event_id;
    @DatabaseField
    private String event_json;
    @DatabaseField
    private int    session_info_id;


    public int getEvent_id()
    {

        return event_id;
    }


    public String getEvent_json()
    {

        return event_json;
    }


    public int getSession_info_id()
    {

        return session_info_id;
    }

    public void setEvent_id( int event_id )
    {

        this.event_id = event_id;
    }

    public void setEvent_json( String event_json )
    {

        this.event_json = event_json;
    }

    public void setSession_info_id( int session_info_id )
    {

        this.session_info_id = session_info_id;
    }

    /**
     * The returned text must match the session_info_id field name, so renaming the field means
     * changing this string too.
     */
    static public String getRelationIDFieldName()
    {

        return "session_info_id";
    }


}
