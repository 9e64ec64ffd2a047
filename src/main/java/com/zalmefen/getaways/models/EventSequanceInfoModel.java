/*
 * Holds two process-wide integer counters in static fields, so every caller reads and writes the
 * same pair. Both start at zero and change only through the setters, since nothing here increments
 * them.
 */
package com.zalmefen.getaways.models;

public class EventSequanceInfoModel {
    private static int screen_sequence_number;
    private static int sequence_no;

    public static int getScreen_sequence_number() {
        return screen_sequence_number;
    }

    public static int getSequence_no() {
        return sequence_no;
    }

    public static void setScreen_sequence_number(int screen_sequence_number) {
        EventSequanceInfoModel.screen_sequence_number = screen_sequence_number;
    }

    public static void setSequence_no(int sequence_no) {
        EventSequanceInfoModel.sequence_no = sequence_no;
    }

}
