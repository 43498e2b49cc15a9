/*
 * Exception that carries a state string in addition to the message passed to Exception.
 */
package com.norlarex.chongbao.tec.http;

public class ApiException extends Exception {

    private String state;

    public String getState() {
        return state;
    }

    public ApiException(String state, String errorMessage) {
        super(errorMessage);
        this.state = state;
    }

}
