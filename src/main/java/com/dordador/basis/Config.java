/*
 * Static slot for the AIMPService instance that MoMoDenglu's bind callback stores.
 */
package com.dordador.basis;

import com.dordador.service.AIMPService;

public class Config {
	public static AIMPService service;

}
