package org.braronex.core.extjs.components;

/**
 * A toolbar button of a GridPanel.
 */
public class Button {
}
