package com.ss.aris.open.console.impl;

/** A tab that an overlay opens in the console. */
public interface ITab {
}
