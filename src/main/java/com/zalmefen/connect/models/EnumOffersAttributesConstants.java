/*
 * Two kinds of offer attribute, each paired with an integer from toInteger (1 and 2) and a text
 * key from toString. The key differs from name(): VOUCHERS_DETAILS gives "voucher_details", so
 * valueOf needs the name form.
 */
package com.zalmefen.connect.models;

public enum EnumOffersAttributesConstants
{
    ADDITIONAL_DETAILS( 1 )
            {
                @Override
                public String toString()
                {

                    return "additional_details";
                }
            },
    VOUCHERS_DETAILS( 2 )
            {
                @Override
                public String toString()
                {

                    return "voucher_details";
                }
            };


    private int constantValue;


    public int toInteger()
    {

        return constantValue;
    }


    private EnumOffersAttributesConstants( int constantValue )
    {
        this.constantValue = constantValue;
    }

}
