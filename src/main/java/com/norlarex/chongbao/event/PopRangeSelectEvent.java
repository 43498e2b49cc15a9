package com.norlarex.chongbao.event;

/**
 * Posted when a range is picked in the range pop-up of the activity list; carries the range
 * (position in the pop-up, counted from 1) and its label.
 */
public class PopRangeSelectEvent {

    private final int range;
    private final String rangeName;

    public PopRangeSelectEvent(int range, String rangeName) {
        this.range = range;
        this.rangeName = rangeName;
    }

    public int getRange() {
        return range;
    }

    public String getRangeName() {
        return rangeName;
    }
}
