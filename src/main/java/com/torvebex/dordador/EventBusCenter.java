package com.torvebex.dordador;

/**
 * An event posted on EventBus: a code saying what happened and its data.
 */
public class EventBusCenter<T> {

	private final int evenCode;
	private final T data;

	public EventBusCenter(int evenCode, T data) {
		this.evenCode = evenCode;
		this.data = data;
	}

	public int getEvenCode() {
		return evenCode;
	}

	public T getData() {
		return data;
	}
}
