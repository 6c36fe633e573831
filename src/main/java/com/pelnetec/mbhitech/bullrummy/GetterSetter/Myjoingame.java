/*
 * Empty class: it declares no fields or methods.
 */
package com.pelnetec.mbhitech.bullrummy.GetterSetter;

public class Myjoingame {
}
