package com.telrevex.office.net.res;

/**
 * The data of an answer that carries none.
 */
public class EmptyRes {
}
