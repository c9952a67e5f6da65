/*
 * Prints whether a fixed price of 1 exceeds 2, so the second message always prints.
 */
package com.calrarex.pay.pa;

public class Test {
    public static void main(String[] arg){

            float pay_price = 1;
            if (pay_price > 2) {
                System.out.println("大于");
            }else {
                System.out.println("不大于");
            }

        }
}
