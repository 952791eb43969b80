/*
 * Turns an exception's full stack trace into a string by printing it into an in-memory buffer; a
 * null exception, or any failure while printing, yields the empty string.
 */
package com.torvebex.dordador.http.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class ExceptionUtil {

	public static String getDetailMessage(Exception e) {
	        String message = "";
	        if (e != null) {
	            try {
	                ByteArrayOutputStream out = new ByteArrayOutputStream();
	                PrintWriter writer = new PrintWriter(out, true);
	                e.printStackTrace(writer);
	                writer.flush();// 先刷新,再转换成byte
	                message = new String( out.toByteArray());
	            } catch (Exception ex) {
	            }
	        }
	
	        return message;
	    }	
}
