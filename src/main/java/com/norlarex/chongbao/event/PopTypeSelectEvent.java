package com.norlarex.chongbao.event;

/**
 * Posted when a type is picked in the type pop-up of the activity list; carries the type
 * (position in the pop-up, counted from 0) and its label.
 */
public class PopTypeSelectEvent {

    private final int type;
    private final String typeName;

    public PopTypeSelectEvent(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
