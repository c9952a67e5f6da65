package com.calrarex.pay.pa.dto;

// The server's answer: error 0 means success, data depends on the service.
public class AccountCommonResponse<T> {
	private int error;
	private T data;

	public int getError() {
		return error;
	}

	public T getData() {
		return data;
	}
}
