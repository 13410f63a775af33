package com.telrevex.office.event;

/**
 * Posted when WeChat reports a finished payment; the pay screen then asks for the order status.
 */
public class PaySuccessEvent {
}
