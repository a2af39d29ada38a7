/*
 * Declares an empty class with no members, constructor parameters or supertype.
 */
package app.util3

class UtilityHolder
