package com.calrarex.pay.adapter;

// A bank in the card grid: its logo and its name.
public class UnionItem {
	private final int drawable;
	private final String name;

	public UnionItem(int drawable, String name) {
		this.drawable = drawable;
		this.name = name;
	}

	public int getDrawable() {
		return drawable;
	}

	public String getName() {
		return name;
	}
}
