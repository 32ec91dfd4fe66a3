package com.melnenia;

public final class R {
	private R() {}
}
