/*
 * Holds one ride price estimate as public fields named after the response keys, with a nested
 * SurgeModel for surge data. The getters and setters only read and write those fields. toString
 * prints every field and prints the surge object through its own toString.
 */
package com.zalmefen.connect.models;

public class CareemPriceResponse
{
    public String currency_code;
    public double distance;
    /**
     * duration is a whole-number long while distance and both estimate bounds are doubles; this
     * class sets no units for any of them.
     */
    public long   duration;
    public String estimate;
    public double high_estimate;
    public double low_estimate;
    public String metric;
    /**
     * Stays null until it is set; string concatenation in toString then prints surge=null instead
     * of throwing.
     */
    public SurgeModel surge;


    public String getCurrency_code()
    {

        return currency_code;
    }
    public double getDistance()
    {

        return distance;
    }
    public long getDuration()
    {

        return duration;
    }
    public String getEstimate()
    {

        return estimate;
    }
    public double getHigh_estimate()
    {

        return high_estimate;
    }
    public double getLow_estimate()
    {

        return low_estimate;
    }
    public String getMetric()
    {

        return metric;
    }
    public SurgeModel getSurge()
    {

        return surge;
    }
    public void setCurrency_code( String currency_code )
    {

        this.currency_code = currency_code;
    }
    public void setDistance( double distance )
    {

        this.distance = distance;
    }
    public void setDuration( long duration )
    {

        this.duration = duration;
    }
    public void setEstimate( String estimate )
    {

        this.estimate = estimate;
    }
    public void setHigh_estimate( double high_estimate )
    {

        this.high_estimate = high_estimate;
    }
    public void setLow_estimate( double low_estimate )
    {

        this.low_estimate = low_estimate;
    }
    public void setMetric( String metric )
    {

        this.metric = metric;
    }
    public void setSurge( SurgeModel surge )
    {

        this.surge = surge;
    }

    @Override
    public String toString()
    {

        // The print order differs from the declaration order, and string values are wrapped in
        // single quotes while numbers are not, e.g. estimate='x', low_estimate=1.5.
        return "CareemPriceResponse{" + "duration=" + duration + ", distance=" + distance + ", estimate='" + estimate
                + '\'' + ", surge=" + surge + ", metric='" + metric + '\'' + ", currency_code='" + currency_code + '\''
                + ", low_estimate=" + low_estimate + ", high_estimate=" + high_estimate + '}';
    }

    /**
     * This is an inner class, not a static one, so each SurgeModel is bound to an enclosing
     * CareemPriceResponse and creating one in code needs an outer instance.
     */
    public class SurgeModel
    {
        public long expiry_in_minutes;
        public double   multiplier;
        public String   token;


        public long getExpiry_in_minutes()
        {

            return expiry_in_minutes;
        }
        public double getMultiplier()
        {

            return multiplier;
        }
        public String getToken()
        {

            return token;
        }
        public void setExpiry_in_minutes( long expiry_in_minutes )
        {

            this.expiry_in_minutes = expiry_in_minutes;
        }
        public void setMultiplier( double multiplier )
        {

            this.multiplier = multiplier;
        }
        public void setToken( String token )
        {

            this.token = token;
        }

        @Override
        public String toString()
        {

            // Prints token, multiplier and expiry_in_minutes; the outer toString reaches this when
            // surge is non-null.
            return "SurgeModel{" + "token='" + token + '\'' + ", multiplier=" + multiplier + ", expiry_in_minutes="
                    + expiry_in_minutes + '}';
        }
    }

}
