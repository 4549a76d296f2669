/*
 * Declares a class with no fields or methods.
 */
package de.cyvito.listener;

public class Scoreboard {
}
