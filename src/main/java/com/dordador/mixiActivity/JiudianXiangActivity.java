package com.dordador.mixiActivity;

/**
 * Detail screen of a hotel (type "3" of GouwuActivity): the same request (act=mx_text) and screen
 * as a leisure place, which also shows the phone number.
 */
public class JiudianXiangActivity extends YouwanXiangActivity {
}
