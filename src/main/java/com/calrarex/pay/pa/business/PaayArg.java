/*
 * Order fields posted under "order" by PPayCenter.pay; Gson writes them under these uppercase
 * names, with PA_OPEN_UID as a number.
 */
package com.calrarex.pay.pa.business;

// An order for the billing service.
public class PaayArg {
	public String APP_NAME;
	public String APP_ORDER_ID;
	public String APP_USER_ID;
	public String APP_USER_NAME;
	public String MONEY_AMOUNT;
	public String NOTIFY_URI;
	public String PRODUCT_ID;
	public String PRODUCT_NAME;
	public int PA_OPEN_UID;
	public String APP_EXT1;
}
