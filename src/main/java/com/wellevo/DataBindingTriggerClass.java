/*
 * Declares an empty class with no fields or behaviour.
 */
package com.wellevo;

public class DataBindingTriggerClass {}
