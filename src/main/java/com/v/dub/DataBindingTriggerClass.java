/*
 * Declares an empty public class with no fields or methods.
 */
package com.v.dub;

public class DataBindingTriggerClass {
}
