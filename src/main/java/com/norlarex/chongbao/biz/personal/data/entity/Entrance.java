/*
 * Lists the fixed entries of the personal page. Each entry has a label, an icon resource id and a
 * numeric type running from 1 to 6 in declaration order.
 */
package com.norlarex.chongbao.biz.personal.data.entity;

import com.norlarex.chongbao.R;

public enum Entrance {
   MY_POST("我的发布", R.mipmap.ic_welfare_share,1),
   WELFARE_BADGE("我的徽章", R.mipmap.ic_welfare_badge,2),
   WELFARE_EXCHANGE("公益兑换", R.drawable.ic_welfare_exchange,3),
   MY_PET("我的宠物", R.drawable.ic_my_pet,4),
   ABOUT_WE("关于我们", R.mipmap.ic_about_we,5),
   FEEDBACK("意见反馈", R.mipmap.ic_advice_feedback,6);

   private String name;
   private int vectorResource;
   private int type;
   /**
    * Leaves type at 0; every constant uses the three-argument form.
    */
   Entrance(String name, int vectorResource) {
      this.name = name;
      this.vectorResource = vectorResource;
   }

   Entrance(String name, int vectorResource,int type) {
      this.name = name;
      this.vectorResource = vectorResource;
      this.type = type;
   }

   public String getName() {
      return name;
   }

   /**
    * Enum constants are single shared instances, so these setters change the value seen by every
    * holder of the constant for the rest of the process.
    */
   public void setName(String name) {
      this.name = name;
   }

   public int getVectorResource() {
      return vectorResource;
   }

   public void setVectorResource(int vectorResource) {
      this.vectorResource = vectorResource;
   }

   public int getType() {
      return type;
   }

   public void setType(int type) {
      this.type = type;
   }
}
