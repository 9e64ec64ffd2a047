/*
 * Holds a single url string with a getter and a setter.
 */
package com.zalmefen.connect.models;

public class EditProfileModel
{
    String url;


    public String getUrl()
    {

        return url;
    }


    public void setUrl( String url )
    {

        this.url = url;
    }
}
