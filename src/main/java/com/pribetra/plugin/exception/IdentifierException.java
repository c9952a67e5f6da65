/*
 * Thrown when no source can give a device id.
 */
package com.pribetra.plugin.exception;

public class IdentifierException extends Exception {
}
