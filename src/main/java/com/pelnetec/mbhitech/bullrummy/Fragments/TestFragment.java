/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

public class TestFragment {}
