/*
 * Wraps one Entrance constant as a list item for PersonalEntranceAdapter, which reads the label
 * and icon from it.
 */
package com.norlarex.chongbao.biz.personal.data.entity;

public class EntranceEntity {

   private Entrance entrance;

   public EntranceEntity(Entrance entrance) {
      this.entrance = entrance;
   }

   public Entrance getEntrance() {
      return entrance;
   }

   public void setEntrance(Entrance entrance) {
      this.entrance = entrance;
   }
}
