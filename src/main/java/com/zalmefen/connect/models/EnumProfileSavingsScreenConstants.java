/*
 * Two profile savings views, each with an integer from toInteger and a text key from toString,
 * such as "savings_view" for SAVINGS. The integers currently equal the ordinals, 0 and 1, but
 * reordering the constants would change ordinal() and leave toInteger fixed.
 */
package com.zalmefen.connect.models;

public enum EnumProfileSavingsScreenConstants
{
    SAVINGS( 0 )
            {
                @Override
                public String toString()
                {

                    return "savings_view";
                }
            },
    LEVELS_BADGES( 1 )
            {
                @Override
                public String toString()
                {

                    return "levels_badges_view";
                }
            };

    private int constantValue;


    public int toInteger()
    {

        return constantValue;
    }


    private EnumProfileSavingsScreenConstants( int constantValue )
    {
        this.constantValue = constantValue;
    }

}
