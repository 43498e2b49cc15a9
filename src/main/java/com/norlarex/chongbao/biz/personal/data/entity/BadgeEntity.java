/*
 * Pairs a badge's display name with the resource id of its icon, which PersonalBadgeAdapter draws
 * above the name.
 */
package com.norlarex.chongbao.biz.personal.data.entity;

import com.norlarex.chongbao.biz.personal.data.resp.BadgeResp;

public class BadgeEntity {
   private String name;
   private int vectorResource;

   public BadgeEntity(String name, int vectorResource) {
      this.name = name;
      this.vectorResource = vectorResource;
   }

   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public int getVectorResource() {
      return vectorResource;
   }

   public void setVectorResource(int vectorResource) {
      this.vectorResource = vectorResource;
   }

   /**
    * Not set by the constructor, so it stays null until setBadgeResp is called.
    */
   private BadgeResp badgeResp;

   public BadgeResp getBadgeResp() {
      return badgeResp;
   }

   public void setBadgeResp(BadgeResp badgeResp) {
      this.badgeResp = badgeResp;
   }
}
