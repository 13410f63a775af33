/*
 * Request body for register and login, sent as JSON.
 */
package com.telrevex.office.net.req;

public class LoginReq {

    private String username;
    private String password;
    /**
     * Left null by the two-argument constructor.
     */
    private String code;

    public LoginReq(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public LoginReq(String username, String password, String code) {
        this(username, password);
        this.code = code;
    }
}
