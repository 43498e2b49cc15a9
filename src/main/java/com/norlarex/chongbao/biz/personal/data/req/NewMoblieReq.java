/*
 * Holds the new mobile number as a single field with a getter and setter.
 */
package com.norlarex.chongbao.biz.personal.data.req;

public class NewMoblieReq {
   private String newMobile;

   public String getNewMobile() {
      return newMobile;
   }

   public void setNewMobile(String newMobile) {
      this.newMobile = newMobile;
   }
}
