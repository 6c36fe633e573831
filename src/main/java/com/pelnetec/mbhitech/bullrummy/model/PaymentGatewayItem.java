/*
 * Declares no fields or methods, so it carries nothing beyond its type.
 */
package com.pelnetec.mbhitech.bullrummy.model;

public class PaymentGatewayItem {
}
