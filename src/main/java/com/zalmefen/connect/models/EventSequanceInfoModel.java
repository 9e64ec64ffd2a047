package com.zalmefen.connect.models;

//this class is only created to keep a tab on sequence no of event and screen meta i.e; screen sequence_no
//whenever ever we have to access this data simply increment or decrement the counter
public class EventSequanceInfoModel
{
    /**
     * Both counters are static and shared across the whole process, and access to them is not
     * synchronized.
     */
    private static int screen_sequence_number;
    private static int sequence_no;


    public static int getScreen_sequence_number()
    {

        return screen_sequence_number;
    }


    public static int getSequence_no()
    {

        return sequence_no;
    }


    /**
     * Counters start at 0 and are only changed by these setters, which add no range check or
     * overflow check.
     */
    public static void setScreen_sequence_number( int screen_sequence_number )
    {

        EventSequanceInfoModel.screen_sequence_number = screen_sequence_number;
    }


    public static void setSequence_no( int sequence_no )
    {

        EventSequanceInfoModel.sequence_no = sequence_no;
    }
}
