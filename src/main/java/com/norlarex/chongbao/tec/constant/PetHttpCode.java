/*
 * Exposes the private need-login response code 1001 through a static getter.
 */
package com.norlarex.chongbao.tec.constant;

public class PetHttpCode {

    private static final int PET_HTTP_NEEDLOGIN = 1001;

    public static int getPetHttpNeedlogin(){
        return PET_HTTP_NEEDLOGIN;
    }

}
