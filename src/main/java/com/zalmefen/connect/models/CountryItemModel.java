/*
 * Holds one stored country row mapped through ORMLite. The row is keyed by a string id rather than
 * a generated number, and it carries an is_shukran flag, a language, a name, a display position
 * and a short name. The accessors read and write these columns directly.
 */
package com.zalmefen.connect.models;

import com.j256.ormlite.field.DatabaseField;

public class CountryItemModel
{

    /**
     * id = true makes this string the primary key, so the caller must set it before the row is
     * created, and two rows cannot share one id.
     */
    @DatabaseField( id =true)
    private String  id;
    /**
     * Stored as an int rather than a boolean; the getter returns the raw number and leaves any
     * meaning of its values to the caller.
     */
    @DatabaseField
    private int     is_shukran;
    @DatabaseField
    private String  language;
    @DatabaseField
    private String  name;
    @DatabaseField
    private int     position;
    @DatabaseField
    private String  shortname;


    public String getId()
    {

        return id;
    }


    public int getIs_shukran()
    {

        return is_shukran;
    }

    public String getName()
    {

        return name;
    }

    public int getPosition()
    {

        return position;
    }

    public String getShortname()
    {

        return shortname;
    }

    public void setId( String id )
    {

        this.id = id;
    }

    public void setIs_shukran( int is_shukran )
    {

        this.is_shukran = is_shukran;
    }

    public void setName( String name )
    {

        this.name = name;
    }

    public void setPosition( int position )
    {

        this.position = position;
    }

    public void setShortname( String shortname )
    {

        this.shortname = shortname;
    }




}
