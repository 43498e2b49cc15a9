/*
 * Event object carrying the id of an adopter. It can be built empty and filled through the setter,
 * or built with the id directly.
 */
package com.norlarex.chongbao.biz.adoption.events;

/**
 * 领养事件/领取
 */
public class AdoptedEvent {
    private String adopterId;
    public AdoptedEvent() {

    }

    public String getAdopterId() {
        return adopterId;
    }

    public AdoptedEvent(String adopterId) {
        this.adopterId = adopterId;
    }

    public void setAdopterId(String adopterId) {
        this.adopterId = adopterId;
    }
}
