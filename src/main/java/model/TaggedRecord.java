/*
 * Subclass of Record that adds no members; because Record.equals compares getClass, a TaggedRecord
 * never equals a plain Record.
 */
package model;

public class TaggedRecord extends Record { 
	
}
