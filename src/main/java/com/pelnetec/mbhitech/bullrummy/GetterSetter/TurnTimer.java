/*
 * Plain holder of two public String fields, id and is_discard.
 */
package com.pelnetec.mbhitech.bullrummy.GetterSetter;

public class TurnTimer {

    public String id;
    public String is_discard;
}
