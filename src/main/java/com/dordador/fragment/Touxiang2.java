package com.dordador.fragment;

/**
 * The same header strip as TouXiang, for the account data screen (ZhanghuxinxiActivity).
 */
public class Touxiang2 extends TouXiang {
}
