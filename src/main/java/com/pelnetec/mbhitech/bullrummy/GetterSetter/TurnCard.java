/*
 * Pairs an int card number with a card path string.
 */
package com.pelnetec.mbhitech.bullrummy.GetterSetter;

public class TurnCard {

    public int card_no;
    public String card_path;
}
