/*
 * Wraps a single Radio problem under the details key.
 */
package com.torvebex.dordador.bean;

public class ErrorDetail {

    public Radio details;//单选包

}
