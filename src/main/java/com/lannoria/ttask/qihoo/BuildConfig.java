package com.lannoria.ttask.qihoo;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
