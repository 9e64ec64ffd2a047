/*
 * Wraps a list of CareemTime entries. Each entry has a display name, an eta and a product id, held
 * as public fields with matching accessors. toString prints the list, and the list prints each
 * entry through CareemTime.toString.
 */
package com.zalmefen.connect.models;

import java.util.List;

public class CareemTimeResponse
{
    /**
     * Null until it is set; toString then prints times=null, while callers that iterate the list
     * must check for null first.
     */
    public List<CareemTime> times;


    public List<CareemTime> getTimes()
    {

        return times;
    }

    public void setTimes( List<CareemTime> times )
    {

        this.times = times;
    }

    @Override
    public String toString()
    {

        return "CareemTimeResponse{" + "times=" + times + '}';
    }

    /**
     * This is an inner class, not a static one, so each entry is tied to an enclosing
     * CareemTimeResponse, and building one in code needs that outer instance.
     */
    public class CareemTime
    {
        public String display_name;
        public long   eta;
        public long   product_id;


        public String getDisplay_name()
        {

            return display_name;
        }

        public long getEta()
        {

            return eta;
        }

        public long getProduct_id()
        {

            return product_id;
        }

        public void setDisplay_name( String display_name )
        {

            this.display_name = display_name;
        }

        public void setEta( long eta )
        {

            this.eta = eta;
        }

        public void setProduct_id( long product_id )
        {

            this.product_id = product_id;
        }


        @Override
        public String toString()
        {

            return "CareemTime{" + "product_id=" + product_id + ", display_name='" + display_name + '\'' + ", eta="
                    + eta + '}';
        }


    }
}
