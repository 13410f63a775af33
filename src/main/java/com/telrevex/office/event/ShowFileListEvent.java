package com.telrevex.office.event;

/**
 * Asks the main screen to show the file list, e.g. after a conversion.
 */
public class ShowFileListEvent {
}
