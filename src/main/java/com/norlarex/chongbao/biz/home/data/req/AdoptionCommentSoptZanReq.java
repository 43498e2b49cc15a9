/*
 * Request body holding an adoption id and an adoption comment id, with plain getters and setters.
 */
package com.norlarex.chongbao.biz.home.data.req;

public class AdoptionCommentSoptZanReq {

   /**
    * Both fields start null until set.
    */
   private String adoptId;
   private String adoptCommitId;

    public String getAdoptId() {
        return adoptId;
    }

    public void setAdoptId(String adoptId) {
        this.adoptId = adoptId;
    }

    public String getAdoptCommitId() {
        return adoptCommitId;
    }

    public void setAdoptCommitId(String adoptCommitId) {
        this.adoptCommitId = adoptCommitId;
    }


}
