/*
 * Lists the kinds of home screen section, each with an integer code from toInteger and a text key
 * from its overridden toString. Because toString is overridden, name() and toString() differ:
 * COVER.name() is "COVER" but COVER.toString() is "main_cover". valueOf accepts only the name
 * form.
 */
package com.zalmefen.connect.models;

public enum EnumHomeScreenConstants
{
    /**
     * The body makes each constant its own anonymous subclass, so COVER.getClass() is not
     * EnumHomeScreenConstants; getDeclaringClass() returns the enum type.
     */
    COVER( 4 )
            {
                @Override
                public String toString()
                {

                    return "main_cover";
                }
            },
    CATEGORIES( 3 )
            {
                @Override
                public String toString()
                {

                    return "categories";
                }
            },
    FEATURED( 5 )
            {
                @Override
                public String toString()
                {

                    return "featured_sections";
                }
            },
    MESSAGING( 6 )
            {
                @Override
                public String toString()
                {

                    return "messaging_tile";
                }
            },
    SAVINGS( 7 )
            {
                @Override
                public String toString()
                {

                    return "savings_tile";
                }
            },
    FREEMIUM( 8 )
            {
                @Override
                public String toString()
                {

                    return "freemium";
                }
            };


    /**
     * Set once by the constructor. The codes run 3 to 8 and do not follow ordinals: COVER has
     * ordinal 0 but code 4.
     */
    private int constantValue;


    public int toInteger()
    {

        return constantValue;
    }


    private EnumHomeScreenConstants( int constantValue )
    {
        this.constantValue = constantValue;
    }

}
