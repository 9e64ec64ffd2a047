/*
 * Holds one country entry with a code, a dial code and a name, read and written through plain
 * getters and setters. The inner CountryCodesResponse wraps a list of these entries.
 */
package com.zalmefen.connect.models;

import java.util.List;

public class CountryCodeItemModel
{

    private String code;

    private String dial_code;

    private String name;


    public String getCode()
    {

        return code;
    }


    public String getDial_code()
    {

        return dial_code;
    }


    public String getName()
    {

        return name;
    }


    public void setCode( String code )
    {

        this.code = code;
    }


    public void setDial_code( String dial_code )
    {

        this.dial_code = dial_code;
    }


    public void setName( String name )
    {

        this.name = name;
    }

    /**
     * This is an inner class, so an instance needs an enclosing CountryCodeItemModel. Its
     * accessors say CountriesCodeList while the field is spelled countriesCodesList, and anything
     * that maps by field name uses the field's spelling.
     */
    public class CountryCodesResponse
    {
        private List<CountryCodeItemModel> countriesCodesList;


        public List<CountryCodeItemModel> getCountriesCodeList()
        {

            return countriesCodesList;
        }


        public void setCountriesCodeList( List<CountryCodeItemModel> countriesCodesList )
        {

            this.countriesCodesList = countriesCodesList;
        }
    }
}
