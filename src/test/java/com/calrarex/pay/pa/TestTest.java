/*
 * Runs Test.main with no arguments while standard output is captured as UTF-8, and expects it to
 * print exactly 不大于, apart from surrounding whitespace.
 */
package com.calrarex.pay.pa;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class TestTest {

	@Test
	public void mainPrintsNotGreater() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			com.calrarex.pay.pa.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("不大于", bytes.toString("UTF-8").trim());
	}
}
