package com.norlarex.chongbao.biz.organization.data.event;

/**
 * Posted after the like of an activity was given or taken back; carries the activity id, its new
 * like count, and the range and type filters of the activity list the detail page was opened
 * from, so that list can reload with the same filters.
 */
public class EventLoveEvent {

    /**
     * Labels of the type filter of the activity list, indexed by type.
     */
    private static final String[] TYPE_NAMES = {"全部", "待报名", "进行中", "已结束"};

    private final String actId;
    private final int loveNum;
    private final int range;
    private final int type;

    public EventLoveEvent(String actId, int loveNum, int range, int type) {
        this.actId = actId;
        this.loveNum = loveNum;
        this.range = range;
        this.type = type;
    }

    public String getActId() {
        return actId;
    }

    public int getLoveNum() {
        return loveNum;
    }

    public int getRange() {
        return range;
    }

    public int getType() {
        return type;
    }

    /**
     * The label of the type filter, as the list shows it; null for a type outside the filter.
     */
    public String getTypeName() {
        return type >= 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : null;
    }
}
