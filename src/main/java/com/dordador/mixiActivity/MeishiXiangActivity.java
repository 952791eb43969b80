package com.dordador.mixiActivity;

/**
 * Detail screen of a food place (type "2" of GouwuActivity): the same request (act=mx_text) and
 * screen as a shopping place.
 */
public class MeishiXiangActivity extends GouwuXiangActivity {
}
